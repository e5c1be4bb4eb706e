/*
 * Hosts InvitesFragment as the only content of its container and passes it a flag asking it to
 * show a close button.
 */
package com.ralvivel.consumer.invites.main

import android.os.Bundle

import com.ralvivel.base.BaseActivity
import com.ralvivel.consumer.extensions.boolean
import com.ralvivel.consumer.invites.databinding.ActivityInviteBinding
import com.ralvivel.consumer.invites.presentation.main.InvitesFragment

class InviteActivity : BaseActivity() {

    /**
     * NONE skips synchronization, which holds as long as the binding is touched only from the main
     * thread.
     */
    private val binding: ActivityInviteBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityInviteBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            val inviteCallFragment = InvitesFragment().also { fragment ->
                fragment.arguments = Bundle().boolean(
                    "SHOW_CLOSE_BUTTON" to true
                )
            }
            supportFragmentManager
                .beginTransaction()
                .add(binding.fragmentContainer.id, inviteCallFragment)
                .commit()
        }
    }
}
