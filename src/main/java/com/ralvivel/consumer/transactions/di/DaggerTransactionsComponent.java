/*
 * Builds the transactions feature's dependencies on top of an application-level component and
 * fills the fields of that feature's activities, view models and bottom-sheet dialog fragments. A
 * caller gets a factory, passes the application component to create, and then calls an inject
 * overload on each object it has already constructed; nothing here creates those targets, it only
 * sets their fields. Each inject overload forwards to a private helper that hands one dependency
 * at a time to the members-injector static methods. Values from the application component are
 * fetched and null-checked again on every use. Feature-local objects such as the payment
 * repository, resolvers, analytics wrapper and UI mapper are built new on each request, so two
 * injected objects never share one of them.
 */
package com.ralvivel.consumer.transactions.di;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.ralvivel.consumer.payment.data.PaymentApiService;
import com.ralvivel.consumer.payment.data.PaymentRepositoryImpl;
import com.ralvivel.consumer.payment.di.PaymentApiModule_ProvidePaymentApiServiceFactory;
import com.ralvivel.consumer.transactions.presentation.BaseTransactionViewModel;
import com.ralvivel.consumer.transactions.presentation.BaseTransactionViewModel_MembersInjector;
import com.ralvivel.consumer.transactions.presentation.LegacyTransactionResolver;
import com.ralvivel.consumer.transactions.presentation.TransactionClickResolver;
import com.ralvivel.consumer.transactions.presentation.TransactionListActivity;
import com.ralvivel.consumer.transactions.presentation.TransactionListViewModel;
import com.ralvivel.consumer.transactions.presentation.TransactionListViewModel_MembersInjector;
import com.ralvivel.consumer.transactions.presentation.TransactionsAnalytics;
import com.ralvivel.consumer.transactions.presentation.detail.bnpl.BnplTransactionDialogFragment;
import com.ralvivel.consumer.transactions.presentation.detail.bnpl.BnplTransactionDialogFragment_MembersInjector;
import com.ralvivel.consumer.transactions.presentation.detail.bnpl.BnplTransactionViewModel;
import com.ralvivel.consumer.transactions.presentation.detail.bnpl.BnplTransactionViewModel_MembersInjector;
import com.ralvivel.consumer.transactions.presentation.detail.flexben.FlexbenTransactionDialogFragment;
import com.ralvivel.consumer.transactions.presentation.detail.flexben.FlexbenTransactionViewModel;
import com.ralvivel.consumer.transactions.presentation.detail.flexben.FlexbenTransactionViewModel_MembersInjector;
import com.ralvivel.consumer.transactions.presentation.detail.gift_card.GiftCardPdfTransactionDialogFragment;
import com.ralvivel.consumer.transactions.presentation.detail.gift_card.GiftCardPdfTransactionViewModel;
import com.ralvivel.consumer.transactions.presentation.detail.gift_card.GiftCardPdfTransactionViewModel_MembersInjector;
import com.ralvivel.consumer.transactions.presentation.detail.p2n.P2NTransactionDialogFragment;
import com.ralvivel.consumer.transactions.presentation.detail.p2n.P2NTransactionDialogFragment_MembersInjector;
import com.ralvivel.consumer.transactions.presentation.detail.p2n.P2NTransactionViewModel;
import com.ralvivel.consumer.transactions.presentation.detail.p2n.P2NTransactionViewModel_MembersInjector;
import com.ralvivel.consumer.transactions.presentation.detail.saving.SavingTransactionDialogFragment;
import com.ralvivel.consumer.transactions.presentation.detail.saving.SavingTransactionViewModel;
import com.ralvivel.consumer.transactions.presentation.detail.saving.SavingTransactionViewModel_MembersInjector;
import com.ralvivel.consumer.transactions.presentation.export.ExportTransactionsViewModel;
import com.ralvivel.consumer.transactions.presentation.export.ExportTransactionsViewModel_MembersInjector;
import com.ralvivel.consumer.transactions.presentation.mapper.TransactionUiMapper;
import com.ralvivel.consumer.transactions.presentation.search.TransactionSearchActivity;
import com.ralvivel.consumer.transactions.presentation.search.TransactionSearchActivity_MembersInjector;
import com.ralvivel.consumer.transactions.presentation.search.TransactionSearchViewModel;
import com.ralvivel.consumer.transactions.presentation.search.TransactionSearchViewModel_MembersInjector;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.profile.ProfileData;

import dagger.internal.Preconditions;

public final class DaggerTransactionsComponent {
  /**
   * Private so the class cannot be instantiated; the static factory method is the only way in.
   */
  private DaggerTransactionsComponent() {
  }

  /**
   * Returns a new Factory on every call; Factory has no fields, so any instance behaves the same.
   */
  public static TransactionsComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Stateless factory whose only job is to validate the application component and wrap it in the
   * component implementation.
   */
  private static final class Factory implements TransactionsComponent.Factory {
    @Override
    public TransactionsComponent create(ApplicationComponent appComponent) {
      // Rejects a null application component here with a NullPointerException, so the provision
      // methods below can call it without their own null check on the reference itself.
      Preconditions.checkNotNull(appComponent);
      return new TransactionsComponentImpl(appComponent);
    }
  }

  /**
   * Component implementation that holds the application component as its only input; every
   * dependency it hands out is either read from that component or built from values read from it.
   */
  private static final class TransactionsComponentImpl implements TransactionsComponent {
    private final ApplicationComponent applicationComponent;

    private final TransactionsComponentImpl transactionsComponentImpl = this;

    TransactionsComponentImpl(ApplicationComponent applicationComponentParam) {

      // Assigned once and never reassigned; every provision and injection method below reads
      // through this reference.
      this.applicationComponent = applicationComponentParam;
    }

    /**
     * Builds a new resolver on each call from four application-level values, each passed through
     * checkNotNullFromComponent so a null return from the application component fails here rather
     * than inside the resolver. The base, search and list view-model helpers each call this, so
     * each gets its own resolver instance.
     */
    LegacyTransactionResolver legacyTransactionResolver() {
      return new LegacyTransactionResolver(Preconditions.checkNotNullFromComponent(applicationComponent.applicationContext()), Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()), Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
    }

    /**
     * New ProfileData per call from the active, legacy auth and profile repositories; only the two
     * activity helpers use it, so each activity receives a separate instance.
     */
    ProfileData profileData() {
      return new ProfileData(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
    }

    /**
     * Wraps the application's analytics tracker in a new TransactionsAnalytics each time; the
     * search activity and the export, search, list, P2N, Flexben and saving view models each get
     * their own wrapper, though the tracker inside comes from the application component every
     * time.
     */
    TransactionsAnalytics transactionsAnalytics() {
      return new TransactionsAnalytics(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }

    /**
     * Obtains the payment API service through the payment module's static provider, fed with the
     * authenticated Retrofit client; nothing is cached here, so every call goes through the
     * provider again.
     */
    PaymentApiService paymentApiService() {
      return PaymentApiModule_ProvidePaymentApiServiceFactory.providePaymentApiService(Preconditions.checkNotNullFromComponent(applicationComponent.authRetrofitClient()));
    }

    /**
     * Each call builds a new repository around a freshly provided API service; the search, list,
     * gift card, P2N and saving view models therefore hold distinct repository objects.
     */
    PaymentRepositoryImpl paymentRepositoryImpl() {
      return new PaymentRepositoryImpl(paymentApiService());
    }

    /**
     * Needs only the application context; built new for the list and search view models.
     */
    TransactionClickResolver transactionClickResolver() {
      return new TransactionClickResolver(Preconditions.checkNotNullFromComponent(applicationComponent.applicationContext()));
    }

    /**
     * Mapper built on the contacts database; only the list view model helper requests it.
     */
    TransactionUiMapper transactionUiMapper() {
      return new TransactionUiMapper(Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()));
    }

    /**
     * Each public inject override below forwards to the matching private helper and discards the
     * instance the helper returns; the target must already be constructed by the caller.
     */
    @Override
    public void inject(BaseTransactionViewModel viewModel) {
      injectBaseTransactionViewModel(viewModel);
    }

    @Override
    public void inject(TransactionSearchActivity activity) {
      injectTransactionSearchActivity(activity);
    }

    @Override
    public void inject(TransactionListActivity activity) {
      injectTransactionListActivity(activity);
    }

    @Override
    public void inject(ExportTransactionsViewModel viewModel) {
      injectExportTransactionsViewModel(viewModel);
    }

    @Override
    public void inject(TransactionSearchViewModel viewModel) {
      injectTransactionSearchViewModel(viewModel);
    }

    @Override
    public void inject(TransactionListViewModel viewModel) {
      injectTransactionListViewModel(viewModel);
    }

    @Override
    public void inject(BnplTransactionViewModel viewModel) {
      injectBnplTransactionViewModel(viewModel);
    }

    @Override
    public void inject(GiftCardPdfTransactionViewModel viewModel) {
      injectGiftCardPdfTransactionViewModel(viewModel);
    }

    @Override
    public void inject(P2NTransactionViewModel viewModel) {
      injectP2NTransactionViewModel(viewModel);
    }

    @Override
    public void inject(FlexbenTransactionViewModel viewModel) {
      injectFlexbenTransactionViewModel(viewModel);
    }

    @Override
    public void inject(SavingTransactionViewModel viewModel) {
      injectSavingTransactionViewModel(viewModel);
    }

    @Override
    public void inject(BnplTransactionDialogFragment fragment) {
      injectBnplTransactionDialogFragment(fragment);
    }

    @Override
    public void inject(GiftCardPdfTransactionDialogFragment fragment) {
      injectGiftCardPdfTransactionDialogFragment(fragment);
    }

    @Override
    public void inject(P2NTransactionDialogFragment fragment) {
      injectP2NTransactionDialogFragment(fragment);
    }

    @Override
    public void inject(FlexbenTransactionDialogFragment fragment) {
      injectFlexbenTransactionDialogFragment(fragment);
    }

    @Override
    public void inject(SavingTransactionDialogFragment fragment) {
      injectSavingTransactionDialogFragment(fragment);
    }

    /**
     * Sets the five fields that BaseTransactionViewModel declares, including a new legacy
     * resolver. The same five calls are repeated at the start of injectTransactionSearchViewModel,
     * so adding or removing a base field has to be mirrored there as well.
     */
    private BaseTransactionViewModel injectBaseTransactionViewModel(BaseTransactionViewModel instance) {
      BaseTransactionViewModel_MembersInjector.injectContactsDatabase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()));
      BaseTransactionViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseTransactionViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BaseTransactionViewModel_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      BaseTransactionViewModel_MembersInjector.injectLegacyTransactionResolver(instance, legacyTransactionResolver());
      return instance;
    }

    /**
     * Sets the ten base-activity fields, in the same order as the list activity helper, and then
     * the one field this activity adds, its analytics wrapper.
     */
    private TransactionSearchActivity injectTransactionSearchActivity(TransactionSearchActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseActivity_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      // profileData() constructs a new ProfileData here, unlike the neighbouring values which come
      // straight from the application component.
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      BaseActivity_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseActivity_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      BaseActivity_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      // The exception handler and SCA counter come from the application component like the rest of
      // the base-activity fields; a null from either getter throws before the activity-specific
      // field is set.
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      BaseActivity_MembersInjector.injectScaCounter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.scaCounter()));
      TransactionSearchActivity_MembersInjector.injectTransactionsAnalytics(instance, transactionsAnalytics());
      return instance;
    }

    /**
     * Sets the same ten base-activity fields as the search activity helper but adds nothing of its
     * own, since the list activity only needs what the base class declares.
     */
    private TransactionListActivity injectTransactionListActivity(TransactionListActivity instance) {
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
     * The export view model receives just two values: the profile repository from the application
     * component and a new analytics wrapper.
     */
    private ExportTransactionsViewModel injectExportTransactionsViewModel(
        ExportTransactionsViewModel instance) {
      ExportTransactionsViewModel_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      ExportTransactionsViewModel_MembersInjector.injectAnalytics(instance, transactionsAnalytics());
      return instance;
    }

    /**
     * First fills the five base-view-model fields, matching injectBaseTransactionViewModel, then
     * the four fields the search view model adds.
     */
    private TransactionSearchViewModel injectTransactionSearchViewModel(
        TransactionSearchViewModel instance) {
      BaseTransactionViewModel_MembersInjector.injectContactsDatabase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()));
      BaseTransactionViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseTransactionViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BaseTransactionViewModel_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      BaseTransactionViewModel_MembersInjector.injectLegacyTransactionResolver(instance, legacyTransactionResolver());
      // A new payment repository, built with its own API service, separate from any other view
      // model's repository.
      TransactionSearchViewModel_MembersInjector.injectPaymentRepository(instance, paymentRepositoryImpl());
      // Local data comes from the application component's active local data source, the only
      // helper that requests it.
      TransactionSearchViewModel_MembersInjector.injectLocalData(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeLocalDataSource()));
      TransactionSearchViewModel_MembersInjector.injectAnalytics(instance, transactionsAnalytics());
      TransactionSearchViewModel_MembersInjector.injectTransactionClickResolver(instance, transactionClickResolver());
      return instance;
    }

    /**
     * Unlike the search helper, this sets no base-view-model fields through the base injector; all
     * seven values go through the list view model's own injector, including its own legacy
     * resolver and the UI mapper that only this helper requests.
     */
    private TransactionListViewModel injectTransactionListViewModel(TransactionListViewModel instance) {
      TransactionListViewModel_MembersInjector.injectPaymentRepository(instance, paymentRepositoryImpl());
      TransactionListViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      TransactionListViewModel_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      TransactionListViewModel_MembersInjector.injectTransactionsAnalytics(instance, transactionsAnalytics());
      TransactionListViewModel_MembersInjector.injectTransactionClickResolver(instance, transactionClickResolver());
      TransactionListViewModel_MembersInjector.injectTransactionUiMapper(instance, transactionUiMapper());
      // legacyTransactionResolver() builds a new instance here, so the list view model does not
      // share a resolver with the search view model.
      TransactionListViewModel_MembersInjector.injectLegacyTransactionResolver(instance, legacyTransactionResolver());
      return instance;
    }

    /**
     * The BNPL detail view model needs only the active repository.
     */
    private BnplTransactionViewModel injectBnplTransactionViewModel(BnplTransactionViewModel instance) {
      BnplTransactionViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      return instance;
    }

    /**
     * The gift card view model gets the active repository and gift cards repository from the
     * application component and a newly built payment repository.
     */
    private GiftCardPdfTransactionViewModel injectGiftCardPdfTransactionViewModel(
        GiftCardPdfTransactionViewModel instance) {
      GiftCardPdfTransactionViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      GiftCardPdfTransactionViewModel_MembersInjector.injectPaymentRepository(instance, paymentRepositoryImpl());
      GiftCardPdfTransactionViewModel_MembersInjector.injectGiftCardsRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.giftCardsRepository()));
      return instance;
    }

    /**
     * The P2N view model gets a new payment repository and analytics wrapper plus the contacts
     * database, social manager and session variables from the application component.
     */
    private P2NTransactionViewModel injectP2NTransactionViewModel(P2NTransactionViewModel instance) {
      P2NTransactionViewModel_MembersInjector.injectPaymentRepository(instance, paymentRepositoryImpl());
      P2NTransactionViewModel_MembersInjector.injectContactsDatabase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()));
      P2NTransactionViewModel_MembersInjector.injectSocial(instance, Preconditions.checkNotNullFromComponent(applicationComponent.socialManager()));
      P2NTransactionViewModel_MembersInjector.injectAnalytics(instance, transactionsAnalytics());
      P2NTransactionViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      return instance;
    }

    /**
     * The Flexben view model takes its repository and session variables from the application
     * component and a new analytics wrapper; it is the only helper that requests the Flexben
     * repository.
     */
    private FlexbenTransactionViewModel injectFlexbenTransactionViewModel(
        FlexbenTransactionViewModel instance) {
      FlexbenTransactionViewModel_MembersInjector.injectFlexbenRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.flexbenRepository()));
      FlexbenTransactionViewModel_MembersInjector.injectAnalytics(instance, transactionsAnalytics());
      FlexbenTransactionViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      return instance;
    }

    /**
     * The saving view model combines a new payment repository and analytics wrapper with the
     * savings and active repositories from the application component.
     */
    private SavingTransactionViewModel injectSavingTransactionViewModel(
        SavingTransactionViewModel instance) {
      SavingTransactionViewModel_MembersInjector.injectPaymentRepository(instance, paymentRepositoryImpl());
      SavingTransactionViewModel_MembersInjector.injectSavingsRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.savingsRepository()));
      SavingTransactionViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      SavingTransactionViewModel_MembersInjector.injectAnalytics(instance, transactionsAnalytics());
      return instance;
    }

    /**
     * Every dialog fragment helper first sets the same three bottom-sheet base fields; the BNPL
     * fragment then adds the store payment navigator, which no other helper uses.
     */
    private BnplTransactionDialogFragment injectBnplTransactionDialogFragment(
        BnplTransactionDialogFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      BnplTransactionDialogFragment_MembersInjector.injectStorePaymentNavigator(instance, Preconditions.checkNotNullFromComponent(applicationComponent.storePaymentNavigator()));
      return instance;
    }

    /**
     * Only the three bottom-sheet base fields; the gift card fragment declares nothing extra to
     * inject.
     */
    private GiftCardPdfTransactionDialogFragment injectGiftCardPdfTransactionDialogFragment(
        GiftCardPdfTransactionDialogFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      return instance;
    }

    /**
     * After the three base fields, the P2N fragment also receives the application component's
     * share utilities.
     */
    private P2NTransactionDialogFragment injectP2NTransactionDialogFragment(
        P2NTransactionDialogFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      P2NTransactionDialogFragment_MembersInjector.injectShareUtils(instance, Preconditions.checkNotNullFromComponent(applicationComponent.shareUtils()));
      return instance;
    }

    /**
     * Only the three bottom-sheet base fields are set for the Flexben fragment.
     */
    private FlexbenTransactionDialogFragment injectFlexbenTransactionDialogFragment(
        FlexbenTransactionDialogFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      return instance;
    }

    /**
     * Only the three bottom-sheet base fields are set for the saving fragment; a new field on the
     * base class must be added to all five fragment helpers.
     */
    private SavingTransactionDialogFragment injectSavingTransactionDialogFragment(
        SavingTransactionDialogFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      return instance;
    }
  }
}
