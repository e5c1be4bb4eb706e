/*
 * Items implement this to report an integer view type.
 */
package com.ralvivel.consumer.models

interface SatisAdapterItem {
    val viewType: Int
}
