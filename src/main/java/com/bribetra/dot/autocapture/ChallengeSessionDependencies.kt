package com.bribetra.dot.autocapture

import android.content.Context
import com.bribetra.dot.camera2.CaptureController
import com.bribetra.dot.camera2.StorageProvider
import com.bribetra.dot.facecapture.AutoCaptureController

/**
 * Bundles the dependencies of a ChallengeSession; only storageProvider may be null.
 */
class ChallengeSessionDependencies (
  val context: Context,
  val captureController: CaptureController,
  val captureFactory: ChallengeCaptureFactory,
  val storageProvider: StorageProvider?,
  val autoCaptureController: AutoCaptureController)
