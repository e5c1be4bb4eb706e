/*
 * Builds WafTokenProviderImpl from a Context and two strings, a domain name and a WAF integration
 * URL, each read from its own provider on every get and passed to the constructor through
 * newInstance.
 */
package com.ralvivel.shared.auth.impl;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WafTokenProviderImpl_Factory implements Factory<WafTokenProviderImpl> {
    private final Provider<Context> contextProvider;

    /**
     * Both string providers have the same type, so only their position in create tells them apart;
     * swapping the domain name and URL arguments still compiles but gives each constructor
     * parameter the other's value.
     */
    private final Provider<String> domainNameProvider;

    private final Provider<String> wafIntegrationUrlProvider;

    private WafTokenProviderImpl_Factory(Provider<Context> contextProvider, Provider<String> domainNameProvider, Provider<String> wafIntegrationUrlProvider) {
        this.contextProvider = contextProvider;
        this.domainNameProvider = domainNameProvider;
        this.wafIntegrationUrlProvider = wafIntegrationUrlProvider;
    }

    @Override
    public WafTokenProviderImpl get() {
        // The providers are read in the order context, domain name, URL, and a new instance is
        // built on each call.
        return newInstance(this.contextProvider.get(), this.domainNameProvider.get(), this.wafIntegrationUrlProvider.get());
    }

    public static WafTokenProviderImpl_Factory create(Provider<Context> contextProvider, Provider<String> domainNameProvider, Provider<String> wafIntegrationUrlProvider) {
        return new WafTokenProviderImpl_Factory(contextProvider, domainNameProvider, wafIntegrationUrlProvider);
    }

    /**
     * The strings reach the constructor as given, and empty or null values are not checked here.
     */
    public static WafTokenProviderImpl newInstance(Context context, String domainName, String wafIntegrationUrl) {
        return new WafTokenProviderImpl(context, domainName, wafIntegrationUrl);
    }
}
