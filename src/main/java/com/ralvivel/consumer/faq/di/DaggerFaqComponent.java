/*
 * Builds the FAQ feature's dependency graph on top of an application-level component and fills the
 * fields of FAQ screens, one bottom sheet and their view models. A caller gets a factory, passes
 * the ApplicationComponent once, and then calls inject on each object it wants populated. Every
 * inject overload forwards to a private helper that pushes values into the target through
 * per-class members injectors. Shared objects come from the application component, while FAQ-local
 * ones such as ProfileData, FaqAnalytics, FaqRepositoryImpl and PaymentRepositoryImpl are built on
 * the spot. No provided object is kept in a field, so the only outside state the component holds
 * is the application component reference.
 */
package com.ralvivel.consumer.faq.di;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.ralvivel.consumer.faq.FaqAnalytics;
import com.ralvivel.consumer.faq.articles.FaqArticlesActivity;
import com.ralvivel.consumer.faq.articles.FaqArticlesViewModel;
import com.ralvivel.consumer.faq.articles.FaqArticlesViewModel_MembersInjector;
import com.ralvivel.consumer.faq.categories.FaqCategoriesActivity;
import com.ralvivel.consumer.faq.categories.FaqCategoriesViewModel;
import com.ralvivel.consumer.faq.categories.FaqCategoriesViewModel_MembersInjector;
import com.ralvivel.consumer.faq.chatbot.ChatBotRouterActivity;
import com.ralvivel.consumer.faq.chatbot.ChatBotRouterActivity_MembersInjector;
import com.ralvivel.consumer.faq.chatbot.botpress.BotpressViewModel;
import com.ralvivel.consumer.faq.chatbot.botpress.BotpressViewModel_MembersInjector;
import com.ralvivel.consumer.faq.chatbot.botpress.BotpressWebViewActivity;
import com.ralvivel.consumer.faq.chatbot.indigo.IndigoViewModel;
import com.ralvivel.consumer.faq.chatbot.indigo.IndigoViewModel_MembersInjector;
import com.ralvivel.consumer.faq.chatbot.indigo.IndigoWebViewActivity;
import com.ralvivel.consumer.faq.data.FaqRepositoryImpl;
import com.ralvivel.consumer.faq.details.FaqDetailActivity;
import com.ralvivel.consumer.faq.details.FaqDetailActivity_MembersInjector;
import com.ralvivel.consumer.faq.details.FaqDetailBottomSheetFragment;
import com.ralvivel.consumer.faq.details.FaqDetailViewModel;
import com.ralvivel.consumer.faq.details.FaqDetailViewModel_MembersInjector;
import com.ralvivel.consumer.faq.main.FaqTipsActivity;
import com.ralvivel.consumer.faq.main.FaqTipsActivity_MembersInjector;
import com.ralvivel.consumer.faq.main.FaqTipsViewModel;
import com.ralvivel.consumer.faq.main.FaqTipsViewModel_MembersInjector;
import com.ralvivel.consumer.faq.search.FaqSearchTipsViewModel;
import com.ralvivel.consumer.faq.search.FaqSearchTipsViewModel_MembersInjector;
import com.ralvivel.consumer.faq.search.SearchFaqActivity;
import com.ralvivel.consumer.payment.data.PaymentApiService;
import com.ralvivel.consumer.payment.data.PaymentRepositoryImpl;
import com.ralvivel.consumer.payment.di.PaymentApiModule_ProvidePaymentApiServiceFactory;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.profile.ProfileData;

import dagger.internal.Preconditions;

import zendesk.support.HelpCenterProvider;
import zendesk.support.Support;

/**
 * Holds no state of its own; the nested Factory is the only route to a FaqComponent from this
 * class.
 */
public final class DaggerFaqComponent {
  /**
   * Private so the class serves only as a container for the static factory() entry point.
   */
  private DaggerFaqComponent() {
  }

  /**
   * Returns a new Factory on each call; a Factory keeps no state, so sharing or discarding one
   * makes no difference to the components it creates.
   */
  public static FaqComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Bridges the FaqComponent.Factory interface to FaqComponentImpl, so callers depend on the
   * interface and never name the implementation class.
   */
  private static final class Factory implements FaqComponent.Factory {
    @Override
    public FaqComponent create(ApplicationComponent applicationComponent) {
      // Fails with a NullPointerException at creation time when given null, rather than later
      // inside an inject call, where the cause would be harder to trace.
      Preconditions.checkNotNull(applicationComponent);
      return new FaqComponentImpl(applicationComponent);
    }
  }

  /**
   * Carries out all injection for the feature. Each provider method below builds a new object per
   * call instead of holding it in a field. So two screens injected from the same component receive
   * separate ProfileData, FaqAnalytics and repository instances. Anything taken from the
   * application component is whatever that component hands out.
   */
  private static final class FaqComponentImpl implements FaqComponent {
    /**
     * Sole source of shared dependencies; every provider and injector below reads from it, and it
     * is set once in the constructor and never replaced.
     */
    private final ApplicationComponent applicationComponent;

    private final FaqComponentImpl faqComponentImpl = this;

    /**
     * Stores the reference without checking it; the null check happens in Factory.create, the only
     * caller here.
     */
    FaqComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
    }

    /**
     * Assembles ProfileData from three repositories of the application component. Each getter
     * result passes through checkNotNullFromComponent, which throws a NullPointerException if the
     * getter returned null. A misconfigured parent graph therefore fails here instead of leaving a
     * null inside ProfileData.
     */
    ProfileData profileData() {
      return new ProfileData(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
    }

    /**
     * Wraps the application's analytics tracker. It is called separately for each injection that
     * needs analytics, so FaqDetailActivity, FaqTipsActivity and FaqCategoriesViewModel each get
     * their own FaqAnalytics.
     */
    FaqAnalytics faqAnalytics() {
      return new FaqAnalytics(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }

    /**
     * Gets the Zendesk Support object from the module's static provider, passing the application
     * context. The provider is called again on every call, and no result is kept here.
     */
    Support support() {
      return FaqModule_ProvideZendeskSupport$faq_prodHmsReleaseFactory.provideZendeskSupport$faq_prodHmsRelease(Preconditions.checkNotNullFromComponent(applicationComponent.applicationContext()));
    }

    /**
     * Derives the help-center provider from a Support object obtained by calling support() right
     * then, so each HelpCenterProvider request also triggers a new support() call.
     */
    HelpCenterProvider helpCenterProvider() {
      return FaqModule.INSTANCE.provideHelpCenterProvider$faq_prodHmsRelease(support());
    }

    /**
     * Builds the FAQ repository from a help-center provider and the session variables. One call
     * walks the chain faqRepositoryImpl, helpCenterProvider, support, then applicationContext.
     * Injecting a single FAQ view model therefore touches the application component twice, once
     * for the context and once for sessionVariables.
     */
    FaqRepositoryImpl faqRepositoryImpl() {
      return new FaqRepositoryImpl(helpCenterProvider(), Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
    }

    /**
     * Creates the payment API service from the authenticated Retrofit client supplied by the
     * application component, through the payment module's static provider.
     */
    PaymentApiService paymentApiService() {
      return PaymentApiModule_ProvidePaymentApiServiceFactory.providePaymentApiService(Preconditions.checkNotNullFromComponent(applicationComponent.authRetrofitClient()));
    }

    /**
     * Among the targets here, only BotpressViewModel uses this repository. Each call builds a new
     * service through paymentApiService and wraps it.
     */
    PaymentRepositoryImpl paymentRepositoryImpl() {
      return new PaymentRepositoryImpl(paymentApiService());
    }

    /**
     * Each public inject overload below only delegates to the private helper for the same target
     * type and drops the instance it returns. The overloads differ only in parameter type, so the
     * static type of the argument decides which set of fields is filled.
     */
    @Override
    public void inject(FaqDetailActivity activity) {
      injectFaqDetailActivity(activity);
    }

    @Override
    public void inject(SearchFaqActivity activity) {
      injectSearchFaqActivity(activity);
    }

    @Override
    public void inject(ChatBotRouterActivity activity) {
      injectChatBotRouterActivity(activity);
    }

    @Override
    public void inject(IndigoWebViewActivity activity) {
      injectIndigoWebViewActivity(activity);
    }

    @Override
    public void inject(BotpressWebViewActivity activity) {
      injectBotpressWebViewActivity(activity);
    }

    @Override
    public void inject(FaqArticlesActivity activity) {
      injectFaqArticlesActivity(activity);
    }

    @Override
    public void inject(FaqCategoriesActivity activity) {
      injectFaqCategoriesActivity(activity);
    }

    @Override
    public void inject(FaqDetailBottomSheetFragment fragment) {
      injectFaqDetailBottomSheetFragment(fragment);
    }

    @Override
    public void inject(FaqTipsActivity activity) {
      injectFaqTipsActivity(activity);
    }

    /**
     * View model overloads start here; they fill only fields specific to each view model and none
     * of the BaseActivity members.
     */
    @Override
    public void inject(FaqTipsViewModel viewModel) {
      injectFaqTipsViewModel(viewModel);
    }

    @Override
    public void inject(FaqSearchTipsViewModel viewModel) {
      injectFaqSearchTipsViewModel(viewModel);
    }

    @Override
    public void inject(FaqDetailViewModel viewModel) {
      injectFaqDetailViewModel(viewModel);
    }

    @Override
    public void inject(FaqArticlesViewModel viewModel) {
      injectFaqArticlesViewModel(viewModel);
    }

    @Override
    public void inject(FaqCategoriesViewModel viewModel) {
      injectFaqCategoriesViewModel(viewModel);
    }

    @Override
    public void inject(IndigoViewModel viewModel) {
      injectIndigoViewModel(viewModel);
    }

    @Override
    public void inject(BotpressViewModel viewModel) {
      injectBotpressViewModel(viewModel);
    }

    /**
     * Fills the ten BaseActivity members first and then the two FaqDetailActivity ones. The base
     * fields come from the application component, except ProfileData, which profileData() builds
     * fresh. For example, activeRepository is requested twice per call: once inside profileData()
     * and once for injectActiveRepository.
     */
    private FaqDetailActivity injectFaqDetailActivity(FaqDetailActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseActivity_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      // profileData() itself pulls activeRepository, oldAuthRepository and profileRepository, and
      // the next lines request them again separately. Whatever those getters return decides
      // whether ProfileData and the activity see the same repository objects.
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      BaseActivity_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseActivity_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      BaseActivity_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      BaseActivity_MembersInjector.injectScaCounter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.scaCounter()));
      // Only FaqDetailActivity receives dhRepository; the other activities here get just the base
      // fields or a couple of extras.
      FaqDetailActivity_MembersInjector.injectDhRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.dhRepository()));
      FaqDetailActivity_MembersInjector.injectAnalytics(instance, faqAnalytics());
      return instance;
    }

    /**
     * Fills only the ten BaseActivity members, since SearchFaqActivity has no extra injected
     * fields in this component. The same sequence appears in the Indigo, Botpress, articles and
     * categories helpers, so any change to BaseActivity's injected fields must be repeated in each
     * one.
     */
    private SearchFaqActivity injectSearchFaqActivity(SearchFaqActivity instance) {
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
     * Besides the base members, the chatbot router receives the config repository and the
     * preferences data source. The preferences source reaches this activity twice: once through
     * injectPreferences for the base class and once through its own injector.
     */
    private ChatBotRouterActivity injectChatBotRouterActivity(ChatBotRouterActivity instance) {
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
      ChatBotRouterActivity_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      ChatBotRouterActivity_MembersInjector.injectPreferencesDataSource(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      return instance;
    }

    /**
     * Same ten base members as SearchFaqActivity and nothing more; IndigoViewModel gets its own
     * dependencies through its separate inject overload.
     */
    private IndigoWebViewActivity injectIndigoWebViewActivity(IndigoWebViewActivity instance) {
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
     * Base members only; the large set of Botpress dependencies goes to BotpressViewModel instead.
     */
    private BotpressWebViewActivity injectBotpressWebViewActivity(BotpressWebViewActivity instance) {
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
     * Base members only; FaqArticlesViewModel receives the FAQ repository and the config
     * repository separately.
     */
    private FaqArticlesActivity injectFaqArticlesActivity(FaqArticlesActivity instance) {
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
     * Base members only; FaqAnalytics is injected into FaqCategoriesViewModel rather than into
     * this activity.
     */
    private FaqCategoriesActivity injectFaqCategoriesActivity(FaqCategoriesActivity instance) {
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
     * The bottom sheet has a different base class, so it gets just three members from the
     * application component: junction, permission manager and exception handler. No session,
     * profile or preference values reach it from here.
     */
    private FaqDetailBottomSheetFragment injectFaqDetailBottomSheetFragment(
        FaqDetailBottomSheetFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      return instance;
    }

    /**
     * Base members plus a FaqAnalytics built for this activity alone.
     */
    private FaqTipsActivity injectFaqTipsActivity(FaqTipsActivity instance) {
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
      FaqTipsActivity_MembersInjector.injectAnalytics(instance, faqAnalytics());
      return instance;
    }

    /**
     * Receives a new FaqRepositoryImpl, which brings a new HelpCenterProvider and a new Support
     * lookup for this view model.
     */
    private FaqTipsViewModel injectFaqTipsViewModel(FaqTipsViewModel instance) {
      FaqTipsViewModel_MembersInjector.injectRepository(instance, faqRepositoryImpl());
      return instance;
    }

    /**
     * Same wiring as FaqTipsViewModel: a fresh FaqRepositoryImpl and nothing else.
     */
    private FaqSearchTipsViewModel injectFaqSearchTipsViewModel(
        FaqSearchTipsViewModel instance) {
      FaqSearchTipsViewModel_MembersInjector.injectRepository(instance, faqRepositoryImpl());
      return instance;
    }

    /**
     * Adds the config repository from the application component on top of a fresh FAQ repository.
     */
    private FaqDetailViewModel injectFaqDetailViewModel(FaqDetailViewModel instance) {
      FaqDetailViewModel_MembersInjector.injectRepository(instance, faqRepositoryImpl());
      FaqDetailViewModel_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      return instance;
    }

    /**
     * Same pair as FaqDetailViewModel: a fresh FaqRepositoryImpl plus the config repository from
     * the application component.
     */
    private FaqArticlesViewModel injectFaqArticlesViewModel(FaqArticlesViewModel instance) {
      FaqArticlesViewModel_MembersInjector.injectRepository(instance, faqRepositoryImpl());
      FaqArticlesViewModel_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      return instance;
    }

    /**
     * The only view model here that receives FaqAnalytics. Two of its three values, the repository
     * and the analytics, are built for this call, and the config repository comes from the
     * application component.
     */
    private FaqCategoriesViewModel injectFaqCategoriesViewModel(FaqCategoriesViewModel instance) {
      FaqCategoriesViewModel_MembersInjector.injectRepository(instance, faqRepositoryImpl());
      FaqCategoriesViewModel_MembersInjector.injectAnalytics(instance, faqAnalytics());
      FaqCategoriesViewModel_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      return instance;
    }

    /**
     * Gets no FAQ repository. Its repository slot is filled with the application component's
     * activeRepository, along with the session variables and the device info provider.
     */
    private IndigoViewModel injectIndigoViewModel(IndigoViewModel instance) {
      IndigoViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      IndigoViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      IndigoViewModel_MembersInjector.injectDeviceProvider(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getDeviceInfoProvider()));
      return instance;
    }

    /**
     * Receives thirteen values. All but PaymentRepositoryImpl come straight from the application
     * component. The payment repository is built here, so each call creates a new
     * PaymentApiService from the auth Retrofit client.
     */
    private BotpressViewModel injectBotpressViewModel(BotpressViewModel instance) {
      BotpressViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BotpressViewModel_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      BotpressViewModel_MembersInjector.injectPaymentRepository(instance, paymentRepositoryImpl());
      // As with IndigoViewModel, the field set by injectRepository here receives activeRepository,
      // not FaqRepositoryImpl.
      BotpressViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BotpressViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      BotpressViewModel_MembersInjector.injectDeviceProvider(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getDeviceInfoProvider()));
      BotpressViewModel_MembersInjector.injectUserIsPlus(instance, Preconditions.checkNotNullFromComponent(applicationComponent.ralvivelPlusIsRalvivelPlusUserUseCase()));
      BotpressViewModel_MembersInjector.injectBotpressNotificationsObserver(instance, Preconditions.checkNotNullFromComponent(applicationComponent.botpressNotificationsObserver()));
      BotpressViewModel_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      BotpressViewModel_MembersInjector.injectFlexbenRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.flexbenRepository()));
      BotpressViewModel_MembersInjector.injectInvestRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.investRepository()));
      BotpressViewModel_MembersInjector.injectSavingsRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.savingsRepository()));
      BotpressViewModel_MembersInjector.injectPersonalIbanRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.personalIbanRepository()));
      return instance;
    }
  }
}
