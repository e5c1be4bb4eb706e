/*
 * Hosts the playground pages in a navigation host under a toolbar. The toolbar title follows the
 * view model's toolbarTitle flow. Both system back and the toolbar's navigation button go through
 * handleBack. handleBack closes the activity on the menu page and pops the back stack anywhere
 * else.
 */
package com.ralvivel.consumer.playground

import android.os.Bundle

import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController

import com.ralvivel.consumer.extensions.collectFlowWithLifecycle
import com.ralvivel.consumer.playground.databinding.ActivityPlaygroundBinding

class PlaygroundActivity : AppCompatActivity() {
    /**
     * Thread-unsafe lazy is enough here because the binding is only touched on the main thread.
     */
    private val binding: ActivityPlaygroundBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPlaygroundBinding.inflate(layoutInflater)
    }

    private val viewModel: PlaygroundViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()

        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Registering this callback takes over the default back behaviour, so every back press
        // goes through handleBack.
        onBackPressedDispatcher.addCallback { handleBack() }

        with(binding) {
            setSupportActionBar(toolbar)
            toolbar.setNavigationOnClickListener { handleBack() }
        }

        collectFlowWithLifecycle(viewModel.toolbarTitle, onValue = { title ->
            binding.toolbar.title = title
        })
    }

    private fun handleBack() {
        val navController = findNavController(binding.navHostFragment.id)

        if (navController.currentDestination?.id == R.id.menuFragment) {
            finish()
        } else {
            navController.popBackStack()
        }
    }
}
