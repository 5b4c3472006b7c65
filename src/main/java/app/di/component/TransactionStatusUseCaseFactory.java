package app.di.component;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.di.module.PaymentRemoteDataSource;

/**
 * Each get() returns a new TransactionStatusUseCase; the PaymentRemoteDataSource is fetched from its provider
 * every time, so any sharing comes from that provider's scope.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransactionStatusUseCaseFactory implements Factory<TransactionStatusUseCase> {
  public final Provider<PaymentRemoteDataSource> paymentApiProvider;

  public TransactionStatusUseCaseFactory(Provider<PaymentRemoteDataSource> paymentApiProvider) {
    this.paymentApiProvider = paymentApiProvider;
  }

  @Override
  public TransactionStatusUseCase get() {
    return newInstance(paymentApiProvider.get());
  }

  public static TransactionStatusUseCaseFactory create(Provider<PaymentRemoteDataSource> paymentApiProvider) {
    return new TransactionStatusUseCaseFactory(paymentApiProvider);
  }

  public static TransactionStatusUseCase newInstance(PaymentRemoteDataSource paymentApi) {
    return new TransactionStatusUseCase(paymentApi);
  }
}
