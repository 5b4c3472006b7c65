package app.di.component;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.di.module.PaymentApi;

/**
 * Each get() creates a new ConvenienceFeeUseCase around the PaymentApi fetched at that moment.
 * Whether calls share one PaymentApi depends on its provider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConvenienceFeeUseCaseFactory implements Factory<ConvenienceFeeUseCase> {
  public final Provider<PaymentApi> paymentApiProvider;

  public ConvenienceFeeUseCaseFactory(Provider<PaymentApi> paymentApiProvider) {
    this.paymentApiProvider = paymentApiProvider;
  }

  @Override
  public ConvenienceFeeUseCase get() {
    return newInstance(paymentApiProvider.get());
  }

  public static ConvenienceFeeUseCaseFactory create(Provider<PaymentApi> paymentApiProvider) {
    return new ConvenienceFeeUseCaseFactory(paymentApiProvider);
  }

  public static ConvenienceFeeUseCase newInstance(PaymentApi paymentApi) {
    return new ConvenienceFeeUseCase(paymentApi);
  }
}
