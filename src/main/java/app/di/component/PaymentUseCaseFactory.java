/*
 * Produces PaymentUseCase objects: create wraps a provider in this factory, and get() resolves
 * that provider and passes the result through newInstance.
 */
package app.di.component;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.di.module.PaymentRemoteDataSource;

/**
 * Creates a new PaymentUseCase per get(); the PaymentRemoteDataSource is requested from its provider every call
 * and is never stored here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentUseCaseFactory implements Factory<PaymentUseCase> {
  /**
   * Public and final; set once by the constructor and read on each get().
   */
  public final Provider<PaymentRemoteDataSource> paymentApiProvider;

  public PaymentUseCaseFactory(Provider<PaymentRemoteDataSource> paymentApiProvider) {
    this.paymentApiProvider = paymentApiProvider;
  }

  @Override
  public PaymentUseCase get() {
    return newInstance(paymentApiProvider.get());
  }

  public static PaymentUseCaseFactory create(Provider<PaymentRemoteDataSource> paymentApiProvider) {
    return new PaymentUseCaseFactory(paymentApiProvider);
  }

  /**
   * Shared construction path for get() and for callers that already hold a data source.
   */
  public static PaymentUseCase newInstance(PaymentRemoteDataSource paymentApi) {
    return new PaymentUseCase(paymentApi);
  }
}
