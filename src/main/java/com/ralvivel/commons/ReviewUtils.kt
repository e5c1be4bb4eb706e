package com.ralvivel.commons

import android.app.Activity

// Does nothing; neither callback is ever invoked.
fun Activity.launchInAppReview(
    onComplete: (() -> Unit)? = null,
    onError: ((Exception) -> Unit)? = null
) {}
