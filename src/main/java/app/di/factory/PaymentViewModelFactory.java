package app.di.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.di.component.ConvenienceFeeUseCase;
import app.di.component.CustomerAdUseCase;
import app.di.component.SdkEndPointsUseCase;
import app.di.component.SettingsUseCase;
import app.di.component.SubProcessUseCase;
import app.di.component.CardBinValidationUseCase;
import app.di.component.ValidateUpiUseCase;
import viewmodel.PaymentViewModel;

/**
 * Creates a new PaymentViewModel on every get() from seven use-case providers; nothing is cached,
 * so any sharing of use cases comes from their providers, not from this class.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentViewModelFactory implements Factory<PaymentViewModel> {
  public final Provider<ConvenienceFeeUseCase> convenienceFeeUseCaseProvider;

  public final Provider<SettingsUseCase> settingsUseCaseProvider;

  public final Provider<SubProcessUseCase> subProcessUseCaseProvider;

  public final Provider<ValidateUpiUseCase> validateUpiUseCaseProvider;

  public final Provider<CardBinValidationUseCase> cardBinValidationUseCaseProvider;

  public final Provider<SdkEndPointsUseCase> sdkEndPointsUseCaseProvider;

  public final Provider<CustomerAdUseCase> customerAdUseCaseProvider;

  /**
   * Only stores the providers; no use case is obtained until get() runs, so building this factory
   * never builds its dependencies.
   */
  public PaymentViewModelFactory(Provider<ConvenienceFeeUseCase> convenienceFeeUseCaseProvider,
      Provider<SettingsUseCase> settingsUseCaseProvider, Provider<SubProcessUseCase> subProcessUseCaseProvider,
      Provider<ValidateUpiUseCase> validateUpiUseCaseProvider, Provider<CardBinValidationUseCase> cardBinValidationUseCaseProvider,
      Provider<SdkEndPointsUseCase> sdkEndPointsUseCaseProvider, Provider<CustomerAdUseCase> customerAdUseCaseProvider) {
    this.convenienceFeeUseCaseProvider = convenienceFeeUseCaseProvider;
    this.settingsUseCaseProvider = settingsUseCaseProvider;
    this.subProcessUseCaseProvider = subProcessUseCaseProvider;
    this.validateUpiUseCaseProvider = validateUpiUseCaseProvider;
    this.cardBinValidationUseCaseProvider = cardBinValidationUseCaseProvider;
    this.sdkEndPointsUseCaseProvider = sdkEndPointsUseCaseProvider;
    this.customerAdUseCaseProvider = customerAdUseCaseProvider;
  }

  @Override
  public PaymentViewModel get() {
    // Each provider is resolved once per call, in parameter order; if one throws, the view model is
    // not built.
    return newInstance(convenienceFeeUseCaseProvider.get(), settingsUseCaseProvider.get(), subProcessUseCaseProvider.get(), validateUpiUseCaseProvider.get(), cardBinValidationUseCaseProvider.get(), sdkEndPointsUseCaseProvider.get(), customerAdUseCaseProvider.get());
  }

  public static PaymentViewModelFactory create(Provider<ConvenienceFeeUseCase> convenienceFeeUseCaseProvider,
      Provider<SettingsUseCase> settingsUseCaseProvider, Provider<SubProcessUseCase> subProcessUseCaseProvider,
      Provider<ValidateUpiUseCase> validateUpiUseCaseProvider, Provider<CardBinValidationUseCase> cardBinValidationUseCaseProvider,
      Provider<SdkEndPointsUseCase> sdkEndPointsUseCaseProvider, Provider<CustomerAdUseCase> customerAdUseCaseProvider) {
    return new PaymentViewModelFactory(convenienceFeeUseCaseProvider, settingsUseCaseProvider, subProcessUseCaseProvider, validateUpiUseCaseProvider, cardBinValidationUseCaseProvider, sdkEndPointsUseCaseProvider, customerAdUseCaseProvider);
  }

  /**
   * Builds the view model directly, bypassing providers. The argument order must match the
   * PaymentViewModel constructor. Every parameter type is distinct, so a mismatched order fails to
   * compile rather than passing the wrong use case.
   */
  public static PaymentViewModel newInstance(ConvenienceFeeUseCase convenienceFeeUseCase,
      SettingsUseCase settingsUseCase, SubProcessUseCase subProcessUseCase,
      ValidateUpiUseCase validateUpiUseCase, CardBinValidationUseCase cardBinValidationUseCase,
      SdkEndPointsUseCase sdkEndPointsUseCase, CustomerAdUseCase customerAdUseCase) {
    return new PaymentViewModel(convenienceFeeUseCase, settingsUseCase, subProcessUseCase, validateUpiUseCase, cardBinValidationUseCase, sdkEndPointsUseCase, customerAdUseCase);
  }
}
