/*
 * Supplies ValidateUpiUseCase objects by resolving a stored PaymentRemoteDataSource provider in
 * get() and handing the result to the static newInstance.
 */
package app.di.component;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.di.module.PaymentRemoteDataSource;

/**
 * Returns a new ValidateUpiUseCase on every get(). The PaymentRemoteDataSource is fetched each time, and
 * nothing is cached by this class.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ValidateUpiUseCaseFactory implements Factory<ValidateUpiUseCase> {
  /**
   * Final and set once; with no other state, one factory can serve any number of calls.
   */
  public final Provider<PaymentRemoteDataSource> paymentApiProvider;

  public ValidateUpiUseCaseFactory(Provider<PaymentRemoteDataSource> paymentApiProvider) {
    this.paymentApiProvider = paymentApiProvider;
  }

  @Override
  public ValidateUpiUseCase get() {
    return newInstance(paymentApiProvider.get());
  }

  public static ValidateUpiUseCaseFactory create(Provider<PaymentRemoteDataSource> paymentApiProvider) {
    return new ValidateUpiUseCaseFactory(paymentApiProvider);
  }

  /**
   * Single construction path, shared by get() and by any caller holding a data source.
   */
  public static ValidateUpiUseCase newInstance(PaymentRemoteDataSource paymentApi) {
    return new ValidateUpiUseCase(paymentApi);
  }
}
