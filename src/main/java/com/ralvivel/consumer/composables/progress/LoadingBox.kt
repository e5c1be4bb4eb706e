/*
 * Shows a centered loading indicator in three forms. OldLoadingBox draws a Material circular
 * spinner in the theme's primary colour. LoadingBox and CompactLoadingBox each host a classic
 * ImageView whose background is a frame animation, started as soon as the view is created. They
 * differ only in that LoadingBox adds status bar padding.
 */
package com.ralvivel.consumer.composables.progress

import androidx.compose.ui.tooling.preview.Preview
import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun OldLoadingBox(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // Fixed at 20dp with a 2.5dp stroke, so the spinner keeps its size however large the
        // caller makes the box.
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = SatisTheme.colorScheme.primary,
            strokeWidth = 2.5.dp,
        )
    }
}

@Composable
fun LoadingBox(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.statusBarsPadding(),
        contentAlignment = Alignment.Center,
    ) {
        AndroidView(
            factory = { context ->
                ImageView(context).apply {
                    // The cast requires the drawable to inflate as an AnimationDrawable. The
                    // factory runs once per created view, so start is called once for each
                    // ImageView.
                    setBackgroundResource(R.drawable.ic_loader_animated)
                    (background as AnimationDrawable).start()
                }
            },
        )
    }
}

@Composable
fun CompactLoadingBox(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        AndroidView(
            factory = { context ->
                ImageView(context).apply {
                    setBackgroundResource(R.drawable.ic_loader_animated)
                    (background as AnimationDrawable).start()
                }
            },
        )
    }
}

@Preview
@Composable
private fun LoadingBoxPreview() {
    // Wrapping in SatisTheme supplies the theme values these composables read.
    SatisTheme {
        LoadingBox()
    }
}
