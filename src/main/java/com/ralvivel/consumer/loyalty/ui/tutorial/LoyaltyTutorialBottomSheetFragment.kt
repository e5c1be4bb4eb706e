/*
 * Shows a loyalty tutorial as a bottom sheet dialog fragment whose Compose UI is built in
 * onCreateView. Callers use the companion's show, which does nothing if a fragment with the same
 * tag is already present. Otherwise it packs the tutorial type, image URLs and dismissable flag
 * into the arguments and sets the callback on the new instance. Lazy properties read those
 * arguments back with defaults, and onCreateDialog uses the dismissable flag to allow or block
 * closing. The content composable pages over the image URLs and tracks visited pages; its button
 * handler sends a close action before calling the understood callback.
 */
package com.ralvivel.consumer.loyalty.ui.tutorial

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.loyalty.ui.tutorial.model.LoyaltyTutorialBottomSheetAction
import com.ralvivel.consumer.loyalty.ui.tutorial.model.LoyaltyTutorialBottomSheetState
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

class LoyaltyTutorialBottomSheetFragment : BaseBottomSheetDialogFragment() {

    /**
     * Yields true both when the key is absent and when arguments is null, so a sheet created
     * without arguments can still be closed.
     */
    private val isDismissable: Boolean by lazy {
        arguments?.getBoolean(ARG_IS_DISMISSABLE, true) ?: true
    }

    /**
     * Held only in memory, not in the arguments Bundle; show assigns it right after newInstance
     * builds the fragment.
     */
    var onUnderstoodClicked: ((TutorialType) -> Unit)? = null

    internal val tutorialType: TutorialType by lazy {
        // Falls back to EARN_POINTS when the arguments or the key are missing or cannot be read as
        // a TutorialType.
        arguments?.getSerializableSafe(ARG_TUTORIAL_TYPE, TutorialType::class.java) ?: TutorialType.EARN_POINTS
    }

    internal val imageUrls: List<String> by lazy {
        // newInstance stores the list only when it is non-empty, so an empty list and a missing
        // key both end up as emptyList here.
        arguments?.getStringArrayList(ARG_IMAGE_URLS)?.toList() ?: emptyList()
    }


    /**
     * Scoped to this fragment; the view model takes the app graph and this sheet's error handler.
     */
    internal val viewModel: LoyaltyTutorialBottomSheetViewModel by viewModels {
        DefaultViewModelFactory(
            this::archExceptionHandler,
            LoyaltyTutorialBottomSheetViewModel::class.java
        )
    }

    /**
     * content from fragment-compose returns a view hosting this composition, and SatisTheme wraps
     * the tutorial content so it gets the app's colours and type.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        content {
            SatisTheme {
                TutorialSheetContent(this).Content()
            }
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Sets the fragment-level flag; the lines below also set the dialog's own flags, so back
        // press and outside taps both follow isDismissable.
        setCancelable(isDismissable)

        // The cast requires the base class to create a BottomSheetDialog, otherwise it throws
        // ClassCastException; behavior is only reachable through that type.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Imposta lo stato expanded
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Permetti la chiusura del bottom sheet solo se è dismissable
        dialog.setCancelable(isDismissable)
        dialog.setCanceledOnTouchOutside(isDismissable) // Se true, permette di chiudere il bottom sheet cliccando fuori dall'area del bottom sheet

        return dialog
    }

    /**
     * The sheet's pager keeps the pages seen so far; the content greys the points of the pages not
     * yet seen and opens the terms from the disclaimer.
     */
    @Composable
    internal fun LoyaltyTutorialBottomSheetContent(
        state: LoyaltyTutorialBottomSheetState,
        tutorialType: TutorialType,
        imageUrls: List<String>,
        onUnderstoodClicked: () -> Unit,
        onAction: (LoyaltyTutorialBottomSheetAction) -> Unit
    ) {
        // At least one page is kept so the pager never has zero pages.
        val pageCount = imageUrls.size.coerceAtLeast(1)
        // The lambda returns the coerced count, e.g. an empty imageUrls gives 1 page and three
        // URLs give 3.
        val pagerState = rememberPagerState(pageCount = { pageCount })

        // pagine "viste"
        val visitedPages = remember { mutableStateOf(setOf(0)) }

        // segna la pagina corrente come vista
        LaunchedEffect(pagerState.currentPage) {
            // The effect is keyed on currentPage, so it runs on first composition for page 0 and
            // again each time the user settles on another page.
            recordCurrentPage(visitedPages, pagerState)
        }

        StandardBottomSheetContent(
            showCloseIcon = true
        ) {
            // visitedPages is passed as the state holder itself, so the column content reads the
            // same set the LaunchedEffect above updates.
            LoyaltyTutorialBottomSheetColumnContent(
                state = state,
                tutorialType = tutorialType,
                imageUrls = imageUrls,
                pagerState = pagerState,
                onAction = onAction,
                pageCount = pageCount,
                onButtonClicked = {
                    onAction(LoyaltyTutorialBottomSheetAction.OnCloseClick)
                    onUnderstoodClicked()
                },
                visitedPages = visitedPages,
            )
        }
    }

    @Preview
    @Composable
    private fun LoyaltyTutorialBottomSheetContentPreview() {
        SatisTheme {
            Column(
                modifier = Modifier.background(SatisTheme.colorScheme.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // An empty imageUrls exercises the single-page fallback from coerceAtLeast(1).
                LoyaltyTutorialBottomSheetContent(
                    state = LoyaltyTutorialBottomSheetState(true),
                    tutorialType = TutorialType.EARN_POINTS,
                    imageUrls = emptyList(),
                    onUnderstoodClicked = { },
                    onAction = { }
                )
            }
        }
    }

    /**
     * Each constant bundles the icon, title, subtitle, disclaimer and point string ids for one
     * tutorial; newInstance stores the constant with putSerializable, which enums support.
     */
    enum class TutorialType(
        val iconRes: Int,
        val titleRes: Int,
        val subtitleRes: Int,
        val disclaimerRes: Int,
        val descriptions: List<Int>
    ) {
        EARN_POINTS(
            iconRes = R.drawable.ic_earn_points,
            titleRes = R.string.loyalty_tutorial_how_to_earn_title,
            subtitleRes = R.string.loyalty_tutorial_how_to_earn_description,
            disclaimerRes = R.string.loyalty_tutorial_how_to_earn_disclaimer,
            descriptions = listOf(
                R.string.loyalty_tutorial_how_to_earn_point_1,
                R.string.loyalty_tutorial_how_to_earn_point_2,
                R.string.loyalty_tutorial_how_to_earn_point_3
            )
        ),
        USE_POINTS(
            iconRes = R.drawable.ic_use_points,
            titleRes = R.string.loyalty_tutorial_how_to_use_title,
            subtitleRes = R.string.loyalty_tutorial_how_to_use_description,
            disclaimerRes = R.string.loyalty_tutorial_how_to_earn_disclaimer,
            descriptions = listOf(
                R.string.loyalty_tutorial_how_to_use_point_1,
                R.string.loyalty_tutorial_how_to_use_point_2,
                R.string.loyalty_tutorial_how_to_use_point_3
            )
        )
    }

    companion object {
        /**
         * Also serves as the lookup key that show uses to block a second sheet.
         */
        private const val TAG = "LoyaltyTutorialBottomSheet"
        private const val ARG_TUTORIAL_TYPE = "tutorial_type"
        private const val ARG_IMAGE_URLS = "image_urls"
        private const val ARG_IS_DISMISSABLE = "is_dismissable"

        fun show(
            fragmentManager: FragmentManager,
            tutorialType: TutorialType,
            imageUrls: List<String> = emptyList(),
            isDismissable: Boolean = true,
            onUnderstoodClicked: ((TutorialType) -> Unit)? = null
        ) {
            // If a sheet with TAG is already attached, e.g. after a quick double tap, this call is
            // ignored and its onUnderstoodClicked is never assigned.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                // The callback is set after the arguments are built, because it is a lambda and is
                // not put into the Bundle.
                val bottomSheet = newInstance(tutorialType, imageUrls, isDismissable).apply {
                    this.onUnderstoodClicked = onUnderstoodClicked
                }
                bottomSheet.show(fragmentManager, TAG)
            }
        }

        private fun newInstance(
            tutorialType: TutorialType,
            imageUrls: List<String> = emptyList(),
            isDismissable: Boolean = true
        ): LoyaltyTutorialBottomSheetFragment =
            LoyaltyTutorialBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_TUTORIAL_TYPE, tutorialType)
                    // Always written, so isDismissable's default of true applies only when
                    // arguments is null or lacks the key.
                    putBoolean(ARG_IS_DISMISSABLE, isDismissable)
                    if (imageUrls.isNotEmpty()) {
                        // Copied into an ArrayList because Bundle.putStringArrayList accepts only
                        // ArrayList<String>, not List.
                        putStringArrayList(ARG_IMAGE_URLS, ArrayList(imageUrls))
                    }
                }
            }
    }

}
