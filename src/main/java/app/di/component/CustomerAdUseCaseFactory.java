package app.di.component;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.di.module.PaymentRemoteDataSource;

/**
 * Every get() builds a new CustomerAdUseCase around a PaymentRemoteDataSource fetched from the provider at that
 * moment; no instance is kept by this class.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CustomerAdUseCaseFactory implements Factory<CustomerAdUseCase> {
  public final Provider<PaymentRemoteDataSource> paymentApiProvider;

  public CustomerAdUseCaseFactory(Provider<PaymentRemoteDataSource> paymentApiProvider) {
    this.paymentApiProvider = paymentApiProvider;
  }

  @Override
  public CustomerAdUseCase get() {
    return newInstance(paymentApiProvider.get());
  }

  public static CustomerAdUseCaseFactory create(Provider<PaymentRemoteDataSource> paymentApiProvider) {
    return new CustomerAdUseCaseFactory(paymentApiProvider);
  }

  public static CustomerAdUseCase newInstance(PaymentRemoteDataSource paymentApi) {
    return new CustomerAdUseCase(paymentApi);
  }
}
