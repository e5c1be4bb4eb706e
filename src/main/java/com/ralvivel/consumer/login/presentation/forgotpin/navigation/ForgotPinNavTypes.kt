/*
 * Carries a SurveyQuestion as a navigation argument in JSON form. put and get keep plain JSON in a
 * Bundle, while serializeAsValue and parseValue add and strip URI escaping so the JSON fits inside
 * a route.
 */
package com.ralvivel.consumer.login.presentation.forgotpin.navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.ralvivel.consumer.login.domain.models.SurveyQuestion
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object ForgotPinNavTypes {
    val surveyQuestion: NavType<SurveyQuestion> =
        object : NavType<SurveyQuestion>(
            isNullableAllowed = false,
        ) {
            override fun put(
                bundle: Bundle,
                key: String,
                value: SurveyQuestion,
            ) {
                bundle.putString(key, Json.encodeToString(value))
            }

            // A missing key gives null instead of throwing.
            override fun get(
                bundle: Bundle,
                key: String,
            ): SurveyQuestion? = bundle.getString(key)?.let { Json.decodeFromString<SurveyQuestion?>(it) }

            override fun parseValue(value: String): SurveyQuestion = Json.decodeFromString(Uri.decode(value))

            // Escaping stops slashes, question marks and similar characters in the JSON from
            // breaking the route; parseValue reverses it.
            override fun serializeAsValue(value: SurveyQuestion): String = Uri.encode(Json.encodeToString(value))
        }
}
