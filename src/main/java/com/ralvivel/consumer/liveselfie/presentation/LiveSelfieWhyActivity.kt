/*
 * Shows a static explanation screen in Compose: a themed scaffold with a close button in the app
 * bar, over a scrolling column that holds a title and a paragraph. It reads no extras and keeps no
 * state, and finishing the activity is its only action.
 */
package com.ralvivel.consumer.liveselfie.presentation

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.ralvivel.consumer.composables.appbar.SatisAppBar
import com.ralvivel.consumer.composables.iconbutton.CloseNavIconButton
import com.ralvivel.consumer.composables.text.HtmlText
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * Tells why the live selfie is asked for. The live selfie screens open it from their "why" button,
 * with no extras; closing it returns to them.
 */
class LiveSelfieWhyActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // enableEdgeToEdge is called first, so the content can draw under the system bars. The
        // scaffold's innerPadding, applied to the column below, then keeps the text out from under
        // them.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent {
            SatisTheme {
                // The column's modifiers run in order: the inner padding, then the vertical
                // scroll, then the side spacing. So the scrolling viewport sits inside the bars,
                // and the text keeps its side margins while it scrolls.
                Scaffold(
                    topBar = {
                        SatisAppBar(navigationIcon = { CloseNavIconButton(onClick = ::finish) })
                    },
                    containerColor = SatisTheme.colorScheme.background,
                ) { innerPadding ->
                    Column(
                        modifier = Modifier
                            .padding(innerPadding)
                            .verticalScroll(rememberScrollState())
                            .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                    ) {
                        // The title takes an XML text-appearance style resource. The description
                        // below is a plain Text with a Compose typography style, whose color is
                        // replaced with a color resource.
                        HtmlText(
                            text = stringResource(R.string.live_selfie_why_title),
                            style = R.style.TextAppearance_App_Headline_Bold_SM,
                        )
                        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
                        Text(
                            text = stringResource(R.string.live_selfie_why_description),
                            style = SatisTheme.typography.bodySmall.copy(
                                color = colorResource(id = R.color.txt_copy_paragraph),
                            ),
                        )
                    }
                }
            }
        }
    }
}
