package app.di.component;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.di.module.PaymentApi;

/**
 * Each get() builds a new CardBinLookupUseCase; its PaymentApi comes from the provider per call,
 * so sharing follows that provider's scope.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardBinLookupUseCaseFactory implements Factory<CardBinLookupUseCase> {
  public final Provider<PaymentApi> paymentApiProvider;

  public CardBinLookupUseCaseFactory(Provider<PaymentApi> paymentApiProvider) {
    this.paymentApiProvider = paymentApiProvider;
  }

  @Override
  public CardBinLookupUseCase get() {
    return newInstance(paymentApiProvider.get());
  }

  public static CardBinLookupUseCaseFactory create(Provider<PaymentApi> paymentApiProvider) {
    return new CardBinLookupUseCaseFactory(paymentApiProvider);
  }

  public static CardBinLookupUseCase newInstance(PaymentApi paymentApi) {
    return new CardBinLookupUseCase(paymentApi);
  }
}
