/*
 * Shows a static help screen from its view binding, and its toolbar's navigation button finishes
 * the activity. Other code opens it with the intent built by newIntent.
 */
package com.ralvivel.customer.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralvivel.base.BaseActivity
import com.ralvivel.customer.databinding.ActivityQrHelpBinding
import kotlin.LazyThreadSafetyMode

class QrHelpActivity : BaseActivity(false) {

    /**
     * NONE skips locking; the binding is first read in onCreate on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityQrHelpBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, QrHelpActivity::class.java)
    }

}
