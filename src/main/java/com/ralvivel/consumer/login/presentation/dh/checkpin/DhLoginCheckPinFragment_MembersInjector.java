/*
 * Injects a DhLoginCheckPinFragment under Dagger's MembersInjector contract: the two inherited
 * fields, an ActiveRepository and an ArchExceptionHandler, plus the fragment's own Junction field.
 * create keeps three Providers. injectMembers asks each Provider for a value on every call,
 * passing the inherited values to BaseFragment_MembersInjector's static setters and the Junction
 * to injectJunction.
 */
package com.ralvivel.consumer.login.presentation.dh.checkpin;

import com.ralvivel.base.BaseFragment_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DhLoginCheckPinFragment_MembersInjector implements MembersInjector<DhLoginCheckPinFragment> {
    private final Provider<ActiveRepository> activeRepositoryProvider;
    private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;
    private final Provider<Junction> junctionProvider;

    private DhLoginCheckPinFragment_MembersInjector(Provider<ActiveRepository> provider, Provider<ArchExceptionHandler> provider2, Provider<Junction> provider3) {
        this.activeRepositoryProvider = provider;
        this.archExceptionHandlerProvider = provider2;
        this.junctionProvider = provider3;
    }

    public static MembersInjector<DhLoginCheckPinFragment> create(Provider<ActiveRepository> provider, Provider<ArchExceptionHandler> provider2, Provider<Junction> provider3) {
        return new DhLoginCheckPinFragment_MembersInjector(provider, provider2, provider3);
    }

    /**
     * Writes the field directly, so it needs no provider and can set a chosen Junction on an
     * instance by hand.
     */
    public static void injectJunction(DhLoginCheckPinFragment dhLoginCheckPinFragment, Junction junction) {
        dhLoginCheckPinFragment.junction = junction;
    }

    /**
     * Inherited fields are filled before junction, so the base setters always run first.
     */
    public void injectMembers(DhLoginCheckPinFragment dhLoginCheckPinFragment) {
        BaseFragment_MembersInjector.injectActiveRepository(dhLoginCheckPinFragment, this.activeRepositoryProvider.get());
        BaseFragment_MembersInjector.injectArchExceptionHandler(dhLoginCheckPinFragment, this.archExceptionHandlerProvider.get());
        injectJunction(dhLoginCheckPinFragment, this.junctionProvider.get());
    }
}
