package com.bribetra.dot.support

internal class ValueMapWriter(
    private val context: DeviceInfoSource
) : ScanOptions {

    private val values = LinkedHashMap<String, PrimitiveValue>()

    override fun putString(key: String, value: String) {
        values[key] = PrimitiveValue.of(value)
    }

    override fun putBoolean(key: String, value: Boolean) {
        values[key] = PrimitiveValue.of(value)
    }

    override fun putDefaultDouble(value: Double) {
        values[byteArrayOf().decodeToString()] = PrimitiveValue.of(value)
    }

    override fun putDouble(value: Double) {
        var b = -121
        values[
            byteArrayOf(
                (b + 220).toByte(), (b + 232).toByte(),
                (b + 231).toByte(), (b + 223).toByte(),
                (b + 226).toByte(), (b + 221).toByte(),
                (b + 222).toByte(), (b + 231).toByte(),
                (b + 220).toByte(), (b + 222).toByte()
            ).decodeToString()
        ] = PrimitiveValue.of(value)
    }

    override fun putDoubleEntry(value: Double) {
        var b = 83
        values[
            byteArrayOf(
                (b + 32).toByte(), (b + 21).toByte(),
                (b + 14).toByte(), (b + 31).toByte(),
                (b + 29).toByte(), (b + 27).toByte(),
                (b + 18).toByte(), (b + 32).toByte(),
                (b + 32).toByte()
            ).decodeToString()
        ] = PrimitiveValue.of(value)
    }

    override fun putLong(key: String, value: Long) {
        values[key] = PrimitiveValue.of(value)
    }

    override fun putNamedDouble(key: String, value: Double) {
        values[key] = PrimitiveValue.of(value)
    }

    override fun putPair(timed: TimedCount) {
        values[byteArrayOf().decodeToString()] = PrimitiveValue.of(timed.count)
        values[byteArrayOf().decodeToString()] = PrimitiveValue.of(timed.time)
    }

    // Collect scan fields for a concrete [mode], [format], and [kind].
    override fun buildResult(
        mode: ScanOptions.ValueMode,
        format: ScanOptions.ValueFormat,
        kind: ScanOptions.ValueKind,
        label: String
    ): ScanReport.WriterResult {
        val device = (context as DeviceInfoProvider).buildDeviceInfo()

        values[byteArrayOf().decodeToString()] = PrimitiveValue.of(device.manufacturer)

        var h = 84
        values[byteArrayOf(
            (h + 16).toByte(), (h + 27).toByte(),
            (h + 32).toByte(), (h + 11).toByte(),
            (h + 31).toByte(), (h + 16).toByte(),
            (h + 23).toByte(), (h + 11).toByte(),
            (h + 34).toByte(), (h + 17).toByte(),
            (h + 30).toByte(), (h + 31).toByte(),
            (h + 21).toByte(), (h + 27).toByte(),
            (h + 26).toByte(), (h + 11).toByte(),
            (h + 26).toByte(), (h + 13).toByte(),
            (h + 25).toByte(), (h + 17).toByte()
        ).decodeToString()] = PrimitiveValue.of(device.hardware)

        var e = 75
        values[byteArrayOf(
            (e + 36).toByte(), (e + 40).toByte(),
            (e + 20).toByte(), (e + 43).toByte(),
            (e + 26).toByte(), (e + 39).toByte(),
            (e + 40).toByte(), (e + 30).toByte(),
            (e + 36).toByte(), (e + 35).toByte()
        ).decodeToString()] = PrimitiveValue.of(device.product)

        var b = 58
        values[byteArrayOf(
            (b + 42).toByte(), (b + 43).toByte(),
            (b + 60).toByte(), (b + 47).toByte(),
            (b + 41).toByte(), (b + 43).toByte(),
            (b + 37).toByte(), (b + 51).toByte(),
            (b + 53).toByte(), (b + 42).toByte(),
            (b + 43).toByte(), (b + 50).toByte()
        ).decodeToString()] = PrimitiveValue.of(device.model)

        var g = -2
        values[byteArrayOf(
            (g + 117).toByte(), (g + 103).toByte(),
            (g + 117).toByte(), (g + 117).toByte(),
            (g + 107).toByte(), (g + 113).toByte(),
            (g + 112).toByte(), (g + 97).toByte(),
            (g + 107).toByte(), (g + 102).toByte()
        ).decodeToString()] = PrimitiveValue.of(label)

        var f = -122
        values[byteArrayOf(
            (f + 230).toByte(), (f + 227).toByte(),
            (f + 220).toByte(), (f + 236).toByte(),
            (f + 219).toByte(), (f + 236).toByte(),
            (f + 243).toByte()
        ).decodeToString()] = PrimitiveValue.of(
            when (format.ordinal) {
                0 -> byteArrayOf().decodeToString()
                1 -> byteArrayOf().decodeToString()
                2 -> {
                    var k = 70
                    byteArrayOf(
                        (k + 32).toByte(), (k + 27).toByte(),
                        (k + 29).toByte(), (k + 31).toByte(),
                        (k + 25).toByte(), (k + 38).toByte(),
                        (k + 35).toByte(), (k + 46).toByte(),
                        (k + 31).toByte()
                    ).decodeToString()
                }
                3 -> byteArrayOf().decodeToString()
                4 -> byteArrayOf().decodeToString()
                else -> throw NoWhenBranchMatchedException()
            }
        )

        f = -114
        values[byteArrayOf(
            (f + 213).toByte(), (f + 225).toByte(),
            (f + 223).toByte(), (f + 226).toByte(),
            (f + 225).toByte(), (f + 224).toByte(),
            (f + 215).toByte(), (f + 224).toByte(),
            (f + 230).toByte()
        ).decodeToString()] = PrimitiveValue.of(
            when (kind.ordinal) {
                0 -> {
                    var k = -64
                    byteArrayOf(
                        (k + 164).toByte(), (k + 175).toByte(),
                        (k + 163).toByte(), (k + 181).toByte(),
                        (k + 173).toByte(), (k + 165).toByte(),
                        (k + 174).toByte(), (k + 180).toByte(),
                        (k + 159).toByte(), (k + 161).toByte(),
                        (k + 181).toByte(), (k + 180).toByte(),
                        (k + 175).toByte(), (k + 159).toByte(),
                        (k + 163).toByte(), (k + 161).toByte(),
                        (k + 176).toByte(), (k + 180).toByte(),
                        (k + 181).toByte(), (k + 178).toByte(),
                        (k + 165).toByte()
                    ).decodeToString()
                }
                1 -> {
                    var k = 38
                    byteArrayOf(
                        (k + 74).toByte(), (k + 59).toByte(),
                        (k + 70).toByte(), (k + 71).toByte(),
                        (k + 57).toByte(), (k + 59).toByte(),
                        (k + 79).toByte(), (k + 78).toByte(),
                        (k + 73).toByte(), (k + 57).toByte(),
                        (k + 61).toByte(), (k + 59).toByte(),
                        (k + 74).toByte(), (k + 78).toByte(),
                        (k + 79).toByte(), (k + 76).toByte(),
                        (k + 63).toByte()
                    ).decodeToString()
                }
                2 -> {
                    var k = -46
                    byteArrayOf(
                        (k + 148).toByte(), (k + 143).toByte(),
                        (k + 145).toByte(), (k + 147).toByte(),
                        (k + 141).toByte(), (k + 143).toByte(),
                        (k + 163).toByte(), (k + 162).toByte(),
                        (k + 157).toByte(), (k + 141).toByte(),
                        (k + 145).toByte(), (k + 143).toByte(),
                        (k + 158).toByte(), (k + 162).toByte(),
                        (k + 163).toByte(), (k + 160).toByte(),
                        (k + 147).toByte()
                    ).decodeToString()
                }
                3 -> {
                    var k = 101
                    byteArrayOf(
                        (k + 8).toByte(), (k - 4).toByte(),
                        (k + 2).toByte(), (k + 9).toByte(),
                        (k + 4).toByte(), (k + 1).toByte(),
                        k.toByte(), (k + 20).toByte(),
                        k.toByte(), (k - 6).toByte(),
                        (k + 7).toByte(), (k + 4).toByte(),
                        (k + 17).toByte(), k.toByte(),
                        (k + 9).toByte(), k.toByte(),
                        (k + 14).toByte(), (k + 14).toByte()
                    ).decodeToString()
                }
                4 -> {
                    var k = 109
                    byteArrayOf(
                        (k + 6).toByte(), k.toByte(),
                        (k - 4).toByte(), (k - 1).toByte(),
                        (k - 8).toByte(), (k - 14).toByte(),
                        (k - 1).toByte(), (k - 4).toByte(),
                        (k + 9).toByte(), (k - 8).toByte(),
                        (k + 1).toByte(), (k - 8).toByte(),
                        (k + 6).toByte(), (k + 6).toByte()
                    ).decodeToString()
                }
                6 -> {
                    var k = -71
                    byteArrayOf(
                        (k + 172).toByte(), (k + 192).toByte(),
                        (k + 172).toByte(), (k + 166).toByte(),
                        (k + 174).toByte(), (k + 168).toByte(),
                        (k + 193).toByte(), (k + 172).toByte(),
                        (k + 166).toByte(), (k + 179).toByte(),
                        (k + 176).toByte(), (k + 189).toByte(),
                        (k + 172).toByte(), (k + 181).toByte(),
                        (k + 172).toByte(), (k + 186).toByte(),
                        (k + 186).toByte()
                    ).decodeToString()
                }
                7 -> {
                    var k = -113
                    byteArrayOf(
                        (k + 223).toByte(), (k + 215).toByte(),
                        (k + 212).toByte(), (k + 208).toByte(),
                        (k + 229).toByte(), (k + 227).toByte(),
                        (k + 210).toByte(), (k + 231).toByte(),
                        (k + 214).toByte(), (k + 221).toByte(),
                        (k + 208).toByte(), (k + 213).toByte(),
                        (k + 224).toByte(), (k + 212).toByte(),
                        (k + 230).toByte(), (k + 222).toByte(),
                        (k + 214).toByte(), (k + 223).toByte(),
                        (k + 229).toByte(), (k + 208).toByte(),
                        (k + 227).toByte(), (k + 214).toByte(),
                        (k + 210).toByte(), (k + 213).toByte(),
                        (k + 214).toByte(), (k + 227).toByte()
                    ).decodeToString()
                }
                8 -> {
                    var k = -107
                    byteArrayOf(
                        (k + 224).toByte(), (k + 212).toByte(),
                        (k + 202).toByte(), (k + 217).toByte(),
                        (k + 209).toByte(), (k + 206).toByte(),
                        (k + 202).toByte(), (k + 223).toByte(),
                        (k + 221).toByte(), (k + 204).toByte(),
                        (k + 225).toByte(), (k + 208).toByte(),
                        (k + 215).toByte(), (k + 202).toByte(),
                        (k + 207).toByte(), (k + 218).toByte(),
                        (k + 206).toByte(), (k + 224).toByte(),
                        (k + 216).toByte(), (k + 208).toByte(),
                        (k + 217).toByte(), (k + 223).toByte(),
                        (k + 202).toByte(), (k + 221).toByte(),
                        (k + 208).toByte(), (k + 204).toByte(),
                        (k + 207).toByte(), (k + 208).toByte(),
                        (k + 221).toByte()
                    ).decodeToString()
                }
                5 -> {
                    var k = 45
                    byteArrayOf(
                        (k + 64).toByte(), (k + 72).toByte(),
                        (k + 63).toByte(), (k + 71).toByte(),
                        (k + 60).toByte(), (k + 69).toByte(),
                        (k + 52).toByte(), (k + 65).toByte(),
                        (k + 58).toByte(), (k + 56).toByte(),
                        (k + 50).toByte(), (k + 63).toByte(),
                        (k + 60).toByte(), (k + 73).toByte(),
                        (k + 56).toByte(), (k + 65).toByte(),
                        (k + 56).toByte(), (k + 70).toByte(),
                        (k + 70).toByte()
                    ).decodeToString()
                }
                else -> throw NoWhenBranchMatchedException()
            }
        )

        var e2 = 82
        values[byteArrayOf(
            (e2 + 15).toByte(), (e2 + 30).toByte(),
            (e2 + 30).toByte(), (e2 + 26).toByte(),
            (e2 + 23).toByte(), (e2 + 17).toByte(),
            (e2 + 15).toByte(), (e2 + 34).toByte(),
            (e2 + 23).toByte(), (e2 + 29).toByte(),
            (e2 + 28).toByte(), (e2 + 13).toByte(),
            (e2 + 23).toByte(), (e2 + 18).toByte()
        ).decodeToString()] = PrimitiveValue.of(device.fingerprint)

        device.trusted?.let {
            var d = -27
            values[byteArrayOf(
                (d + 135).toByte(), (d + 132).toByte(),
                (d + 126).toByte(), (d + 128).toByte(),
                (d + 137).toByte(), (d + 142).toByte(),
                (d + 128).toByte(), (d + 122).toByte(),
                (d + 126).toByte(), (d + 138).toByte(),
                (d + 137).toByte(), (d + 143).toByte(),
                (d + 141).toByte(), (d + 124).toByte(),
                (d + 126).toByte(), (d + 143).toByte(),
                (d + 122).toByte(), (d + 127).toByte(),
                (d + 138).toByte(), (d + 143).toByte(),
                (d + 122).toByte(), (d + 128).toByte(),
                (d + 145).toByte(), (d + 124).toByte(),
                (d + 135).toByte(), (d + 144).toByte(),
                (d + 124).toByte(), (d + 143).toByte(),
                (d + 132).toByte(), (d + 138).toByte(),
                (d + 137).toByte()
            ).decodeToString()] = PrimitiveValue.of(it)
        }

        val modeLabel = when (mode.ordinal) {
            0 -> {
                var a = -119
                byteArrayOf(
                    (a + 218).toByte(), (a + 216).toByte(),
                    (a + 231).toByte(), (a + 235).toByte(),
                    (a + 236).toByte(), (a + 233).toByte(),
                    (a + 220).toByte(), (a + 214).toByte(),
                    (a + 234).toByte(), (a + 235).toByte(),
                    (a + 216).toByte(), (a + 233).toByte(),
                    (a + 235).toByte(), (a + 220).toByte(),
                    (a + 219).toByte()
                ).decodeToString()
            }
            1 -> {
                var a = 37
                byteArrayOf(
                    (a + 62).toByte(), (a + 60).toByte(),
                    (a + 75).toByte(), (a + 79).toByte(),
                    (a + 80).toByte(), (a + 77).toByte(),
                    (a + 64).toByte(), (a + 58).toByte(),
                    (a + 65).toByte(), (a + 68).toByte(),
                    (a + 73).toByte(), (a + 68).toByte(),
                    (a + 78).toByte(), (a + 67).toByte(),
                    (a + 64).toByte(), (a + 63).toByte()
                ).decodeToString()
            }
            else -> throw NoWhenBranchMatchedException()
        }

        return ScanReport.WriterResult(mode = modeLabel, values = values)
    }
}
