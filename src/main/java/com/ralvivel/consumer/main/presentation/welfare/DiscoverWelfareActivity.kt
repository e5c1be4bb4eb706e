package com.ralvivel.consumer.main.presentation.welfare

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.ralvivel.base.BaseActivity
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Hosts DiscoverWelfareScreen, opened from home through junction.main.discoverWelfare. Edge to
 * edge, so the screen's header image draws behind the status bar.
 */
class DiscoverWelfareActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        setContent {
            SatisTheme {
                DiscoverWelfareScreen(junction, onArchError = ::archExceptionHandler)
            }
        }
    }
}
