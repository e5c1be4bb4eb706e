/*
 * Pairs a data source with the latest frame bytes, which start as null.
 */
package com.bribetra.dot.camera2

import com.bribetra.dot.support.DataProvider

class FrameHolder(val source: DataProvider) {
    var data: ByteArray? = null
}
