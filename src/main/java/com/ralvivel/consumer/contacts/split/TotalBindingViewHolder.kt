/*
 * Binds the total row, an amount field fed from a TotalSplitPaymentItem plus a lock button. It
 * follows the contact row's pattern. Focus reports the item or null through selectItem. A lock
 * click toggles the item and then calls lockItem. Each bind replaces the previous text watcher and
 * focus listener, so a recycled holder only reacts for the item it was last bound to.
 */
package com.ralvivel.consumer.contacts.split

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.consumer.contacts.databinding.ItemSplitPaymentMultipleTotalBinding
import com.ralvivel.consumer.resources.R

class TotalBindingViewHolder(
    private val binding: ItemSplitPaymentMultipleTotalBinding,
    private val selectItem: (SplitPaymentItem?) -> Unit,
    private val lockItem: () -> Unit,
) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Kept only so the next bind can remove it before adding a new one.
     */
    private var textWatcher: TextWatcher? = null

    fun bind(totalSplitPaymentItem: TotalSplitPaymentItem, isFirstBinding: Boolean = false, canLock: Boolean = false) {

        binding.totalInput.setOnFocusChangeListener { view, hasFocus ->
            if (binding.totalInput == view && hasFocus) {
                binding.totalInput.requestFocus()
                selectItem.invoke(totalSplitPaymentItem)
            } else {
                selectItem.invoke(null)
            }
        }

        textWatcher?.let { binding.totalInput.removeTextChangedListener(it) }
        binding.totalInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // Not used
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Same cursor rule as the contact row: for setText the count is the full new
                    // length, so the cursor goes to the end.
                    binding.totalInput.setCursorSelection(count)
                }

                override fun afterTextChanged(s: Editable?) {
                    // Not used
                }
            }.also { textWatcher = it },
        )

        binding.totalInput.inputType = InputType.TYPE_CLASS_TEXT
        // Input comes from the in-app keypad, so the system keyboard stays hidden
        binding.totalInput.showSoftInputOnFocus = false

        // The field's enabled state and the icon are read back from itemIsLocked after the toggle,
        // and only then is the owner told.
        binding.userLock.setOnClickListener {
            totalSplitPaymentItem.toggleLock()
            binding.totalInput.isEnabled = !totalSplitPaymentItem.itemIsLocked
            setLockPicture(totalSplitPaymentItem.itemIsLocked)
            lockItem.invoke()
        }

        binding.totalInput.isEnabled = !totalSplitPaymentItem.itemIsLocked
        setLockPicture(totalSplitPaymentItem.itemIsLocked)
        binding.userLock.isVisible = canLock

        // Set last, after the new watcher is attached, so the cursor lands after the inserted
        // text.
        binding.totalInput.setText(
            HtmlCompat.fromHtml(totalSplitPaymentItem.text, HtmlCompat.FROM_HTML_MODE_LEGACY),
        )
    }

    /**
     * The picture reads the state, Locked or Unlocked. Alpha 1.0 means locked and 0.4 means unlocked.
     */
    private fun setLockPicture(isLocked: Boolean) {
        binding.userLock.setImageResource(if (isLocked) R.drawable.ic_word_locked else R.drawable.ic_word_unlocked)
        binding.userLock.alpha = if (isLocked) 1.0F else 0.4F
    }
}
