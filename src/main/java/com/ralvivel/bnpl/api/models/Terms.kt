/*
 * Terms record with a language, terms and policy URL strings, and an integer version, all
 * non-null.
 */
package com.ralvivel.bnpl.api.models

data class Terms(val id: String, val language: String, val termsUrl: String, val policyUrl: String, val version: Int)
