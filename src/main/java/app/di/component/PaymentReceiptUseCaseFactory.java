package app.di.component;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.di.module.PaymentRemoteDataSource;

/**
 * Returns a new PaymentReceiptUseCase on each get(). The PaymentRemoteDataSource is fetched per call, so
 * whether instances share it depends on that provider's scope.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentReceiptUseCaseFactory implements Factory<PaymentReceiptUseCase> {
  public final Provider<PaymentRemoteDataSource> paymentApiProvider;

  public PaymentReceiptUseCaseFactory(Provider<PaymentRemoteDataSource> paymentApiProvider) {
    this.paymentApiProvider = paymentApiProvider;
  }

  @Override
  public PaymentReceiptUseCase get() {
    return newInstance(paymentApiProvider.get());
  }

  public static PaymentReceiptUseCaseFactory create(Provider<PaymentRemoteDataSource> paymentApiProvider) {
    return new PaymentReceiptUseCaseFactory(paymentApiProvider);
  }

  public static PaymentReceiptUseCase newInstance(PaymentRemoteDataSource paymentApi) {
    return new PaymentReceiptUseCase(paymentApi);
  }
}
