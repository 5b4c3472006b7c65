package app.di.component;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.di.module.PaymentApi;

/**
 * Each get() returns a new TransactionStatusUseCase; the PaymentApi is fetched from its provider
 * every time, so any sharing comes from that provider's scope.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransactionStatusUseCaseFactory implements Factory<TransactionStatusUseCase> {
  public final Provider<PaymentApi> paymentApiProvider;

  public TransactionStatusUseCaseFactory(Provider<PaymentApi> paymentApiProvider) {
    this.paymentApiProvider = paymentApiProvider;
  }

  @Override
  public TransactionStatusUseCase get() {
    return newInstance(paymentApiProvider.get());
  }

  public static TransactionStatusUseCaseFactory create(Provider<PaymentApi> paymentApiProvider) {
    return new TransactionStatusUseCaseFactory(paymentApiProvider);
  }

  public static TransactionStatusUseCase newInstance(PaymentApi paymentApi) {
    return new TransactionStatusUseCase(paymentApi);
  }
}
