/*
 * Runs the live-selfie step of signup: an intro screen asks for fine location, then opens the
 * camera activity, and either shows the photo for the user to accept or confirms a live capture at
 * once. The camera returns the photo, an isLive flag and an optional location. These go to the
 * view model, which answers with a NavigateNext event that moves on to the upload screen. The
 * permission answer and the location settings screen both end in takePhoto, so every path through
 * the intro leads to the camera except cancelling the GPS dialog.
 */
package com.ralvivel.consumer.signup.liveselfie

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvivel.base.BaseFragment
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.getParcelableSafe
import com.ralvivel.consumer.extensions.hasLocationPermission
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.liveselfie_camera.LiveSelfieActivity
import com.ralvivel.consumer.location.SatisLocationManager
import com.ralvivel.consumer.models.liveselfie.LiveSelfieCameraMode
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.signup.SignupAnalytics
import com.ralvivel.consumer.signup.databinding.FragmentLiveSelfieBinding
import com.ralvivel.consumer.signup.di.DaggerSignupComponent
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.appbase.RegistrationVariables
import javax.inject.Inject

class LiveSelfieFragment : BaseFragment() {

    private var before: Boolean = true

    @Inject
    lateinit var analytics: SignupAnalytics

    @Inject
    lateinit var registrationVariables: RegistrationVariables

    @Inject
    lateinit var junction: Junction

    /**
     * Inflated once for the life of the fragment object and reused each time onCreateView runs, so
     * listeners and texts are set again on the same views.
     */
    private val binding: FragmentLiveSelfieBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentLiveSelfieBinding.inflate(layoutInflater)
    }

    private val locationManager by lazy {
        SatisLocationManager(requireContext())
    }

    private val viewModel: LiveSelfieViewModel by viewModels {
        ArchViewModelFactory(
                application = requireActivity().application,
                owner = this,
                archExceptionHandler = ::archExceptionHandler,
                viewModelClass = LiveSelfieViewModel::class.java
        )
    }

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires.
     * Only RESULT_OK is handled, so a cancelled camera leaves the screen unchanged.
     */
    private val faceCameraActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val photoUri = result.data?.getParcelableSafe("result", Uri::class.java)
            val isLiveSelfie = result.data?.getBooleanExtra("isLive", false) == true
            val geoLocation = result.data?.getParcelableSafe("location", Location::class.java)
            // A photo that is not live switches to the preview layout and waits for the user to
            // retry or confirm.
            if (!isLiveSelfie) {
                setupAfter()
                // The view can be missing when the camera was opened from onCreate, before the
                // view exists.
                if(view != null && photoUri != null) {
                    binding.takenPhoto.run {
                        // setImageURI does nothing for a URI equal to the current one, and the
                        // file name is fixed. Clearing first makes a retaken photo at the same URI
                        // load again.
                        setImageDrawable(null)
                        setImageURI(photoUri)
                    }
                }
            }
            // Sent in both cases and ahead of any Confirm, so the view model already holds the
            // liveness flag and location when confirmation arrives.
            viewModel.onUser(LiveSelfieAction.PhotoTaken(isLiveSelfie, geoLocation))
            // A live selfie is confirmed straight away, without showing the preview
            if(isLiveSelfie) {
                binding.signupLiveSelfieIntroReadyButtonV2.isLoading = true
                viewModel.onUser(LiveSelfieAction.Confirm)
            }
        }
    }

    /**
     * Granted with GPS on opens the camera with location approved. Granted with GPS off shows the
     * settings dialog first. Denied opens the camera without approval. In both launches with a
     * permission answer the snackbar flag is true.
     */
    private val requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (isGranted) {
                    if (!locationManager.isGpsEnabled()) {
                        // Cancelling this dialog opens no camera, and the user stays on the intro.
                        MaterialAlertDialogBuilder(requireContext())
                                .setTitle(R.string.error_generic_title)
                                .setMessage(getString(R.string.permission_rationale_location))
                                .setPositiveButton(R.string.permission_allow) { dialog, _ ->
                                    enableLocationInPhoneResultContract.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                                    dialog.dismiss()
                                }
                                .setNegativeButton(R.string.generic_cancel) { dialog, _ -> dialog.dismiss() }
                                .create()
                                .show()
                    } else {
                        takePhoto(true, true)
                    }
                } else {
                    takePhoto(true, false)
                }
            }

    /**
     * Whatever the user changes in settings, the camera then opens with location not approved and
     * no snackbar.
     */
    private val enableLocationInPhoneResultContract = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
    ) { _ ->
        takePhoto(false, false)
    }

    /**
     * Injection happens here so analytics and the other fields are set before onCreate and the
     * view callbacks use them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        DaggerSignupComponent.factory()
                .create((context.applicationContext as App).appComponent)
                .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With launchCamera set, the camera opens immediately, but only on first creation. A
        // recreated fragment with saved state does not relaunch it. The current permission state
        // is passed as both flags.
        arguments?.getBoolean("launchCamera")?.let { launchCamera ->
            if (launchCamera && savedInstanceState == null) takePhoto(hasLocationPermission, hasLocationPermission)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {}

        binding.signupLiveSelfieIntroReadyButtonV2.setOnClickListenerThrottle {
            analytics.trackLiveSelfieStart()
            checkLocationPermission()
        }
        // A retry skips the permission check and tells the camera activity it is a retry.
        binding.genericRetry.setOnClickListenerThrottle { takePhoto(false, false, true) }
        // Retry is disabled and confirm shows loading until navigation. setupBefore is what puts
        // both back.
        binding.genericConfirm.setOnClickListenerThrottle {
            binding.genericRetry.isEnabled = false
            binding.genericConfirm.isLoading = true
            viewModel.onUser(LiveSelfieAction.Confirm)
        }

        binding.takenPhoto.run {
            setImageDrawable(null)
        }

        binding.liveSelfieVerificationIntroTitleV2.text = getString(R.string.live_selfie_verification_intro_title_v2).fromHtml()

        binding.tvContactUs.run {
            text = getString(R.string.signup_generic_help_button_title_format).fromHtml()

            setOnClickListener {
                // Opens the signup help dialog on top of this screen.
                findNavController().navigate(com.ralvivel.consumer.signup.R.id.signupHelpDialogFragment)
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.visualizedSignupDocument("live_selfie")
        // Every new view starts on the intro layout, so a recreated view no longer shows the
        // earlier preview.
        setupBefore()

        // NavigateNext is the only event, and its result is forwarded to the upload screen as
        // "liveSelfieResult".
        collectFlowImmediate(viewModel.events, ::onEvent)
    }

    private fun onEvent(event: LiveSelfieEvent) = when (event) {
        is LiveSelfieEvent.NavigateNext -> findNavController()
                .navigate(
                        com.ralvivel.consumer.signup.R.id.uploadSelfieFragment,
                        bundleOf("liveSelfieResult" to event.liveSelfieResult)
                )
    }

    private fun setupBefore() {
        binding.before.setVisible()
        binding.signupLiveSelfieIntroReadyButtonV2.setVisible()
        binding.signupLiveSelfieIntroReadyButtonV2.isLoading = false
        binding.genericRetry.isEnabled = true
        binding.genericConfirm.isLoading = false
        binding.after.setGone()
        before = true
    }

    private fun setupAfter() {
        binding.before.setGone()
        binding.signupLiveSelfieIntroReadyButtonV2.setGone()
        binding.after.setVisible()
        before = false
    }

    /**
     * Each launch uses the same file name and the LIVE_SELFIE mode. Only the two location flags
     * and isRetry vary.
     */
    private fun takePhoto(showGeolocationPermissionSnackBar: Boolean,
                          hasGeolocationPermission: Boolean,
                          isRetry: Boolean = false) {
        faceCameraActivityResult.launch(
                LiveSelfieActivity.newIntent(
                        context = requireContext(),
                        geoLocationApproved = hasGeolocationPermission,
                        showGeolocationSnackBar = showGeolocationPermissionSnackBar,
                        fileName = "profile_photo.jpg",
                        cameraMode = LiveSelfieCameraMode.LIVE_SELFIE,
                        isRetry = isRetry
                )
        )
    }

    /**
     * The answer arrives in requestPermissionLauncher, which decides how the camera is opened.
     */
    private fun checkLocationPermission() {
        requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }
}
