package com.ralvivel.universallinks

/**
 * Mutable data class holding request validity, version, maximum version, code, message and a
 * deprecation flag.
 */
data class ApiStatus(var isValidRequest: Boolean, var version: Int, var code: Int, var message: String, var deprecated: Boolean, var maxVersion: Int)
