package com.ralvivel.consumer.walkthrough.ui

/**
 * Key for the config extra; the writer and the reader must use this exact string.
 */
const val CONFIG_EXTRA_KEY = "CONFIG_EXTRA_KEY"
