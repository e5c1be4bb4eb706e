package com.ralvivel.shared.config.impl;

public final class BuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "com.ralvivel.shared.config.impl";

  public static final boolean DEBUG = false;

  public static final long FIREBASE_FETCH_INTERVAL_SECONDS = 43200L;

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR_ambient = "prod";

  public static final String FLAVOR_services = "hms";

  public static final String FLAVOR = "prodHms";
}
