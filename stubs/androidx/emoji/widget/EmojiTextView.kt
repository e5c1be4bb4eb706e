// Stand-ins for the emoji widgets of androidx.emoji (emoji-appcompat), which no registry serves. They
// hand on to the served androidx.emoji2 helpers; AppCompat's text views already use emoji2.
package androidx.emoji.widget

import android.content.Context
import android.text.InputFilter
import android.text.method.KeyListener
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.emoji2.viewsintegration.EmojiEditTextHelper
import androidx.emoji2.viewsintegration.EmojiTextViewHelper

open class EmojiTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {
    // Set after TextView's constructor, which already calls the overrides below.
    private var helper: EmojiTextViewHelper? = null

    init {
        helper = EmojiTextViewHelper(this).apply { updateTransformationMethod() }
        filters = filters
    }

    override fun setFilters(filters: Array<InputFilter>) {
        super.setFilters(helper?.getFilters(filters) ?: filters)
    }

    override fun setAllCaps(allCaps: Boolean) {
        super.setAllCaps(allCaps)
        helper?.setAllCaps(allCaps)
    }
}

open class EmojiAppCompatTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr)

open class EmojiEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : EditText(context, attrs, defStyleAttr) {
    // Set after EditText's constructor, which already calls setKeyListener.
    private var helper: EmojiEditTextHelper? = null

    init {
        helper = EmojiEditTextHelper(this)
        keyListener = keyListener
    }

    override fun setKeyListener(listener: KeyListener?) {
        super.setKeyListener(listener?.let { helper?.getKeyListener(it) } ?: listener)
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo) =
        helper?.onCreateInputConnection(super.onCreateInputConnection(outAttrs), outAttrs)
}
