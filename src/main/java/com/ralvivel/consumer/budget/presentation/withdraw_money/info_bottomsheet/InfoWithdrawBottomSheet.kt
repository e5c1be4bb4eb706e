/*
 * Shows a bottom sheet dialog whose view is a Compose tree wrapped in the app theme. Callers use
 * show with a FragmentManager, which adds the sheet under a fixed tag only when no fragment with
 * that tag is found. The same content composable backs both the dialog and a light/dark preview.
 */
package com.ralvivel.consumer.budget.presentation.withdraw_money.info_bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.fragment.app.FragmentManager
import androidx.fragment.compose.content
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

class InfoWithdrawBottomSheet : BaseBottomSheetDialogFragment() {

    fun show(fragmentManager: FragmentManager) {
        // Looking up TAG first makes a repeat call do nothing while the manager still holds a
        // fragment with this tag, even one shown by another instance.
        fragmentManager.findFragmentByTag(TAG)
            .also { bs -> if (bs == null) show(fragmentManager, TAG) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content {
        SatisTheme {
            InfoWithdrawContent()
        }
    }

    @Composable
    private fun InfoWithdrawContent() {
        // The handle is hidden and no body content is passed in.
        StandardBottomSheetContent(showHandle = false) {
        }
    }

    @PreviewLightDark
    @Composable
    fun InfoWithdrawContentPreview() {
        SatisTheme {
            // The preview paints the default app background behind the content so it renders
            // against it in both light and dark modes.
            Box(Modifier.background(colorResource(R.color.bg_app_default))) {
                InfoWithdrawContent()
            }
        }
    }

    companion object {

        private const val TAG = "InfoWithdrawBottomSheet"
    }
}
