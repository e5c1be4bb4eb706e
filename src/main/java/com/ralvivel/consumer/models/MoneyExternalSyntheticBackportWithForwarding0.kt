/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.ralvivel.consumer.models

class MoneyExternalSyntheticBackportWithForwarding0
