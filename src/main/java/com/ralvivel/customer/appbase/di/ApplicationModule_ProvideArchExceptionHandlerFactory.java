/*
 * Builds the ArchExceptionHandler from a Context and a device logger. get() pulls both from the
 * providers set by create() and passes them, in that order, to the static
 * provideArchExceptionHandler. That method delegates to the shared ApplicationModule instance.
 */
package com.ralvivel.customer.appbase.di;

import android.content.Context;

import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.commons.loggers.OppoDeviceLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideArchExceptionHandlerFactory implements Factory<ArchExceptionHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<OppoDeviceLogger> oppoDeviceLoggerProvider;

  private ApplicationModule_ProvideArchExceptionHandlerFactory(Provider<Context> contextProvider, Provider<OppoDeviceLogger> oppoDeviceLoggerProvider) {
    this.contextProvider = contextProvider;
    this.oppoDeviceLoggerProvider = oppoDeviceLoggerProvider;
  }

  @Override
  public ArchExceptionHandler get() {
    // Both providers are resolved on every call, Context first. If either one throws, construction
    // stops before the module runs.
    return provideArchExceptionHandler(contextProvider.get(), oppoDeviceLoggerProvider.get());
  }

  public static ApplicationModule_ProvideArchExceptionHandlerFactory create(Provider<Context> contextProvider, Provider<OppoDeviceLogger> oppoDeviceLoggerProvider) {
    return new ApplicationModule_ProvideArchExceptionHandlerFactory(contextProvider, oppoDeviceLoggerProvider);
  }

  public static ArchExceptionHandler provideArchExceptionHandler(Context context, OppoDeviceLogger oppoDeviceLogger) {
    // A null handler from the module is turned into a NullPointerException here, so callers can
    // rely on a non-null result.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideArchExceptionHandler(context, oppoDeviceLogger));
  }
}
