package config;

/** Switches decided from the build values in {@link BuildConfig}. */
public final class FeatureFlags {
  private FeatureFlags() {}

  /** Request and response bodies are logged in debug builds only. */
  public static boolean isLoggingEnabled() {
    return BuildConfig.DEBUG;
  }

  /** Release builds keep the payment screens out of screenshots. */
  public static boolean isSecureScreenEnabled() {
    return !BuildConfig.DEBUG;
  }

  /** Release builds offer no cut, copy or paste on card fields. */
  public static boolean isCustomSelectionEnabled() {
    return !BuildConfig.DEBUG;
  }
}
