/*
 * Wires the contacts-area screens (activities, fragments) and their view models by filling their
 * fields from a shared application component. A factory checks the application component and wraps
 * it in a component object. Each public inject overload hands the instance to a private helper,
 * which calls static member setters from base class to subclass. Every value is either fetched
 * again from the application component through a null check or built new, and nothing is cached,
 * so the component's only state is the application component it was created with. An instance
 * receives these fields only when its matching inject method is called.
 */
package com.ralvivel.consumer.contacts.di;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.ralvivel.base.BaseFragment_MembersInjector;
import com.ralvivel.consumer.contacts.ContactNewNumberViewModel;
import com.ralvivel.consumer.contacts.ContactNewNumberViewModel_MembersInjector;
import com.ralvivel.consumer.contacts.ContactsAnalytics;
import com.ralvivel.consumer.contacts.ContactsLinkHandlerActivity;
import com.ralvivel.consumer.contacts.ContactsLinkHandlerActivity_MembersInjector;
import com.ralvivel.consumer.contacts.details.ContactBottomSheetViewModel;
import com.ralvivel.consumer.contacts.details.ContactBottomSheetViewModel_MembersInjector;
import com.ralvivel.consumer.contacts.giftselector.ContactsGiftSelectorActivity;
import com.ralvivel.consumer.contacts.giftselector.ContactsGiftSelectorViewModel;
import com.ralvivel.consumer.contacts.giftselector.ContactsGiftSelectorViewModel_MembersInjector;
import com.ralvivel.consumer.contacts.home.ContactsFragment;
import com.ralvivel.consumer.contacts.home.ContactsFragment_MembersInjector;
import com.ralvivel.consumer.contacts.home.ContactsViewModel;
import com.ralvivel.consumer.contacts.home.ContactsViewModel_MembersInjector;
import com.ralvivel.consumer.contacts.payment.OldUserPaymentActivity;
import com.ralvivel.consumer.contacts.payment.OldUserPaymentActivity_MembersInjector;
import com.ralvivel.consumer.contacts.payment.OldUserPaymentViewModel;
import com.ralvivel.consumer.contacts.payment.OldUserPaymentViewModel_MembersInjector;
import com.ralvivel.consumer.contacts.payment.UserPaymentActivity;
import com.ralvivel.consumer.contacts.payment.UserPaymentActivity_MembersInjector;
import com.ralvivel.consumer.contacts.payment.UserPaymentDetailViewModel;
import com.ralvivel.consumer.contacts.payment.UserPaymentDetailViewModel_MembersInjector;
import com.ralvivel.consumer.contacts.payment.UserPaymentViewModel;
import com.ralvivel.consumer.contacts.payment.UserPaymentViewModel_MembersInjector;
import com.ralvivel.consumer.contacts.selection.ContactSelectionActivity;
import com.ralvivel.consumer.contacts.selection.ContactSelectionActivity_MembersInjector;
import com.ralvivel.consumer.contacts.selection.ContactSelectionViewModel;
import com.ralvivel.consumer.contacts.selection.ContactSelectionViewModel_MembersInjector;
import com.ralvivel.consumer.contacts.selection.satistag.SatistagContactViewModel;
import com.ralvivel.consumer.contacts.selection.satistag.SatistagContactViewModel_MembersInjector;
import com.ralvivel.consumer.contacts.split.SearchSplitUserActivity;
import com.ralvivel.consumer.contacts.split.SearchSplitUserActivity_MembersInjector;
import com.ralvivel.consumer.contacts.split.SearchSplitUserViewModel;
import com.ralvivel.consumer.contacts.split.SearchSplitUserViewModel_MembersInjector;
import com.ralvivel.consumer.contacts.split.SplitPaymentActivity;
import com.ralvivel.consumer.contacts.split.SplitPaymentViewModel;
import com.ralvivel.consumer.contacts.split.SplitPaymentViewModel_MembersInjector;
import com.ralvivel.consumer.payment.base.BasePaymentActivity_MembersInjector;
import com.ralvivel.consumer.payment.base.BasePaymentViewModel_MembersInjector;
import com.ralvivel.consumer.payment.base.PaymentViewModel_MembersInjector;
import com.ralvivel.consumer.payment.domain.usecase.AddDigitToAmountUseCase;
import com.ralvivel.consumer.payment.domain.usecase.EvaluateCalculatorExpressionUseCase;
import com.ralvivel.consumer.payment.domain.usecase.FormatAmountInputUseCase;
import com.ralvivel.consumer.payment.domain.usecase.ValidateAmountUseCase;
import com.ralvivel.consumer.payment.helper.PaymentNotificationHelper;
import com.ralvivel.consumer.recurring.create.CreateRecurringP2PActivity;
import com.ralvivel.consumer.recurring.create.CreateRecurringP2PViewModel;
import com.ralvivel.consumer.recurring.create.CreateRecurringP2PViewModel_MembersInjector;
import com.ralvivel.consumer.recurring.create.DescriptionBottomSheetFragment;
import com.ralvivel.consumer.recurring.create.DescriptionBottomSheetFragment_MembersInjector;
import com.ralvivel.consumer.recurring.home.RecurringHomeActivity;
import com.ralvivel.consumer.recurring.home.RecurringHomeActivity_MembersInjector;
import com.ralvivel.consumer.recurring.home.RecurringHomeViewModel;
import com.ralvivel.consumer.recurring.home.RecurringHomeViewModel_MembersInjector;
import com.ralvivel.consumer.recurring.home.RecurringP2PReceiptViewModel;
import com.ralvivel.consumer.recurring.home.RecurringP2PReceiptViewModel_MembersInjector;
import com.ralvivel.consumer.requests.AcceptRequestPaymentActivity;
import com.ralvivel.consumer.requests.AcceptRequestPaymentViewModel;
import com.ralvivel.consumer.requests.SearchRequestActivity;
import com.ralvivel.consumer.requests.SearchRequestActivity_MembersInjector;
import com.ralvivel.consumer.requests.SearchRequestViewModel;
import com.ralvivel.consumer.requests.SearchRequestViewModel_MembersInjector;
import com.ralvivel.consumer.requests.receipts.NotificationsListFragment;
import com.ralvivel.consumer.requests.receipts.NotificationsListFragment_MembersInjector;
import com.ralvivel.consumer.requests.receipts.NotificationsListViewModel;
import com.ralvivel.consumer.requests.receipts.NotificationsListViewModel_MembersInjector;
import com.ralvivel.consumer.requests.receipts.RequestOutReceiptFragment;
import com.ralvivel.consumer.requests.receipts.RequestOutReceiptFragment_MembersInjector;
import com.ralvivel.consumer.requests.receipts.RequestReceiptFragment;
import com.ralvivel.consumer.requests.receipts.RequestReceiptFragment_MembersInjector;
import com.ralvivel.consumer.requests.receipts.RequestReceiptViewModel;
import com.ralvivel.consumer.requests.receipts.RequestReceiptViewModel_MembersInjector;
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity_MembersInjector;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.newpayment.base.PaymentTracker;
import com.ralvivel.customer.profile.ProfileData;
import com.ralvivel.customer.underage.UnderageAnalytics;

import dagger.internal.Preconditions;

/**
 * Entry point that is never instantiated: the private constructor leaves factory() as the only way
 * to reach a component.
 */
public final class DaggerContactsComponent {
  private DaggerContactsComponent() {
  }

  /**
   * Returns a new Factory on every call. Factory holds no fields, so all factories behave the
   * same. Call create on it once for each component you need.
   */
  public static ContactsComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Factory whose one task is to validate the application component and wrap it in a
   * ContactsComponentImpl.
   */
  private static final class Factory implements ContactsComponent.Factory {
    @Override
    public ContactsComponent create(ApplicationComponent applicationComponent) {
      // Preconditions.checkNotNull throws a NullPointerException for a null argument. A missing
      // application component therefore fails here, at creation, instead of on the first inject
      // call that would dereference it.
      Preconditions.checkNotNull(applicationComponent);
      // Every create call returns a distinct component. Two components built from the same
      // application component share only that application component, because neither keeps any
      // other state.
      return new ContactsComponentImpl(applicationComponent);
    }
  }

  /**
   * Component implementation that resolves each dependency on demand and caches nothing. Helpers
   * such as profileData() and contactsAnalytics() construct a new object on every call. Two
   * injected screens, or two injections of the same screen, therefore never share those objects.
   * Values fetched from the application component are shared only if that component itself returns
   * the same object each time.
   */
  private static final class ContactsComponentImpl implements ContactsComponent {
    private final ContactsComponentImpl contactsComponentImpl = this;

    /**
     * Source of every shared object: repositories, session variables, work manager, databases,
     * analytics tracker and the rest. Each helper below queries it again for each value rather
     * than storing results in this class.
     */
    private final ApplicationComponent applicationComponent;

    /**
     * Stores the application component without checking it. The null check happens in
     * Factory.create, the only place in this class that constructs this type.
     */
    ContactsComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
    }

    /**
     * Builds a new ProfileData from three repositories: active, old auth and profile.
     * checkNotNullFromComponent throws a NullPointerException if any of those provision methods
     * returns null, so ProfileData never gets a null argument from here. Each activity helper
     * calls this once, so each activity injection produces its own ProfileData.
     */
    ProfileData profileData() {
      return new ProfileData(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
    }

    /**
     * Wraps the application's analytics tracker in a new ContactsAnalytics on every call. Several
     * activities, the contacts fragment and several view models receive one, each a separate
     * object.
     */
    ContactsAnalytics contactsAnalytics() {
      return new ContactsAnalytics(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }

    /**
     * Follows the same pattern as contactsAnalytics() over the same analytics tracker, but
     * produces the PaymentTracker. That tracker is given to the payment activities and to the
     * payment view models.
     */
    PaymentTracker paymentTracker() {
      return new PaymentTracker(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }

    /**
     * Builds a PaymentNotificationHelper around the application context, new on each call. Only
     * the user payment activity helper uses it.
     */
    PaymentNotificationHelper paymentNotificationHelper() {
      return new PaymentNotificationHelper(Preconditions.checkNotNullFromComponent(applicationComponent.applicationContext()));
    }

    /**
     * Wraps the analytics tracker in a fresh UnderageAnalytics. Only the old user payment activity
     * and the contacts fragment receive one.
     */
    UnderageAnalytics underageAnalytics() {
      return new UnderageAnalytics(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }

    /**
     * Each public inject overload forwards to its private helper and ignores the returned
     * instance, which is the same object that was passed in. Java selects the overload from the
     * argument's declared type, so the caller must pass the concrete screen type to reach the
     * right helper.
     */
    @Override
    public void inject(ContactSelectionActivity contactSelectionActivity) {
      injectContactSelectionActivity(contactSelectionActivity);
    }

    @Override
    public void inject(SearchSplitUserActivity searchSplitUserActivity) {
      injectSearchSplitUserActivity(searchSplitUserActivity);
    }

    @Override
    public void inject(SearchRequestActivity searchRequestActivity) {
      injectSearchRequestActivity(searchRequestActivity);
    }

    /**
     * The split payment screen gets only the members shared by all activities; its view model is
     * filled separately through the SplitPaymentViewModel overload.
     */
    @Override
    public void inject(SplitPaymentActivity splitPaymentActivity) {
      injectSplitPaymentActivity(splitPaymentActivity);
    }

    @Override
    public void inject(ContactsLinkHandlerActivity contactsLinkHandlerActivity) {
      injectContactsLinkHandlerActivity(contactsLinkHandlerActivity);
    }

    /**
     * The parameter name differs from the type name, but the call forwards to the
     * accept-request-payment helper like the others.
     */
    @Override
    public void inject(AcceptRequestPaymentActivity requestPaymentActivity) {
      injectAcceptRequestPaymentActivity(requestPaymentActivity);
    }

    @Override
    public void inject(RecurringHomeActivity recurringHomeActivity) {
      injectRecurringHomeActivity(recurringHomeActivity);
    }

    @Override
    public void inject(CreateRecurringP2PActivity createRecurringP2PActivity) {
      injectCreateRecurringP2PActivity(createRecurringP2PActivity);
    }

    @Override
    public void inject(ContactsGiftSelectorActivity contactsGiftSelectorActivity) {
      injectContactsGiftSelectorActivity(contactsGiftSelectorActivity);
    }

    @Override
    public void inject(UserPaymentActivity userPaymentActivity) {
      injectUserPaymentActivity(userPaymentActivity);
    }

    @Override
    public void inject(OldUserPaymentActivity oldUserPaymentActivity) {
      injectOldUserPaymentActivity(oldUserPaymentActivity);
    }

    /**
     * Fragment overloads follow the same forwarding pattern. Their helpers set fragment-base and
     * fragment-specific members instead of the activity base set.
     */
    @Override
    public void inject(ContactsFragment contactsFragment) {
      injectContactsFragment(contactsFragment);
    }

    @Override
    public void inject(RequestReceiptFragment requestReceiptFragment) {
      injectRequestReceiptFragment(requestReceiptFragment);
    }

    @Override
    public void inject(RequestOutReceiptFragment requestOutReceiptFragment) {
      injectRequestOutReceiptFragment(requestOutReceiptFragment);
    }

    @Override
    public void inject(NotificationsListFragment notificationsListFragment) {
      injectNotificationsListFragment(notificationsListFragment);
    }

    @Override
    public void inject(DescriptionBottomSheetFragment descriptionBottomSheetFragment) {
      injectDescriptionBottomSheetFragment(descriptionBottomSheetFragment);
    }

    /**
     * View model overloads forward the same way. Injection happens after the object is
     * constructed, so a view model's constructor or initializer cannot read any of these fields.
     * Code in the view model that runs before its inject call sees them unset.
     */
    @Override
    public void inject(OldUserPaymentViewModel oldUserPaymentViewModel) {
      injectOldUserPaymentViewModel(oldUserPaymentViewModel);
    }

    @Override
    public void inject(UserPaymentViewModel userPaymentViewModel) {
      injectUserPaymentViewModel(userPaymentViewModel);
    }

    @Override
    public void inject(ContactNewNumberViewModel contactNewNumberViewModel) {
      injectContactNewNumberViewModel(contactNewNumberViewModel);
    }

    @Override
    public void inject(ContactSelectionViewModel contactSelectionViewModel) {
      injectContactSelectionViewModel(contactSelectionViewModel);
    }

    @Override
    public void inject(AcceptRequestPaymentViewModel acceptRequestPaymentViewModel) {
      injectAcceptRequestPaymentViewModel(acceptRequestPaymentViewModel);
    }

    @Override
    public void inject(ContactsViewModel contactsViewModel) {
      injectContactsViewModel(contactsViewModel);
    }

    @Override
    public void inject(SearchSplitUserViewModel searchSplitUserViewModel) {
      injectSearchSplitUserViewModel(searchSplitUserViewModel);
    }

    @Override
    public void inject(SplitPaymentViewModel splitPaymentViewModel) {
      injectSplitPaymentViewModel(splitPaymentViewModel);
    }

    @Override
    public void inject(SearchRequestViewModel searchRequestViewModel) {
      injectSearchRequestViewModel(searchRequestViewModel);
    }

    @Override
    public void inject(UserPaymentDetailViewModel userPaymentDetailViewModel) {
      injectUserPaymentDetailViewModel(userPaymentDetailViewModel);
    }

    @Override
    public void inject(RequestReceiptViewModel requestReceiptViewModel) {
      injectRequestReceiptViewModel(requestReceiptViewModel);
    }

    @Override
    public void inject(ContactBottomSheetViewModel contactBottomSheetViewModel) {
      injectContactBottomSheetViewModel(contactBottomSheetViewModel);
    }

    @Override
    public void inject(RecurringHomeViewModel recurringHomeViewModel) {
      injectRecurringHomeViewModel(recurringHomeViewModel);
    }

    @Override
    public void inject(CreateRecurringP2PViewModel createRecurringP2PViewModel) {
      injectCreateRecurringP2PViewModel(createRecurringP2PViewModel);
    }

    @Override
    public void inject(RecurringP2PReceiptViewModel recurringP2PReceiptViewModel) {
      injectRecurringP2PReceiptViewModel(recurringP2PReceiptViewModel);
    }

    @Override
    public void inject(ContactsGiftSelectorViewModel contactsGiftSelectorViewModel) {
      injectContactsGiftSelectorViewModel(contactsGiftSelectorViewModel);
    }

    @Override
    public void inject(NotificationsListViewModel notificationsListViewModel) {
      injectNotificationsListViewModel(notificationsListViewModel);
    }

    @Override
    public void inject(SatistagContactViewModel satistagContactViewModel) {
      injectSatistagContactViewModel(satistagContactViewModel);
    }

    /**
     * Sets the ten BaseActivity members first, in the order every activity helper in this class
     * uses, then the three ContactSelectionActivity members. Base-class setters run before
     * subclass setters, mirroring the class hierarchy.
     */
    private ContactSelectionActivity injectContactSelectionActivity(
        ContactSelectionActivity instance) {
      // Each checkNotNullFromComponent call throws a NullPointerException if the application
      // component returns null. A screen is therefore never left with one of these fields silently
      // null by this helper; the failure surfaces inside inject.
      BaseActivity_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseActivity_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      // profileData() builds a new ProfileData from its own calls to the active, old auth and
      // profile repository providers. Those calls are separate from the calls that feed
      // injectActiveRepository, injectAuthRepository and injectProfileRepository two to four lines
      // below.
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      BaseActivity_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      // The application component's oldAuthRepository provider feeds the BaseActivity setter named
      // injectAuthRepository.
      BaseActivity_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      BaseActivity_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      BaseActivity_MembersInjector.injectScaCounter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.scaCounter()));
      // Gets a ContactsAnalytics distinct from any other screen's, since contactsAnalytics()
      // constructs a new one on each call.
      ContactSelectionActivity_MembersInjector.injectAnalytics(instance, contactsAnalytics());
      // The user payment navigator and config repository come straight from the application
      // component, each through its own null-checked call.
      ContactSelectionActivity_MembersInjector.injectUserPaymentNavigator(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPaymentNavigator()));
      ContactSelectionActivity_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      return instance;
    }

    /**
     * Gives the split-user search activity the BaseActivity members plus two of its own: the
     * contacts database and a new ContactsAnalytics. Like every activity helper here, it returns
     * the instance it was given.
     */
    private SearchSplitUserActivity injectSearchSplitUserActivity(SearchSplitUserActivity instance) {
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
      // The contacts database is fetched from the application component for this field alone. Any
      // other field or screen that needs it makes its own provider call.
      SearchSplitUserActivity_MembersInjector.injectContactsDatabase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()));
      SearchSplitUserActivity_MembersInjector.injectAnalytics(instance, contactsAnalytics());
      return instance;
    }

    /**
     * Gives the request search activity the BaseActivity members plus only the contacts database.
     * Unlike the split-user search activity, it receives no analytics object here.
     */
    private SearchRequestActivity injectSearchRequestActivity(SearchRequestActivity instance) {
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
      SearchRequestActivity_MembersInjector.injectContactsDatabase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()));
      return instance;
    }

    /**
     * Sets only the ten BaseActivity members; no SplitPaymentActivity-specific setter is called.
     * The shared block works for any BaseActivity subclass, so this helper differs from the others
     * only in its parameter type.
     */
    private SplitPaymentActivity injectSplitPaymentActivity(SplitPaymentActivity instance) {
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
     * Fills three layers in class-hierarchy order: BaseActivity, then LinkHandlerBaseActivity,
     * then ContactsLinkHandlerActivity. The old auth repository is fetched twice, once for the
     * base authRepository and once for the link-handler authRepo. The active repository is also
     * fetched twice, for the base field and for the subclass repository field. Whether each pair
     * is one object depends on the application component.
     */
    private ContactsLinkHandlerActivity injectContactsLinkHandlerActivity(
        ContactsLinkHandlerActivity instance) {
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
      // This is the only helper in the component that calls the LinkHandlerBaseActivity injector;
      // the other activity helpers stop at BaseActivity or BasePaymentActivity.
      LinkHandlerBaseActivity_MembersInjector.injectAuthRepo(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      ContactsLinkHandlerActivity_MembersInjector.injectContactsDatabase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()));
      ContactsLinkHandlerActivity_MembersInjector.injectUserPaymentNavigator(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPaymentNavigator()));
      // The subclass field is named repository, but it is fed from the activeRepository provider,
      // the same provider as the base field set earlier.
      ContactsLinkHandlerActivity_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      return instance;
    }

    /**
     * Fills BaseActivity members, then four BasePaymentActivity members.
     * AcceptRequestPaymentActivity has no setters of its own here. The same four payment members
     * are also set for the old user payment activity, but not for the user payment activity.
     */
    private AcceptRequestPaymentActivity injectAcceptRequestPaymentActivity(
        AcceptRequestPaymentActivity instance) {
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
      // The payment base class takes its analytics as a PaymentTracker, built fresh by
      // paymentTracker(), not as the ContactsAnalytics that contacts screens get.
      BasePaymentActivity_MembersInjector.injectAnalytics(instance, paymentTracker());
      // Loyalty and buy-now-pay-later analytics come directly from the application component
      // rather than from local builder methods, so no new object is made for them here.
      BasePaymentActivity_MembersInjector.injectLoyaltyAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.loyaltyAnalytics()));
      BasePaymentActivity_MembersInjector.injectBnplAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.bnplAnalytics()));
      // The application component's screen lock lifecycle observer is handed to the base-class
      // setter named injectScreenLockObserver.
      BasePaymentActivity_MembersInjector.injectScreenLockObserver(instance, Preconditions.checkNotNullFromComponent(applicationComponent.screenLockLifecycleObserver()));
      return instance;
    }

    /**
     * Gives the recurring home activity the BaseActivity members, the contacts database and a new
     * ContactsAnalytics. Its view model is filled separately through the RecurringHomeViewModel
     * overload.
     */
    private RecurringHomeActivity injectRecurringHomeActivity(RecurringHomeActivity instance) {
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
      RecurringHomeActivity_MembersInjector.injectContactsDatabase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()));
      RecurringHomeActivity_MembersInjector.injectAnalytics(instance, contactsAnalytics());
      return instance;
    }

    /**
     * Sets only the BaseActivity members. The screen's own data comes through
     * CreateRecurringP2PViewModel, which has its own overload and helper.
     */
    private CreateRecurringP2PActivity injectCreateRecurringP2PActivity(
        CreateRecurringP2PActivity instance) {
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
     * Sets only the BaseActivity members. Data access for this screen is wired into
     * ContactsGiftSelectorViewModel by its own helper further down.
     */
    private ContactsGiftSelectorActivity injectContactsGiftSelectorActivity(
        ContactsGiftSelectorActivity instance) {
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
     * Gives the user payment activity the BaseActivity members and a new PaymentNotificationHelper
     * built from the application context. Unlike the old user payment activity, it receives no
     * BasePaymentActivity members here.
     */
    private UserPaymentActivity injectUserPaymentActivity(UserPaymentActivity instance) {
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
      UserPaymentActivity_MembersInjector.injectPaymentNotificationHelper(instance, paymentNotificationHelper());
      return instance;
    }

    /**
     * Fills three layers in order: BaseActivity (ten members), BasePaymentActivity (four members),
     * then OldUserPaymentActivity (three members). It is the activity helper with the most setters
     * in this component.
     */
    private OldUserPaymentActivity injectOldUserPaymentActivity(OldUserPaymentActivity instance) {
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
      BasePaymentActivity_MembersInjector.injectAnalytics(instance, paymentTracker());
      BasePaymentActivity_MembersInjector.injectLoyaltyAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.loyaltyAnalytics()));
      BasePaymentActivity_MembersInjector.injectBnplAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.bnplAnalytics()));
      BasePaymentActivity_MembersInjector.injectScreenLockObserver(instance, Preconditions.checkNotNullFromComponent(applicationComponent.screenLockLifecycleObserver()));
      // The active local data source, a new UnderageAnalytics and the config repository make up
      // the subclass-specific members.
      OldUserPaymentActivity_MembersInjector.injectActiveLocalDataSource(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeLocalDataSource()));
      OldUserPaymentActivity_MembersInjector.injectUnderageAnalytics(instance, underageAnalytics());
      OldUserPaymentActivity_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      return instance;
    }

    /**
     * Fills only two BaseFragment members, the active repository and the exception handler.
     * Junction, session variables, preferences and the rest are set through ContactsFragment's own
     * injector, even though several of them are BaseActivity members on the activity side.
     */
    private ContactsFragment injectContactsFragment(ContactsFragment instance) {
      BaseFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      ContactsFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      ContactsFragment_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      // Gets two separate analytics objects, a new ContactsAnalytics here and a new
      // UnderageAnalytics two lines below, both wrapping the application's analytics tracker.
      ContactsFragment_MembersInjector.injectAnalytics(instance, contactsAnalytics());
      ContactsFragment_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      ContactsFragment_MembersInjector.injectUnderageAnalytics(instance, underageAnalytics());
      ContactsFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      // The user payment navigator and profile repository are set last. Each comes from its own
      // null-checked provider call.
      ContactsFragment_MembersInjector.injectUserPaymentNavigator(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPaymentNavigator()));
      ContactsFragment_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      return instance;
    }

    /**
     * Sets the three BaseBottomSheetDialogFragment members (junction, permission manager and
     * exception handler), then the fragment's own active repository.
     */
    private RequestReceiptFragment injectRequestReceiptFragment(RequestReceiptFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      RequestReceiptFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      return instance;
    }

    /**
     * Follows the same shape as the request receipt fragment: three bottom-sheet base members,
     * then the active repository through the subclass injector.
     */
    private RequestOutReceiptFragment injectRequestOutReceiptFragment(
        RequestOutReceiptFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      RequestOutReceiptFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      return instance;
    }

    /**
     * Sets the three bottom-sheet base members, then session variables as the fragment's own
     * member. It receives no repository here; its view model gets one from a separate helper.
     */
    private NotificationsListFragment injectNotificationsListFragment(
        NotificationsListFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      NotificationsListFragment_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      return instance;
    }

    /**
     * Sets only session variables. No BaseBottomSheetDialogFragment setters are called here, so
     * any base-class fields of this fragment are left as they were.
     */
    private DescriptionBottomSheetFragment injectDescriptionBottomSheetFragment(
        DescriptionBottomSheetFragment instance) {
      DescriptionBottomSheetFragment_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      return instance;
    }

    /**
     * Fills three layers in order: PaymentViewModel (active repository and four use cases),
     * BasePaymentViewModel (seven members), then OldUserPaymentViewModel's config repository. The
     * config repository provider is called twice, once for the field named
     * firebaseConfigRepository and once for the subclass configRepository.
     */
    private OldUserPaymentViewModel injectOldUserPaymentViewModel(OldUserPaymentViewModel instance) {
      PaymentViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      // The four amount use cases are created with new and no arguments on every injection. Each
      // payment view model therefore has its own instances, and none of them is shared with
      // another view model or taken from the application component.
      PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, new AddDigitToAmountUseCase());
      PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, new EvaluateCalculatorExpressionUseCase());
      PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, new ValidateAmountUseCase());
      PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, new FormatAmountInputUseCase());
      BasePaymentViewModel_MembersInjector.injectContactsDatabase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()));
      BasePaymentViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BasePaymentViewModel_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      // Work manager, preferences and config repository come from the application component, each
      // through its own null-checked provider call.
      BasePaymentViewModel_MembersInjector.injectWorkManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.workManager()));
      BasePaymentViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      BasePaymentViewModel_MembersInjector.injectFirebaseConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      // Gets a fresh PaymentTracker, separate from the one given to the hosting payment activity.
      BasePaymentViewModel_MembersInjector.injectAnalytics(instance, paymentTracker());
      OldUserPaymentViewModel_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      return instance;
    }

    /**
     * Sets the PaymentViewModel members, then seven UserPaymentViewModel members. No
     * BasePaymentViewModel setters are called. Session variables, contacts database, config
     * repository, work manager and analytics reach this view model through its own injector
     * instead.
     */
    private UserPaymentViewModel injectUserPaymentViewModel(UserPaymentViewModel instance) {
      PaymentViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, new AddDigitToAmountUseCase());
      PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, new EvaluateCalculatorExpressionUseCase());
      PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, new ValidateAmountUseCase());
      PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, new FormatAmountInputUseCase());
      UserPaymentViewModel_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      UserPaymentViewModel_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      UserPaymentViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      UserPaymentViewModel_MembersInjector.injectContactsDatabase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()));
      // Receives both a new PaymentTracker and a new ContactsAnalytics, each wrapping the same
      // application analytics tracker.
      UserPaymentViewModel_MembersInjector.injectAnalytics(instance, paymentTracker());
      UserPaymentViewModel_MembersInjector.injectContactsAnalytics(instance, contactsAnalytics());
      UserPaymentViewModel_MembersInjector.injectWorkManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.workManager()));
      return instance;
    }

    /**
     * Sets a single field, named repository, from the active repository provider.
     */
    private ContactNewNumberViewModel injectContactNewNumberViewModel(
        ContactNewNumberViewModel instance) {
      ContactNewNumberViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      return instance;
    }

    /**
     * Sets seven members through ContactSelectionViewModel's own injector. It is the only helper
     * that uses the application component's profileFlow provider. It receives no analytics object.
     */
    private ContactSelectionViewModel injectContactSelectionViewModel(
        ContactSelectionViewModel instance) {
      ContactSelectionViewModel_MembersInjector.injectProfileFlow(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileFlow()));
      ContactSelectionViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      ContactSelectionViewModel_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      ContactSelectionViewModel_MembersInjector.injectWorkManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.workManager()));
      ContactSelectionViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      ContactSelectionViewModel_MembersInjector.injectContactsDatabase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()));
      ContactSelectionViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      return instance;
    }

    /**
     * Matches the old user payment view model helper, with PaymentViewModel then
     * BasePaymentViewModel members, but without the final subclass config repository setter. Its
     * config repository arrives only through the base field named firebaseConfigRepository.
     */
    private AcceptRequestPaymentViewModel injectAcceptRequestPaymentViewModel(
        AcceptRequestPaymentViewModel instance) {
      PaymentViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      // These use cases are fresh objects here as well. Changing one use case class affects all
      // three payment view models, but no use case instance is shared between them.
      PaymentViewModel_MembersInjector.injectAddDigitToAmountUseCase(instance, new AddDigitToAmountUseCase());
      PaymentViewModel_MembersInjector.injectEvaluateCalculatorExpressionUseCase(instance, new EvaluateCalculatorExpressionUseCase());
      PaymentViewModel_MembersInjector.injectValidateAmountUseCase(instance, new ValidateAmountUseCase());
      PaymentViewModel_MembersInjector.injectFormatAmountInputUseCase(instance, new FormatAmountInputUseCase());
      BasePaymentViewModel_MembersInjector.injectContactsDatabase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()));
      BasePaymentViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BasePaymentViewModel_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BasePaymentViewModel_MembersInjector.injectWorkManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.workManager()));
      BasePaymentViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      BasePaymentViewModel_MembersInjector.injectFirebaseConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      BasePaymentViewModel_MembersInjector.injectAnalytics(instance, paymentTracker());
      return instance;
    }

    /**
     * Sets nine members through ContactsViewModel's own injector, including a new
     * ContactsAnalytics.
     */
    private ContactsViewModel injectContactsViewModel(ContactsViewModel instance) {
      ContactsViewModel_MembersInjector.injectAnalytics(instance, contactsAnalytics());
      ContactsViewModel_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      ContactsViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      // The active repository goes into a field named repository.
      ContactsViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      ContactsViewModel_MembersInjector.injectWorkManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.workManager()));
      ContactsViewModel_MembersInjector.injectContactsDatabase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()));
      ContactsViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      // The application component's home event bus and home insets provider are stored under the
      // setter names injectMainEventBus and injectMainInsetsProvider.
      ContactsViewModel_MembersInjector.injectMainEventBus(instance, Preconditions.checkNotNullFromComponent(applicationComponent.homeEventBus()));
      ContactsViewModel_MembersInjector.injectMainInsetsProvider(instance, Preconditions.checkNotNullFromComponent(applicationComponent.homeInsetsProvider()));
      return instance;
    }

    /**
     * Sets six members: permission manager, session variables, work manager, contacts database,
     * the active repository under the name repository, and preferences. It receives no analytics
     * object, unlike its activity.
     */
    private SearchSplitUserViewModel injectSearchSplitUserViewModel(
        SearchSplitUserViewModel instance) {
      SearchSplitUserViewModel_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      SearchSplitUserViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      SearchSplitUserViewModel_MembersInjector.injectWorkManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.workManager()));
      SearchSplitUserViewModel_MembersInjector.injectContactsDatabase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()));
      SearchSplitUserViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      SearchSplitUserViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      return instance;
    }

    /**
     * Sets the active repository (as repository), session variables, the request payment DAO and a
     * new ContactsAnalytics.
     */
    private SplitPaymentViewModel injectSplitPaymentViewModel(SplitPaymentViewModel instance) {
      SplitPaymentViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      SplitPaymentViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      // The request payment DAO comes from the application component. This view model and the
      // request search view model each make a separate provider call for it.
      SplitPaymentViewModel_MembersInjector.injectRequestPaymentDao(instance, Preconditions.checkNotNullFromComponent(applicationComponent.requestPaymentDao()));
      SplitPaymentViewModel_MembersInjector.injectAnalytics(instance, contactsAnalytics());
      return instance;
    }

    /**
     * Sets the active repository, session variables and the request payment DAO. The DAO goes into
     * the setter named injectRequestsDB.
     */
    private SearchRequestViewModel injectSearchRequestViewModel(SearchRequestViewModel instance) {
      SearchRequestViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      SearchRequestViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      SearchRequestViewModel_MembersInjector.injectRequestsDB(instance, Preconditions.checkNotNullFromComponent(applicationComponent.requestPaymentDao()));
      return instance;
    }

    /**
     * Sets only the active repository. Any other collaborator of this view model is not supplied
     * by this component.
     */
    private UserPaymentDetailViewModel injectUserPaymentDetailViewModel(
        UserPaymentDetailViewModel instance) {
      UserPaymentDetailViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      return instance;
    }

    /**
     * Sets only the active repository, under the name repository. The matching receipt fragments
     * receive the same provider's result through their own helpers.
     */
    private RequestReceiptViewModel injectRequestReceiptViewModel(RequestReceiptViewModel instance) {
      RequestReceiptViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      return instance;
    }

    /**
     * Sets the active repository, contacts database and session variables, plus a new
     * ContactsAnalytics of its own.
     */
    private ContactBottomSheetViewModel injectContactBottomSheetViewModel(
        ContactBottomSheetViewModel instance) {
      ContactBottomSheetViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      ContactBottomSheetViewModel_MembersInjector.injectContactsDatabase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()));
      ContactBottomSheetViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      ContactBottomSheetViewModel_MembersInjector.injectAnalytics(instance, contactsAnalytics());
      return instance;
    }

    /**
     * Sets the active repository as repository, then session variables and the contacts database.
     * It receives no analytics, although its activity gets a ContactsAnalytics.
     */
    private RecurringHomeViewModel injectRecurringHomeViewModel(RecurringHomeViewModel instance) {
      RecurringHomeViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      RecurringHomeViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      RecurringHomeViewModel_MembersInjector.injectContactsDatabase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()));
      return instance;
    }

    /**
     * Sets the active repository and the contacts database; no session variables are supplied by
     * this helper.
     */
    private CreateRecurringP2PViewModel injectCreateRecurringP2PViewModel(
        CreateRecurringP2PViewModel instance) {
      CreateRecurringP2PViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      CreateRecurringP2PViewModel_MembersInjector.injectContactsDatabase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()));
      return instance;
    }

    /**
     * Sets the same two members as the create-recurring view model helper, the active repository
     * and the contacts database.
     */
    private RecurringP2PReceiptViewModel injectRecurringP2PReceiptViewModel(
        RecurringP2PReceiptViewModel instance) {
      RecurringP2PReceiptViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      RecurringP2PReceiptViewModel_MembersInjector.injectContactsDatabase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()));
      return instance;
    }

    /**
     * Sets the active repository, session variables and preferences. It does not receive the
     * contacts database.
     */
    private ContactsGiftSelectorViewModel injectContactsGiftSelectorViewModel(
        ContactsGiftSelectorViewModel instance) {
      ContactsGiftSelectorViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      ContactsGiftSelectorViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      ContactsGiftSelectorViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      return instance;
    }

    /**
     * Sets the active repository as repository, session variables and the contacts database.
     */
    private NotificationsListViewModel injectNotificationsListViewModel(
        NotificationsListViewModel instance) {
      NotificationsListViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      NotificationsListViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      NotificationsListViewModel_MembersInjector.injectContactsDatabase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()));
      return instance;
    }

    /**
     * Sets four members. This is the only helper that calls the application component's
     * satistagRepository provider. The active repository, config repository and contacts database
     * follow, each from its own provider call.
     */
    private SatistagContactViewModel injectSatistagContactViewModel(
        SatistagContactViewModel instance) {
      SatistagContactViewModel_MembersInjector.injectSatistagRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.satistagRepository()));
      SatistagContactViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      SatistagContactViewModel_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      SatistagContactViewModel_MembersInjector.injectContactsDatabase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()));
      return instance;
    }
  }
}
