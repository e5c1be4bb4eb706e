/*
 * Defines the app's text styles as composable read-only properties. Each property builds a new
 * Compose TextStyle when read, or a TextLinkStyles for links. Every getter resolves its color
 * through colorResource, so a style can be read only during composition and follows the current
 * resource configuration rather than being fixed when the object is created. Two families sit side
 * by side: older display, headline, title, body and label styles that leave line height and letter
 * spacing unspecified, and a mosaico scale that sets both. Several mosaico variants are derived
 * from a base style through copy, so editing that base changes them too.
 */
package com.ralvivel.consumer.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.ralvivel.consumer.resources.R

/**
 * The class has no constructor parameters and no fields, and every member is a getter. Nothing is
 * cached: each read allocates a fresh style object, and any instance behaves like any other.
 */
class SatisTypography {
    /**
     * The four displayPayment styles share color, ExtraBold weight and family and differ only in
     * fontSize: 42, 23, 15 and 13sp.
     */
    val displayPaymentExtraLarge
        @Composable get() =
            TextStyle(
                color = colorResource(R.color.txt_copy_title),
                fontSize = 42.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = bricolageGrotesque,
            )

    /**
     * At 23sp this matches headlineMedium in size, color and family; only the ExtraBold weight,
     * against Bold, tells them apart.
     */
    val displayPaymentLarge
        @Composable get() =
            TextStyle(
                color = colorResource(R.color.txt_copy_title),
                fontSize = 23.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = bricolageGrotesque,
            )

    /**
     * Same 15sp size as titleSmall, differing from it only in weight.
     */
    val displayPaymentMedium
        @Composable get() =
            TextStyle(
                color = colorResource(R.color.txt_copy_title),
                fontSize = 15.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = bricolageGrotesque,
            )

    val displayPaymentSmall
        @Composable get() =
            TextStyle(
                color = colorResource(R.color.txt_copy_title),
                fontSize = 13.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = bricolageGrotesque,
            )

    /**
     * The display, headline and title styles form one Bold bricolageGrotesque scale in
     * txt_copy_title, descending 38, 33, 30, 23, 21, 19 and 15sp. Their letterSpacing and
     * lineHeight stay at the TextStyle defaults, which are unspecified, so this code does not fix
     * them.
     */
    val displayLarge
        @Composable get() =
            TextStyle(
                color = colorResource(R.color.txt_copy_title),
                fontSize = 38.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = bricolageGrotesque,
            )

    val displayMedium
        @Composable get() =
            TextStyle(
                color = colorResource(R.color.txt_copy_title),
                fontSize = 33.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = bricolageGrotesque,
            )

    val headlineLarge
        @Composable get() =
            TextStyle(
                color = colorResource(R.color.txt_copy_title),
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = bricolageGrotesque,
            )

    val headlineMedium
        @Composable get() =
            TextStyle(
                color = colorResource(R.color.txt_copy_title),
                fontSize = 23.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = bricolageGrotesque,
            )
    val headlineSmall
        @Composable get() =
            TextStyle(
                color = colorResource(R.color.txt_copy_title),
                fontSize = 21.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = bricolageGrotesque,
            )

    val titleMedium
        @Composable get() =
            TextStyle(
                color = colorResource(R.color.txt_copy_title),
                fontSize = 19.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = bricolageGrotesque,
            )

    val titleSmall
        @Composable get() =
            TextStyle(
                color = colorResource(R.color.txt_copy_title),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = bricolageGrotesque,
            )

    /**
     * The body and label styles switch to the inter family and the txt_copy_paragraph color at
     * Normal weight, with sizes stepping 15, 13, 12, 11 and 9sp.
     */
    val bodyMedium
        @Composable get() =
            TextStyle(
                color = colorResource(R.color.txt_copy_paragraph),
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = inter,
            )

    val bodySmall
        @Composable get() =
            TextStyle(
                color = colorResource(R.color.txt_copy_paragraph),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = inter,
            )

    val labelLarge
        @Composable get() =
            TextStyle(
                color = colorResource(R.color.txt_copy_paragraph),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = inter,
            )

    val labelMedium
        @Composable get() =
            TextStyle(
                color = colorResource(R.color.txt_copy_paragraph),
                fontSize = 11.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = inter,
            )

    /**
     * At 9sp this is the smallest size in the class.
     */
    val labelSmall
        @Composable get() =
            TextStyle(
                color = colorResource(R.color.txt_copy_paragraph),
                fontSize = 9.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = inter,
            )

    /**
     * Links take a SpanStyle rather than a TextStyle because the styling is applied to the linked
     * span inside annotated text. Only the base style argument is passed; the focused, hovered and
     * pressed arguments keep their defaults. The span is 13sp, Medium weight and underlined, in
     * txt_action_secondary.
     */
    val linkStyle
        @Composable get() =
            TextLinkStyles(
                style =
                    SpanStyle(
                        color = colorResource(R.color.txt_action_secondary),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = inter,
                        textDecoration = TextDecoration.Underline,
                    ),
            )

    /**
     * Mosaico titles give each step a line height 4sp above its size (64 on 68, 48 on 52, down to
     * 16 on 20), except the 14sp step. Letter spacing is in em, so it scales with the size:
     * -0.02em at 64sp is -1.28sp, and at 48sp it is -0.96sp.
     */
    val mosaicoTitleXxl
        @Composable get() =
            TextStyle(
                color = colorResource(R.color.txt_copy_title),
                fontSize = 64.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = bricolageGrotesque,
                letterSpacing = (-0.02).em,
                lineHeight = 68.sp,
            )

    val mosaicoTitleXl
        @Composable get() =
            TextStyle(
                color = colorResource(R.color.txt_copy_title),
                fontSize = 48.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = bricolageGrotesque,
                letterSpacing = (-0.02).em,
                lineHeight = 52.sp,
            )

    /**
     * From this step the tracking tightens only to -0.01em, which is -0.4sp at 40sp and -0.32sp at
     * 32sp.
     */
    val mosaicoTitleLg
        @Composable get() =
            TextStyle(
                color = colorResource(R.color.txt_copy_title),
                fontSize = 40.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = bricolageGrotesque,
                letterSpacing = (-0.01).em,
                lineHeight = 44.sp,
            )

    val mosaicoTitleMd
        @Composable get() =
            TextStyle(
                color = colorResource(R.color.txt_copy_title),
                fontSize = 32.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = bricolageGrotesque,
                letterSpacing = (-0.01).em,
                lineHeight = 36.sp,
            )

    /**
     * From 24sp down, letterSpacing is an explicit 0em, a concrete value rather than the
     * unspecified spacing the older styles leave in place.
     */
    val mosaicoTitleSm
        @Composable get() =
            TextStyle(
                color = colorResource(R.color.txt_copy_title),
                fontSize = 24.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = bricolageGrotesque,
                letterSpacing = 0.0.em,
                lineHeight = 28.sp,
            )

    val mosaicoTitleXs
        @Composable get() =
            TextStyle(
                color = colorResource(R.color.txt_copy_title),
                fontSize = 20.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = bricolageGrotesque,
                letterSpacing = 0.0.em,
                lineHeight = 24.sp,
            )

    val mosaicoTitleXxs
        @Composable get() =
            TextStyle(
                color = colorResource(R.color.txt_copy_title),
                fontSize = 16.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = bricolageGrotesque,
                letterSpacing = 0.0.em,
                lineHeight = 20.sp,
            )

    /**
     * This is the last title step: 14sp text on a 16sp line, which leaves 2sp of leading where the
     * larger steps get 4sp.
     */
    val mosaicoTitleXxxs
        @Composable get() =
            TextStyle(
                color = colorResource(R.color.txt_copy_title),
                fontSize = 14.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = bricolageGrotesque,
                letterSpacing = 0.0.em,
                lineHeight = 16.sp,
            )

    /**
     * Mosaico body styles use inter in txt_copy_paragraph with 0em tracking; this 16sp base sits
     * on a 20sp line.
     */
    val mosaicoBodyBaseRegular
        @Composable get() =
            TextStyle(
                color = colorResource(R.color.txt_copy_paragraph),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = inter,
                letterSpacing = 0.0.em,
                lineHeight = 20.sp,
            )

    /**
     * Same 16sp size as mosaicoBodyBaseRegular but on a 24sp line instead of 20sp. Switching
     * between the two therefore changes line spacing as well as weight.
     */
    val mosaicoBodyBaseSemibold
        @Composable get() =
            TextStyle(
                color = colorResource(R.color.txt_copy_paragraph),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = inter,
                letterSpacing = 0.0.em,
                lineHeight = 24.sp,
            )

    /**
     * mosaicoBodySmRegular, mosaicoBodySmSemibold and mosaicoAction read this getter and copy its
     * result. Any change here to size, color, family or line height carries into all three.
     */
    val mosaicoBodySm
        @Composable get() =
            TextStyle(
                color = colorResource(R.color.txt_copy_paragraph),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = inter,
                letterSpacing = 0.0.em,
                lineHeight = 17.sp,
            )

    /**
     * The base is already Normal weight, so the result has the same attributes as mosaicoBodySm.
     * It still calls the base getter, resolving colorResource again, and allocates a new TextStyle
     * on each read.
     */
    val mosaicoBodySmRegular
        @Composable get() = mosaicoBodySm.copy(fontWeight = FontWeight.Normal)

    val mosaicoBodySmSemibold
        @Composable get() = mosaicoBodySm.copy(fontWeight = FontWeight.SemiBold)

    /**
     * The label style of the mosaico buttons' actions, for action text shown outside a button.
     */
    val mosaicoAction
        /**
         * This overrides line height as well as weight: the 14sp text sits on a 20sp line here,
         * against 17sp in mosaicoBodySm.
         */
        @Composable get() = mosaicoBodySm.copy(fontWeight = FontWeight.SemiBold, lineHeight = 20.sp)

    /**
     * This 12sp style on a 14sp line is the base for the two Xs variants, which copy it and change
     * only the weight.
     */
    val mosaicoBodyXs
        @Composable get() =
            TextStyle(
                color = colorResource(R.color.txt_copy_paragraph),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = inter,
                letterSpacing = 0.0.em,
                lineHeight = 14.sp,
            )

    val mosaicoBodyXsRegular
        @Composable get() = mosaicoBodyXs.copy(fontWeight = FontWeight.Normal)

    val mosaicoBodyXsSemibold
        @Composable get() = mosaicoBodyXs.copy(fontWeight = FontWeight.SemiBold)

    /**
     * 10sp on a 12sp line. The two Label variants copy it the same way as the Sm and Xs variants,
     * and the Regular one again has the same attributes as its base.
     */
    val mosaicoBodyLabel
        @Composable get() =
            TextStyle(
                color = colorResource(R.color.txt_copy_paragraph),
                fontSize = 10.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = inter,
                letterSpacing = 0.0.em,
                lineHeight = 12.sp,
            )

    val mosaicoBodyLabelRegular
        @Composable get() = mosaicoBodyLabel.copy(fontWeight = FontWeight.Normal)

    val mosaicoBodyLabelSemibold
        @Composable get() = mosaicoBodyLabel.copy(fontWeight = FontWeight.SemiBold)

    /**
     * The currency styles follow the mosaico title scale step for step in size, line height and
     * tracking. They use Normal weight and the text_color_title resource instead of
     * txt_copy_title, so a change to the title color resource does not reach them.
     */
    val mosaicoCurrencyXxl
        @Composable get() =
            TextStyle(
                color = colorResource(R.color.text_color_title),
                fontSize = 64.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = bricolageGrotesque,
                letterSpacing = (-0.02).em,
                lineHeight = 68.sp,
            )

    val mosaicoCurrencyXl
        @Composable get() =
            TextStyle(
                color = colorResource(R.color.text_color_title),
                fontSize = 48.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = bricolageGrotesque,
                letterSpacing = (-0.02).em,
                lineHeight = 52.sp,
            )

    val mosaicoCurrencyLg
        @Composable get() =
            TextStyle(
                color = colorResource(R.color.text_color_title),
                fontSize = 40.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = bricolageGrotesque,
                letterSpacing = (-0.01).em,
                lineHeight = 44.sp,
            )

    val mosaicoCurrencyMd
        @Composable get() =
            TextStyle(
                color = colorResource(R.color.text_color_title),
                fontSize = 32.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = bricolageGrotesque,
                letterSpacing = (-0.01).em,
                lineHeight = 36.sp,
            )

    val mosaicoCurrencySm
        @Composable get() =
            TextStyle(
                color = colorResource(R.color.text_color_title),
                fontSize = 24.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = bricolageGrotesque,
                letterSpacing = 0.0.em,
                lineHeight = 28.sp,
            )

    val mosaicoCurrencyXs
        @Composable get() =
            TextStyle(
                color = colorResource(R.color.text_color_title),
                fontSize = 20.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = bricolageGrotesque,
                letterSpacing = 0.0.em,
                lineHeight = 24.sp,
            )

    val mosaicoCurrencyXxs
        @Composable get() =
            TextStyle(
                color = colorResource(R.color.text_color_title),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = bricolageGrotesque,
                letterSpacing = 0.0.em,
                lineHeight = 20.sp,
            )

    /**
     * This ends the currency scale at 14sp on a 16sp line, matching mosaicoTitleXxxs except in
     * weight and color resource.
     */
    val mosaicoCurrencyXxxs
        @Composable get() =
            TextStyle(
                color = colorResource(R.color.text_color_title),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = bricolageGrotesque,
                letterSpacing = 0.0.em,
                lineHeight = 16.sp,
            )
}
