package com.ralvivel.consumer.signup

import androidx.lifecycle.SavedStateHandle
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.ralvivel.consumer.linking.routing.SignupRouter
import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.consumer.signup.main.SignupActivity
import com.ralvivel.consumer.signup.main.SignupViewModel
import com.ralvivel.customer.appbase.App
import com.ralvivel.customer.utils.ProfileHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate

/** The signup opens from its route, at the step that the profile still asks for, with the earlier steps behind it. */
@RunWith(RobolectricTestRunner::class)
class SignupTest {

    @Test
    fun aProfileWithoutAnAddressResumesTheSignupAtTheAddressAfterTheName() {
        val app = RuntimeEnvironment.getApplication() as App
        val home = app.packageManager.resolveActivity(SignupRouter(app).home, 0)
        assertEquals(SignupActivity::class.java.name, home?.activityInfo?.name)

        // The profile as the service sends it; SignupActivity's view model, on the graph that App builds, picks the steps
        val gson = GsonBuilder().registerTypeAdapter(LocalDate::class.java, JsonDeserializer { json, _, _ -> LocalDate.parse(json.asString) }).create()
        ProfileHelper.set(gson.fromJson("""{"id":"u1","required_actions":["addresses"]}""", ProfileMeResponse::class.java))
        val viewModel = SignupViewModel(app.appComponent, {}, SavedStateHandle())
        assertEquals(listOf(R.id.nameAndSurnameFragment, R.id.residentialAddressFragment), viewModel.getCurrentSignupStep())
    }
}
