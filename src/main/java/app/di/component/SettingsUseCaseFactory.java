/*
 * Supplies SettingsUseCase: the factory holds a PaymentRemoteDataSource provider, and each get()
 * resolves it and builds the use case through newInstance.
 */
package app.di.component;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.di.module.PaymentRemoteDataSource;

/**
 * Creates a new SettingsUseCase per get() around a freshly requested PaymentRemoteDataSource; no instance is
 * kept by this class.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsUseCaseFactory implements Factory<SettingsUseCase> {
  /**
   * Final, so the provider cannot be swapped after construction; every get() reads the same
   * provider.
   */
  public final Provider<PaymentRemoteDataSource> paymentApiProvider;

  public SettingsUseCaseFactory(Provider<PaymentRemoteDataSource> paymentApiProvider) {
    this.paymentApiProvider = paymentApiProvider;
  }

  @Override
  public SettingsUseCase get() {
    // If the provider throws, no use case is created.
    return newInstance(paymentApiProvider.get());
  }

  public static SettingsUseCaseFactory create(Provider<PaymentRemoteDataSource> paymentApiProvider) {
    return new SettingsUseCaseFactory(paymentApiProvider);
  }

  /**
   * Direct construction path that skips the provider entirely.
   */
  public static SettingsUseCase newInstance(PaymentRemoteDataSource paymentApi) {
    return new SettingsUseCase(paymentApi);
  }
}
