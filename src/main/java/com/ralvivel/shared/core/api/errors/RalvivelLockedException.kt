/*
 * IOException with a fixed message, so handlers catching IOException also catch it.
 */
package com.ralvivel.shared.core.api.errors

import java.io.IOException

class RalvivelLockedException : IOException("API locked: Use CheckPin")
