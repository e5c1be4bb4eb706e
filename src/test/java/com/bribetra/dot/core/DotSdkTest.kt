package com.bribetra.dot.core

import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The SDK starts only with a license signed for this app. */
@RunWith(RobolectricTestRunner::class)
class DotSdkTest {

    @Test
    fun refusesALicenseThatIsNotSignedForThisApp() {
        val license = """{"contract":{"dot":{"mobile":{"faceLite":{"value":true}}}}}""".toByteArray()
        val app = RuntimeEnvironment.getApplication()
        // The app's data directory where a device has it, so that the license itself is checked.
        File(app.filesDir.parentFile!!.parentFile!!, app.packageName).mkdirs()
        val configuration = DotSdkConfiguration(app, license, emptyList())

        assertThrows(RuntimeException::class.java) { DotSdk.initialize(configuration) }
        assertFalse(DotSdk.isInitialized)
        assertThrows(IllegalStateException::class.java) { DotSdk.dotSdkContext }
    }
}
