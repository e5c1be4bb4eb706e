/*
 * Drives the FAQ tips screen. On InitData it either opens a detail article, when the saved state
 * holds a non-zero UID, or loads the suggested articles; Resume always reloads them. A load emits
 * Loading and then either the article list or an Error through a replaying shared flow. One-off
 * navigation goes through a channel that is read as a flow. The repository is injected in init,
 * before any action can arrive.
 */
package com.ralvivel.consumer.faq.main

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.faq.data.FaqRepository
import com.ralvivel.consumer.faq.di.DaggerFaqComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class FaqTipsViewModel(
   applicationComponent: ApplicationComponent, activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

   @Inject
   lateinit var repository: FaqRepository

   /**
    * Null and 0 both mean that no detail article was requested.
    */
   private val detailFaqUid: Long? = savedStateHandle["UID"]

   /**
    * replay = 1 gives a collector that subscribes late the most recent state.
    */
   private val _state = MutableSharedFlow<FaqTipsState>(replay = 1)
   val state = _state.asSharedFlow()

   /**
    * Default rendezvous channel: send suspends until the screen collects, and each event reaches
    * only one collector.
    */
   private val _events = Channel<FaqEvent>()
   val events = _events.receiveAsFlow()

   init {
      DaggerFaqComponent.factory().create(applicationComponent).inject(this)
   }

   fun onUser(action: FaqTipsAction) {
      when (action) {
         FaqTipsAction.InitData -> {
            run(viewModelScope, {
               // Sends a detail event without loading any articles.
               if (detailFaqUid == null || detailFaqUid == 0L) {
                  getArticles()
               } else {
                  _events.send(FaqEvent.GoToFaqDetail(detailFaqUid))
               }
            })
         }
         FaqTipsAction.Resume -> {
            getArticles()
         }
      }
   }

   private fun getArticles() {
      run(viewModelScope,
         {
            _state.emit(FaqTipsState.Loading)
            val loaded = repository.getSuggestedArticles()
            _state.emit(FaqTipsState.FaqTipsLoaded(loaded))
         },
         {
            _state.emit(FaqTipsState.Error(it))
         })
   }
}
