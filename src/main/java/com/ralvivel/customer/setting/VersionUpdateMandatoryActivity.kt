/*
 * Shows a full-screen notice for an unsupported version, with a message and a button that starts
 * the intent openMarket builds for this app's package. Unlike UpdateDialogFragment, it sets no
 * close or skip action of its own.
 */
package com.ralvivel.customer.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.openMarket
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.databinding.ActivityVersionUpdateMandatoryBinding
import kotlin.LazyThreadSafetyMode

class VersionUpdateMandatoryActivity : BaseActivity(false) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityVersionUpdateMandatoryBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.genericUpdateApp.setOnClickListener {
            val packageName = packageName
            // The activity is not finished, so it stays on the back stack after the market intent
            // starts.
            startActivity(openMarket(packageName))
        }
        // The string resource is run through fromHtml before display, so any HTML it holds is
        // rendered.
        binding.message.text = getString(R.string.deprecated_version_message).fromHtml()
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, VersionUpdateMandatoryActivity::class.java)
    }

}
