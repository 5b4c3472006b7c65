/*
 * Supplies UpdateUpiStatusUseCase: the stored provider is resolved in get(), and the resulting
 * data source goes to newInstance, the single place the constructor is called.
 */
package app.di.component;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.di.module.PaymentRemoteDataSource;

/**
 * Returns a new UpdateUpiStatusUseCase on each get(). The PaymentRemoteDataSource is obtained from its provider
 * each time and is not cached here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateUpiStatusUseCaseFactory implements Factory<UpdateUpiStatusUseCase> {
  /**
   * Deferred dependency; the provider decides whether each resolution yields a new or a shared
   * data source.
   */
  public final Provider<PaymentRemoteDataSource> paymentApiProvider;

  public UpdateUpiStatusUseCaseFactory(Provider<PaymentRemoteDataSource> paymentApiProvider) {
    this.paymentApiProvider = paymentApiProvider;
  }

  @Override
  public UpdateUpiStatusUseCase get() {
    return newInstance(paymentApiProvider.get());
  }

  public static UpdateUpiStatusUseCaseFactory create(Provider<PaymentRemoteDataSource> paymentApiProvider) {
    return new UpdateUpiStatusUseCaseFactory(paymentApiProvider);
  }

  /**
   * Also callable directly when a PaymentRemoteDataSource is already at hand.
   */
  public static UpdateUpiStatusUseCase newInstance(PaymentRemoteDataSource paymentApi) {
    return new UpdateUpiStatusUseCase(paymentApi);
  }
}
