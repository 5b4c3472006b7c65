package app.di.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Each get() yields a new PaymentViewModel wrapping a presenter fetched from presenterProvider at
 * that moment; whether presenters are shared depends on that provider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentViewModelFactory implements Factory<PaymentViewModel> {
  public final Provider<PaymentPresenter> presenterProvider;

  public PaymentViewModelFactory(Provider<PaymentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PaymentViewModel get() {
    return newInstance(presenterProvider.get());
  }

  public static PaymentViewModelFactory create(Provider<PaymentPresenter> presenterProvider) {
    return new PaymentViewModelFactory(presenterProvider);
  }

  public static PaymentViewModel newInstance(PaymentPresenter presenter) {
    return new PaymentViewModel(presenter);
  }
}
