package app.di.component;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.di.module.PaymentApi;

/**
 * Each get() builds a new UpiRequestUseCase around the PaymentApi fetched at that moment. This
 * class keeps no instance between calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpiRequestUseCaseFactory implements Factory<UpiRequestUseCase> {
  public final Provider<PaymentApi> paymentApiProvider;

  public UpiRequestUseCaseFactory(Provider<PaymentApi> paymentApiProvider) {
    this.paymentApiProvider = paymentApiProvider;
  }

  @Override
  public UpiRequestUseCase get() {
    return newInstance(paymentApiProvider.get());
  }

  public static UpiRequestUseCaseFactory create(Provider<PaymentApi> paymentApiProvider) {
    return new UpiRequestUseCaseFactory(paymentApiProvider);
  }

  public static UpiRequestUseCase newInstance(PaymentApi paymentApi) {
    return new UpiRequestUseCase(paymentApi);
  }
}
