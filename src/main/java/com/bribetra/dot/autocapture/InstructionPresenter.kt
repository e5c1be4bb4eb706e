/*
 * Drives the instruction text from auto-capture events, and does nothing when disabled. Before
 * candidate selection, with no result yet, it resolves an instruction id from the detection's
 * validator identifiers and markers, and shows it only when the ColorTintHelper allows. During
 * candidate selection with no result, it shows a fixed prompt; in any other case it hides the
 * text. Empty callback actions, the candidate-selection prompt and hiding all reset that helper.
 * After the text is chosen, every state event also recolours the text and background, and uses the
 * candidate-selection palette only in that phase.
 */
package com.bribetra.dot.autocapture

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bribetra.dot.animation.ColorTintHelper
import com.bribetra.dot.face.commons.R
import com.bribetra.dot.face.commons.autocapture.Phase

internal class InstructionPresenter(private val context: Context,
                                   private val instructionView: TextView,
                                   private val enabled: Boolean) {

  /**
   * Its state persists between events and is cleared only by the reset calls below.
   */
  private val feedback = ColorTintHelper()

  fun onAutoCaptureEvent(event: AutoCaptureEvent) {
    if (!enabled)
      return

    if (event is EmptyCallbackAction) {
      feedback.reset()
      instructionView.visibility = View.GONE
      return
    }

    if (event is AutoCaptureState) {
      val phase = event.phase

      if (phase == Phase.PRE_CANDIDATE_SELECTION && event.result == null && event.detection != null) {
        val detection = event.detection

        val markers = event.markers
        val instructions = AutoCaptureInstructions.instructionsByIdentifier
        val instructionId = AutoCaptureInstructions.resolveInstructionId(detection.validatorIdentifiers, markers)

        if (feedback.shouldShow(instructionId)) {
          instructionView.setText(instructionId!!)
          instructionView.visibility = View.VISIBLE
        }
      } else if (phase == Phase.CANDIDATE_SELECTION && event.result == null) {

        instructionView.setText(R.string.dot_face_face_auto_capture_instruction_candidate_selection)
        instructionView.visibility = View.VISIBLE
        feedback.reset()
      } else {
        feedback.reset()
        instructionView.visibility = View.GONE
      }

      if (event.phase == Phase.CANDIDATE_SELECTION) {
        val textColorResId = com.bribetra.dot.ui.R.color.dot_instruction_candidate_selection_text
        val backgroundColorResId = com.bribetra.dot.ui.R.color.dot_instruction_candidate_selection_background
        instructionView.setTextColor(ContextCompat.getColor(context, textColorResId))
        val backgroundColor = ContextCompat.getColor(context, backgroundColorResId)
        // Mutating first keeps the tint on this view's drawable, so other views that share the
        // same drawable resource are not tinted.
        instructionView.background?.let {
          it.mutate()
          it.setTint(backgroundColor)
        }

      } else {
        val textColorResId = com.bribetra.dot.ui.R.color.dot_instruction_text
        val backgroundColorResId = com.bribetra.dot.ui.R.color.dot_instruction_background
        instructionView.setTextColor(ContextCompat.getColor(context, textColorResId))
        val backgroundColor = ContextCompat.getColor(context, backgroundColorResId)
        instructionView.background?.let {
          it.mutate()
          it.setTint(backgroundColor)
        }
      }
    }
  }
}
