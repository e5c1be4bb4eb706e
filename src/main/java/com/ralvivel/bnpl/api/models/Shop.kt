/*
 * Shop reference where only id is required; name and image may be null.
 */
package com.ralvivel.bnpl.api.models

data class Shop(val id: String, val name: String?, val image: Image?)
