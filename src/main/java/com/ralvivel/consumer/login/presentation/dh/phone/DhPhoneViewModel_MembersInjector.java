/*
 * Sets the four collaborator fields of a DhPhoneViewModel after construction. create stores one
 * Provider per field. injectMembers pulls a value from each provider and writes it through a
 * public static setter, in the order DhRepository, AuthAnalytics, OppoDeviceLogger,
 * ConfigRepository. Each setter is a single field assignment, so the target fields must stay
 * non-private and reachable from this package.
 */
package com.ralvivel.consumer.login.presentation.dh.phone;

import com.ralvivel.commons.loggers.OppoDeviceLogger;
import com.ralvivel.customer.appdata.auth.DhRepository;
import com.ralvivel.customer.auth.AuthAnalytics;
import com.ralvivel.shared.config.api.ConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DhPhoneViewModel_MembersInjector implements MembersInjector<DhPhoneViewModel> {
  private final Provider<DhRepository> dhRepositoryProvider;

  private final Provider<AuthAnalytics> analyticsProvider;

  private final Provider<OppoDeviceLogger> oppoDeviceLoggerProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  /**
   * The constructor is private, so instances come only from create. The argument order here must
   * match create, which passes all four providers through unchanged and without null checks.
   */
  private DhPhoneViewModel_MembersInjector(Provider<DhRepository> dhRepositoryProvider,
      Provider<AuthAnalytics> analyticsProvider,
      Provider<OppoDeviceLogger> oppoDeviceLoggerProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.dhRepositoryProvider = dhRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.oppoDeviceLoggerProvider = oppoDeviceLoggerProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  public static MembersInjector<DhPhoneViewModel> create(
      Provider<DhRepository> dhRepositoryProvider, Provider<AuthAnalytics> analyticsProvider,
      Provider<OppoDeviceLogger> oppoDeviceLoggerProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new DhPhoneViewModel_MembersInjector(dhRepositoryProvider, analyticsProvider, oppoDeviceLoggerProvider, configRepositoryProvider);
  }

  @Override
  public void injectMembers(DhPhoneViewModel instance) {
    injectDhRepository(instance, this.dhRepositoryProvider.get());
    injectAnalytics(instance, this.analyticsProvider.get());
    injectOppoDeviceLogger(instance, this.oppoDeviceLoggerProvider.get());
    injectConfigRepository(instance, this.configRepositoryProvider.get());
  }

  public static void injectDhRepository(DhPhoneViewModel instance, DhRepository dhRepository) {
    instance.dhRepository = dhRepository;
  }

  public static void injectAnalytics(DhPhoneViewModel instance, AuthAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectOppoDeviceLogger(DhPhoneViewModel instance,
      OppoDeviceLogger oppoDeviceLogger) {
    instance.oppoDeviceLogger = oppoDeviceLogger;
  }

  public static void injectConfigRepository(DhPhoneViewModel instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }
}
