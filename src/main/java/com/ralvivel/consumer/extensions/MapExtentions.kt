/*
 * Converts a string map to a Bundle, one entry per map pair, null values included.
 */
package com.ralvivel.consumer.extensions

import android.os.Bundle
import androidx.core.os.bundleOf

fun Map<String, String?>.toBundle(): Bundle = bundleOf(*toList().toTypedArray())
