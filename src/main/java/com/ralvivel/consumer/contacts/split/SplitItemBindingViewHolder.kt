/*
 * Binds one contact row of the split list: avatar, name, amount field, lock button and remove
 * button. bind copies the ContactSplitPaymentItem's state into the views and installs listeners
 * that report back through the three callbacks the adapter passes in. Locking changes the item
 * object itself, so that object is the state this row shares with whoever holds the list.
 * RecyclerView reuses holders, so every bind replaces all listeners and the text watcher.
 */
package com.ralvivel.consumer.contacts.split

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.consumer.contacts.databinding.ItemSplitPaymentMultipleBinding
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.resources.R

class SplitItemBindingViewHolder(
    private val binding: ItemSplitPaymentMultipleBinding,
    private val removeUser: (ContactSplitPaymentItem) -> Unit,
    private val selectItem: (SplitPaymentItem?) -> Unit,
    private val lockItem: () -> Unit,
) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Watcher added by the last bind, kept so the next bind of this recycled holder can detach it;
     * without that, each rebind would stack one more watcher on the same field.
     */
    private var textWatcher: TextWatcher? = null

    fun bind(userSplitPaymentItem: ContactSplitPaymentItem, canLock: Boolean = false) {

        binding.images.loadImage(
            userSplitPaymentItem.contact.image,
            userSplitPaymentItem.contact.imagePlaceHolder,
            true,
        )

        if (userSplitPaymentItem.isCurrentUser) {
            binding.userName.text = binding.root.context.getString(R.string.generic_you)
        } else {
            binding.userName.text = userSplitPaymentItem.contact.getNameOrPhone()
        }

        // The item is toggled before the views are refreshed, so the enabled state and icon come
        // from the new value; lockItem runs last, once the row already shows it.
        binding.userLock.setOnClickListener {
            userSplitPaymentItem.toggleLock()
            binding.userInput.isEnabled = !userSplitPaymentItem.locked
            setLockPicture(userSplitPaymentItem)
            lockItem.invoke()
            binding.userLock.isVisible = canLock
        }

        binding.userInput.inputType = InputType.TYPE_CLASS_TEXT
        // Input comes from the in-app keypad, so the system keyboard stays hidden
        binding.userInput.showSoftInputOnFocus = false
        // Gaining focus reports this row's item as selected; losing it reports null, so nothing
        // stays selected.
        binding.userInput.setOnFocusChangeListener { v, hasFocus ->
            if (binding.userInput == v && hasFocus) {
                binding.userInput.requestFocus()
                selectItem.invoke(userSplitPaymentItem)
            } else {
                selectItem.invoke(null)
            }
        }
        binding.userName.setOnClickListener {
            binding.userInput.requestFocus()
        }
        textWatcher?.let { binding.userInput.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Not used
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Moves the cursor to the count of characters just inserted; setText inserts the
                // whole text, so with five characters the cursor lands at 5, the end.
                binding.userInput.setCursorSelection(count)
            }

            override fun afterTextChanged(s: Editable?) {
                // Not used
            }
        }
        textWatcher = watcher
        binding.userInput.addTextChangedListener(watcher)

        // Runs after the watcher is attached, so this call also moves the cursor; the text is
        // parsed as legacy HTML, so any markup in it shows styled.
        binding.userInput.setText(HtmlCompat.fromHtml(userSplitPaymentItem.text, HtmlCompat.FROM_HTML_MODE_LEGACY))
        binding.removeUser.setOnClickListener {
            removeUser.invoke(userSplitPaymentItem)
        }

        binding.userInput.isEnabled = !userSplitPaymentItem.locked
        setLockPicture(userSplitPaymentItem)

        binding.userLock.isVisible = canLock

        binding.removeUser.isVisible = userSplitPaymentItem.canRemove
    }

    /**
     * The picture reads the state, Locked or Unlocked, fully opaque when locked and 40% when
     * unlocked.
     */
    private fun setLockPicture(userSplitPaymentItem: ContactSplitPaymentItem) {
        binding.userLock.setImageResource(if (userSplitPaymentItem.locked) R.drawable.ic_word_locked else R.drawable.ic_word_unlocked)
        binding.userLock.alpha = if (userSplitPaymentItem.locked) 1.0F else 0.4F
    }
}
