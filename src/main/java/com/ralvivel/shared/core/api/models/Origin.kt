/*
 * Maps each origin to its string value; MEAL_VOUCHERS and BENEFITS carry a welfare_ prefix their
 * names lack.
 */
package com.ralvivel.shared.core.api.models

enum class Origin(val value: String) {
    TRANSACTION("transaction"),
    MEAL_VOUCHERS("welfare_mealvoucher"),
    BENEFITS("welfare_benefit"),
    SHOP_DETAIL_PAGE("shop_detail_page"),
    PAYMENT("payment"),
    LOYALTY_TAB("loyalty_tab"),
    FEATURED_SECTION("featured_section"),
    PHYSICAL_STORES_SECTION("physical_stores_section"),
    INVITE("invite")
}
