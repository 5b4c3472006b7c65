package app.di.component;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.di.module.PaymentRemoteDataSource;

/**
 * Each get() builds a new UpiRequestUseCase around the PaymentRemoteDataSource fetched at that moment. This
 * class keeps no instance between calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpiRequestUseCaseFactory implements Factory<UpiRequestUseCase> {
  public final Provider<PaymentRemoteDataSource> paymentApiProvider;

  public UpiRequestUseCaseFactory(Provider<PaymentRemoteDataSource> paymentApiProvider) {
    this.paymentApiProvider = paymentApiProvider;
  }

  @Override
  public UpiRequestUseCase get() {
    return newInstance(paymentApiProvider.get());
  }

  public static UpiRequestUseCaseFactory create(Provider<PaymentRemoteDataSource> paymentApiProvider) {
    return new UpiRequestUseCaseFactory(paymentApiProvider);
  }

  public static UpiRequestUseCase newInstance(PaymentRemoteDataSource paymentApi) {
    return new UpiRequestUseCase(paymentApi);
  }
}
