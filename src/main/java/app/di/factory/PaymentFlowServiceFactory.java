package app.di.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds a new PaymentFlowService on every get(); nothing is cached here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentFlowServiceFactory implements Factory<PaymentFlowService> {
  public final Provider<PaymentRepository> paymentRepositoryProvider;

  public PaymentFlowServiceFactory(Provider<PaymentRepository> paymentRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public PaymentFlowService get() {
    // The repository is requested anew on each call, so any sharing depends on how that provider
    // is scoped.
    return newInstance(paymentRepositoryProvider.get());
  }

  public static PaymentFlowServiceFactory create(Provider<PaymentRepository> paymentRepositoryProvider) {
    return new PaymentFlowServiceFactory(paymentRepositoryProvider);
  }

  public static PaymentFlowService newInstance(PaymentRepository paymentRepository) {
    return new PaymentFlowService(paymentRepository);
  }
}
