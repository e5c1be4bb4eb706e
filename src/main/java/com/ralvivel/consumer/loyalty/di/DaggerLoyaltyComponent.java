/*
 * Supplies loyalty screens and their view models with their collaborators by members injection.
 * Callers get a LoyaltyComponent from factory().create(applicationComponent), then pass an object
 * they have already constructed to one of its inject overloads. Each overload hands off to a
 * private helper that writes fields through the static setters of the matching MembersInjector
 * classes, taking every value from the wrapped ApplicationComponent. ProfileData and the four
 * loyalty managers are not taken from the parent; they are built anew on each request from parts
 * the parent provides. The only state kept is the parent reference, so one component can serve any
 * number of inject calls in any order.
 */
package com.ralvivel.consumer.loyalty.di;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.ralvivel.base.BaseFragment_MembersInjector;
import com.ralvivel.consumer.loyalty.LoyaltyActivity;
import com.ralvivel.consumer.loyalty.LoyaltyActivity_MembersInjector;
import com.ralvivel.consumer.loyalty.transactions.LoyaltyTransactionsActivity;
import com.ralvivel.consumer.loyalty.transactions.LoyaltyTransactionsViewModel;
import com.ralvivel.consumer.loyalty.transactions.LoyaltyTransactionsViewModel_MembersInjector;
import com.ralvivel.consumer.loyalty.ui.bottomsheet.LoyaltyHowToReachPrizesBottomSheet;
import com.ralvivel.consumer.loyalty.ui.bottomsheet.LoyaltyHowToViewModel;
import com.ralvivel.consumer.loyalty.ui.bottomsheet.LoyaltyHowToViewModel_MembersInjector;
import com.ralvivel.consumer.loyalty.ui.bottomsheet.LoyaltyInfoBottomSheet;
import com.ralvivel.consumer.loyalty.ui.bottomsheet.LoyaltyInfoBottomSheet_MembersInjector;
import com.ralvivel.consumer.loyalty.ui.bottomsheet.LoyaltyRedeemNotAllowedBottomSheet;
import com.ralvivel.consumer.loyalty.ui.bottomsheet.LoyaltyRedeemNotAllowedBottomSheet_MembersInjector;
import com.ralvivel.consumer.loyalty.ui.bottomsheet.LoyaltyYourProgressBottomSheet;
import com.ralvivel.consumer.loyalty.ui.bottomsheet.LoyaltyYourProgressBottomSheet_MembersInjector;
import com.ralvivel.consumer.loyalty.ui.discover.DiscoverLoyaltyBottomSheet;
import com.ralvivel.consumer.loyalty.ui.discover.DiscoverLoyaltyViewModel;
import com.ralvivel.consumer.loyalty.ui.discover.DiscoverLoyaltyViewModel_MembersInjector;
import com.ralvivel.consumer.loyalty.ui.eligible.LoyaltyEligibleUserFragment;
import com.ralvivel.consumer.loyalty.ui.eligible.LoyaltyEligibleUserFragment_MembersInjector;
import com.ralvivel.consumer.loyalty.ui.eligible.LoyaltyEligibleUserViewModel;
import com.ralvivel.consumer.loyalty.ui.eligible.LoyaltyEligibleUserViewModel_MembersInjector;
import com.ralvivel.consumer.loyalty.ui.enabled.LoyaltyEnabledUserFragmentLegacy;
import com.ralvivel.consumer.loyalty.ui.enabled.LoyaltyEnabledUserFragmentLegacy_MembersInjector;
import com.ralvivel.consumer.loyalty.ui.enabled.LoyaltyEnabledUserFragmentModern;
import com.ralvivel.consumer.loyalty.ui.enabled.LoyaltyEnabledUserFragmentModern_MembersInjector;
import com.ralvivel.consumer.loyalty.ui.enabled.LoyaltyEnabledUserViewModel;
import com.ralvivel.consumer.loyalty.ui.enabled.LoyaltyEnabledUserViewModel_MembersInjector;
import com.ralvivel.consumer.loyalty.ui.enabled.manager.BudgetBonusManager;
import com.ralvivel.consumer.loyalty.ui.enabled.manager.FeaturedServicesMapper;
import com.ralvivel.consumer.loyalty.ui.enabled.manager.LoyaltyNavigationHandler;
import com.ralvivel.consumer.loyalty.ui.enabled.manager.LoyaltyPrizesCalculator;
import com.ralvivel.consumer.loyalty.ui.info.LoyaltyInfoBottomSheetFragment;
import com.ralvivel.consumer.loyalty.ui.info.LoyaltyInfoBottomSheetViewModel;
import com.ralvivel.consumer.loyalty.ui.info.LoyaltyInfoBottomSheetViewModel_MembersInjector;
import com.ralvivel.consumer.loyalty.ui.tutorial.LoyaltyTutorialBottomSheetFragment;
import com.ralvivel.consumer.loyalty.ui.tutorial.LoyaltyTutorialBottomSheetViewModel;
import com.ralvivel.consumer.loyalty.ui.tutorial.LoyaltyTutorialBottomSheetViewModel_MembersInjector;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.profile.ProfileData;

import dagger.internal.Preconditions;

/**
 * Holder type that is never instantiated, because its constructor is private; callers reach the
 * component only through the static factory method.
 */
public final class DaggerLoyaltyComponent {
  private DaggerLoyaltyComponent() {
  }

  /**
   * Returns a new Factory on every call. The factory has no fields, so create behaves the same
   * whichever factory object it is called on.
   */
  public static LoyaltyComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Binds a new component to one ApplicationComponent, which is the sole source of every
   * dependency the child injects.
   */
  private static final class Factory implements LoyaltyComponent.Factory {
    @Override
    public LoyaltyComponent create(ApplicationComponent applicationComponent) {
      // Throws a NullPointerException at once when no parent is given, instead of letting the
      // first inject call fail later at its first parent lookup.
      Preconditions.checkNotNull(applicationComponent);
      return new LoyaltyComponentImpl(applicationComponent);
    }
  }

  /**
   * Concrete component. Each public inject overload only forwards to a private helper of matching
   * name, and every helper reads from the single parent reference below.
   */
  private static final class LoyaltyComponentImpl implements LoyaltyComponent {
    /**
     * Parent queried on every injection. Nothing from it is cached here, so each field value comes
     * from a fresh call to the parent's provision method at the moment of injection.
     */
    private final ApplicationComponent applicationComponent;

    private final LoyaltyComponentImpl loyaltyComponentImpl = this;

    /**
     * Reached only through Factory.create, which has already rejected a null parent.
     */
    LoyaltyComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
    }

    /**
     * Builds a new ProfileData on each call from three repositories the parent provides. Two
     * activities injected one after another therefore get separate ProfileData objects and share
     * only whatever repository instances the parent returns. Each checkNotNullFromComponent throws
     * a NullPointerException if the parent returns null for that value.
     */
    ProfileData profileData() {
      return new ProfileData(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
    }

    /**
     * Constructs a BudgetBonusManager from five parent values, passed in the constructor's
     * parameter order. The manager is not kept, so each LoyaltyEnabledUserViewModel injection gets
     * its own.
     */
    BudgetBonusManager budgetBonusManager() {
      return new BudgetBonusManager(Preconditions.checkNotNullFromComponent(applicationComponent.loyaltyRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()), Preconditions.checkNotNullFromComponent(applicationComponent.loyaltyAnalytics()), Preconditions.checkNotNullFromComponent(applicationComponent.applicationContext()));
    }

    /**
     * Builds a fresh LoyaltyPrizesCalculator on each request from the parent's loyalty repository,
     * active repository, loyalty user information and session variables.
     */
    LoyaltyPrizesCalculator loyaltyPrizesCalculator() {
      return new LoyaltyPrizesCalculator(Preconditions.checkNotNullFromComponent(applicationComponent.loyaltyRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.loyaltyUserInformation()), Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
    }

    /**
     * Builds a fresh FeaturedServicesMapper on each request and needs only the active repository
     * and the session variables.
     */
    FeaturedServicesMapper featuredServicesMapper() {
      return new FeaturedServicesMapper(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
    }

    /**
     * Builds a fresh LoyaltyNavigationHandler on each request from the parent's junction and
     * session variables.
     */
    LoyaltyNavigationHandler loyaltyNavigationHandler() {
      return new LoyaltyNavigationHandler(Preconditions.checkNotNullFromComponent(applicationComponent.junction()), Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
    }

    /**
     * Each public inject fills the fields of an object the caller already created. The helper's
     * return value is dropped here, so callers see the effect only through the object they passed
     * in.
     */
    @Override
    public void inject(LoyaltyEligibleUserFragment loyaltyEligibleUserFragment) {
      injectLoyaltyEligibleUserFragment(loyaltyEligibleUserFragment);
    }

    @Override
    public void inject(LoyaltyInfoBottomSheetFragment loyaltyInfoBottomSheetFragment) {
      injectLoyaltyInfoBottomSheetFragment(loyaltyInfoBottomSheetFragment);
    }

    @Override
    public void inject(LoyaltyTutorialBottomSheetFragment loyaltyTutorialBottomSheetFragment) {
      injectLoyaltyTutorialBottomSheetFragment(loyaltyTutorialBottomSheetFragment);
    }

    @Override
    public void inject(LoyaltyEnabledUserFragmentLegacy loyaltyEnabledUserFragmentLegacy) {
      injectLoyaltyEnabledUserFragmentLegacy(loyaltyEnabledUserFragmentLegacy);
    }

    @Override
    public void inject(
        LoyaltyEnabledUserFragmentModern loyaltyEnabledUserFragmentModern) {
      injectLoyaltyEnabledUserFragmentModern(loyaltyEnabledUserFragmentModern);
    }

    @Override
    public void inject(DiscoverLoyaltyBottomSheet discoverLoyaltyBottomSheet) {
      injectDiscoverLoyaltyBottomSheet(discoverLoyaltyBottomSheet);
    }

    @Override
    public void inject(
        LoyaltyRedeemNotAllowedBottomSheet loyaltyRedeemNotAllowedBottomSheet) {
      injectLoyaltyRedeemNotAllowedBottomSheet(loyaltyRedeemNotAllowedBottomSheet);
    }

    @Override
    public void inject(
        LoyaltyYourProgressBottomSheet loyaltyYourProgressBottomSheet) {
      injectLoyaltyYourProgressBottomSheet(loyaltyYourProgressBottomSheet);
    }

    @Override
    public void inject(LoyaltyInfoBottomSheet loyaltyInfoBottomSheet) {
      injectLoyaltyInfoBottomSheet(loyaltyInfoBottomSheet);
    }

    @Override
    public void inject(LoyaltyHowToReachPrizesBottomSheet loyaltyHowToReachPrizesBottomSheet) {
      injectLoyaltyHowToReachPrizesBottomSheet(loyaltyHowToReachPrizesBottomSheet);
    }

    @Override
    public void inject(LoyaltyTransactionsActivity loyaltyTransactionsActivity) {
      injectLoyaltyTransactionsActivity(loyaltyTransactionsActivity);
    }

    @Override
    public void inject(LoyaltyActivity loyaltyActivity) {
      injectLoyaltyActivity(loyaltyActivity);
    }

    /**
     * The overloads from here on take view models instead of UI classes. Java picks the overload
     * by the argument's static type, so the fields set are those of the declared type that was
     * passed.
     */
    @Override
    public void inject(LoyaltyInfoBottomSheetViewModel loyaltyInfoBottomSheetViewModel) {
      injectLoyaltyInfoBottomSheetViewModel(loyaltyInfoBottomSheetViewModel);
    }

    @Override
    public void inject(LoyaltyEligibleUserViewModel loyaltyEligibleUserViewModel) {
      injectLoyaltyEligibleUserViewModel(loyaltyEligibleUserViewModel);
    }

    @Override
    public void inject(LoyaltyEnabledUserViewModel loyaltyEnabledUserViewModel) {
      injectLoyaltyEnabledUserViewModel(loyaltyEnabledUserViewModel);
    }

    @Override
    public void inject(DiscoverLoyaltyViewModel discoverLoyaltyViewModel) {
      injectDiscoverLoyaltyViewModel(discoverLoyaltyViewModel);
    }

    @Override
    public void inject(LoyaltyHowToViewModel loyaltyHowToViewModel) {
      injectLoyaltyHowToViewModel(loyaltyHowToViewModel);
    }

    @Override
    public void inject(LoyaltyTransactionsViewModel loyaltyTransactionsViewModel) {
      injectLoyaltyTransactionsViewModel(loyaltyTransactionsViewModel);
    }

    @Override
    public void inject(LoyaltyTutorialBottomSheetViewModel loyaltyTutorialBottomSheetViewModel) {
      injectLoyaltyTutorialBottomSheetViewModel(loyaltyTutorialBottomSheetViewModel);
    }

    /**
     * Sets the two BaseFragment fields first, then the two fields declared for this fragment. If
     * any parent lookup returns null, the NullPointerException stops the sequence, leaving the
     * earlier fields set and the later ones untouched.
     */
    private LoyaltyEligibleUserFragment injectLoyaltyEligibleUserFragment(
        LoyaltyEligibleUserFragment instance) {
      BaseFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      LoyaltyEligibleUserFragment_MembersInjector.injectLoyaltyAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.loyaltyAnalytics()));
      LoyaltyEligibleUserFragment_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      return instance;
    }

    /**
     * One of four bottom sheets here, with the tutorial, discover and how-to-reach-prizes sheets,
     * that receive only the three BaseBottomSheetDialogFragment fields and nothing of their own.
     */
    private LoyaltyInfoBottomSheetFragment injectLoyaltyInfoBottomSheetFragment(
        LoyaltyInfoBottomSheetFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      return instance;
    }

    private LoyaltyTutorialBottomSheetFragment injectLoyaltyTutorialBottomSheetFragment(
        LoyaltyTutorialBottomSheetFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      return instance;
    }

    /**
     * The legacy and modern enabled-user fragments share the two BaseFragment fields but differ
     * after that. The legacy one gets loyalty analytics, junction and session variables; the
     * modern one gets junction and config repository.
     */
    private LoyaltyEnabledUserFragmentLegacy injectLoyaltyEnabledUserFragmentLegacy(
        LoyaltyEnabledUserFragmentLegacy instance) {
      BaseFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      LoyaltyEnabledUserFragmentLegacy_MembersInjector.injectLoyaltyAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.loyaltyAnalytics()));
      LoyaltyEnabledUserFragmentLegacy_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      LoyaltyEnabledUserFragmentLegacy_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      return instance;
    }

    private LoyaltyEnabledUserFragmentModern injectLoyaltyEnabledUserFragmentModern(
        LoyaltyEnabledUserFragmentModern instance) {
      BaseFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      LoyaltyEnabledUserFragmentModern_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      LoyaltyEnabledUserFragmentModern_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      return instance;
    }

    private DiscoverLoyaltyBottomSheet injectDiscoverLoyaltyBottomSheet(
        DiscoverLoyaltyBottomSheet instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      return instance;
    }

    /**
     * First of three sheets, with the your-progress and info sheets, that get only loyalty
     * analytics. No base-class injector is called for them, so this component gives them no
     * junction, permission manager or exception handler.
     */
    private LoyaltyRedeemNotAllowedBottomSheet injectLoyaltyRedeemNotAllowedBottomSheet(
        LoyaltyRedeemNotAllowedBottomSheet instance) {
      LoyaltyRedeemNotAllowedBottomSheet_MembersInjector.injectLoyaltyAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.loyaltyAnalytics()));
      return instance;
    }

    private LoyaltyYourProgressBottomSheet injectLoyaltyYourProgressBottomSheet(
        LoyaltyYourProgressBottomSheet instance) {
      LoyaltyYourProgressBottomSheet_MembersInjector.injectLoyaltyAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.loyaltyAnalytics()));
      return instance;
    }

    private LoyaltyInfoBottomSheet injectLoyaltyInfoBottomSheet(LoyaltyInfoBottomSheet instance) {
      LoyaltyInfoBottomSheet_MembersInjector.injectLoyaltyAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.loyaltyAnalytics()));
      return instance;
    }

    private LoyaltyHowToReachPrizesBottomSheet injectLoyaltyHowToReachPrizesBottomSheet(
        LoyaltyHowToReachPrizesBottomSheet instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      return instance;
    }

    /**
     * Fills the ten BaseActivity fields and nothing specific to the transactions screen.
     */
    private LoyaltyTransactionsActivity injectLoyaltyTransactionsActivity(
        LoyaltyTransactionsActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseActivity_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      // ProfileData is assembled here rather than fetched, so this call makes three more parent
      // lookups: activeRepository, oldAuthRepository and profileRepository. The base injector
      // calls that follow request each of these again, which gives two lookups of each per
      // injection.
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
     * Sets the same ten BaseActivity fields as the transactions activity, in the same order. It
     * then sets two fields of LoyaltyActivity itself, loyalty analytics and config repository, and
     * these are written only after all base fields succeed.
     */
    private LoyaltyActivity injectLoyaltyActivity(LoyaltyActivity instance) {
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
      LoyaltyActivity_MembersInjector.injectLoyaltyAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.loyaltyAnalytics()));
      LoyaltyActivity_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      return instance;
    }

    /**
     * View models are also filled after construction. Only their own MembersInjector is used, with
     * no base-class fields.
     */
    private LoyaltyInfoBottomSheetViewModel injectLoyaltyInfoBottomSheetViewModel(
        LoyaltyInfoBottomSheetViewModel instance) {
      LoyaltyInfoBottomSheetViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.loyaltyRepository()));
      LoyaltyInfoBottomSheetViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      return instance;
    }

    private LoyaltyEligibleUserViewModel injectLoyaltyEligibleUserViewModel(
        LoyaltyEligibleUserViewModel instance) {
      LoyaltyEligibleUserViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.loyaltyRepository()));
      // The setter named injectActivityRepository receives the parent's activeRepository value.
      LoyaltyEligibleUserViewModel_MembersInjector.injectActivityRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      LoyaltyEligibleUserViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      LoyaltyEligibleUserViewModel_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      return instance;
    }

    /**
     * The widest injection in this component: seven values from the parent plus four managers
     * built on the spot. For one injection, activeRepository is requested four times: once
     * directly and once each for the budget manager, prizes calculator and services mapper.
     * sessionVariables is requested five times, directly and once by each of the four managers.
     * loyaltyRepository is requested three times: directly, by the budget manager and by the
     * prizes calculator.
     */
    private LoyaltyEnabledUserViewModel injectLoyaltyEnabledUserViewModel(
        LoyaltyEnabledUserViewModel instance) {
      LoyaltyEnabledUserViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      LoyaltyEnabledUserViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      LoyaltyEnabledUserViewModel_MembersInjector.injectLoyaltyRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.loyaltyRepository()));
      LoyaltyEnabledUserViewModel_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      LoyaltyEnabledUserViewModel_MembersInjector.injectActiveLocalDataSource(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeLocalDataSource()));
      LoyaltyEnabledUserViewModel_MembersInjector.injectLoyaltyAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.loyaltyAnalytics()));
      LoyaltyEnabledUserViewModel_MembersInjector.injectLoyaltyUserInformation(instance, Preconditions.checkNotNullFromComponent(applicationComponent.loyaltyUserInformation()));
      // Each manager factory call builds a new object. Two view models injected in turn therefore
      // never share a BudgetBonusManager, LoyaltyPrizesCalculator, FeaturedServicesMapper or
      // LoyaltyNavigationHandler.
      LoyaltyEnabledUserViewModel_MembersInjector.injectBudgetBonusManager(instance, budgetBonusManager());
      LoyaltyEnabledUserViewModel_MembersInjector.injectLoyaltyPrizesCalculator(instance, loyaltyPrizesCalculator());
      LoyaltyEnabledUserViewModel_MembersInjector.injectFeaturedServicesMapper(instance, featuredServicesMapper());
      LoyaltyEnabledUserViewModel_MembersInjector.injectNavigationHandler(instance, loyaltyNavigationHandler());
      return instance;
    }

    /**
     * Among the view models here, only this one receives the preferences data source. It is the
     * same parent value that BaseActivity gets through injectPreferences.
     */
    private DiscoverLoyaltyViewModel injectDiscoverLoyaltyViewModel(
        DiscoverLoyaltyViewModel instance) {
      DiscoverLoyaltyViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.loyaltyRepository()));
      DiscoverLoyaltyViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      DiscoverLoyaltyViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      DiscoverLoyaltyViewModel_MembersInjector.injectLoyaltyAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.loyaltyAnalytics()));
      return instance;
    }

    /**
     * Reads the local active data source rather than the active repository, together with the
     * session variables and the loyalty repository.
     */
    private LoyaltyHowToViewModel injectLoyaltyHowToViewModel(LoyaltyHowToViewModel instance) {
      LoyaltyHowToViewModel_MembersInjector.injectActiveLocalDataSource(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeLocalDataSource()));
      LoyaltyHowToViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      LoyaltyHowToViewModel_MembersInjector.injectLoyaltyRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.loyaltyRepository()));
      return instance;
    }

    /**
     * The transactions and tutorial view models each need only the loyalty repository. A null from
     * the parent's loyaltyRepository is therefore the only way their injection can fail.
     */
    private LoyaltyTransactionsViewModel injectLoyaltyTransactionsViewModel(
        LoyaltyTransactionsViewModel instance) {
      LoyaltyTransactionsViewModel_MembersInjector.injectLoyaltyRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.loyaltyRepository()));
      return instance;
    }

    /**
     * Single-field injection; the returned instance is the same object that was passed in.
     */
    private LoyaltyTutorialBottomSheetViewModel injectLoyaltyTutorialBottomSheetViewModel(
        LoyaltyTutorialBottomSheetViewModel instance) {
      LoyaltyTutorialBottomSheetViewModel_MembersInjector.injectLoyaltyRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.loyaltyRepository()));
      return instance;
    }
  }
}
