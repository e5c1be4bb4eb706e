/*
 * A serializable brand record: Gson reads the JSON key brand into name, and only id is non-null.
 */
package com.ralvivel.consumer.models.mobiletopup

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BrandRecurringTopUp(
    val id:String,
    @SerializedName("brand")
    val name:String?,
    val type:String?,
    val image:String?): Serializable
