/*
 * Supplies ConvenienceFeeUseCase along one path: create or the constructor stores a provider, then
 * each get() resolves it and hands the result to newInstance for construction.
 */
package app.di.component;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.di.module.PaymentRemoteDataSource;

/**
 * Each get() creates a new ConvenienceFeeUseCase around the PaymentRemoteDataSource fetched at that moment.
 * Whether calls share one PaymentRemoteDataSource depends on its provider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConvenienceFeeUseCaseFactory implements Factory<ConvenienceFeeUseCase> {
  /**
   * Kept as a provider rather than an instance, so resolution waits until get() and is repeated on
   * every call.
   */
  public final Provider<PaymentRemoteDataSource> paymentApiProvider;

  public ConvenienceFeeUseCaseFactory(Provider<PaymentRemoteDataSource> paymentApiProvider) {
    this.paymentApiProvider = paymentApiProvider;
  }

  @Override
  public ConvenienceFeeUseCase get() {
    return newInstance(paymentApiProvider.get());
  }

  public static ConvenienceFeeUseCaseFactory create(Provider<PaymentRemoteDataSource> paymentApiProvider) {
    return new ConvenienceFeeUseCaseFactory(paymentApiProvider);
  }

  /**
   * Static, so tests or hand wiring can build the use case from an existing data source without
   * any provider.
   */
  public static ConvenienceFeeUseCase newInstance(PaymentRemoteDataSource paymentApi) {
    return new ConvenienceFeeUseCase(paymentApi);
  }
}
