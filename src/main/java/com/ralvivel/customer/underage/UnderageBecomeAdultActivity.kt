/*
 * Runs the screen shown when an underage user has become an adult, with a confetti burst started
 * as it is created. The toolbar's navigation button closes the screen. The contact link opens
 * ContactUsActivity with "ACTION_REQUEST". The sign button opens junction's generic terms activity
 * and finishes this one.
 */
package com.ralvivel.customer.underage

import android.os.Bundle
import com.ralvivel.base.BaseActivity
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.contactus.ContactUsActivity
import com.ralvivel.customer.databinding.ActivityUnderageBecomeAdultBinding
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import java.util.concurrent.TimeUnit

class UnderageBecomeAdultActivity : BaseActivity(true) {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityUnderageBecomeAdultBinding.inflate(layoutInflater)
    }

    /**
     * Left empty, so this screen collects no state.
     */
    public override suspend fun registerStateCollector() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so that the flag is already true during the base class's
        // onCreate.
        isUnderageBecomeAdult = true
        super.onCreate(savedInstanceState)

        (applicationContext as App).appComponent.inject(this as BaseActivity)

        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.contactUs.text = getString(R.string.signup_generic_help_button_title_format).fromHtml()
        binding.contactUs.setOnClickListenerThrottle {
            startActivity(
                ContactUsActivity.newIntent(this, "ACTION_REQUEST")
            )
        }

        binding.profileSignButton.setOnClickListenerThrottle  {
            startActivity(junction.underage.genericTCActivity)
            // Finishing here means that pressing back from the terms screen does not return to
            // this one.
            finish()
        }

        // Four colors written as 24-bit RGB values with no alpha byte.
        val colorList = listOf(0xfce18a, 0xff726d, 0xf4306d, 0xb48def)
        // Particles start at rest and reach at most speed 30, spreading over the full 360 degrees.
        // The emitter runs for 100 ms and releases at most 100 particles from the horizontal
        // center, 30% of the way down the view.
        val party = Party(
            speed = 0f,
            maxSpeed = 30f,
            damping = 0.9f,
            spread = 360,
            colors = colorList,
            emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(100),
            position = Position.Relative(0.5, 0.3)
        )

        binding.konfettiView.start(party)
    }
}
