/*
 * Shows a promo status screen whose two texts come from PromoViewModel state, and forwards the
 * screen start and both back controls to that view model as PromoAction values. Closing is a round
 * trip: a back tap or any finish() call sends Finish, and only a PromoState.Finish reply actually
 * ends the activity and sets its result.
 */
package com.ralvivel.consumer.settings.promo

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.databinding.ActivityPromoBinding

class PromoActivity : BaseActivity(true) {

   /**
    * Inflated on first access in onCreate, so setContentView and the state collector share one
    * binding.
    */
   private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPromoBinding.inflate(layoutInflater)
    }
    private val viewModel by viewModels<PromoViewModel> {
        ArchViewModelFactory(
            application, this, ::archExceptionHandler, PromoViewModel::class.java
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener {
            viewModel.onUser(PromoAction.Finish)
        }

        binding.signupprofileReviewPromostatusBackToSettings.setOnClickListener {
            viewModel.onUser(PromoAction.Finish)
        }

        viewModel.onUser(PromoAction.Init)
    }

    /**
     * Redirects every finish() call to customFinish() with its defaults, so the activity does not
     * close directly.
     */
    override fun finish() {
        customFinish()
    }

    override suspend fun registerStateCollector() {
        viewModel.state.collect { state ->
            when (state) {
                is PromoState.SetupUi -> {
                    binding.tvPromoTitleValue.text =
                        getString(R.string.postsignup_promostatus_subtitle, *state.descrArgs.toTypedArray())
                    // A descrId of 0 means no description, so the text is cleared; getString would
                    // throw for resource id 0.
                    binding.tvPromoValue.text = if (state.descrId != 0) getString(
                        state.descrId, *state.descrArgs2.toTypedArray()
                    ) else ""
                }
                is PromoState.Finish -> {
                    // isFinish = true makes customFinish close for real instead of asking the view
                    // model again.
                    customFinish(true, state.isNewPromo)
                }
            }
        }
    }

    private fun customFinish(isFinish: Boolean = false, isNewPromo: Boolean = false) {
        if (isFinish) {
            // Example: Finish(isNewPromo = true) gives RESULT_OK, and the default false gives
            // RESULT_CANCELED.
            setResult(if (isNewPromo) Activity.RESULT_OK else Activity.RESULT_CANCELED)
            // Calls super.finish() because this class's own finish() would only send Finish again.
            super.finish()
        } else {
            // Closing is routed through the view model, which answers with PromoState.Finish
            viewModel.onUser(PromoAction.Finish)
        }
    }
}
