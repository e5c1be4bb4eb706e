/*
 * Holds a mutable ArrayList of integer amount units, changeable in place.
 */
package com.ralvivel.consumer.models

import java.util.ArrayList

data class Amounts(val amount_units: ArrayList<Int>)
