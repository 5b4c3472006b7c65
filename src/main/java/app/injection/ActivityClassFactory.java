package app.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import payment.api.PaymentService;

/**
 * Supplies the class returned by AppModule.provideLauncherClass without caching it. The component
 * wraps it in DoubleCheck to get one shared value.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ActivityClassFactory implements Factory<Class<PaymentService>> {
  public final AppModule module;

  public ActivityClassFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Class<PaymentService> get() {
    return provideActivityClass(module);
  }

  public static ActivityClassFactory create(AppModule module) {
    return new ActivityClassFactory(module);
  }

  /**
   * A null from the module fails here with NullPointerException.
   */
  public static Class<PaymentService> provideActivityClass(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLauncherClass());
  }
}
