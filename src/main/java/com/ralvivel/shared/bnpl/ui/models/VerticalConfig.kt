/*
 * Bundles an icon type, line color and line style, serializable both ways.
 */
package com.ralvivel.shared.bnpl.ui.models

import kotlinx.serialization.Serializable

@Serializable
data class VerticalConfig(
    val bnplIconType: BnplIconType,
    val lineColor: Int,
    val lineType: VerticalProgressLine,
) : java.io.Serializable
