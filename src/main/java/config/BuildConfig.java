package config;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "net.lordenix.payments";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "uat";
}
