package com.ralvivel.consumer.composables.mosaico.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.ralvivel.consumer.resources.R

/**
 * Default values for the avatar.
 */
object AvatarDefaults {

    /**
     * Default avatar sizes.
     */
    object Size {

        /**
         * Extra large avatar size.
         */
        val extraLarge @Composable get() = dimensionResource(R.dimen.spacing_16)

        /**
         * Large avatar size.
         */
        val large @Composable get() = dimensionResource(R.dimen.spacing_12)

        /**
         * Medium avatar size.
         */
        val medium @Composable get() = dimensionResource(R.dimen.spacing_10)

        /**
         * Small avatar size.
         */
        val small @Composable get() = dimensionResource(R.dimen.spacing_8)
    }

    /**
     * Default avatar placeholder icons.
     */
    object Icon {

        /**
         * Placeholder icon for small avatars.
         */
        val small @Composable get() = painterResource(R.drawable.ic_user_16)

        /**
         * Placeholder icon for medium avatars.
         */
        val medium @Composable get() = painterResource(R.drawable.ic_user_24)

        /**
         * Placeholder icon for large avatars.
         */
        val large @Composable get() = painterResource(R.drawable.ic_user_24)
    }

    /**
     * Default avatar colors. Like the other defaults here, each value is a composable getter that
     * is resolved from resources on every read. It can only be read during composition, and it
     * follows the current resource configuration, such as night-mode colors, instead of being
     * captured once.
     */
    object Color {

        /**
         * Default avatar background color.
         */
        val background @Composable get() = colorResource(R.color.mosaico_light_gray_50)

        /**
         * Default avatar icon tint color.
         */
        val iconTint @Composable get() = colorResource(R.color.mosaico_light_gray_700)
    }
}
