/*
 * Groups four FAQ category ids as Long compile-time constants, which are inlined at call sites and
 * allowed in annotations.
 */
package com.ralvivel.consumer.models.faq

object FaqCategories {
    const val INVEST_SAVINGS = 12150150980381L
    const val SAVINGS = 18312354286749L
    const val BENEFITS_MEAL_VOUCHERS = 18312102991773L
    const val BENEFITS_FRINGE = 19085042185501L
}
