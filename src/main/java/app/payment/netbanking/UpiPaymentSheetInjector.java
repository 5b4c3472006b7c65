/*
 * Assigns UpiPaymentSheet's viewModel field. The component skips the provider and calls the static
 * injectViewModel with a freshly built PaymentViewModel; injectMembers instead asks the provider
 * given to create, one get() per injection.
 */
package app.payment.netbanking;

import viewmodel.PaymentViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UpiPaymentSheetInjector implements MembersInjector<UpiPaymentSheet> {
  public final Provider<PaymentViewModel> viewModelProvider;

  public UpiPaymentSheetInjector(Provider<PaymentViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<UpiPaymentSheet> create(Provider<PaymentViewModel> viewModelProvider) {
    return new UpiPaymentSheetInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(UpiPaymentSheet instance) {
    // Injecting the same sheet twice calls get() twice and leaves the second result in the field.
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("app.payment.netbanking.UpiPaymentSheet.viewModel")
  public static void injectViewModel(UpiPaymentSheet instance, PaymentViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
