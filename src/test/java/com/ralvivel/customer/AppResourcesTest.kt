/*
 * Checks, under Robolectric, resources and manifest entries as the running app reads them. The
 * bundled raw certificate must parse as X.509 and be a certificate authority, a generated view
 * binding must inflate its layout, and wallet links must resolve to LinkActivity.
 */
package com.ralvivel.customer

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import androidx.core.widget.NestedScrollView
import com.ralvivel.customer.databinding.FragmentPayCreditInfoBinding
import com.ralvivel.shared.auth.impl.R as AuthR
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The resources that aapt links and the manifest, as the app reads them. */
@RunWith(RobolectricTestRunner::class)
class AppResourcesTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theBundledCertificateAuthorityIsACa() {
        // AuthManagerImpl trusts only this certificate
        val ca = CertificateFactory.getInstance("X.509")
            .generateCertificate(context.resources.openRawResource(AuthR.raw.ca2023)) as X509Certificate
        // X509Certificate.getBasicConstraints returns -1 when the certificate is not a CA and its
        // path length limit otherwise, so any value of 0 or more marks a CA.
        assertTrue(ca.basicConstraints >= 0)
    }

    @Test
    fun aBindingFindsTheViewsOfItsLayout() {
        val binding = FragmentPayCreditInfoBinding.inflate(LayoutInflater.from(context))
        // The check is on the layout's root view type.
        assertTrue(binding.root is NestedScrollView)
        assertNotNull(binding.walletToIbanHelpMessage2)
    }

    @Test
    fun walletLinksOpenLinkActivity() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("wallet://open/services"))
        // resolveActivity returns null when nothing matches, which makes the comparison below fail
        // rather than throw.
        val resolved = context.packageManager.resolveActivity(intent, 0)
        assertEquals("com.ralvivel.consumer.linking.LinkActivity", resolved?.activityInfo?.name)
    }
}
