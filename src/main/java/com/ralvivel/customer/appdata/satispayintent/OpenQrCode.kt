/*
 * Pass-through activity: on creation it starts the view intent for LinkActivity's open-QR-code URI
 * with no transition animation, then finishes itself.
 */
package com.ralvivel.customer.appdata.satispayintent

import android.content.Intent
import android.os.Bundle
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.viewIntent
import com.ralvivel.consumer.linking.LinkActivity

class OpenQrCode: BaseActivity(false) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(LinkActivity.getUriOpenQrCode().viewIntent().addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION))
        finish()
    }
}
