/*
 * Hosts an export-report feedback bottom sheet that renders Compose content driven by the
 * activity's MainViewModel. The sheet reads loading, expiry and export type from the view model's
 * export state. Tapping generate sends the action that matches the current export type, then
 * dismisses the sheet. Every dismissal, including the one after generating, reports
 * DialogDismissed back to the same view model.
 */
package com.ralvivel.consumer.main.presentation.dialogs.export_transaction

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.main.presentation.main.MainViewModel
import com.ralvivel.consumer.main.presentation.main.models.ExportType
import com.ralvivel.consumer.main.presentation.main.models.MainAction
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.profile.ui.export_transaction.ui.export_transaction.ExportTransactionsFeedbackBottomSheet

class ExportTransactionsFeedbackBottomSheetFragment : BaseBottomSheetDialogFragment() {

    /**
     * Scoped to the host activity, so this sheet and the main screen share one MainViewModel
     * instance.
     */
    private val mainViewModel: MainViewModel by activityViewModels {
        DefaultViewModelFactory(::archExceptionHandler, MainViewModel::class.java)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after any dismissal path (back, outside touch, drag, or the generate tap), so the
        // view model always hears about closing.
        mainViewModel.onUser(action = MainAction.DialogDismissed())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).also {
            it.setCancelable(true)
            it.setCanceledOnTouchOutside(true)
            dialog?.setCancelable(true)
            dialog?.setCanceledOnTouchOutside(true)
            it.behavior.isHideable = true
            it.behavior.isDraggable = true
            // Opens fully expanded instead of at the peek height.
            it.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Back press on the dialog's own dispatcher dismisses the sheet, which in turn reaches
            // onDismiss.
            it.onBackPressedDispatcher.addCallback {
                it.dismiss()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content {
        SatisTheme {

            // Recomposes on each state emission and collects only while the lifecycle is at least
            // STARTED.
            val uiState by mainViewModel.exportTransactionState.collectAsStateWithLifecycle()

            ExportTransactionsFeedbackBottomSheet(
                "",
                isLoading = uiState.isLoading,
                isExpired = uiState.isExpired,
                onGenerateReport = {
                    mainViewModel.onUser(
                        action = when (uiState.exportType) {
                            ExportType.TRANSACTION -> MainAction.GenerateNewExportTransactionTapped
                            ExportType.AVERAGE_BALANCE -> MainAction.GenerateNewAverageBalanceTapped
                            ExportType.AVERAGE_INVEST_BALANCE -> MainAction.GenerateNewAverageInvestBalanceTapped
                        }
                    )
                    dismiss()
                }
            )
        }
    }
}
