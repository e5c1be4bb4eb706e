/*
 * Fills the dependency fields of the loyalty-card activities and view models with Dagger, taking
 * every object from an ApplicationComponent supplied at creation. Callers get a Factory from
 * factory(), pass it the application component, and then call one of the inject overloads on the
 * returned component. Each inject overload hands its target to a private helper that sets the
 * fields in place through the matching MembersInjector helpers. The component caches nothing, so
 * ProfileData and LoyaltyCardDao are built again for every injection. Every value pulled from the
 * application component is checked for null at the moment of use.
 */
package com.ralvivel.consumer.loyaltycards.di;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.commons.db.dao.LoyaltyCardDao;
import com.ralvivel.consumer.loyaltycards.LoyaltyCardsLinkHandlerActivity;
import com.ralvivel.consumer.loyaltycards.LoyaltyCardsLinkHandlerActivity_MembersInjector;
import com.ralvivel.consumer.loyaltycards.main.LoyaltyCardsActivity;
import com.ralvivel.consumer.loyaltycards.main.LoyaltyCardsActivity_MembersInjector;
import com.ralvivel.consumer.loyaltycards.main.LoyaltyCardsViewModel;
import com.ralvivel.consumer.loyaltycards.main.LoyaltyCardsViewModel_MembersInjector;
import com.ralvivel.consumer.loyaltycards.newcard.NewLoyaltyCardActivity;
import com.ralvivel.consumer.loyaltycards.newcard.NewLoyaltyCardViewModel;
import com.ralvivel.consumer.loyaltycards.newcard.NewLoyaltyCardViewModel_MembersInjector;
import com.ralvivel.consumer.loyaltycards.scanner.LoyaltyCardScannerActivity;
import com.ralvivel.consumer.loyaltycards.web.LoyaltyCardFromWebActivity;
import com.ralvivel.consumer.loyaltycards.web.LoyaltyCardFromWebViewModel;
import com.ralvivel.consumer.loyaltycards.web.LoyaltyCardFromWebViewModel_MembersInjector;
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity_MembersInjector;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.profile.ProfileData;

import dagger.internal.Preconditions;

/**
 * The private constructor leaves factory() as the only way in; the outer class is never
 * instantiated.
 */
public final class DaggerLoyaltyCardsComponent {
  private DaggerLoyaltyCardsComponent() {
  }

  /**
   * A new stateless Factory is returned on each call, so callers may keep or discard it freely.
   */
  public static LoyaltyCardsComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements LoyaltyCardsComponent.Factory {
    @Override
    public LoyaltyCardsComponent create(ApplicationComponent applicationComponent) {
      // A null application component fails here, at creation, instead of at the first inject call
      // where the cause would be harder to trace.
      Preconditions.checkNotNull(applicationComponent);
      return new LoyaltyCardsComponentImpl(applicationComponent);
    }
  }

  /**
   * The only state is the application component reference, so every dependency is fetched from it
   * again on each injection and nothing is shared between targets unless the application component
   * itself returns shared objects.
   */
  private static final class LoyaltyCardsComponentImpl implements LoyaltyCardsComponent {
    private final ApplicationComponent applicationComponent;

    private final LoyaltyCardsComponentImpl loyaltyCardsComponentImpl = this;

    LoyaltyCardsComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
    }


    /**
     * The ten BaseActivity fields are set first, then the one field LoyaltyCardsActivity adds;
     * each value is fetched from the application component at this call, and
     * checkNotNullFromComponent throws NullPointerException if that component hands back null.
     */
    private LoyaltyCardsActivity injectLoyaltyCardsActivity(LoyaltyCardsActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseActivity_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      // profileData() builds a fresh ProfileData on this call, so each activity gets its own
      // instance wrapping the repositories the application component returns.
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      BaseActivity_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      // The base activity's auth repository is filled from oldAuthRepository(), the same source
      // ProfileData and the link handler's authRepo use.
      BaseActivity_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      BaseActivity_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      BaseActivity_MembersInjector.injectScaCounter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.scaCounter()));
      LoyaltyCardsActivity_MembersInjector.injectActivePreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activePreferences()));
      return instance;
    }

    /**
     * View models get none of the BaseActivity fields, only the active repository, a newly
     * obtained LoyaltyCardDao and both preference sources.
     */
    private LoyaltyCardFromWebViewModel injectLoyaltyCardFromWebViewModel(
        LoyaltyCardFromWebViewModel instance) {
      LoyaltyCardFromWebViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      // loyaltyCardDao() asks the DAO module again on each call rather than reusing an earlier
      // DAO.
      LoyaltyCardFromWebViewModel_MembersInjector.injectLoyaltyCardDao(instance, loyaltyCardDao());
      LoyaltyCardFromWebViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      LoyaltyCardFromWebViewModel_MembersInjector.injectActivePreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activePreferences()));
      return instance;
    }

    /**
     * Only the ten BaseActivity fields are set here; this activity adds no injected fields of its
     * own.
     */
    private LoyaltyCardFromWebActivity injectLoyaltyCardFromWebActivity(
        LoyaltyCardFromWebActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseActivity_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      BaseActivity_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseActivity_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      BaseActivity_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      BaseActivity_MembersInjector.injectScaCounter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.scaCounter()));
      return instance;
    }

    /**
     * Fields are set from the base class outward: BaseActivity, then LinkHandlerBaseActivity, then
     * LoyaltyCardsLinkHandlerActivity.
     */
    private LoyaltyCardsLinkHandlerActivity injectLoyaltyCardsLinkHandlerActivity(
        LoyaltyCardsLinkHandlerActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseActivity_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      BaseActivity_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseActivity_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      BaseActivity_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      BaseActivity_MembersInjector.injectScaCounter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.scaCounter()));
      // authRepo comes from oldAuthRepository() again, so the link-handling base class and
      // BaseActivity receive whatever that method returns on two separate calls.
      LinkHandlerBaseActivity_MembersInjector.injectAuthRepo(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      // The link handler's own repository field is filled from activeRepository(), the same source
      // as BaseActivity's active repository.
      LoyaltyCardsLinkHandlerActivity_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      return instance;
    }

    /**
     * Only the BaseActivity fields are injected; the data access for new cards lives in
     * NewLoyaltyCardViewModel, injected separately.
     */
    private NewLoyaltyCardActivity injectNewLoyaltyCardActivity(NewLoyaltyCardActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseActivity_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      BaseActivity_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseActivity_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      BaseActivity_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      BaseActivity_MembersInjector.injectScaCounter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.scaCounter()));
      return instance;
    }

    /**
     * Same four dependencies as LoyaltyCardFromWebViewModel, drawn from the same application
     * component methods.
     */
    private NewLoyaltyCardViewModel injectNewLoyaltyCardViewModel(NewLoyaltyCardViewModel instance) {
      NewLoyaltyCardViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      NewLoyaltyCardViewModel_MembersInjector.injectLoyaltyCardDao(instance, loyaltyCardDao());
      NewLoyaltyCardViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      NewLoyaltyCardViewModel_MembersInjector.injectActivePreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activePreferences()));
      return instance;
    }

    /**
     * Only the ten BaseActivity fields are injected for the scanner screen.
     */
    private LoyaltyCardScannerActivity injectLoyaltyCardScannerActivity(
        LoyaltyCardScannerActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseActivity_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      BaseActivity_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseActivity_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      BaseActivity_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      BaseActivity_MembersInjector.injectScaCounter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.scaCounter()));
      return instance;
    }

    /**
     * This view model needs just the card DAO and the active repository.
     */
    private LoyaltyCardsViewModel injectLoyaltyCardsViewModel(LoyaltyCardsViewModel instance) {
      LoyaltyCardsViewModel_MembersInjector.injectLoyaltyCardDao(instance, loyaltyCardDao());
      LoyaltyCardsViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      return instance;
    }

    /**
     * Builds a new ProfileData from activeRepository, oldAuthRepository and profileRepository in
     * that constructor order; if any of the three is null, NullPointerException is thrown before
     * the constructor runs.
     */
    ProfileData profileData() {
      return new ProfileData(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
    }

    /**
     * Calls the module's static provision method directly with the database from the application
     * component, not through a Provider, so the DAO is requested again on every call.
     */
    LoyaltyCardDao loyaltyCardDao() {
      return LoyaltyCardsDaoModule_ProvideLoyaltyCardsDaoFactory.provideLoyaltyCardsDao(Preconditions.checkNotNullFromComponent(applicationComponent.ralvivelCommonsDatabase()));
    }

    /**
     * Each public inject overload drops the helper's return value because the fields are set on
     * the caller's own instance.
     */
    @Override
    public void inject(LoyaltyCardsActivity target) {
      injectLoyaltyCardsActivity(target);
    }

    /**
     * The caller must pass a non-null target; the helper calls static injectors on it straight
     * away.
     */
    @Override
    public void inject(LoyaltyCardFromWebViewModel target) {
      injectLoyaltyCardFromWebViewModel(target);
    }

    @Override
    public void inject(LoyaltyCardFromWebActivity target) {
      injectLoyaltyCardFromWebActivity(target);
    }

    /**
     * Dispatch is chosen at compile time by the declared type of the argument, so a subclass
     * passed as its base type gets only the base type's fields.
     */
    @Override
    public void inject(LoyaltyCardsLinkHandlerActivity target) {
      injectLoyaltyCardsLinkHandlerActivity(target);
    }

    @Override
    public void inject(NewLoyaltyCardActivity target) {
      injectNewLoyaltyCardActivity(target);
    }

    @Override
    public void inject(NewLoyaltyCardViewModel target) {
      injectNewLoyaltyCardViewModel(target);
    }

    @Override
    public void inject(LoyaltyCardScannerActivity target) {
      injectLoyaltyCardScannerActivity(target);
    }

    /**
     * Once this returns, the view model's DAO and repository fields are set; they should not be
     * used before this call.
     */
    @Override
    public void inject(LoyaltyCardsViewModel target) {
      injectLoyaltyCardsViewModel(target);
    }
  }
}
