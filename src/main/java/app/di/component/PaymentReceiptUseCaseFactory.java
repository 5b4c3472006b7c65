package app.di.component;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.di.module.PaymentApi;

/**
 * Returns a new PaymentReceiptUseCase on each get(). The PaymentApi is fetched per call, so
 * whether instances share it depends on that provider's scope.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentReceiptUseCaseFactory implements Factory<PaymentReceiptUseCase> {
  public final Provider<PaymentApi> paymentApiProvider;

  public PaymentReceiptUseCaseFactory(Provider<PaymentApi> paymentApiProvider) {
    this.paymentApiProvider = paymentApiProvider;
  }

  @Override
  public PaymentReceiptUseCase get() {
    return newInstance(paymentApiProvider.get());
  }

  public static PaymentReceiptUseCaseFactory create(Provider<PaymentApi> paymentApiProvider) {
    return new PaymentReceiptUseCaseFactory(paymentApiProvider);
  }

  public static PaymentReceiptUseCase newInstance(PaymentApi paymentApi) {
    return new PaymentReceiptUseCase(paymentApi);
  }
}
