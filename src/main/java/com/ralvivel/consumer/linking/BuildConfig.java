package com.ralvivel.consumer.linking;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.ralvivel.consumer.linking";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "prodHms";

  public static final String SCHEME = "ralvivel";

  public static final String HOST_ONLINE_PREFIX = "online";

  public static final String HOST_OLD_WEB_PREFIX = "www";

  public static final String HOST_ALT_WEB_PREFIX = "web";

  public static final String HOST_WEB_PREFIX = "www";

  public static final String FLAVOR_ambient = "prod";

  public static final String FLAVOR_services = "hms";
}
