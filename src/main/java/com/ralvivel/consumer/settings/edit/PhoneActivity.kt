/*
 * Shows a note about changing the phone number and a button that opens the insert-phone screen.
 * When that screen returns RESULT_OK, this screen sets RESULT_OK as well and finishes, passing the
 * success up to its own caller.
 */
package com.ralvivel.consumer.settings.edit

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.ralvivel.base.BaseActivity
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.settings.databinding.SceneEditPhoneHelpBinding
import kotlin.LazyThreadSafetyMode

class PhoneActivity : BaseActivity(true) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        SceneEditPhoneHelpBinding.inflate(layoutInflater)
    }

    /**
     * Any result other than RESULT_OK keeps this screen open and leaves its result unset.
     */
    private var insertPhoneLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.tvInfo.text = getString(com.ralvivel.consumer.resources.R.string.profile_edit_phone_note_message).fromHtml()

        // The throttled listener keeps rapid taps from launching the insert screen more than once.
        binding.profileEditPhoneButton.setOnClickListenerThrottle {
            insertPhoneLauncher.launch(junction.settings.insertPhone)
        }
    }

    /**
     * No view model is used here, so there are no states to collect.
     */
    override suspend fun registerStateCollector() {}
}
