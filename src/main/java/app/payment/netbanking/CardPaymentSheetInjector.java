/*
 * Sets CardPaymentSheet's viewModel field. The component calls the static injectViewModel with a
 * view model it has just built; injectMembers serves callers holding a MembersInjector and takes
 * one view model from the stored provider per call.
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
public final class CardPaymentSheetInjector implements MembersInjector<CardPaymentSheet> {
  public final Provider<PaymentViewModel> viewModelProvider;

  public CardPaymentSheetInjector(Provider<PaymentViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CardPaymentSheet> create(Provider<PaymentViewModel> viewModelProvider) {
    return new CardPaymentSheetInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(CardPaymentSheet instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("app.payment.netbanking.CardPaymentSheet.viewModel")
  public static void injectViewModel(CardPaymentSheet instance, PaymentViewModel viewModel) {
    // Stores the argument as given, null included, and a later call replaces it.
    instance.viewModel = viewModel;
  }
}
