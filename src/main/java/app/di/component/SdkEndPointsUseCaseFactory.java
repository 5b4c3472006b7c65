/*
 * Makes SdkEndPointsUseCase available to the graph by pairing a stored PaymentRemoteDataSource
 * provider with a static construction helper; get() joins the two.
 */
package app.di.component;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.di.module.PaymentRemoteDataSource;

/**
 * Builds a new SdkEndPointsUseCase on every get(); the PaymentRemoteDataSource is requested per call and is not
 * held between calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkEndPointsUseCaseFactory implements Factory<SdkEndPointsUseCase> {
  /**
   * Resolved only inside get(), so a provider failure shows up there rather than when the factory
   * is created.
   */
  public final Provider<PaymentRemoteDataSource> paymentApiProvider;

  public SdkEndPointsUseCaseFactory(Provider<PaymentRemoteDataSource> paymentApiProvider) {
    this.paymentApiProvider = paymentApiProvider;
  }

  @Override
  public SdkEndPointsUseCase get() {
    return newInstance(paymentApiProvider.get());
  }

  /**
   * Equivalent to the constructor, offered as a static entry point.
   */
  public static SdkEndPointsUseCaseFactory create(Provider<PaymentRemoteDataSource> paymentApiProvider) {
    return new SdkEndPointsUseCaseFactory(paymentApiProvider);
  }

  public static SdkEndPointsUseCase newInstance(PaymentRemoteDataSource paymentApi) {
    return new SdkEndPointsUseCase(paymentApi);
  }
}
