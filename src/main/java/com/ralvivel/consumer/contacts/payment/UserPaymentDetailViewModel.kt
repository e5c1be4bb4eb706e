/*
 * Turns a GetUserInfo action carrying a phone number into a contact lookup through the injected
 * repository, run in the view model scope, and publishes the result as a UserData state on a
 * shared flow. Dagger injection in the constructor must finish before any action arrives, because
 * the repository field is only filled then.
 */
package com.ralvivel.consumer.contacts.payment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.contacts.action.UserPaymentDetailAction
import com.ralvivel.consumer.contacts.di.DaggerContactsComponent
import com.ralvivel.consumer.contacts.state.UserPaymentDetailState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class UserPaymentDetailViewModel (
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var activeRepository: ActiveRepository
    /**
     * With no replay or buffer, emit suspends until current collectors take the value, and a value
     * emitted while nothing collects is lost, so the screen should collect before sending actions.
     */
    private val _state = MutableSharedFlow<UserPaymentDetailState>()
    val state: SharedFlow<UserPaymentDetailState>
        get() = _state

    init {
        DaggerContactsComponent.factory()
            .create(applicationComponent)
            .inject(viewModel = this)
    }

    fun onUser(action: UserPaymentDetailAction) {
        when (action) {
            is UserPaymentDetailAction.GetUserInfo -> getUserInfo(phone = action.phone)
        }
    }

    private fun getUserInfo(phone: String) {
        run(
            scope = viewModelScope,
            action = {
                val contact = activeRepository.getContactByPhoneMapped(phone = phone)

                _state.emit(value = UserPaymentDetailState.UserData(contact = contact))
            },
            exceptionBlock = { _, _ -> true }
        )
    }
}
