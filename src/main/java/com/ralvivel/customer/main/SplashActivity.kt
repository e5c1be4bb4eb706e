/*
 * Forwards straight to StartupActivity on creation and finishes itself, so it sets no layout and
 * leaves no entry in the back stack.
 */
package com.ralvivel.customer.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.ralvivel.customer.main.startup.StartupActivity

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, StartupActivity::class.java))
        finish()
    }
}
