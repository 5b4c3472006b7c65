/*
 * Fills a HomeFragment's viewModel field through Dagger's MembersInjector contract: injectMembers
 * asks the stored provider for a PaymentViewModel and hands it to the static injectViewModel,
 * which writes the field.
 */
package net.lordenix.payments.ui.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import viewmodel.PaymentViewModel;

@QualifierMetadata
@DaggerGenerated
public final class HomeFragmentInjector implements MembersInjector<HomeFragment> {
  public final Provider<PaymentViewModel> viewModelProvider;

  public HomeFragmentInjector(Provider<PaymentViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<PaymentViewModel> viewModelProvider) {
    return new HomeFragmentInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The provider is queried on every call, so each fragment gets whatever instance its binding
    // yields at that moment.
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("net.lordenix.payments.ui.fragment.HomeFragment.viewModel")
  public static void injectViewModel(HomeFragment instance, PaymentViewModel viewModel) {
    // Any value already in the field is replaced.
    instance.viewModel = viewModel;
  }
}
