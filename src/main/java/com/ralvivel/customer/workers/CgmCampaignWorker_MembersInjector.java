/*
 * Fills the repository and sessionVariables fields of a CgmCampaignWorker that already exists, by
 * assigning them directly. create stores one provider for each, injectMembers reads both providers
 * and passes the values to the static setters, which callers can also use on their own to set a
 * single field.
 */
package com.ralvivel.customer.workers;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CgmCampaignWorker_MembersInjector implements MembersInjector<CgmCampaignWorker> {
    private final Provider<ActiveRepository> repositoryProvider;

    private final Provider<SessionVariables> sessionVariablesProvider;

    private CgmCampaignWorker_MembersInjector(Provider<ActiveRepository> repositoryProvider, Provider<SessionVariables> sessionVariablesProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionVariablesProvider = sessionVariablesProvider;
    }

    @Override
    public void injectMembers(CgmCampaignWorker instance) {
        // Both get calls run on every injection, so whether two workers share an instance depends
        // on each provider; repository is written before sessionVariables.
        injectRepository(instance, this.repositoryProvider.get());
        injectSessionVariables(instance, this.sessionVariablesProvider.get());
    }

    public static MembersInjector<CgmCampaignWorker> create(Provider<ActiveRepository> repositoryProvider, Provider<SessionVariables> sessionVariablesProvider) {
        return new CgmCampaignWorker_MembersInjector(repositoryProvider, sessionVariablesProvider);
    }

    /**
     * Plain field write with no null check, which needs the worker's field to be visible from this
     * package.
     */
    public static void injectRepository(CgmCampaignWorker instance, ActiveRepository repository) {
        instance.repository = repository;
    }

    public static void injectSessionVariables(CgmCampaignWorker instance, SessionVariables sessionVariables) {
        instance.sessionVariables = sessionVariables;
    }
}
