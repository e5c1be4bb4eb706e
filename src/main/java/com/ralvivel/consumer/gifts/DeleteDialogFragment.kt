package com.ralvivel.consumer.gifts

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.consumer.resources.R

/**
 * Confirmation dialog for deleting an item; the caller gets the outcome only through the two
 * callbacks passed to show().
 */
class DeleteDialogFragment : AppCompatDialogFragment() {
  /**
   * Both listeners are held only in this instance; a copy the system recreates starts with these
   * no-op defaults, so it closes instead of showing buttons that would tell the caller nothing.
   */
  private var negativeListener: () -> Unit = { }
  private var positiveListener: () -> Unit = { }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    if (savedInstanceState != null) dismiss()
    return buildDialog()
  }

  private fun buildDialog(): AlertDialog =
    MaterialAlertDialogBuilder(requireContext())
      .setTitle(android.R.string.dialog_alert_title)
      .setMessage(R.string.road_tax_vehicle_delete_confirmation_alert_message)
      .setPositiveButton(android.R.string.ok) { _, _ ->
        positiveListener()
        // The callback runs before the dialog closes.
        dismiss()
      }
      .setNegativeButton(android.R.string.cancel) { _, _ ->
        negativeListener()
        dismiss()
      }
      .create()

  companion object {
    private const val TAG = "DELETE"

    fun show(
      fragmentManager: FragmentManager,
      positiveListener: () -> Unit,
      negativeListener: () -> Unit
    ) {
      // Listeners are set before show() so a button tap never reaches the no-op defaults.
      with(DeleteDialogFragment()) {
        this.positiveListener = positiveListener
        this.negativeListener = negativeListener
        show(fragmentManager, TAG)
      }
    }
  }
}
