/*
 * Sets the single repository field of a ProfileMeWorker. injectMembers takes one ActiveRepository
 * from the stored provider on each call and writes it through the static injectRepository, which
 * also serves callers that already hold a repository.
 */
package com.ralvivel.customer.workers;

import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ProfileMeWorker_MembersInjector implements MembersInjector<ProfileMeWorker> {
    private final Provider<ActiveRepository> repositoryProvider;

    private ProfileMeWorker_MembersInjector(Provider<ActiveRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public void injectMembers(ProfileMeWorker instance) {
        injectRepository(instance, this.repositoryProvider.get());
    }

    public static MembersInjector<ProfileMeWorker> create(Provider<ActiveRepository> repositoryProvider) {
        return new ProfileMeWorker_MembersInjector(repositoryProvider);
    }

    /**
     * The worker keeps whatever reference is passed, including null.
     */
    public static void injectRepository(ProfileMeWorker instance, ActiveRepository repository) {
        instance.repository = repository;
    }
}
