/*
 * Sets NetBankingDialog's viewModel field with one plain assignment. DaggerAppComponent reaches it
 * through the static injectViewModel, passing a new PaymentViewModel; the instance route,
 * injectMembers, pulls from the provider that create received, once per call.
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
public final class NetBankingDialogInjector implements MembersInjector<NetBankingDialog> {
  public final Provider<PaymentViewModel> viewModelProvider;

  public NetBankingDialogInjector(Provider<PaymentViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<NetBankingDialog> create(Provider<PaymentViewModel> viewModelProvider) {
    return new NetBankingDialogInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(NetBankingDialog instance) {
    // Whether successive calls share a view model depends only on that provider; this class caches
    // nothing.
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("app.payment.netbanking.NetBankingDialog.viewModel")
  public static void injectViewModel(NetBankingDialog instance, PaymentViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
