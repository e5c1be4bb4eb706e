/*
 * Builds the dependency graph for the BNPL screens on top of an ApplicationComponent.
 * factory().create wraps the parent component, and each inject overload hands its target to a
 * private method. That method sets fields through the matching MembersInjector static setters.
 * Nearly every value is fetched from the parent on each call and checked with
 * checkNotNullFromComponent, which throws a NullPointerException if the parent returns null.
 * ProfileData, PaymentApiService and PaymentRepositoryImpl are instead built here anew on every
 * use, so no two injections share them. Apart from the parent reference, the component keeps no
 * state between calls.
 */
package com.ralvivel.consumer.bnpl.di;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.consumer.bnpl.presentation.BnplActivity;
import com.ralvivel.consumer.bnpl.presentation.BnplLinkHandlerActivity;
import com.ralvivel.consumer.bnpl.presentation.BnplLinkHandlerActivity_MembersInjector;
import com.ralvivel.consumer.bnpl.presentation.BnplViewModel;
import com.ralvivel.consumer.bnpl.presentation.BnplViewModel_MembersInjector;
import com.ralvivel.consumer.bnpl.presentation.detail.BnplDetailViewModel;
import com.ralvivel.consumer.bnpl.presentation.detail.BnplDetailViewModel_MembersInjector;
import com.ralvivel.consumer.bnpl.presentation.home.BnplHomeViewModel;
import com.ralvivel.consumer.bnpl.presentation.home.BnplHomeViewModel_MembersInjector;
import com.ralvivel.consumer.bnpl.presentation.purchases.BnplAllPurchasesViewModel;
import com.ralvivel.consumer.bnpl.presentation.purchases.BnplAllPurchasesViewModel_MembersInjector;
import com.ralvivel.consumer.payment.data.PaymentApiService;
import com.ralvivel.consumer.payment.data.PaymentRepositoryImpl;
import com.ralvivel.consumer.payment.di.PaymentApiModule_ProvidePaymentApiServiceFactory;
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity_MembersInjector;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.profile.ProfileData;

import dagger.internal.Preconditions;

public final class DaggerBnplComponent {
  private DaggerBnplComponent() {
  }

  /**
   * This is the only public entry point, since the constructor is private. Callers get a Factory
   * and must pass it a non-null ApplicationComponent.
   */
  public static BnplComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements BnplComponent.Factory {
    @Override
    public BnplComponent create(ApplicationComponent applicationComponent) {
      // A null parent fails here with a NullPointerException, at creation time, rather than at the
      // first inject call.
      Preconditions.checkNotNull(applicationComponent);
      return new BnplComponentImpl(applicationComponent);
    }
  }

  private static final class BnplComponentImpl implements BnplComponent {
    private final BnplComponentImpl bnplComponentImpl = this;

    /**
     * This is the source of every binding not built locally, and it is fixed for the life of the
     * component.
     */
    private final ApplicationComponent applicationComponent;

    BnplComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
    }

    /**
     * Each call builds a new ProfileData from three parent repositories. For example, injecting
     * one BnplActivity and then one BnplLinkHandlerActivity creates two separate ProfileData
     * objects. Each of them may still hold the same repositories the activities receive directly,
     * depending on how the parent scopes those repositories.
     */
    ProfileData profileData() {
      return new ProfileData(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
    }

    /**
     * The Retrofit client comes from the parent's authRetrofitClient and is null-checked first.
     * The service is then requested from PaymentApiModule's factory method on every call.
     */
    PaymentApiService paymentApiService() {
      return PaymentApiModule_ProvidePaymentApiServiceFactory.providePaymentApiService(Preconditions.checkNotNullFromComponent(applicationComponent.authRetrofitClient()));
    }

    /**
     * The chain runs paymentRepositoryImpl, then paymentApiService, then authRetrofitClient. It is
     * rebuilt whenever it is asked for, and among the shown targets only BnplDetailViewModel uses
     * it.
     */
    PaymentRepositoryImpl paymentRepositoryImpl() {
      return new PaymentRepositoryImpl(paymentApiService());
    }

    /**
     * Each public inject override only forwards its target to the matching private method and
     * discards the returned instance.
     */
    @Override
    public void inject(BnplActivity activity) {
      injectBnplActivity(activity);
    }

    @Override
    public void inject(BnplLinkHandlerActivity activity) {
      injectBnplLinkHandlerActivity(activity);
    }

    @Override
    public void inject(BnplViewModel viewModel) {
      injectBnplViewModel(viewModel);
    }

    @Override
    public void inject(BnplDetailViewModel viewModel) {
      injectBnplDetailViewModel(viewModel);
    }

    @Override
    public void inject(BnplHomeViewModel viewModel) {
      injectBnplHomeViewModel(viewModel);
    }

    @Override
    public void inject(BnplAllPurchasesViewModel viewModel) {
      injectBnplAllPurchasesViewModel(viewModel);
    }

    /**
     * Sets the ten base-activity fields in the same order BaseActivity expects from its own
     * injector. ProfileData is the only one built locally rather than fetched from the parent.
     */
    private BnplActivity injectBnplActivity(BnplActivity instance) {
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
     * Sets the same ten base fields as for BnplActivity, then two more. oldAuthRepository is
     * requested from the parent twice: once for the base authRepository and once for
     * LinkHandlerBaseActivity's authRepo.
     */
    private BnplLinkHandlerActivity injectBnplLinkHandlerActivity(BnplLinkHandlerActivity instance) {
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
      LinkHandlerBaseActivity_MembersInjector.injectAuthRepo(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      // The BNPL repository is set last because it belongs to the link-handler subclass itself.
      BnplLinkHandlerActivity_MembersInjector.injectBnplRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.bnplRepository()));
      return instance;
    }

    /**
     * View models get none of the base-activity fields, only their own. Here those are analytics
     * and config, both fetched from the parent.
     */
    private BnplViewModel injectBnplViewModel(BnplViewModel instance) {
      BnplViewModel_MembersInjector.injectBnplAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.bnplAnalytics()));
      BnplViewModel_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      return instance;
    }

    /**
     * This is the only injection that builds a payment repository. Each BnplDetailViewModel
     * therefore gets its own repository and API service chain, while the other five fields come
     * from the parent.
     */
    private BnplDetailViewModel injectBnplDetailViewModel(BnplDetailViewModel instance) {
      BnplDetailViewModel_MembersInjector.injectBnplRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.bnplRepository()));
      BnplDetailViewModel_MembersInjector.injectBnplAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.bnplAnalytics()));
      BnplDetailViewModel_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      BnplDetailViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BnplDetailViewModel_MembersInjector.injectPaymentRepository(instance, paymentRepositoryImpl());
      BnplDetailViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      return instance;
    }

    /**
     * The home view model takes analytics, session variables and the BNPL repository, all from the
     * parent and each null-checked.
     */
    private BnplHomeViewModel injectBnplHomeViewModel(BnplHomeViewModel instance) {
      BnplHomeViewModel_MembersInjector.injectBnplAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.bnplAnalytics()));
      BnplHomeViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BnplHomeViewModel_MembersInjector.injectBnplRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.bnplRepository()));
      return instance;
    }

    /**
     * The all-purchases view model needs only the BNPL repository and analytics, both fetched from
     * the parent on every injection.
     */
    private BnplAllPurchasesViewModel injectBnplAllPurchasesViewModel(
        BnplAllPurchasesViewModel instance) {
      BnplAllPurchasesViewModel_MembersInjector.injectBnplRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.bnplRepository()));
      BnplAllPurchasesViewModel_MembersInjector.injectBnplAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.bnplAnalytics()));
      return instance;
    }
  }
}
