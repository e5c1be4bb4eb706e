/*
 * Three installment counts; nothing here checks that failed or due stay within total.
 */
package com.ralvivel.bnpl.api.models

data class InstallmentSummary(val total: Int, val failed: Int, val due: Int)
