/*
 * Places a PaymentViewModel in WalletSelectionSheet's viewModel field. Two routes lead to one
 * assignment: the static injectViewModel, which the component calls with a view model it creates
 * per injection, and injectMembers, which draws from the provider handed to create.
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
public final class WalletSelectionSheetInjector implements MembersInjector<WalletSelectionSheet> {
  public final Provider<PaymentViewModel> viewModelProvider;

  public WalletSelectionSheetInjector(Provider<PaymentViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<WalletSelectionSheet> create(
      Provider<PaymentViewModel> viewModelProvider) {
    return new WalletSelectionSheetInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(WalletSelectionSheet instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("app.payment.netbanking.WalletSelectionSheet.viewModel")
  public static void injectViewModel(WalletSelectionSheet instance, PaymentViewModel viewModel) {
    // The sheet's earlier view model, if any, is overwritten without a check.
    instance.viewModel = viewModel;
  }
}
