/*
 * Fills a WaitingFragment's viewModel field through Dagger's MembersInjector contract, keeping one
 * WaitingViewModel provider; injectMembers pulls an instance from it and delegates to the static
 * injectViewModel, which can also be called directly with a view model already in hand.
 */
package net.lordenix.payments.ui.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import viewmodel.WaitingViewModel;

@QualifierMetadata
@DaggerGenerated
public final class WaitingFragmentInjector implements MembersInjector<WaitingFragment> {
  public final Provider<WaitingViewModel> viewModelProvider;

  public WaitingFragmentInjector(Provider<WaitingViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<WaitingFragment> create(
      Provider<WaitingViewModel> viewModelProvider) {
    return new WaitingFragmentInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(WaitingFragment instance) {
    // get runs once for each injected fragment, on each call.
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("net.lordenix.payments.ui.fragment.WaitingFragment.viewModel")
  public static void injectViewModel(WaitingFragment instance, WaitingViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
