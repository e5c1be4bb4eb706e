package com.ralvivel.bnpl.api.models

/**
 * A picture of a shop, by its address; the mapper gives an empty url when the server sends none.
 */
data class Image(val url: String)
