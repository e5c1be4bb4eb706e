package com.bribetra.dot.support;

import com.bribetra.dot.core.nativeapi.DefaultLibDotCore;

public final class DataProviderFactory {
    public static final DataProviderFactory INSTANCE = new DataProviderFactory();

    private DataProviderFactory() {
    }

    public final DataProvider createDataProvider() {
        // Reading the field makes sure DefaultLibDotCore is initialized before the provider is created.
        DefaultLibDotCore core = DefaultLibDotCore.INSTANCE;
        return new CoreExecutor();
    }
}
