/*
 * Builds AuthManagerImpl through its constructor from seven dependencies: a Context, a preferences
 * data source, socket factory, trust manager and interceptor providers, a SharedPreferences and a
 * WAF token provider. create stores one Provider for each. get reads all seven in a fixed order
 * and hands them to newInstance, which passes them to the constructor in the same order. No built
 * manager is kept, so each get returns a new one.
 */
package com.ralvivel.shared.auth.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvivel.shared.auth.api.WafTokenProvider;
import com.ralvivel.shared.auth.impl.providers.AuthInterceptorProvider;
import com.ralvivel.shared.auth.impl.providers.SslSocketFactoryProvider;
import com.ralvivel.shared.auth.impl.providers.X509TrustManagerProvider;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthManagerImpl_Factory implements Factory<AuthManagerImpl> {
    private final Provider<Context> contextProvider;

    private final Provider<PreferencesDataSource> preferencesProvider;

    /**
     * This is a Provider of an SslSocketFactoryProvider, so get unwraps only one level and the
     * manager receives the SslSocketFactoryProvider object itself, not a socket factory; the trust
     * manager and interceptor fields work the same way.
     */
    private final Provider<SslSocketFactoryProvider> sslSocketFactoryProvider;

    private final Provider<X509TrustManagerProvider> trustManagerProvider;

    private final Provider<AuthInterceptorProvider> authInterceptorProvider;

    /**
     * dhPrefs is a SharedPreferences binding kept apart from the PreferencesDataSource in
     * preferencesProvider, and both reach the constructor.
     */
    private final Provider<SharedPreferences> dhPrefsProvider;

    private final Provider<WafTokenProvider> wafTokenProvider;

    private AuthManagerImpl_Factory(Provider<Context> contextProvider, Provider<PreferencesDataSource> preferencesProvider, Provider<SslSocketFactoryProvider> sslSocketFactoryProvider, Provider<X509TrustManagerProvider> trustManagerProvider, Provider<AuthInterceptorProvider> authInterceptorProvider, Provider<SharedPreferences> dhPrefsProvider, Provider<WafTokenProvider> wafTokenProvider) {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
        this.sslSocketFactoryProvider = sslSocketFactoryProvider;
        this.trustManagerProvider = trustManagerProvider;
        this.authInterceptorProvider = authInterceptorProvider;
        this.dhPrefsProvider = dhPrefsProvider;
        this.wafTokenProvider = wafTokenProvider;
    }

    @Override
    public AuthManagerImpl get() {
        // Java evaluates the arguments left to right, so context is fetched first and
        // wafTokenProvider last; if any get throws, the later providers are not read and no
        // manager is built.
        return newInstance(this.contextProvider.get(), this.preferencesProvider.get(), this.sslSocketFactoryProvider.get(), this.trustManagerProvider.get(), this.authInterceptorProvider.get(), this.dhPrefsProvider.get(), this.wafTokenProvider.get());
    }

    public static AuthManagerImpl_Factory create(Provider<Context> contextProvider, Provider<PreferencesDataSource> preferencesProvider, Provider<SslSocketFactoryProvider> sslSocketFactoryProvider, Provider<X509TrustManagerProvider> trustManagerProvider, Provider<AuthInterceptorProvider> authInterceptorProvider, Provider<SharedPreferences> dhPrefsProvider, Provider<WafTokenProvider> wafTokenProvider) {
        return new AuthManagerImpl_Factory(contextProvider, preferencesProvider, sslSocketFactoryProvider, trustManagerProvider, authInterceptorProvider, dhPrefsProvider, wafTokenProvider);
    }

    /**
     * Nothing is null-checked here, and each argument goes to the constructor position of the same
     * name.
     */
    public static AuthManagerImpl newInstance(Context context, PreferencesDataSource preferences, SslSocketFactoryProvider sslSocketFactoryProvider, X509TrustManagerProvider trustManagerProvider, AuthInterceptorProvider authInterceptorProvider, SharedPreferences dhPrefs, WafTokenProvider wafTokenProvider) {
        return new AuthManagerImpl(context, preferences, sslSocketFactoryProvider, trustManagerProvider, authInterceptorProvider, dhPrefs, wafTokenProvider);
    }
}
