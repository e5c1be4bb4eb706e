/*
 * Injects a DhSignupChoosePinFragment under Dagger's MembersInjector contract, covering the
 * ActiveRepository and ArchExceptionHandler fields from its base fragment and its own Junction
 * field. The instance made by create holds three Providers. injectMembers resolves them one by
 * one, delegating the inherited fields to BaseFragment_MembersInjector's static setters and the
 * Junction to the local injectJunction.
 */
package com.ralvivel.consumer.login.presentation.dh.createpin;

import com.ralvivel.base.BaseFragment_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DhSignupChoosePinFragment_MembersInjector implements MembersInjector<DhSignupChoosePinFragment> {
    private final Provider<ActiveRepository> activeRepositoryProvider;
    private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;
    private final Provider<Junction> junctionProvider;

    private DhSignupChoosePinFragment_MembersInjector(Provider<ActiveRepository> provider, Provider<ArchExceptionHandler> provider2, Provider<Junction> provider3) {
        this.activeRepositoryProvider = provider;
        this.archExceptionHandlerProvider = provider2;
        this.junctionProvider = provider3;
    }

    public static MembersInjector<DhSignupChoosePinFragment> create(Provider<ActiveRepository> provider, Provider<ArchExceptionHandler> provider2, Provider<Junction> provider3) {
        return new DhSignupChoosePinFragment_MembersInjector(provider, provider2, provider3);
    }

    /**
     * This static setter assigns the field directly and needs no providers, for example to set a
     * chosen Junction by hand.
     */
    public static void injectJunction(DhSignupChoosePinFragment dhSignupChoosePinFragment, Junction junction) {
        dhSignupChoosePinFragment.junction = junction;
    }

    /**
     * Base fields are set first, then junction, and each get() call happens here once per injected
     * fragment.
     */
    public void injectMembers(DhSignupChoosePinFragment dhSignupChoosePinFragment) {
        BaseFragment_MembersInjector.injectActiveRepository(dhSignupChoosePinFragment, this.activeRepositoryProvider.get());
        BaseFragment_MembersInjector.injectArchExceptionHandler(dhSignupChoosePinFragment, this.archExceptionHandlerProvider.get());
        injectJunction(dhSignupChoosePinFragment, this.junctionProvider.get());
    }
}
