/*
 * Builds the accounts dependency component on top of an ApplicationComponent and injects fields
 * into AccountsLinkHandlerActivity and AccountsViewModel. factory() returns a Factory whose create
 * checks the application component for null and wraps it in AccountsComponentImpl. Each inject
 * call reads every dependency from the application component at that moment, or builds a fresh
 * helper such as ProfileData or a use case, and writes it through the static setters of the
 * members injectors. Nothing is cached between calls.
 */
package com.ralvivel.consumer.accounts.di;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.consumer.accounts.analytics.AccountsAnalytics;
import com.ralvivel.consumer.accounts.domain.usecase.CreateBudgetStateUseCase;
import com.ralvivel.consumer.accounts.presentation.AccountsLinkHandlerActivity;
import com.ralvivel.consumer.accounts.presentation.AccountsLinkHandlerActivity_MembersInjector;
import com.ralvivel.consumer.accounts.presentation.AccountsViewModel;
import com.ralvivel.consumer.accounts.presentation.AccountsViewModel_MembersInjector;
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity_MembersInjector;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.profile.ProfileData;
import com.ralvivel.customer.usecase.GetLoyaltyTopBarStateUseCase;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerAccountsComponent {
  // Private constructor; the only entry point is factory().
  private DaggerAccountsComponent() {
  }

  // Returns a new, stateless Factory on every call; all state lives in the component that the
  // Factory creates.
  public static AccountsComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements AccountsComponent.Factory {
    @Override
    public AccountsComponent create(ApplicationComponent applicationComponent) {
      // A null application component fails here with a NullPointerException instead of later,
      // during the first injection.
      Preconditions.checkNotNull(applicationComponent);
      return new AccountsComponentImpl(applicationComponent);
    }
  }

  private static final class AccountsComponentImpl implements AccountsComponent {
    private final ApplicationComponent applicationComponent;

    private final AccountsComponentImpl accountsComponentImpl = this;

    AccountsComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
    }

    /**
     * Each call builds a new ProfileData from the active, old auth and profile repositories.
     * checkNotNullFromComponent throws a NullPointerException if the application component returns
     * null for any of them.
     */
    ProfileData profileData() {
      return new ProfileData(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
    }

    /**
     * Like profileData, this builder and the next two create a new object per call, so every
     * injected view model gets its own use case and analytics instances.
     */
    GetLoyaltyTopBarStateUseCase getLoyaltyTopBarStateUseCase() {
      return new GetLoyaltyTopBarStateUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.applicationContext()), Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
    }

    AccountsAnalytics accountsAnalytics() {
      return new AccountsAnalytics(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }

    CreateBudgetStateUseCase createBudgetStateUseCase() {
      return new CreateBudgetStateUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
    }

    /**
     * The two inject overloads pick the target by its static type and delegate to private helpers
     * that return the same instance they receive.
     */
    @Override
    public void inject(AccountsLinkHandlerActivity accountsLinkHandlerActivity) {
      injectAccountsLinkHandlerActivity(accountsLinkHandlerActivity);
    }

    @Override
    public void inject(AccountsViewModel accountsViewModel) {
      injectAccountsViewModel(accountsViewModel);
    }

    /**
     * Sets fields in class-hierarchy order: first the BaseActivity fields, then the
     * LinkHandlerBaseActivity auth repository, then the activity's own config repository. The old
     * auth repository is requested twice, through separate
     * applicationComponent.oldAuthRepository() calls.
     */
    private AccountsLinkHandlerActivity injectAccountsLinkHandlerActivity(
        AccountsLinkHandlerActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseActivity_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      // Unlike the other base fields, ProfileData is built on the spot, which queries the active,
      // old auth and profile repositories again.
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      BaseActivity_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseActivity_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      BaseActivity_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      BaseActivity_MembersInjector.injectScaCounter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.scaCounter()));
      LinkHandlerBaseActivity_MembersInjector.injectAuthRepo(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      AccountsLinkHandlerActivity_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      return instance;
    }

    /**
     * Fills twelve view model fields. Most come straight from the application component, while the
     * loyalty top bar use case, the analytics wrapper and the budget state use case come from the
     * builder methods above. A null from any component accessor stops injection midway with a
     * NullPointerException, and the fields set before it stay set.
     */
    private AccountsViewModel injectAccountsViewModel(AccountsViewModel instance) {
      AccountsViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      AccountsViewModel_MembersInjector.injectAccountsRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.accountsRepository()));
      AccountsViewModel_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      AccountsViewModel_MembersInjector.injectGetLoyaltyTopBarStateUseCase(instance, getLoyaltyTopBarStateUseCase());
      AccountsViewModel_MembersInjector.injectFlexbenRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.flexbenRepository()));
      AccountsViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      // The view model's main event bus is filled from the component's homeEventBus accessor.
      AccountsViewModel_MembersInjector.injectMainEventBus(instance, Preconditions.checkNotNullFromComponent(applicationComponent.homeEventBus()));
      AccountsViewModel_MembersInjector.injectAccountsAnalytics(instance, accountsAnalytics());
      AccountsViewModel_MembersInjector.injectHasValidIbanUseCase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.hasValidIbanUseCase()));
      AccountsViewModel_MembersInjector.injectCreateBudgetStateUseCase(instance, createBudgetStateUseCase());
      AccountsViewModel_MembersInjector.injectSettingsRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.settingsRepository()));
      AccountsViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      return instance;
    }
  }
}
