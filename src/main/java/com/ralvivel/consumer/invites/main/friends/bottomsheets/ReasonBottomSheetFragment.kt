/*
 * Bottom sheet that shows a user counter over star dust views and offers an invite button. Tapping
 * the button dismisses this sheet and opens CustomInvitesBottomSheetFragment with the REASON
 * instruction. Callers open it through the companion show, which does nothing if a fragment with
 * this tag is already present.
 */
package com.ralvivel.consumer.invites.main.friends.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.invites.databinding.InviteReasonBottomSheetBinding
import com.ralvivel.consumer.invites.main.friends.Instruction
import com.ralvivel.consumer.views.Fairy
import kotlin.LazyThreadSafetyMode.NONE

class ReasonBottomSheetFragment : BaseBottomSheetDialogFragment() {

	/**
	 * Inflated on first access and shared by onCreateView and onViewCreated. NONE skips
	 * synchronisation, so the binding must be used from one thread.
	 */
	private val binding: InviteReasonBottomSheetBinding by lazy(NONE) {
		InviteReasonBottomSheetBinding.inflate(layoutInflater)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding.apply {
			inviteFriends.setOnClickListener {
				// Dismisses first so the two sheets are not shown together.
				dismiss()
				CustomInvitesBottomSheetFragment.show(
					parentFragmentManager,
					"invite_reasons_to_invite",
					instruction = Instruction.REASON
				)
			}
			val tutorialInfo = SessionVariables.instance.config.tutorialInfo
			// Falls back to a fixed count when the config has no tutorial info or no user count.
			counter.counterAmount = tutorialInfo?.userCount?.toLong() ?: 1700000L
		}
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The six views differ only in the third argument passed to Fairy.starDust.
		binding.stardust.apply {
			addView(Fairy.starDust(layoutInflater, binding.stardust, 0))
			addView(Fairy.starDust(layoutInflater, binding.stardust, 300))
			addView(Fairy.starDust(layoutInflater, binding.stardust, 600))
			addView(Fairy.starDust(layoutInflater, binding.stardust, 900))
			addView(Fairy.starDust(layoutInflater, binding.stardust, 450))
			addView(Fairy.starDust(layoutInflater, binding.stardust, 750))
		}
	}

	companion object {

		private const val TAG = "ReasonBottomSheetFragment"

		private fun newInstance(): ReasonBottomSheetFragment = ReasonBottomSheetFragment().apply {
			arguments = Bundle()
		}

		fun show(fragmentManager: FragmentManager) = fragmentManager.run {
			// The tag check keeps a repeated call from stacking a second sheet.
			if (findFragmentByTag(TAG) == null)
				newInstance().show(fragmentManager, TAG)
		}
	}
}
