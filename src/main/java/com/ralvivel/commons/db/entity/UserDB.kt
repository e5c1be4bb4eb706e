/*
 * Stores one contact record as a data class whose fields are fixed once built, except
 * position_nullable and id.
 */
package com.ralvivel.commons.db.entity

import com.ralvivel.consumer.models.BaseEntity
import com.ralvivel.consumer.models.images.RemoteImages

/**
 * Only phone, last_check, date_new_ralvivel, timestamp_last_p2p and the non-null flags must be
 * given; every other field accepts null.
 */
data class UserDB(
    val contact_id: String?,
    val ralvivel_id: String?,
    val name_NORMALIZED: String?,
    val remote_name: String?,
    val remote_surname: String?,
    val remote_images: RemoteImages?,
    val phone: String,
    val is_ralvivel_phone: Boolean,
    val is_ralvivel_user: Boolean,
    val last_check: Long,
    val is_favorite: Boolean,
    val date_new_ralvivel: Long,
    var position_nullable: Int?,
    val mobile_brand_id: String?,
    val local_name: String?,
    val local_image_url: String?,
    val account_types: String?,
    val timestamp_last_p2p: Long,
    val timestamp_add_to_favourites: Long?,
    val localFirstName: String?,
    val localLastName: String?,
    val isMobile: Boolean?,
    val hidden: Boolean?


) : BaseEntity {
    /**
     * Declared outside the constructor, so equals, hashCode and toString ignore it, and copy
     * resets it to 0.
     */
    var id: Long = 0
}
