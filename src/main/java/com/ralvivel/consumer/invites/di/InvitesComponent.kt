/*
 * Declares a Dagger component, scoped to InvitesScope, that injects the invites screens' fragments
 * and view models with bindings taken from ApplicationComponent. Since ApplicationComponent is a
 * component dependency and not a parent, only the bindings it exposes through its own provision
 * methods are visible here. A caller builds the component through the nested Factory, then calls
 * the matching inject overload on each fragment or view model before those objects read their
 * injected members. Bindings marked with InvitesScope are created once per component instance and
 * shared by every injection it performs.
 */
package com.ralvivel.consumer.invites.di

import com.ralvivel.consumer.invites.main.InvitesMenuFragment
import com.ralvivel.consumer.invites.main.InvitesMenuViewModel
import com.ralvivel.consumer.invites.main.bottomsheet.InviteBottomSheetFragment
import com.ralvivel.consumer.invites.main.bottomsheet.InviteBottomSheetViewModel
import com.ralvivel.consumer.invites.main.friends.InviteFriendsFragment
import com.ralvivel.consumer.invites.main.friends.InviteFriendsViewModel
import com.ralvivel.consumer.invites.main.friends.bottomsheets.CustomInvitesBottomSheetFragment
import com.ralvivel.consumer.invites.main.friends.bottomsheets.InviteDetailsFragment
import com.ralvivel.consumer.invites.main.friends.bottomsheets.SuggestionsBottomSheetFragment
import com.ralvivel.consumer.invites.main.friends.bottomsheets.SuggestionsViewModel
import com.ralvivel.consumer.invites.main.stores.InviteStoresFragment
import com.ralvivel.consumer.invites.main.stores.InviteStoresViewModel
import com.ralvivel.consumer.invites.main.stores.details.InviteStoreDetailsFragment
import com.ralvivel.consumer.invites.main.stores.details.InviteStoreDetailsViewModel
import com.ralvivel.consumer.invites.main.stores.menu.InviteShopMenuBottomSheetFragment
import com.ralvivel.consumer.invites.main.stores.menu.InviteShopMenuViewModel
import com.ralvivel.consumer.invites.presentation.main.InvitesFragment
import com.ralvivel.consumer.invites.presentation.main.InvitesViewModel
import com.ralvivel.customer.appbase.di.ApplicationComponent

import dagger.Component

/**
 * Ties InvitesScope-annotated bindings to the lifetime of one built component, so keeping or
 * dropping the instance decides how long they live.
 */
@InvitesScope
@Component(dependencies = [ApplicationComponent::class])
interface InvitesComponent {

    /**
     * Overloads are chosen by the argument's compile-time type, and members injection fills only
     * members of that declared type and its supertypes.
     */
    fun inject(fragment: InvitesMenuFragment)
    fun inject(viewModel: InvitesMenuViewModel)

    fun inject(fragment: InviteBottomSheetFragment)
    fun inject(viewModel: InviteBottomSheetViewModel)

    fun inject(fragment: InviteFriendsFragment)
    fun inject(viewModel: InviteFriendsViewModel)

    /**
     * This fragment and InviteDetailsFragment have no view model overload declared here.
     */
    fun inject(fragment: CustomInvitesBottomSheetFragment)

    fun inject(fragment: InviteDetailsFragment)

    fun inject(fragment: SuggestionsBottomSheetFragment)
    fun inject(viewModel: SuggestionsViewModel)

    fun inject(fragment: InviteStoresFragment)
    fun inject(viewModel: InviteStoresViewModel)

    fun inject(fragment: InviteStoreDetailsFragment)
    fun inject(viewModel: InviteStoreDetailsViewModel)

    fun inject(fragment: InviteShopMenuBottomSheetFragment)
    fun inject(viewModel: InviteShopMenuViewModel)

    fun inject(fragment: InvitesFragment)
    fun inject(viewModel: InvitesViewModel)

    /**
     * Dagger generates the implementation, and the application component passed to create is a
     * required argument.
     */
    @Component.Factory
    interface Factory {
        fun create(
            appComponent: ApplicationComponent
        ): InvitesComponent
    }
}
