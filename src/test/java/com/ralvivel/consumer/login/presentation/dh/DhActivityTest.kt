package com.ralvivel.consumer.login.presentation.dh

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.ralvivel.consumer.login.R
import com.ralvivel.customer.appdata.auth.DhLocalDataSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The device handshake resumes a signup left after the e-mail step at the SMS code check. */
@RunWith(RobolectricTestRunner::class)
class DhActivityTest {

    @Test
    fun aSignupLeftAfterTheEmailResumesAtThePhoneCheck() {
        DhLocalDataSource.getInstance(ApplicationProvider.getApplicationContext()).apply {
            phoneFlow = "CONSUMER_SIGN_UP"
            emailSent = true
        }
        val activity = Robolectric.buildActivity(DhActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.dhSignupPhoneCheckFragment, navHost.navController.currentDestination?.id)
    }
}
