/*
 * Supplies the benefits screens (fringe and meal-voucher view models, learn-more activities and
 * suggestion bottom sheets) with their dependencies, all built from a parent ApplicationComponent.
 * A caller gets a factory through factory(), passes the application component to create(), and
 * then calls the inject overload that matches its view model, activity or bottom sheet. Each
 * inject overload hands off to a private helper. That helper asks the provision methods for
 * objects and passes them to the target's MembersInjector, which sets them on the target. The
 * parent component reference is the only state kept, and nothing built here is cached, so every
 * provision call creates a new object graph.
 */
package com.ralvivel.consumer.benefits.presentation.di;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.consumer.benefits.data.datasources.BenefitsDatasourceImpl;
import com.ralvivel.consumer.benefits.data.di.ApiModule_ProvideBenefitsApiFactory;
import com.ralvivel.consumer.benefits.data.network.BenefitsApi;
import com.ralvivel.consumer.benefits.data.repositories.BenefitsRepositoryImpl;
import com.ralvivel.consumer.benefits.domain.usecases.GetActivitiesMealVouchersUseCase;
import com.ralvivel.consumer.benefits.domain.usecases.GetAffiliatesUseCase;
import com.ralvivel.consumer.benefits.domain.usecases.GetBenefitFringeGiftCardsUseCase;
import com.ralvivel.consumer.benefits.domain.usecases.GetBenefitTotalAmountUseCase;
import com.ralvivel.consumer.benefits.domain.usecases.GetFringeActivitiesUseCase;
import com.ralvivel.consumer.benefits.domain.usecases.GetMealVouchersTotalAmountUseCase;
import com.ralvivel.consumer.benefits.domain.usecases.GetStoreShopsUseCase;
import com.ralvivel.consumer.benefits.domain.usecases.GetWalletPreferenceUseCase;
import com.ralvivel.consumer.benefits.presentation.fringe.FringeAnalytics;
import com.ralvivel.consumer.benefits.presentation.fringe.activities.FringeActivitiesViewModel;
import com.ralvivel.consumer.benefits.presentation.fringe.activities.FringeActivitiesViewModel_MembersInjector;
import com.ralvivel.consumer.benefits.presentation.fringe.home.FringeHomeViewModel;
import com.ralvivel.consumer.benefits.presentation.fringe.home.FringeHomeViewModel_MembersInjector;
import com.ralvivel.consumer.benefits.presentation.fringe.learnmore.FringeLearnMoreActivity;
import com.ralvivel.consumer.benefits.presentation.fringe.learnmore.FringeLearnMoreActivity_MembersInjector;
import com.ralvivel.consumer.benefits.presentation.fringe.store_shops.FringeShopsViewModel;
import com.ralvivel.consumer.benefits.presentation.fringe.store_shops.FringeShopsViewModel_MembersInjector;
import com.ralvivel.consumer.benefits.presentation.fringe.stores.FringeStoresViewModel;
import com.ralvivel.consumer.benefits.presentation.fringe.stores.FringeStoresViewModel_MembersInjector;
import com.ralvivel.consumer.benefits.presentation.fringe.suggest.SuggestFringeBenefitsBottomSheet;
import com.ralvivel.consumer.benefits.presentation.fringe.suggest.SuggestFringeBenefitsBottomSheet_MembersInjector;
import com.ralvivel.consumer.benefits.presentation.meal_vouchers.MealVouchersAnalytics;
import com.ralvivel.consumer.benefits.presentation.meal_vouchers.activities.MealVouchersActivitiesViewModel;
import com.ralvivel.consumer.benefits.presentation.meal_vouchers.activities.MealVouchersActivitiesViewModel_MembersInjector;
import com.ralvivel.consumer.benefits.presentation.meal_vouchers.home.MealVouchersViewModel;
import com.ralvivel.consumer.benefits.presentation.meal_vouchers.home.MealVouchersViewModel_MembersInjector;
import com.ralvivel.consumer.benefits.presentation.meal_vouchers.learnmore.MealVouchersLearnMoreActivity;
import com.ralvivel.consumer.benefits.presentation.meal_vouchers.learnmore.MealVouchersLearnMoreActivity_MembersInjector;
import com.ralvivel.consumer.benefits.presentation.meal_vouchers.suggest.SuggestMealVouchersBottomSheet;
import com.ralvivel.consumer.benefits.presentation.meal_vouchers.suggest.SuggestMealVouchersBottomSheet_MembersInjector;
import com.ralvivel.customer.analytics.usecases.UpdateRalvivelEmployeePropertyUseCase;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.profile.ProfileData;
import com.ralvivel.customer.usecase.GetCountrySelectedUseCase;

import dagger.internal.Preconditions;

/**
 * Offers only a static entry point; the working component is the nested BenefitsComponentImpl,
 * reachable through factory().
 */
public final class DaggerBenefitsComponent {
  /**
   * The private constructor leaves factory() as the only way in, so the class itself is never
   * instantiated.
   */
  private DaggerBenefitsComponent() {
  }

  /**
   * Returns a new, stateless Factory on each call, so any factory returned here builds an
   * equivalent component.
   */
  public static BenefitsComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Takes the parent component as the single input of a component, matching the create signature
   * declared by BenefitsComponent.Factory.
   */
  private static final class Factory implements BenefitsComponent.Factory {
    @Override
    public BenefitsComponent create(ApplicationComponent applicationComponent) {
      // A null parent fails at once with a NullPointerException, rather than later on the first
      // provision call that reads it.
      Preconditions.checkNotNull(applicationComponent);
      return new BenefitsComponentImpl(applicationComponent);
    }
  }

  /**
   * Builds each dependency on demand from objects the parent exposes, with no scoping. Two calls
   * to the same provision method therefore return two distinct instances, even within one inject
   * call.
   */
  private static final class BenefitsComponentImpl implements BenefitsComponent {
    /**
     * Source of every app-wide dependency used below, such as the repositories, analytics tracker,
     * session variables and authenticated Retrofit client. It is assigned once in the constructor
     * and never replaced.
     */
    private final ApplicationComponent applicationComponent;

    private final BenefitsComponentImpl benefitsComponentImpl = this;

    BenefitsComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
    }


    /**
     * checkNotNullFromComponent throws a NullPointerException if the parent hands back null, so a
     * parent that lacks activeRepository surfaces during injection, not inside the use case.
     */
    GetBenefitTotalAmountUseCase getBenefitTotalAmountUseCase() {
      return new GetBenefitTotalAmountUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
    }

    /**
     * Delegates to ApiModule's provider with the parent's authenticated Retrofit client. It runs
     * again each time a datasource is built, because nothing here keeps the result.
     */
    BenefitsApi benefitsApi() {
      return ApiModule_ProvideBenefitsApiFactory.provideBenefitsApi(Preconditions.checkNotNullFromComponent(applicationComponent.authRetrofitClient()));
    }

    /**
     * Each datasource gets its own benefitsApi() call, so datasources never share an API object
     * obtained from this component.
     */
    BenefitsDatasourceImpl benefitsDatasourceImpl() {
      return new BenefitsDatasourceImpl(benefitsApi());
    }

    /**
     * Chains datasource, then API, then Retrofit client. Worked example: injecting a
     * FringeHomeViewModel reaches this method three times (affiliates, fringe activities, gift
     * cards), which yields three repositories, three datasources and three benefitsApi() calls.
     */
    BenefitsRepositoryImpl benefitsRepositoryImpl() {
      return new BenefitsRepositoryImpl(benefitsDatasourceImpl(), Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
    }

    /**
     * Pairs a fresh repository with the parent's session variables. Both the fringe home and the
     * fringe stores screens receive separately built instances.
     */
    GetAffiliatesUseCase getAffiliatesUseCase() {
      return new GetAffiliatesUseCase(benefitsRepositoryImpl(), Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
    }

    GetFringeActivitiesUseCase getFringeActivitiesUseCase() {
      return new GetFringeActivitiesUseCase(benefitsRepositoryImpl());
    }

    /**
     * Reads from the parent's activeRepository, not from the benefits repository, so no network
     * chain is built for it. Both the fringe home and the meal-voucher home view models use it.
     */
    GetWalletPreferenceUseCase getWalletPreferenceUseCase() {
      return new GetWalletPreferenceUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
    }

    /**
     * Combines two sources, the parent's activeRepository and a newly built benefits repository.
     */
    GetBenefitFringeGiftCardsUseCase getBenefitFringeGiftCardsUseCase() {
      return new GetBenefitFringeGiftCardsUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), benefitsRepositoryImpl());
    }

    GetCountrySelectedUseCase getCountrySelectedUseCase() {
      return new GetCountrySelectedUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
    }

    /**
     * Wraps the parent's analytics tracker. Every fringe target receives its own FringeAnalytics
     * instance from this method.
     */
    FringeAnalytics fringeAnalytics() {
      return new FringeAnalytics(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }

    /**
     * Assembles ProfileData from three parent repositories. Only the two learn-more activities use
     * it, as part of their BaseActivity members.
     */
    ProfileData profileData() {
      return new ProfileData(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
    }

    GetStoreShopsUseCase getStoreShopsUseCase() {
      return new GetStoreShopsUseCase(benefitsRepositoryImpl());
    }

    /**
     * Like the fringe total-amount use case, it needs only the parent's activeRepository.
     */
    GetMealVouchersTotalAmountUseCase getMealVouchersTotalAmountUseCase() {
      return new GetMealVouchersTotalAmountUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
    }

    /**
     * Builds a full repository chain on each call. The meal-voucher home and activities view
     * models each trigger one.
     */
    GetActivitiesMealVouchersUseCase getActivitiesMealVouchersUseCase() {
      return new GetActivitiesMealVouchersUseCase(benefitsRepositoryImpl());
    }

    MealVouchersAnalytics mealVouchersAnalytics() {
      return new MealVouchersAnalytics(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }

    /**
     * Needs both the parent's config repository and its analytics tracker. Each null check runs
     * separately, so either one missing fails with a NullPointerException.
     */
    UpdateRalvivelEmployeePropertyUseCase updateRalvivelEmployeePropertyUseCase() {
      return new UpdateRalvivelEmployeePropertyUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }

    /**
     * The public inject overloads each forward to a private helper and discard the returned
     * instance; the target is changed in place. Java picks the overload by the argument's static
     * type, so a subclass passed as its parent type gets the parent's fields only.
     */
    @Override
    public void inject(FringeHomeViewModel fringeHomeViewModel) {
      injectFringeHomeViewModel(fringeHomeViewModel);
    }

    @Override
    public void inject(FringeLearnMoreActivity fringeLearnMoreActivity) {
      injectFringeLearnMoreActivity(fringeLearnMoreActivity);
    }

    @Override
    public void inject(FringeStoresViewModel fringeStoresViewModel) {
      injectFringeStoresViewModel(fringeStoresViewModel);
    }

    @Override
    public void inject(FringeShopsViewModel fringeShopsViewModel) {
      injectFringeShopsViewModel(fringeShopsViewModel);
    }

    @Override
    public void inject(FringeActivitiesViewModel fringeActivitiesViewModel) {
      injectFringeActivitiesViewModel(fringeActivitiesViewModel);
    }

    @Override
    public void inject(MealVouchersViewModel mealVouchersViewModel) {
      injectMealVouchersViewModel(mealVouchersViewModel);
    }

    @Override
    public void inject(MealVouchersLearnMoreActivity mealVouchersLearnMoreActivity) {
      injectMealVouchersLearnMoreActivity(mealVouchersLearnMoreActivity);
    }

    @Override
    public void inject(MealVouchersActivitiesViewModel mealVouchersActivitiesViewModel) {
      injectMealVouchersActivitiesViewModel(mealVouchersActivitiesViewModel);
    }

    @Override
    public void inject(SuggestMealVouchersBottomSheet suggestMealVouchersBottomSheet) {
      injectSuggestMealVouchersBottomSheet(suggestMealVouchersBottomSheet);
    }

    @Override
    public void inject(SuggestFringeBenefitsBottomSheet suggestFringeBenefitsBottomSheet) {
      injectSuggestFringeBenefitsBottomSheet(suggestFringeBenefitsBottomSheet);
    }

    /**
     * Sets seven members, three of which wrap the parent's activeRepository. Three others each
     * build their own benefits repository chain, and the fringe analytics object is stored as the
     * view model's benefits analytics member.
     */
    private FringeHomeViewModel injectFringeHomeViewModel(FringeHomeViewModel instance) {
      FringeHomeViewModel_MembersInjector.injectGetBenefitTotalAmountUseCase(instance, getBenefitTotalAmountUseCase());
      FringeHomeViewModel_MembersInjector.injectGetAffiliatesUseCase(instance, getAffiliatesUseCase());
      FringeHomeViewModel_MembersInjector.injectGetFringeActivitiesUseCase(instance, getFringeActivitiesUseCase());
      FringeHomeViewModel_MembersInjector.injectGetWalletPreferenceUseCase(instance, getWalletPreferenceUseCase());
      FringeHomeViewModel_MembersInjector.injectGetBenefitFringeGiftCardsUseCase(instance, getBenefitFringeGiftCardsUseCase());
      FringeHomeViewModel_MembersInjector.injectGetCountrySelectedUseCase(instance, getCountrySelectedUseCase());
      FringeHomeViewModel_MembersInjector.injectBenefitsAnalytics(instance, fringeAnalytics());
      return instance;
    }

    /**
     * Sets the ten BaseActivity members first and then the activity's own fringe analytics.
     * injectMealVouchersLearnMoreActivity repeats the same ten-step base sequence, so both must
     * change together when BaseActivity's injected members change.
     */
    private FringeLearnMoreActivity injectFringeLearnMoreActivity(FringeLearnMoreActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseActivity_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      // A new ProfileData is built for this activity instead of being taken from the parent,
      // unlike the repositories it wraps.
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      BaseActivity_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseActivity_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      BaseActivity_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      BaseActivity_MembersInjector.injectScaCounter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.scaCounter()));
      FringeLearnMoreActivity_MembersInjector.injectBenefitsAnalytics(instance, fringeAnalytics());
      return instance;
    }

    /**
     * Needs only affiliates data and analytics. Its affiliates use case is still backed by a
     * separately built repository.
     */
    private FringeStoresViewModel injectFringeStoresViewModel(FringeStoresViewModel instance) {
      FringeStoresViewModel_MembersInjector.injectGetAffiliatesUseCase(instance, getAffiliatesUseCase());
      FringeStoresViewModel_MembersInjector.injectBenefitsAnalytics(instance, fringeAnalytics());
      return instance;
    }

    /**
     * Mixes parent-owned objects (session variables, permission manager, auth repository) with one
     * use case and one analytics object built here.
     */
    private FringeShopsViewModel injectFringeShopsViewModel(FringeShopsViewModel instance) {
      FringeShopsViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      FringeShopsViewModel_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      FringeShopsViewModel_MembersInjector.injectGetStoreShopsUseCase(instance, getStoreShopsUseCase());
      FringeShopsViewModel_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      FringeShopsViewModel_MembersInjector.injectBenefitsAnalytics(instance, fringeAnalytics());
      return instance;
    }

    /**
     * The activities use case is stored through the injector's GetBenefitsFringeActivitiesUseCase
     * member.
     */
    private FringeActivitiesViewModel injectFringeActivitiesViewModel(FringeActivitiesViewModel instance) {
      FringeActivitiesViewModel_MembersInjector.injectGetBenefitsFringeActivitiesUseCase(instance, getFringeActivitiesUseCase());
      FringeActivitiesViewModel_MembersInjector.injectBenefitsAnalytics(instance, fringeAnalytics());
      return instance;
    }

    /**
     * Its two amount and activity sources take different paths: the total comes from the parent's
     * activeRepository, while the activities come from a newly built benefits repository chain.
     * The analytics object and the employee-property use case each query the parent's
     * analyticsTracker separately.
     */
    private MealVouchersViewModel injectMealVouchersViewModel(MealVouchersViewModel instance) {
      MealVouchersViewModel_MembersInjector.injectGetMealVouchersTotalAmountUseCase(instance, getMealVouchersTotalAmountUseCase());
      MealVouchersViewModel_MembersInjector.injectGetActivitiesMealVouchersUseCase(instance, getActivitiesMealVouchersUseCase());
      MealVouchersViewModel_MembersInjector.injectGetWalletPreferenceUseCase(instance, getWalletPreferenceUseCase());
      MealVouchersViewModel_MembersInjector.injectMealVouchersAnalytics(instance, mealVouchersAnalytics());
      MealVouchersViewModel_MembersInjector.injectUpdateRalvivelEmployeePropertyUseCase(instance, updateRalvivelEmployeePropertyUseCase());
      return instance;
    }

    /**
     * Follows the same base sequence as the fringe learn-more activity. Only the last step
     * differs: it sets meal-voucher analytics through the injectMvAnalytics member.
     */
    private MealVouchersLearnMoreActivity injectMealVouchersLearnMoreActivity(MealVouchersLearnMoreActivity instance) {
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
      // The analytics type follows the flow: the meal-voucher screens get MealVouchersAnalytics,
      // and the fringe screens get FringeAnalytics.
      MealVouchersLearnMoreActivity_MembersInjector.injectMvAnalytics(instance, mealVouchersAnalytics());
      return instance;
    }

    /**
     * Builds its own repository chain, separate from the one made for MealVouchersViewModel, even
     * if both screens are injected together.
     */
    private MealVouchersActivitiesViewModel injectMealVouchersActivitiesViewModel(MealVouchersActivitiesViewModel instance) {
      MealVouchersActivitiesViewModel_MembersInjector.injectGetActivitiesMealVouchersUseCase(instance, getActivitiesMealVouchersUseCase());
      MealVouchersActivitiesViewModel_MembersInjector.injectMealVouchersAnalytics(instance, mealVouchersAnalytics());
      return instance;
    }

    /**
     * Each of the two bottom sheets needs only the session variables plus the analytics object for
     * its flow.
     */
    private SuggestMealVouchersBottomSheet injectSuggestMealVouchersBottomSheet(SuggestMealVouchersBottomSheet instance) {
      SuggestMealVouchersBottomSheet_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      SuggestMealVouchersBottomSheet_MembersInjector.injectAnalytics(instance, mealVouchersAnalytics());
      return instance;
    }

    /**
     * Mirrors the meal-voucher bottom sheet, but passes fringe analytics into the analytics
     * member.
     */
    private SuggestFringeBenefitsBottomSheet injectSuggestFringeBenefitsBottomSheet(SuggestFringeBenefitsBottomSheet instance) {
      SuggestFringeBenefitsBottomSheet_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      SuggestFringeBenefitsBottomSheet_MembersInjector.injectAnalytics(instance, fringeAnalytics());
      return instance;
    }
  }
}
