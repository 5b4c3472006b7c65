/*
 * Builds PaymentRemoteDataSource from two dependencies, a Class<PaymentService> and an AppInfo,
 * each drawn from its own provider. get() resolves both, the class first, and passes them to
 * newInstance; create is a static form of the constructor.
 */
package app.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import net.lordenix.payments.data.model.AppInfo;
import payment.api.PaymentService;

/**
 * Builds the PaymentRemoteDataSource from the service class and AppInfo; each get() creates a new
 * one. Every use case in app.di.component takes a PaymentRemoteDataSource.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentRemoteDataSourceFactory implements Factory<PaymentRemoteDataSource> {
  /**
   * Supplies a Class object, not a service instance; the data source receives the type itself.
   */
  public final Provider<Class<PaymentService>> classProvider;

  public final Provider<AppInfo> appInfoProvider;

  public PaymentRemoteDataSourceFactory(Provider<Class<PaymentService>> classProvider,
      Provider<AppInfo> appInfoProvider) {
    this.classProvider = classProvider;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public PaymentRemoteDataSource get() {
    // The class provider resolves before AppInfo; a failure in either means no data source is
    // returned.
    return newInstance(classProvider.get(), appInfoProvider.get());
  }

  public static PaymentRemoteDataSourceFactory create(Provider<Class<PaymentService>> classProvider,
      Provider<AppInfo> appInfoProvider) {
    return new PaymentRemoteDataSourceFactory(classProvider, appInfoProvider);
  }

  public static PaymentRemoteDataSource newInstance(Class<PaymentService> paymentService, AppInfo appInfo) {
    return new PaymentRemoteDataSource(paymentService, appInfo);
  }
}
