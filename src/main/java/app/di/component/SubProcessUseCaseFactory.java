/*
 * Supplies SubProcessUseCase objects; create or the constructor captures a provider, and get()
 * resolves it and then delegates to the static newInstance.
 */
package app.di.component;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.di.module.PaymentRemoteDataSource;

/**
 * Every get() builds a new SubProcessUseCase; its PaymentRemoteDataSource comes from the provider per call, so
 * sharing depends on that provider's scope.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubProcessUseCaseFactory implements Factory<SubProcessUseCase> {
  /**
   * The only state in the class; final and assigned once, so concurrent get() calls all read the
   * same provider.
   */
  public final Provider<PaymentRemoteDataSource> paymentApiProvider;

  public SubProcessUseCaseFactory(Provider<PaymentRemoteDataSource> paymentApiProvider) {
    this.paymentApiProvider = paymentApiProvider;
  }

  @Override
  public SubProcessUseCase get() {
    return newInstance(paymentApiProvider.get());
  }

  public static SubProcessUseCaseFactory create(Provider<PaymentRemoteDataSource> paymentApiProvider) {
    return new SubProcessUseCaseFactory(paymentApiProvider);
  }

  /**
   * Lets callers build the use case from a data source they already hold.
   */
  public static SubProcessUseCase newInstance(PaymentRemoteDataSource paymentApi) {
    return new SubProcessUseCase(paymentApi);
  }
}
