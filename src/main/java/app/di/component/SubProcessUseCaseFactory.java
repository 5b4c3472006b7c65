package app.di.component;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.di.module.PaymentApi;

/**
 * Every get() builds a new SubProcessUseCase; its PaymentApi comes from the provider per call, so
 * sharing depends on that provider's scope.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubProcessUseCaseFactory implements Factory<SubProcessUseCase> {
  public final Provider<PaymentApi> paymentApiProvider;

  public SubProcessUseCaseFactory(Provider<PaymentApi> paymentApiProvider) {
    this.paymentApiProvider = paymentApiProvider;
  }

  @Override
  public SubProcessUseCase get() {
    return newInstance(paymentApiProvider.get());
  }

  public static SubProcessUseCaseFactory create(Provider<PaymentApi> paymentApiProvider) {
    return new SubProcessUseCaseFactory(paymentApiProvider);
  }

  public static SubProcessUseCase newInstance(PaymentApi paymentApi) {
    return new SubProcessUseCase(paymentApi);
  }
}
