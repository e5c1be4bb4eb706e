/*
 * A parcelable description of one walkthrough page as resource ids; title, description and button
 * text fall back to generic strings, and the image is optional.
 */
package com.ralvivel.consumer.walkthrough.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ralvivel.consumer.resources.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalkthroughPageConfig(
    @StringRes val title: Int = R.string.generic_title,
    @StringRes val description: Int = R.string.generic_description,
    @StringRes val buttonText: Int = R.string.generic_next,
    @DrawableRes val image: Int? = null,
) : Parcelable
