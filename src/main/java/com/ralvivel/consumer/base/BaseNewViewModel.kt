package com.ralvivel.consumer.base

import android.app.Application

import androidx.lifecycle.AndroidViewModel

/**
 * Base AndroidViewModel for the app's view models.
 */
abstract class BaseNewViewModel(private val app: Application) : AndroidViewModel(app)
