/*
 * Lists the flows an action can target, each with a distinct lowercase string key in value.
 */
package com.ralvivel.shared.core.api.models

/**
 * Represents the specific flow to be handled
 *
 * @param value Association key
 */
enum class TargetFlow(val value: String) {
    CONFIRM("confirm"),
    REDO("redo"),
    FIRST_TIME_USER("first_time_user"),
    ALREADY_USER("already_user"),
    CONTINUE_EDITING("continue_editing"),
    DELETE("delete"),
    PHOTO_LIBRARY("photo_library"),
    CHOOSE_FILE("choose_file"),
    TAKE_PHOTO("take_photo"),
    CANCEL("cancel"),
    MAX_SPEND("max_spend"),
    BALANCE("balance"),
    BNPL("bnpl"),
    MEAL_VOUCHERS("meal_vouchers"),
    BENEFITS("benefits"),
    FLEXBEN("flexben"),
    GROUP_COLLECTION("group_collection"),
    CGE("cge"),
    /**
     * INVITE_FRIENDS and INVITE_SHOPS drop the invite prefix, so their keys are just "friends" and
     * "shops".
     */
    INVITE_FRIENDS("friends"),
    INVITE_SHOPS("shops")
}
