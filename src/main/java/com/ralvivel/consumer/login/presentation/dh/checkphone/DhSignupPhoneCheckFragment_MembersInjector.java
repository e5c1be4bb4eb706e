/*
 * Injects a DhSignupPhoneCheckFragment under Dagger's MembersInjector contract, covering the two
 * fields it inherits from its base fragment and its own AuthRepository field. create stores three
 * Providers. injectMembers resolves each Provider and writes the inherited fields through
 * BaseFragment_MembersInjector's static setters before setting authRepository through this class's
 * own setter.
 */
package com.ralvivel.consumer.login.presentation.dh.checkphone;

import com.ralvivel.base.BaseFragment_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.auth.api.AuthRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DhSignupPhoneCheckFragment_MembersInjector implements MembersInjector<DhSignupPhoneCheckFragment> {
    private final Provider<ActiveRepository> activeRepositoryProvider;
    private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;
    private final Provider<AuthRepository> authRepositoryProvider;

    private DhSignupPhoneCheckFragment_MembersInjector(Provider<ActiveRepository> provider, Provider<ArchExceptionHandler> provider2, Provider<AuthRepository> provider3) {
        this.activeRepositoryProvider = provider;
        this.archExceptionHandlerProvider = provider2;
        this.authRepositoryProvider = provider3;
    }

    public static MembersInjector<DhSignupPhoneCheckFragment> create(Provider<ActiveRepository> provider, Provider<ArchExceptionHandler> provider2, Provider<AuthRepository> provider3) {
        return new DhSignupPhoneCheckFragment_MembersInjector(provider, provider2, provider3);
    }

    /**
     * Only the fragment's own field gets a setter here, because the inherited fields reuse the
     * base injector's setters.
     */
    public static void injectAuthRepository(DhSignupPhoneCheckFragment dhSignupPhoneCheckFragment, AuthRepository authRepository) {
        dhSignupPhoneCheckFragment.authRepository = authRepository;
    }

    /**
     * Inherited fields are written before the subclass field, and each provider's get() runs once
     * per call, at injection time.
     */
    public void injectMembers(DhSignupPhoneCheckFragment dhSignupPhoneCheckFragment) {
        BaseFragment_MembersInjector.injectActiveRepository(dhSignupPhoneCheckFragment, this.activeRepositoryProvider.get());
        BaseFragment_MembersInjector.injectArchExceptionHandler(dhSignupPhoneCheckFragment, this.archExceptionHandlerProvider.get());
        injectAuthRepository(dhSignupPhoneCheckFragment, this.authRepositoryProvider.get());
    }
}
