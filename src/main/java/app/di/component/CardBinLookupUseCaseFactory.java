/*
 * Wires CardBinLookupUseCase into the dependency graph: get() asks the stored provider for a
 * PaymentRemoteDataSource and passes it to newInstance, which calls the use-case constructor.
 */
package app.di.component;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.di.module.PaymentRemoteDataSource;

/**
 * Each get() builds a new CardBinLookupUseCase; its PaymentRemoteDataSource comes from the provider per call,
 * so sharing follows that provider's scope.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardBinLookupUseCaseFactory implements Factory<CardBinLookupUseCase> {
  /**
   * Stored unresolved, so constructing this factory never touches the data source; the lookup
   * happens only inside get().
   */
  public final Provider<PaymentRemoteDataSource> paymentApiProvider;

  public CardBinLookupUseCaseFactory(Provider<PaymentRemoteDataSource> paymentApiProvider) {
    this.paymentApiProvider = paymentApiProvider;
  }

  @Override
  public CardBinLookupUseCase get() {
    return newInstance(paymentApiProvider.get());
  }

  public static CardBinLookupUseCaseFactory create(Provider<PaymentRemoteDataSource> paymentApiProvider) {
    return new CardBinLookupUseCaseFactory(paymentApiProvider);
  }

  /**
   * Usable without a provider; the caller's own data source goes straight to the constructor.
   */
  public static CardBinLookupUseCase newInstance(PaymentRemoteDataSource paymentApi) {
    return new CardBinLookupUseCase(paymentApi);
  }
}
