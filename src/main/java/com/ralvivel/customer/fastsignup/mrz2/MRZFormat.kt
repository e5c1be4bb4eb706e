/*
 * Supported MRZ layouts: TD1 has three 30-character lines and TD3 has two 44-character lines.
 */
package com.ralvivel.customer.fastsignup.mrz2

enum class MRZFormat(val lineLength: Int, val linesCount: Int) {
    TD1(lineLength = 30, linesCount = 3),
    TD3(lineLength = 44, linesCount = 2),
}
