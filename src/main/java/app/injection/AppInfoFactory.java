/*
 * Supplies AppInfo from AppModule in two ways: a Factory instance whose get() delegates to the
 * static provideAppInfo, or a direct call to that static method, which is the route the component
 * takes.
 */
package app.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import net.lordenix.payments.data.model.AppInfo;

/**
 * Unscoped, so every call asks the module again. Each PaymentRemoteDataSource the component builds
 * triggers one such call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppInfoFactory implements Factory<AppInfo> {
  public final AppModule module;

  public AppInfoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppInfo get() {
    return provideAppInfo(module);
  }

  public static AppInfoFactory create(AppModule module) {
    return new AppInfoFactory(module);
  }

  public static AppInfo provideAppInfo(AppModule instance) {
    // Throws NullPointerException if provideAppInfo returns null, so a missing AppInfo fails here
    // rather than inside a client.
    return Preconditions.checkNotNullFromProvides(instance.provideAppInfo());
  }
}
