/*
 * Runs a selfie-with-ID capture screen driven by an integer scene value held in the SelfieFlow UI
 * model. After injection, onCreate observes that value, and each change either closes the screen,
 * is ignored, or swaps the container content for the request or confirmed layout. Handler methods
 * bound into those layouts launch the face camera, show an explanation fragment or upload through
 * SelfieFlow, and a successful camera result moves the scene to 1. Both back paths step from scene
 * 1 to 0 and otherwise close through customFinish, which also destroys the SelfieFlow instance.
 * Lifecycle callbacks pause, stop and restart the looping instruction video only while scene 0 is
 * showing.
 */
package com.ralvivel.customer.selfie

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.VideoView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import androidx.transition.AutoTransition
import androidx.transition.Scene
import androidx.transition.TransitionManager
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.getVeryShortAnimTime
import com.ralvivel.commons.plusAssign
import com.ralvivel.commons.toRxObservable
import com.ralvivel.commons.SchedulerProvider
import com.ralvivel.customer.R
import com.ralvivel.customer.analytics.analytics
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.databinding.ActivityWithToolbarAndProgressNoElevBinding
import com.ralvivel.customer.databinding.SceneSelfieConfirmedBinding
import com.ralvivel.customer.databinding.SceneSelfieRequestBinding
import kotlin.properties.Delegates
import kotlin.LazyThreadSafetyMode
import javax.inject.Inject
import timber.log.Timber

class SelfieAndDocumentActivity : BaseActivity(false) {

    @Inject
    lateinit var selfieFlow: SelfieFlow

    /**
     * Unsynchronized lazy init is enough because the binding is only reached from main-thread
     * callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityWithToolbarAndProgressNoElevBinding.inflate(layoutInflater)
    }

    private var sceneRequest: SceneSelfieRequestBinding? = null

    /**
     * Reading this before the first switch to scene 1 throws IllegalStateException.
     */
    private var sceneConfirmed: SceneSelfieConfirmedBinding by Delegates.notNull()

    private var video: VideoView? = null

    /**
     * Set from the IS_REGISTRATION extra and false when the extra is absent, as with an intent
     * from newIntent.
     */
    private var isFromRegistration = false

    /**
     * Guards initPlayer against setting the video source twice; onPause clears it so the video is
     * prepared again later.
     */
    private var isVideoStarted = false

    private var isNightMode = false

    private val faceCameraActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only a successful capture advances to the confirmation scene; a cancelled camera
            // leaves the current scene as it is.
            if (it.resultCode == Activity.RESULT_OK) {
                selfieFlow.uiModel.scene.set(1)
            }
        }

    /**
     * Bound as the handler variable of both scene layouts, so these methods are called from the
     * layouts' views.
     */
    inner class Handler {

        fun takePhoto() {
            faceCameraActivityResult.launch(
                junction.scan.face.apply {
                    putExtra(
                        "CAMERA_MODE",
                        "SELFIE_DOCUMENT"
                    )
                    putExtra("fileName", "profile_photo.jpg")
                    putExtra("CROP_IMAGE", false)
                }
            )
        }

        fun takeAnotherPhoto() = takePhoto()

        fun readMe() {
            analytics.fireEvent("pin_selfie_why_needed")
            SelfieReceiptFragment.show(
                supportFragmentManager
            )
        }

        fun sendPhoto() {
            selfieFlow.uploadPicture()
        }

    }

    private val myHandler by lazy { Handler() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (applicationContext as App).appComponent.inject(this)

        setContentView(binding.root)
        // Requested only on first creation, so a recreated activity keeps the flow state it
        // already has.
        if (savedInstanceState == null) {
            selfieFlow.getTypeSelfie("selfie_with_id")
        }

        binding.toolbar.setNavigationOnClickListener {
            // Mirrors finish(): from the photo scene, back returns to the request scene instead of
            // closing.
            if (selfieFlow.uiModel.scene.get() == 1) {
                selfieFlow.uiModel.scene.set(0)
            } else {
                customFinish(Activity.RESULT_CANCELED)
            }
        }

        isFromRegistration = intent.getBooleanExtra("IS_REGISTRATION", false)

        // skip(1) drops the value current at subscription and firstElement takes the next change
        // only, so the camera opens once when the permission state first changes.
        rxSubscription += userPermissionManager.uiModel.hasCameraPermission.toRxObservable()
            .skip(1)
            .firstElement()
            .subscribe {
                faceCameraActivityResult.launch(
                    junction.scan.face.apply {
                        putExtra(
                            "CAMERA_MODE",
                            "SELFIE_DOCUMENT"
                        )
                        putExtra("fileName", "profile_photo.jpg")
                    }
                )
            }

        rxSubscription += selfieFlow.uiModel.scene.toRxObservable().observeOn(SchedulerProvider.ui()).subscribe {
            Timber.d("Load state " + it)

            // 2 closes the flow successfully, 3 keeps the current scene
            when (it) {
                2 -> {
                    customFinish(Activity.RESULT_OK)
                    return@subscribe
                }
                3 -> return@subscribe
            }

            // 0 and 4 show the request scene, 1 shows the taken photo
            val nextScene: ViewDataBinding? = when (it) {
                0, 4 -> {
                    if (sceneRequest == null) {
                        // The request scene is inflated once and reused for later returns to scene
                        // 0 or 4; attachToRoot is false because Scene adds the root to the
                        // container.
                        sceneRequest = SceneSelfieRequestBinding.inflate(
                            LayoutInflater.from(this), binding.container, false
                        ).apply {
                            handler = myHandler
                            uiModel = selfieFlow.uiModel
                            // Copies the layout's VideoView into the activity field so the
                            // lifecycle callbacks can control playback.
                            this@SelfieAndDocumentActivity.video = video
                            initPlayer(video)
                        }
                    }
                    sceneRequest
                }
                1 -> {
                    // Unlike the request scene, the confirmed scene is inflated anew on every
                    // switch to 1.
                    sceneConfirmed = SceneSelfieConfirmedBinding.inflate(
                        LayoutInflater.from(this), binding.container, false
                    ).apply {
                        handler = myHandler
                        uiModel = selfieFlow.uiModel
                    }
                    sceneConfirmed
                }
                else -> null
            }

            if (nextScene != null) {
                TransitionManager.go(
                    Scene(binding.container, nextScene.root),
                    AutoTransition().setDuration(getVeryShortAnimTime())
                )
                // Ends the transition just started, so the container jumps straight to the new
                // scene's final state.
                TransitionManager.endTransitions(binding.container)
            }
        }
    }


    override fun onPause() {
        super.onPause()
        // Only scene 0 owns a playing video; on other scenes the field may still hold the request
        // scene's view.
        if (selfieFlow.uiModel.scene.get() == 0) {
            video?.pause()
            isVideoStarted = false
        }
    }

    override fun onStop() {
        super.onStop()
        if (selfieFlow.uiModel.scene.get() == 0) {
            video?.stopPlayback()
        }
    }

    override fun onResume() {
        super.onResume()
        when (selfieFlow.uiModel.scene.get()) {
            0 -> {
                video?.setZOrderMediaOverlay(true)
                video?.start()
            }
            1 -> {
                // Refreshes the photo URI when returning to the confirmed scene, such as after the
                // camera activity.
                selfieFlow.uiModel.reinitializeUri()
            }
        }
    }

    private fun initPlayer(video: VideoView?) {
        if (!isVideoStarted) {
            // Builds an android.resource URI of the form package/resource id for the bundled raw
            // video.
            video?.setVideoURI(
                if (isNightMode)
                    Uri.parse("android.resource://" + packageName + "/" + R.raw.selfie_night)
                else
                    Uri.parse("android.resource://" + packageName + "/" + R.raw.selfie)
            )
            video?.setOnPreparedListener { mp ->
                mp.isLooping = true
                // The smart cast on video holds here because the listener is only registered when
                // video is non-null.
                video.setZOrderMediaOverlay(true)
                mp.start()

                isVideoStarted = true
            }
        }
    }

    override fun finish() {
        // Overrides every finish() call: scene 1 steps back to scene 0, any other scene closes as
        // cancelled.
        if (selfieFlow.uiModel.scene.get() == 1) {
            selfieFlow.uiModel.scene.set(0)
        } else {
            customFinish(Activity.RESULT_CANCELED)
        }
    }

    private fun customFinish(state: Int) {
        // Destroys the shared flow before the result is set, so a new launch starts a fresh
        // SelfieFlow.
        SelfieFlow.destroyInstance()
        setResult(state)
        // Calls super.finish() because the overridden finish() would loop back into this method.
        super.finish()
    }

    companion object {

        fun newIntent(context: Context): Intent {
            return Intent(context, SelfieAndDocumentActivity::class.java)
        }

    }

}
