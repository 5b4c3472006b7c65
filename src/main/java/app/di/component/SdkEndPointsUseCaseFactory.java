package app.di.component;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.di.module.PaymentApi;

/**
 * Builds a new SdkEndPointsUseCase on every get(); the PaymentApi is requested per call and is not
 * held between calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkEndPointsUseCaseFactory implements Factory<SdkEndPointsUseCase> {
  public final Provider<PaymentApi> paymentApiProvider;

  public SdkEndPointsUseCaseFactory(Provider<PaymentApi> paymentApiProvider) {
    this.paymentApiProvider = paymentApiProvider;
  }

  @Override
  public SdkEndPointsUseCase get() {
    return newInstance(paymentApiProvider.get());
  }

  public static SdkEndPointsUseCaseFactory create(Provider<PaymentApi> paymentApiProvider) {
    return new SdkEndPointsUseCaseFactory(paymentApiProvider);
  }

  public static SdkEndPointsUseCase newInstance(PaymentApi paymentApi) {
    return new SdkEndPointsUseCase(paymentApi);
  }
}
