/*
 * Shows a dialog that cannot be cancelled, holding one text field prefilled from the arguments,
 * with a comment or note label chosen by the enum argument. Each keystroke is pushed into a state
 * flow. OK trims the latest value, publishes it as a fragment result under RESULT_TEXT and then
 * dismisses. Cancel dismisses without sending a result. The text flow reads its argument with a
 * non-null assertion, so the dialog must be built through newInstance.
 */
package com.ralvivel.consumer.generic

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.generic.databinding.FragmentAddCommentOrNoteBinding
import com.ralvivel.consumer.resources.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AddCommentOrNoteDialogFragment : DialogFragment() {
    /**
     * Inflated on first access, which happens in onCreateDialog. NONE skips locking, so this must
     * only be read from one thread.
     */
    private val binding: FragmentAddCommentOrNoteBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentAddCommentOrNoteBinding.inflate(layoutInflater)
    }

    private val text: MutableStateFlow<String> by lazy {
        MutableStateFlow(requireArguments().getString(ARG_CURRENT_COMMENT)!!)
    }

    private val commentOrNote: CommentOrNote? by lazy {
        requireArguments().getSerializableSafe(
            ARG_IS_COMMENT_OR_NOTE,
            CommentOrNote::class.java
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        isCancelable = false
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setView(binding.root)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val result = text.value.trim().toString()
                // The bundle key is the literal "TEXT"; RESULT_TEXT is only the request key, so
                // listeners must read "TEXT". For example, "  hi " is sent as "hi".
                val bundle = Bundle().apply { putString("TEXT", result) }
                setFragmentResult(RESULT_TEXT, bundle)
                dismiss()
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                dismiss()
            }
            .create()

        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        // Any value other than COMMENT, including null from a missing argument, selects the note
        // label.
        binding.payLeaveNote.text = if (commentOrNote == CommentOrNote.COMMENT) {
            getString(R.string.pay_leave_comment)
        } else {
            getString(R.string.pay_leave_note)
        }

        // With doubleBinding true, the flow also writes its value back into the field, so the
        // initial argument text appears in the edit box.
        inputListener(binding.inputEditText, text, true)

        return dialog
    }

    private fun inputListener(
        inputListener: EditText,
        stateFlow: MutableStateFlow<String>,
        doubleBinding: Boolean,
    ) {
        inputListener.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                lifecycleScope.launch {
                    // A StateFlow keeps only the latest string, so each edit replaces the previous
                    // value.
                    stateFlow.emit(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        if (doubleBinding) {
            lifecycleScope.launch {
                stateFlow.collect { text ->
                    if (inputListener.text.toString() != text) {
                        inputListener.setText(text)
                        inputListener.setSelection(text.length)
                    }
                }
            }
        }
    }

    companion object {
        const val RESULT_TEXT = "RESULT_TEXT"
        private const val ARG_CURRENT_COMMENT = "ARG_CURRENT_COMMENT"
        private const val ARG_IS_COMMENT_OR_NOTE = "ARG_IS_COMMENT_OR_NOTE"

        fun newInstance(commentOrNote: CommentOrNote, currentComment: String): AddCommentOrNoteDialogFragment {
            val fragment = AddCommentOrNoteDialogFragment()
            val args = Bundle().apply {
                putString(ARG_CURRENT_COMMENT, currentComment)
                putSerializable(ARG_IS_COMMENT_OR_NOTE, commentOrNote)
            }
            fragment.arguments = args
            return fragment
        }

        enum class CommentOrNote {
            COMMENT,
            NOTE
        }
    }
}
