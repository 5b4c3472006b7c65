/*
 * Both get() and the static providePaymentServiceClass reach the same module call; create, which
 * builds an instance around the module, is the route initialize uses before wrapping it.
 */
package app.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import payment.api.PaymentService;

/**
 * Supplies the class returned by AppModule.providePaymentServiceClass without caching it. The
 * component wraps it in DoubleCheck to get one shared value.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PaymentServiceClassFactory implements Factory<Class<PaymentService>> {
  public final AppModule module;

  public PaymentServiceClassFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Class<PaymentService> get() {
    return providePaymentServiceClass(module);
  }

  public static PaymentServiceClassFactory create(AppModule module) {
    return new PaymentServiceClassFactory(module);
  }

  public static Class<PaymentService> providePaymentServiceClass(AppModule instance) {
    // A null class from the module throws NullPointerException here; once wrapped, that surfaces
    // on the first get(), not when the component is built.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentServiceClass());
  }
}
