/*
 * Sizes read by SatisToggle, each mapped to a fixed scale factor.
 */
package com.ralvivel.consumer.composables.switch_

enum class ToggleSize {
    Regular,
    Medium,
    Small
}
