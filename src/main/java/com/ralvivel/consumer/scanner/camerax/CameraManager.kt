package com.ralvivel.consumer.scanner.camerax

/** Aliases */
typealias QRAscanResult = com.huawei.hms.ml.scan.HmsScan

/**
 * The aliases let code name the HMS and ML Kit result types without full package paths.
 */
typealias BarcodeScannerResult = com.google.mlkit.vision.barcode.common.Barcode
