/*
 * Runs a phone-number change as a series of scenes held in a shared ChangePhoneFlow instance. The
 * flow's scene value is observed in onCreate, and each new value inflates that scene's layout and
 * swaps it into the container with a short transition. Toolbar and next-button clicks, the camera
 * result and the email result move the flow between scenes. After a selfie with an ID document,
 * the user confirms by email, which advances to the final scene and closes the activity.
 */
package com.ralvivel.consumer.login.presentation.changephone

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.transition.AutoTransition
import androidx.transition.Scene
import androidx.transition.TransitionManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.SchedulerProvider
import com.ralvivel.commons.getVeryShortAnimTime
import com.ralvivel.commons.phoneEditTextFormatter
import com.ralvivel.commons.plusAssign
import com.ralvivel.commons.sendEmailTo
import com.ralvivel.commons.toRxObservable
import com.ralvivel.consumer.extensions.countryName
import com.ralvivel.consumer.extensions.phonePrefix
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.legacy.setImageUri
import com.ralvivel.consumer.login.R
import com.ralvivel.consumer.login.databinding.ActivityChangePhoneBinding
import com.ralvivel.consumer.login.databinding.SceneChangeNewPhoneBinding
import com.ralvivel.consumer.login.databinding.SceneChangeOldPhoneBinding
import com.ralvivel.consumer.login.databinding.SceneChangePhoneConfirmedBinding
import com.ralvivel.consumer.views.NavigationItemView
import com.ralvivel.consumer.views.phonecodepicker.CountryPhoneCodeActivity
import com.ralvivel.customer.appbase.App
import timber.log.Timber
import com.ralvivel.consumer.resources.R as ResourcesR
import com.ralvivel.consumer.views.R as ViewsR

class ChangePhoneActivity : BaseActivity(false) {

    /**
     * Obtained through getInstance and released in finish, so the flow outlives individual scene
     * bindings and is shared by every callback in this activity.
     */
    private val changePhoneFlow by lazy { ChangePhoneFlow.getInstance(this) }
    /**
     * This is the inner Handler class declared below, not the Android one; layout bindings call
     * its methods.
     */
    private val handler by lazy { Handler() }
    lateinit var binding: ViewDataBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as App).appComponent.inject(this)
        val bindingRoot = DataBindingUtil.setContentView<ActivityChangePhoneBinding>(
            this,
            R.layout.activity_change_phone
        )
        // The root layout and each scene layout are bound to the same uiModel, so values typed in
        // a scene are read later by sendEmail.
        bindingRoot.uiModel = changePhoneFlow.uiModel
        bindingRoot.handler = handler
        // Scenes: 1 = old phone, 2 = new phone, 3 = confirmation, 4 = done
        bindingRoot.toolbar.setNavigationOnClickListener {
            when (changePhoneFlow.uiModel.scene.get()) {
                1 -> finish()
                2 -> changePhoneFlow.goBackTo(1)
                3 -> changePhoneFlow.goBackTo(2)
            }
        }
        // In scene 2 the next button does not change the scene itself; scene 3 is reached only
        // when the camera returns RESULT_OK.
        bindingRoot.genericNext.setOnClickListener {
            when (changePhoneFlow.uiModel.scene.get()) {
                1 -> changePhoneFlow.goTo(2)
                2 -> handler.openSelfieWithId()
            }
        }

        val inflater = LayoutInflater.from(this)
        val container = bindingRoot.container

        // Keeps the next button enabled only while phoneFabVisible is true.
        rxSubscription += changePhoneFlow.uiModel.phoneFabVisible.toRxObservable()
            .subscribe { bindingRoot.genericNext.isEnabled = it }
        rxSubscription.add(changePhoneFlow.uiModel.scene.toRxObservable()
            .observeOn(SchedulerProvider.ui())
            .subscribe {
                Timber.d("Load state $it")
                // Scene 4 returns before the transition code because it has no layout to show,
                // only finishing the activity.
                when (it) {
                    4 -> {
                        finish()
                        return@subscribe
                    }
                    1 -> {
                        val binding = SceneChangeOldPhoneBinding.inflate(
                            inflater,
                            container,
                            false
                        )
                        binding.phonePrefix.bind(changePhoneFlow.uiModel.oldPhoneRegion.toNavigationItemModel())
                        binding.uiModel = changePhoneFlow.uiModel
                        binding.handler = Handler()
                        // takeUntil ends this loader subscription as soon as the scene leaves 1,
                        // so re-entering scene 1 adds a fresh subscription without older ones
                        // still updating a detached binding.
                        rxSubscription += changePhoneFlow.uiModel.oldPhoneLoading.toRxObservable()
                            .takeUntil(changePhoneFlow.uiModel.scene.toRxObservable().filter { s -> s != 1 })
                            .subscribe { binding.loader.show(it) }
                        // The field holds the binding currently on screen; the country picker
                        // result uses its type to decide which region to update.
                        this.binding = binding
                    }
                    2 -> {
                        val binding = SceneChangeNewPhoneBinding.inflate(
                            inflater,
                            container,
                            false
                        )
                        binding.phonePrefix.bind(changePhoneFlow.uiModel.newPhoneRegion.toNavigationItemModel())
                        binding.uiModel = changePhoneFlow.uiModel
                        binding.handler = Handler()
                        rxSubscription += changePhoneFlow.uiModel.newPhoneLoading.toRxObservable()
                            .takeUntil(changePhoneFlow.uiModel.scene.toRxObservable().filter { s -> s != 2 })
                            .subscribe { binding.loader.show(it) }
                        // Shows the next button again when coming back from scene 3, which hides
                        // it.
                        bindingRoot.genericNext.visibility = View.VISIBLE
                        this.binding = binding
                    }
                    3 -> {
                        val binding = SceneChangePhoneConfirmedBinding.inflate(
                            inflater,
                            container,
                            false
                        )
                        binding.uiModel = changePhoneFlow.uiModel
                        binding.handler = Handler()
                        binding.selfieRequestReviewTitle.text = null
                        bindingRoot.genericNext.setGone()
                        // Clears the image view before setImageUri applies the profile photo URI,
                        // using Uri.EMPTY when none is set.
                        binding.profileImageView.setImageDrawable(null)
                        binding.profileImageView.setImageUri(
                            changePhoneFlow.uiModel.profilePhotoUri.get() ?: Uri.EMPTY
                        )
                        this.binding = binding
                    }
                    else -> throw IllegalStateException("Unknown state")
                }
                // Ends any running transition in the container first, so a quick scene change
                // starts from a settled view hierarchy.
                TransitionManager.endTransitions(container)
                TransitionManager.go(
                    Scene(container, this.binding.root),
                    AutoTransition().setDuration(getVeryShortAnimTime())
                )

            })
    }

    /**
     * The picker returns a region code under "selected_country_code". It is stored as the old or
     * new region depending on which scene binding is current, and the prefix row is rebound. In
     * scene 3 or on a cancelled result nothing changes.
     */
    private val showPhoneCodeActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val data = it.data?.getStringExtra("selected_country_code")
                data?.let { dataValue ->
                    when (binding) {
                        is SceneChangeOldPhoneBinding -> {
                            changePhoneFlow.uiModel.oldPhoneRegionName.set(dataValue)
                            (binding as SceneChangeOldPhoneBinding).phonePrefix.bind(
                                dataValue.toNavigationItemModel()
                            )
                        }
                        is SceneChangeNewPhoneBinding -> {
                            changePhoneFlow.uiModel.newPhoneRegionName.set(dataValue)
                            (binding as SceneChangeNewPhoneBinding).phonePrefix.bind(
                                dataValue.toNavigationItemModel()
                            )
                        }
                    }
                }
            }
        }

    /**
     * A successful capture moves the flow to the confirmation scene; cancelling leaves the user in
     * scene 2.
     */
    private val faceCameraActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK)
                changePhoneFlow.goTo(3)
        }

    /**
     * Left empty; this screen reacts to the Rx subscriptions set up in onCreate instead.
     */
    override suspend fun registerStateCollector() {}

    inner class Handler {
        fun phoneFormatter(editText: EditText, editable: Editable, regionName: String?) =
            phoneEditTextFormatter(editText, editable, regionName)

        fun openDialog() {
            HowItWorkDialogFragment.newInstance().show(supportFragmentManager, "HOW-IT-WORK")
        }

        fun openSelfieWithId() {
            // Asks the camera for selfie-with-document mode, saving to FILE_NAME without cropping.
            faceCameraActivityResult.launch(
                junction.scan.face.apply {
                    putExtra(
                        "CAMERA_MODE",
                        "SELFIE_DOCUMENT_WITH_DESCRIPTION"
                    )
                    putExtra("fileName", FILE_NAME)
                    putExtra("CROP_IMAGE", false)
                }
            )
        }

        /**
         * Builds the confirmation email from both formatted numbers. The double-bang operators
         * throw if either number is still null, so both scenes must have filled them in.
         */
        fun sendEmail() {
            val oldNumberTitle = getString(ResourcesR.string.change_number_old_number_title)
            val newNumberTitle = getString(ResourcesR.string.change_number_new_number_title)
            // Whitespace is removed, so "600 12 34 56" becomes "600123456" in the body.
            val oldPhone =
                changePhoneFlow.uiModel.oldPhoneNumberFormatted.get()!!.replace("\\s".toRegex(), "")
            val newPhone =
                changePhoneFlow.uiModel.newPhoneNumberFormatted.get()!!.replace("\\s".toRegex(), "")
            val uri = changePhoneFlow.uiModel.profilePhotoUri.get()
            val text = "$oldNumberTitle:\n$oldPhone\n\n$newNumberTitle:\n$newPhone"
            val intent = sendEmailTo(
                subject = getString(ResourcesR.string.change_number_action_confirmed),
                mailTo = "servicedesk@company.example",
                body = text,
                uri = uri
            )
            // With no app able to handle the email intent, only a toast is shown and the flow
            // stays in scene 3.
            if (intent.resolveActivity(packageManager) != null) {
                val chooser = Intent.createChooser(intent, "")
                // The request code ties this launch to onActivityResult, which finishes the flow.
                startActivityForResult(chooser, SEND_EMAIL)
            } else {
                Toast.makeText(
                    this@ChangePhoneActivity,
                    ResourcesR.string.no_email_app_found,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * The receiver is a region code. It fills the flag URL and prefix strings and resolves a
     * country name, with requireNotNull throwing when the name is null. Clicking the item opens
     * the country picker, whose result is handled by showPhoneCodeActivity.
     */
    private fun String.toNavigationItemModel(): NavigationItemView.NavigationItemViewModel {
        return NavigationItemView.NavigationItemViewModel(
            resources.getString(ViewsR.string.flags_url, this),
            requireNotNull(countryName()),
            resources.getString(ResourcesR.string.phone_prefix, this.phonePrefix().toString())
        ) {
            showPhoneCodeActivity.launch(CountryPhoneCodeActivity.newIntent(this@ChangePhoneActivity))
        }
    }

    /**
     * A nested, non-inner class, so the fragment manager can recreate it without a reference to
     * the activity.
     */
    class HowItWorkDialogFragment : AppCompatDialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
            return MaterialAlertDialogBuilder(requireContext())
                .setTitle(ResourcesR.string.change_number_new_number_help)
                .setMessage(getString(ResourcesR.string.change_number_new_number_help_message))
                .setPositiveButton(android.R.string.ok) { _, _ -> dismiss() }.create()
        }

        companion object {
            fun newInstance(): HowItWorkDialogFragment {
                return HowItWorkDialogFragment()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any return from the email chooser counts as confirmation, whatever the result code.
        // Moving to scene 4 then makes the scene observer call finish.
        if (requestCode == SEND_EMAIL) {
            changePhoneFlow.goTo(4)
            Toast.makeText(
                applicationContext,
                ResourcesR.string.change_number_succeded_message,
                Toast.LENGTH_LONG
            ).show()
        } else
            super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The toolbar exit in scene 1 and scene 4 both come here, so the shared flow is destroyed
     * before the activity ends.
     */
    override fun finish() {
        ChangePhoneFlow.destroyInstance()
        super.finish()
    }

    companion object {
        /**
         * Request code matched in onActivityResult; FILE_NAME is the file the camera is asked to
         * write.
         */
        const val SEND_EMAIL = 10
        const val FILE_NAME = "identification_document.jpg"
        fun newIntent(context: Context): Intent {
            return Intent(context, ChangePhoneActivity::class.java)
        }
    }

}
