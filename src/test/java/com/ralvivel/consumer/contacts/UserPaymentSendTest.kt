/*
 * Opens the P2P activity through the app's routing intent and reads its Compose semantics tree
 * directly. composeRoot finds the Compose root among the window's views, all flattens its
 * semantics nodes, and node picks the clickable node showing a given text. The test reads Send's
 * Disabled flag before and after setting a maximum amount and tapping a keypad digit.
 */
package com.ralvivel.consumer.contacts

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import com.ralvivel.consumer.contacts.payment.UserPaymentActivity
import com.ralvivel.consumer.contacts.payment.UserPaymentViewModel
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The P2P screen: Send stays disabled until an amount is typed on its keypad. */
@RunWith(RobolectricTestRunner::class)
class UserPaymentSendTest {

    /**
     * Searches the view tree depth-first and returns the first view that is a ViewRootForTest, or
     * null when there is none.
     */
    private fun View.composeRoot(): ViewRootForTest? = this as? ViewRootForTest
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeRoot() } }

    /**
     * Pre-order: the node itself, then each child's subtree in turn.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun UserPaymentActivity.node(text: String): SemanticsNode {
        // Advances the main looper by one second of scheduled time, so pending composition and
        // state updates run before the tree is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Returns the first node whose Text values include an exact match and that has an OnClick
        // action. It throws if there is no Compose root or no such node.
        return window.decorView.composeRoot()!!.semanticsOwner.rootSemanticsNode.all().first { node ->
            node.config.getOrElseNullable(SemanticsProperties.Text) { null }?.any { it.text == text } == true &&
                SemanticsActions.OnClick in node.config
        }
    }

    @Test
    fun sendIsDisabledUntilAnAmountIsTyped() {
        val app = RuntimeEnvironment.getApplication()
        // On a device, work-runtime's startup provider initializes WorkManager before the app runs
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val contact = Contact(contactId = "1", ralvivelId = "user-2", phone = "+393331112222", localName = "Luca Bianchi", hasRalvivel = true)
        val info = PaymentInfo(PaymentType.Contact, PaymentOptions(), PaymentData("user-2", "Luca Bianchi", null, dataObject = contact))
        val intent = Junction(app).contacts.payment.putExtra("PAYMENT_INFO", info)
        val activity = Robolectric.buildActivity(UserPaymentActivity::class.java, intent).setup().get()
        val send = app.getString(com.ralvivel.consumer.resources.R.string.payment_amount_send_button_title)

        assertTrue(SemanticsProperties.Disabled in activity.node(send).config)
        // the limit that the profile's answer sets; no stand-in server endpoint gives it yet
        ViewModelProvider(activity)[UserPaymentViewModel::class.java].setMaxAmount(Money(50000L))
        // Calls the OnClick action of the "1" key directly rather than sending a touch, which
        // types 1 on the keypad.
        activity.node("1").config[SemanticsActions.OnClick].action!!.invoke()
        assertFalse(SemanticsProperties.Disabled in activity.node(send).config)
    }
}
