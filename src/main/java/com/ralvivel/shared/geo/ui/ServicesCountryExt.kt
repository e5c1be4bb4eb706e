/*
 * Maps each supported country to its flag drawable resource and loads that drawable through
 * ContextCompat. An ISO code string goes through fromIso, then flagRes, then a drawable load. When
 * the code matches no country, a neutral flag is used instead.
 */
package com.ralvivel.shared.geo.ui

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.ralvivel.consumer.resources.R as DrawableR
import com.ralvivel.shared.geo.api.ServicesCountry

@get:DrawableRes
public val ServicesCountry.flagRes: Int
    get() = when (this) {
        ServicesCountry.ITALY -> DrawableR.drawable.ic_flag_italy
        ServicesCountry.FRANCE -> DrawableR.drawable.ic_flag_france
        ServicesCountry.GERMANY -> DrawableR.drawable.ic_flag_germany
        ServicesCountry.LUXEMBOURG -> DrawableR.drawable.ic_flag_luxemburg
        ServicesCountry.BELGIUM -> DrawableR.drawable.ic_flag_belgium
        ServicesCountry.NETHERLANDS -> DrawableR.drawable.ic_flag_netherlands
    }

public fun ServicesCountry.getFlagDrawable(context: Context): Drawable? {
    return ContextCompat.getDrawable(context, flagRes)
}

public fun getFlagDrawableForIso(context: Context, iso: String): Drawable? {
    val country = ServicesCountry.fromIso(iso)
    // The elvis covers both an unknown code and a null drawable from getFlagDrawable. For example,
    // "xx" gives ic_flag_no_mans_land.
    return country?.getFlagDrawable(context)
        ?: ContextCompat.getDrawable(context, DrawableR.drawable.ic_flag_no_mans_land)
}
