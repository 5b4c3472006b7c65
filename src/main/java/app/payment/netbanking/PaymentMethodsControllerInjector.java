/*
 * Fills PaymentMethodsController's viewModel field, which must be visible from this package since
 * the assignment is direct. The static injectViewModel is the component's route; injectMembers
 * makes the same write with a view model from the stored provider.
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
public final class PaymentMethodsControllerInjector implements MembersInjector<PaymentMethodsController> {
  public final Provider<PaymentViewModel> viewModelProvider;

  public PaymentMethodsControllerInjector(Provider<PaymentViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PaymentMethodsController> create(
      Provider<PaymentViewModel> viewModelProvider) {
    return new PaymentMethodsControllerInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PaymentMethodsController instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("app.payment.netbanking.PaymentMethodsController.viewModel")
  public static void injectViewModel(PaymentMethodsController instance,
      PaymentViewModel viewModel) {
    // Neither argument is checked: a null instance throws NullPointerException, and a null view
    // model is stored.
    instance.viewModel = viewModel;
  }
}
