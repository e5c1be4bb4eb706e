package com.bribetra.dot.autocapture

import android.content.Context
import com.bribetra.dot.camera2.CaptureController
import com.bribetra.dot.camera2.StorageProvider
import com.bribetra.dot.facecapture.AutoCaptureController

/**
 * Bundles factory dependencies; only settings may be null.
 */
class ChallengeSessionDependencies (
  val context: Context,
  val camera: CaptureController,
  val callback: ChallengeCaptureFactory,
  val settings: StorageProvider?,
  val tracker: AutoCaptureController)
