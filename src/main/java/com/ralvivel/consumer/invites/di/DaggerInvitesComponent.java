/*
 * Supplies the invites feature's fragments and view models with their dependencies, all drawn from
 * a parent ApplicationComponent. A caller gets a factory from factory(), passes the application
 * component to create, and receives an InvitesComponent whose inject overloads fill in an
 * already-constructed object's fields. Each inject overload hands its argument to a private
 * injectX method, which calls the matching Dagger MembersInjector helpers. The only state is the
 * stored application component. Nothing is cached here: every injection asks the application
 * component again and builds new InvitesAnalytics and GetLoyaltyTopBarStateUseCase objects where
 * they are needed.
 */
package com.ralvivel.consumer.invites.di;

import com.ralvivel.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.ralvivel.base.BaseFragment_MembersInjector;
import com.ralvivel.consumer.invites.InvitesAnalytics;
import com.ralvivel.consumer.invites.main.InvitesMenuFragment;
import com.ralvivel.consumer.invites.main.InvitesMenuFragment_MembersInjector;
import com.ralvivel.consumer.invites.main.InvitesMenuViewModel;
import com.ralvivel.consumer.invites.main.InvitesMenuViewModel_MembersInjector;
import com.ralvivel.consumer.invites.main.bottomsheet.InviteBottomSheetFragment;
import com.ralvivel.consumer.invites.main.bottomsheet.InviteBottomSheetViewModel;
import com.ralvivel.consumer.invites.main.bottomsheet.InviteBottomSheetViewModel_MembersInjector;
import com.ralvivel.consumer.invites.main.friends.InviteFriendsFragment;
import com.ralvivel.consumer.invites.main.friends.InviteFriendsFragment_MembersInjector;
import com.ralvivel.consumer.invites.main.friends.InviteFriendsViewModel;
import com.ralvivel.consumer.invites.main.friends.InviteFriendsViewModel_MembersInjector;
import com.ralvivel.consumer.invites.main.friends.bottomsheets.CustomInvitesBottomSheetFragment;
import com.ralvivel.consumer.invites.main.friends.bottomsheets.CustomInvitesBottomSheetFragment_MembersInjector;
import com.ralvivel.consumer.invites.main.friends.bottomsheets.InviteDetailsFragment;
import com.ralvivel.consumer.invites.main.friends.bottomsheets.InviteDetailsFragment_MembersInjector;
import com.ralvivel.consumer.invites.main.friends.bottomsheets.SuggestionsBottomSheetFragment;
import com.ralvivel.consumer.invites.main.friends.bottomsheets.SuggestionsBottomSheetFragment_MembersInjector;
import com.ralvivel.consumer.invites.main.friends.bottomsheets.SuggestionsViewModel;
import com.ralvivel.consumer.invites.main.friends.bottomsheets.SuggestionsViewModel_MembersInjector;
import com.ralvivel.consumer.invites.main.stores.InviteStoresFragment;
import com.ralvivel.consumer.invites.main.stores.InviteStoresFragment_MembersInjector;
import com.ralvivel.consumer.invites.main.stores.InviteStoresViewModel;
import com.ralvivel.consumer.invites.main.stores.InviteStoresViewModel_MembersInjector;
import com.ralvivel.consumer.invites.main.stores.details.InviteStoreDetailsFragment;
import com.ralvivel.consumer.invites.main.stores.details.InviteStoreDetailsFragment_MembersInjector;
import com.ralvivel.consumer.invites.main.stores.details.InviteStoreDetailsViewModel;
import com.ralvivel.consumer.invites.main.stores.details.InviteStoreDetailsViewModel_MembersInjector;
import com.ralvivel.consumer.invites.main.stores.menu.InviteShopMenuBottomSheetFragment;
import com.ralvivel.consumer.invites.main.stores.menu.InviteShopMenuBottomSheetFragment_MembersInjector;
import com.ralvivel.consumer.invites.main.stores.menu.InviteShopMenuViewModel;
import com.ralvivel.consumer.invites.main.stores.menu.InviteShopMenuViewModel_MembersInjector;
import com.ralvivel.consumer.invites.presentation.main.InvitesFragment;
import com.ralvivel.consumer.invites.presentation.main.InvitesFragment_MembersInjector;
import com.ralvivel.consumer.invites.presentation.main.InvitesViewModel;
import com.ralvivel.consumer.invites.presentation.main.InvitesViewModel_MembersInjector;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.usecase.GetLoyaltyTopBarStateUseCase;

import dagger.internal.Preconditions;

/**
 * Holds no state of its own and cannot be instantiated; factory() is the only public way to reach
 * the component.
 */
public final class DaggerInvitesComponent {
  private DaggerInvitesComponent() {
  }

  /**
   * Returns a new stateless Factory on each call, so callers may keep one or call this repeatedly
   * with the same result.
   */
  public static InvitesComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Builds one InvitesComponentImpl per create call, so two calls with the same application
   * component give two independent components that share the parent's objects.
   */
  private static final class Factory implements InvitesComponent.Factory {
    @Override
    public InvitesComponent create(ApplicationComponent appComponent) {
      // Throws NullPointerException right away on a null parent, so a missing application
      // component fails at creation rather than at the first inject call.
      Preconditions.checkNotNull(appComponent);
      return new InvitesComponentImpl(appComponent);
    }
  }

  /**
   * Implements every inject overload of InvitesComponent by delegating to a private method that
   * sets the target's members in a fixed order and then returns the same instance.
   */
  private static final class InvitesComponentImpl implements InvitesComponent {
    private final InvitesComponentImpl invitesComponentImpl = this;

    /**
     * The single source for every shared dependency below; it is read on each injection, so what
     * reaches each fragment or view model depends on what the parent returns at that moment.
     */
    private final ApplicationComponent applicationComponent;

    InvitesComponentImpl(ApplicationComponent appComponent) {
      this.applicationComponent = appComponent;
    }

    /**
     * Sets the two BaseFragment members first, then the subclass's own junction, session
     * variables, analytics and social manager. Each checkNotNullFromComponent call throws
     * NullPointerException if the parent returns null, leaving the fragment only partly injected.
     */
    private InviteFriendsFragment injectInviteFriendsFragment(InviteFriendsFragment instance) {
      // Base-class members are set before subclass members in every fragment method here, so no
      // subclass field is set while a BaseFragment field is still unset.
      BaseFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      InviteFriendsFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      InviteFriendsFragment_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      // invitesAnalytics() builds a new object on each call, so this fragment and an
      // InviteFriendsViewModel injected through the same component end up with two different
      // InvitesAnalytics instances.
      InviteFriendsFragment_MembersInjector.injectAnalytics(instance, invitesAnalytics());
      InviteFriendsFragment_MembersInjector.injectSocial(instance, Preconditions.checkNotNullFromComponent(applicationComponent.socialManager()));
      return instance;
    }

    /**
     * Receives only the BaseFragment members plus a junction; unlike the other fragments it gets
     * no analytics object.
     */
    private InvitesFragment injectInvitesFragment(InvitesFragment instance) {
      BaseFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      InvitesFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      return instance;
    }

    /**
     * Is treated as a bottom sheet: it gets the three BaseBottomSheetDialogFragment members
     * (junction, user permission manager, exception handler) instead of the BaseFragment ones,
     * then its own analytics.
     */
    private InviteStoreDetailsFragment injectInviteStoreDetailsFragment(InviteStoreDetailsFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      InviteStoreDetailsFragment_MembersInjector.injectAnalytics(instance, invitesAnalytics());
      return instance;
    }

    /**
     * Gets the BaseFragment members and analytics only; it does not receive a junction, unlike
     * InviteFriendsFragment and InvitesFragment.
     */
    private InviteStoresFragment injectInviteStoresFragment(InviteStoresFragment instance) {
      BaseFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      InviteStoresFragment_MembersInjector.injectAnalytics(instance, invitesAnalytics());
      return instance;
    }

    /**
     * After the three bottom-sheet base members it receives analytics, session variables and the
     * social manager, in that order.
     */
    private InvitesMenuFragment injectInvitesMenuFragment(InvitesMenuFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      InvitesMenuFragment_MembersInjector.injectAnalytics(instance, invitesAnalytics());
      InvitesMenuFragment_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      InvitesMenuFragment_MembersInjector.injectSocial(instance, Preconditions.checkNotNullFromComponent(applicationComponent.socialManager()));
      return instance;
    }

    /**
     * The bottom-sheet base members come first, then a new analytics object and the social
     * manager; it gets no session variables, unlike InvitesMenuFragment.
     */
    private CustomInvitesBottomSheetFragment injectCustomInvitesBottomSheetFragment(
        CustomInvitesBottomSheetFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      CustomInvitesBottomSheetFragment_MembersInjector.injectAnalytics(instance, invitesAnalytics());
      CustomInvitesBottomSheetFragment_MembersInjector.injectSocial(instance, Preconditions.checkNotNullFromComponent(applicationComponent.socialManager()));
      return instance;
    }

    /**
     * Only the three bottom-sheet base members are set, so this sheet has no analytics object or
     * feature-specific dependencies from this component.
     */
    private InviteBottomSheetFragment injectInviteBottomSheetFragment(
        InviteBottomSheetFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      return instance;
    }

    /**
     * Besides the bottom-sheet base members and analytics, this is the only target here that
     * receives the user payment navigator from the parent.
     */
    private InviteDetailsFragment injectInviteDetailsFragment(InviteDetailsFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      InviteDetailsFragment_MembersInjector.injectAnalytics(instance, invitesAnalytics());
      InviteDetailsFragment_MembersInjector.injectUserPaymentNavigator(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPaymentNavigator()));
      return instance;
    }

    /**
     * Gets the bottom-sheet base members and a new analytics object; its contacts data comes
     * through SuggestionsViewModel, not through this fragment.
     */
    private SuggestionsBottomSheetFragment injectSuggestionsBottomSheetFragment(
        SuggestionsBottomSheetFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      SuggestionsBottomSheetFragment_MembersInjector.injectAnalytics(instance, invitesAnalytics());
      return instance;
    }

    /**
     * Receives the social manager but, unlike the other sheets that take it, no analytics object.
     */
    private InviteShopMenuBottomSheetFragment injectInviteShopMenuBottomSheetFragment(
        InviteShopMenuBottomSheetFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      InviteShopMenuBottomSheetFragment_MembersInjector.injectSocial(instance, Preconditions.checkNotNullFromComponent(applicationComponent.socialManager()));
      return instance;
    }

    /**
     * Has the widest set of view-model dependencies here. Two of its members, analytics and the
     * loyalty top-bar use case, are built fresh by this component rather than taken straight from
     * the parent.
     */
    private InvitesViewModel injectInvitesViewModel(InvitesViewModel instance) {
      InvitesViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      InvitesViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      InvitesViewModel_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      InvitesViewModel_MembersInjector.injectWorkManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.workManager()));
      InvitesViewModel_MembersInjector.injectAnalytics(instance, invitesAnalytics());
      // The parent's homeEventBus is the object placed into the view model's main event bus
      // member.
      InvitesViewModel_MembersInjector.injectMainEventBus(instance, Preconditions.checkNotNullFromComponent(applicationComponent.homeEventBus()));
      // Builds a new GetLoyaltyTopBarStateUseCase for each InvitesViewModel, so two view models
      // injected one after the other never share a use-case instance.
      InvitesViewModel_MembersInjector.injectGetLoyaltyTopBarStateUseCase(instance, getLoyaltyTopBarStateUseCase());
      return instance;
    }

    /**
     * Needs only the active repository and session variables; its fragment,
     * InviteStoreDetailsFragment, is the one that holds the analytics object.
     */
    private InviteStoreDetailsViewModel injectInviteStoreDetailsViewModel(
        InviteStoreDetailsViewModel instance) {
      InviteStoreDetailsViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      InviteStoreDetailsViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      return instance;
    }

    /**
     * The parent's profileFlow is what fills the view model's profile member; any null check on it
     * happens here, at injection time.
     */
    private InvitesMenuViewModel injectInvitesMenuViewModel(InvitesMenuViewModel instance) {
      InvitesMenuViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      InvitesMenuViewModel_MembersInjector.injectProfile(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileFlow()));
      InvitesMenuViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      InvitesMenuViewModel_MembersInjector.injectAnalytics(instance, invitesAnalytics());
      return instance;
    }

    /**
     * The parent's activeRepository fills the member this view model calls its repository. It also
     * receives the preferences data source and the active local data source, which no other target
     * here uses.
     */
    private InviteFriendsViewModel injectInviteFriendsViewModel(InviteFriendsViewModel instance) {
      InviteFriendsViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      InviteFriendsViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      InviteFriendsViewModel_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      InviteFriendsViewModel_MembersInjector.injectWorkManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.workManager()));
      InviteFriendsViewModel_MembersInjector.injectAnalytics(instance, invitesAnalytics());
      // The parent's preferencesDataSource is set as this view model's preferences.
      InviteFriendsViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      InviteFriendsViewModel_MembersInjector.injectActiveLocalDataSource(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeLocalDataSource()));
      return instance;
    }

    /**
     * Is the only target that receives the contacts database, next to the active repository, work
     * manager and session variables; it gets no analytics object.
     */
    private SuggestionsViewModel injectSuggestionsViewModel(SuggestionsViewModel instance) {
      SuggestionsViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      SuggestionsViewModel_MembersInjector.injectWorkManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.workManager()));
      SuggestionsViewModel_MembersInjector.injectContactsDatabase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.contactsDatabase()));
      SuggestionsViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      return instance;
    }

    /**
     * Receives session variables, the active repository, the work manager and a new analytics
     * object, each obtained on this call.
     */
    private InviteStoresViewModel injectInviteStoresViewModel(InviteStoresViewModel instance) {
      InviteStoresViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      InviteStoresViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      InviteStoresViewModel_MembersInjector.injectWorkManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.workManager()));
      InviteStoresViewModel_MembersInjector.injectAnalytics(instance, invitesAnalytics());
      return instance;
    }

    /**
     * Needs only session variables and a new analytics object, while its fragment
     * InviteShopMenuBottomSheetFragment holds the social manager.
     */
    private InviteShopMenuViewModel injectInviteShopMenuViewModel(InviteShopMenuViewModel instance) {
      InviteShopMenuViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      InviteShopMenuViewModel_MembersInjector.injectAnalytics(instance, invitesAnalytics());
      return instance;
    }

    /**
     * Analytics is set before session variables and the profile repository. Because these are
     * independent field assignments, a null from the parent partway through leaves only the
     * earlier members set.
     */
    private InviteBottomSheetViewModel injectInviteBottomSheetViewModel(
        InviteBottomSheetViewModel instance) {
      InviteBottomSheetViewModel_MembersInjector.injectAnalytics(instance, invitesAnalytics());
      InviteBottomSheetViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      InviteBottomSheetViewModel_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      return instance;
    }

    /**
     * Wraps the parent's analytics tracker in a new InvitesAnalytics on every call. For example,
     * injecting one InvitesMenuFragment and one InvitesMenuViewModel calls this twice and yields
     * two wrappers around whatever tracker the parent returned each time.
     */
    InvitesAnalytics invitesAnalytics() {
      return new InvitesAnalytics(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }

    /**
     * Builds the use case from the parent's application context, config repository and session
     * variables, checking each for null in that order. It is reached only through
     * injectInvitesViewModel.
     */
    GetLoyaltyTopBarStateUseCase getLoyaltyTopBarStateUseCase() {
      return new GetLoyaltyTopBarStateUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.applicationContext()), Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
    }

    /**
     * Java picks among these overloads by the argument's static type at compile time, so a caller
     * must pass the concrete fragment or view model type for the right members to be set.
     */
    @Override
    public void inject(InviteFriendsFragment inviteFriendsFragment) {
      injectInviteFriendsFragment(inviteFriendsFragment);
    }

    @Override
    public void inject(InvitesFragment invitesFragment) {
      injectInvitesFragment(invitesFragment);
    }

    @Override
    public void inject(InviteStoreDetailsFragment inviteStoreDetailsFragment) {
      injectInviteStoreDetailsFragment(inviteStoreDetailsFragment);
    }

    @Override
    public void inject(InviteStoresFragment inviteStoresFragment) {
      injectInviteStoresFragment(inviteStoresFragment);
    }

    @Override
    public void inject(InvitesMenuFragment invitesMenuFragment) {
      injectInvitesMenuFragment(invitesMenuFragment);
    }

    @Override
    public void inject(CustomInvitesBottomSheetFragment customInvitesBottomSheetFragment) {
      injectCustomInvitesBottomSheetFragment(customInvitesBottomSheetFragment);
    }

    @Override
    public void inject(InviteBottomSheetFragment inviteBottomSheetFragment) {
      injectInviteBottomSheetFragment(inviteBottomSheetFragment);
    }

    @Override
    public void inject(InviteDetailsFragment inviteDetailsFragment) {
      injectInviteDetailsFragment(inviteDetailsFragment);
    }

    @Override
    public void inject(SuggestionsBottomSheetFragment suggestionsBottomSheetFragment) {
      injectSuggestionsBottomSheetFragment(suggestionsBottomSheetFragment);
    }

    @Override
    public void inject(InviteShopMenuBottomSheetFragment inviteShopMenuBottomSheetFragment) {
      injectInviteShopMenuBottomSheetFragment(inviteShopMenuBottomSheetFragment);
    }

    /**
     * The view-model overloads work like the fragment ones. The caller must construct the view
     * model first and call this before the view model reads any injected member.
     */
    @Override
    public void inject(InvitesViewModel invitesViewModel) {
      injectInvitesViewModel(invitesViewModel);
    }

    @Override
    public void inject(InviteStoreDetailsViewModel inviteStoreDetailsViewModel) {
      injectInviteStoreDetailsViewModel(inviteStoreDetailsViewModel);
    }

    @Override
    public void inject(InvitesMenuViewModel invitesMenuViewModel) {
      injectInvitesMenuViewModel(invitesMenuViewModel);
    }

    @Override
    public void inject(InviteFriendsViewModel inviteFriendsViewModel) {
      injectInviteFriendsViewModel(inviteFriendsViewModel);
    }

    @Override
    public void inject(SuggestionsViewModel suggestionsViewModel) {
      injectSuggestionsViewModel(suggestionsViewModel);
    }

    @Override
    public void inject(InviteStoresViewModel inviteStoresViewModel) {
      injectInviteStoresViewModel(inviteStoresViewModel);
    }

    @Override
    public void inject(InviteShopMenuViewModel inviteShopMenuViewModel) {
      injectInviteShopMenuViewModel(inviteShopMenuViewModel);
    }

    /**
     * The final overload; like the rest, it discards the instance the private helper returns
     * because the caller already holds that same object.
     */
    @Override
    public void inject(InviteBottomSheetViewModel inviteBottomSheetViewModel) {
      injectInviteBottomSheetViewModel(inviteBottomSheetViewModel);
    }
  }
}
