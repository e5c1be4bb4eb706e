package com.bribetra.dot.support

import java.io.File

internal class CoreConfig {

    val directoryValidator = DirectoryValidator()

    /** The application data directory is valid when it exists as a directory. */
    class DirectoryValidator {
        fun isValid(path: String): Boolean = File(path).isDirectory
    }
}
