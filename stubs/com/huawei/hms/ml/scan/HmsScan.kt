// Stand-in for the HMS scan result and its code types (com.huawei.hms:scanplus), which no registry
// serves. The app names the result type and reads the type codes only; its scanning goes through
// ML Kit.
package com.huawei.hms.ml.scan

open class HmsScanBase {
    companion object {
        const val QRCODE_SCAN_TYPE = 1
        const val DATAMATRIX_SCAN_TYPE = 4
        const val CODE128_SCAN_TYPE = 64
    }
}

class HmsScan : HmsScanBase()
