/*
 * Dagger factory for CardBinValidationUseCase. create stores a provider of
 * PaymentRemoteDataSource. get resolves that provider and passes the result to newInstance, which
 * calls the use case constructor. Code that already holds a data source can call newInstance
 * directly and skip the provider.
 */
package app.di.component;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.di.module.PaymentRemoteDataSource;

/**
 * Each get() builds a new CardBinValidationUseCase around the PaymentRemoteDataSource fetched at that moment. This
 * class keeps no instance between calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardBinValidationUseCaseFactory implements Factory<CardBinValidationUseCase> {
  /**
   * Resolved only inside get, so whether use cases share a data source depends on how this
   * provider is scoped.
   */
  public final Provider<PaymentRemoteDataSource> paymentApiProvider;

  public CardBinValidationUseCaseFactory(Provider<PaymentRemoteDataSource> paymentApiProvider) {
    this.paymentApiProvider = paymentApiProvider;
  }

  @Override
  public CardBinValidationUseCase get() {
    return newInstance(paymentApiProvider.get());
  }

  public static CardBinValidationUseCaseFactory create(Provider<PaymentRemoteDataSource> paymentApiProvider) {
    return new CardBinValidationUseCaseFactory(paymentApiProvider);
  }

  /**
   * Static so the component can build the use case from a data source it resolved itself.
   */
  public static CardBinValidationUseCase newInstance(PaymentRemoteDataSource paymentApi) {
    return new CardBinValidationUseCase(paymentApi);
  }
}
