package app.di.component;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.di.module.PaymentApi;

/**
 * Returns a new UpdateUpiStatusUseCase on each get(). The PaymentApi is obtained from its provider
 * each time and is not cached here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateUpiStatusUseCaseFactory implements Factory<UpdateUpiStatusUseCase> {
  public final Provider<PaymentApi> paymentApiProvider;

  public UpdateUpiStatusUseCaseFactory(Provider<PaymentApi> paymentApiProvider) {
    this.paymentApiProvider = paymentApiProvider;
  }

  @Override
  public UpdateUpiStatusUseCase get() {
    return newInstance(paymentApiProvider.get());
  }

  public static UpdateUpiStatusUseCaseFactory create(Provider<PaymentApi> paymentApiProvider) {
    return new UpdateUpiStatusUseCaseFactory(paymentApiProvider);
  }

  public static UpdateUpiStatusUseCase newInstance(PaymentApi paymentApi) {
    return new UpdateUpiStatusUseCase(paymentApi);
  }
}
