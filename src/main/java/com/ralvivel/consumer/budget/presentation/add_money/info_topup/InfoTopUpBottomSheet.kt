/*
 * A bottom sheet listing each visible top-up method's title, in semibold, over its info text. It
 * reads the add money state from the view model of the hosting activity and recomposes when that
 * state changes. Callers open it through show(fragmentManager), which adds it under one fixed tag.
 */
package com.ralvivel.consumer.budget.presentation.add_money.info_topup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.consumer.budget.presentation.add_money.AddMoneyPaymentViewModel
import com.ralvivel.consumer.budget.presentation.add_money.models.AddMoneyState
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Explains the add money methods: for each visible top-up method, its title and the info text
 * that the add money view model builds for it. The view model is the hosting activity's.
 */
class InfoTopUpBottomSheet : BaseBottomSheetDialogFragment() {

    /**
     * This view model is resolved from the hosting activity, so the sheet sees the same instance
     * and state as the screen that opens it.
     */
    private val viewModel: AddMoneyPaymentViewModel by activityViewModels()

    fun show(fragmentManager: FragmentManager) {
        // If a sheet with this tag is still in the fragment manager, the call does nothing, so a
        // double tap opens only one sheet.
        if (fragmentManager.findFragmentByTag(TAG) == null) {
            show(fragmentManager, TAG)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content {
        // Collection pauses while the lifecycle is below started and resumes afterwards; each new
        // state recomposes the list.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        SatisTheme {
            InfoTopUpContent(state = uiState)
        }
    }

    @Composable
    private fun InfoTopUpContent(state: AddMoneyState) {
        StandardBottomSheetContent {
            Column(
                verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_3))
            ) {
                // Hidden methods are skipped, and the list follows the order in which the map
                // gives its values. With no visible method, the column is empty.
                state.topUpMethods.values.filter { it.isVisible }.forEach { method ->
                    Text(
                        text = method.title,
                        style = SatisTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                    )
                    Text(
                        text = method.infoDescription,
                        style = SatisTheme.typography.bodySmall,
                    )
                }
            }
        }
    }

    companion object {
        /**
         * The same tag is used to look for an open sheet and to add one.
         */
        private const val TAG = "InfoTopUpBottomSheet"
    }
}
