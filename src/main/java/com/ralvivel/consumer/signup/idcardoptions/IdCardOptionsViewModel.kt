/*
 * Deletes the saved front and back ID card images from the app's internal files directory, using
 * the IO dispatcher for the file work. The work runs in the view model's scope through the base
 * class's run helper.
 */
package com.ralvivel.consumer.signup.idcardoptions

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.models.signup.DocumentType
import com.ralvivel.consumer.models.signup.imageFileName
import com.ralvivel.customer.appbase.di.ApplicationComponent
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IdCardOptionsViewModel(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: ((BaseViewModel.ExceptionData) -> Unit),
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    fun resetImages() {
        run(viewModelScope) {
            withContext(Dispatchers.IO) {
                listOf(DocumentType.IdCardBack, DocumentType.IdCardFront).forEach {
                    val file = File(applicationComponent.applicationContext().filesDir, it.imageFileName)
                    // Files never written are skipped, and the result of delete is not checked.
                    if (file.exists()) {
                        file.delete()
                    }
                }
            }
        }
    }

}
