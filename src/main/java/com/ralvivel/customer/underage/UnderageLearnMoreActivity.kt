/*
 * Shows a guardian's "learn more" page about underage requests and starts the terms-signing flow
 * from it. The request list arrives in the intent extras. The safety text takes a spending limit
 * from the guardian's profile state. Accepting the terms sends the list, filtered to active
 * underages, to the sign screen, and this page closes only if that screen returns RESULT_OK.
 */
package com.ralvivel.customer.underage

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.ralvivel.base.BaseActivity
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.underage.UnderageRequests
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.contactus.ContactUsActivity
import com.ralvivel.customer.databinding.ActivityUnderageLearnMoreBinding
import java.io.Serializable
import javax.inject.Inject

class UnderageLearnMoreActivity : BaseActivity(true) {

    @Inject
    lateinit var underageAnalytics: UnderageAnalytics
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityUnderageLearnMoreBinding.inflate(layoutInflater) }

    /**
     * Registered as a field so the launcher exists before the activity starts; any result other
     * than RESULT_OK leaves this page open.
     */
    private val underageSignDocLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override suspend fun registerStateCollector() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as App).appComponent.inject(this)
        setContentView(binding.root)
        // A missing extra or a value that is not a List gives an empty list; the element type is
        // not checked at runtime.
        val underageList = intent.extras?.getSerializable("REQUEST_LIST") as? List<UnderageRequests> ?: listOf()
        setupUi(underageList)
    }

    private fun setupUi(underageList: List<UnderageRequests>) {
        val underages = profileRepository.profileState.value?.guardian?.underages
        // First underage with a monthly spending limit provides the value shown in the safety text
        val defaultSpendingLimit = underages?.find { it.monthlySpendingLimit != null }?.monthlySpendingLimit?.let {
            Money(it.toLong()).toStringWithDecimalsIfAny()
        }

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.guardianUnderageLearnMoreSafety.text = getString(
            R.string.guardian_underage_learn_more_safety,
            defaultSpendingLimit.orEmpty()
        ).fromHtml()

        binding.contactUs.text = getString(R.string.guardian_underage_learn_more_not_your_child).fromHtml()

        binding.contactUs.setOnClickListener {
            startActivity(ContactUsActivity.newIntent(this, "ACTION_REQUEST"))
        }

        binding.underageGuardianApprovalIntroButtonAcceptTc.setOnClickListenerThrottle {
            underageAnalytics.acceptTermsConditions("learn_more_page")
            val signDocRequest = junction.underage.signTcForUnderage.putExtra(
                "REQUEST_LIST",
                UnderageUtils(this).filterByActiveUnderage(underageList) as Serializable
            )
            underageSignDocLauncher.launch(signDocRequest)
        }
    }
}
