/*
 * Image sources ImagePickerDropdown can offer, one menu item each.
 */
package com.ralvivel.consumer.composables.dropdown

enum class ImagePickerOption {
    CAMERA,
    GALLERY,
    ICON,
}
