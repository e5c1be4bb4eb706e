/*
 * Converts the store model's nested objects, lists and enums to and from single String values
 * through Room TypeConverter pairs, so each can be kept in one database column. Structured values
 * are written and read as JSON with one shared Gson instance, while the two enums are stored by
 * constant name. Each writer has a matching reader, and the two must keep the same format because
 * a column written by one is parsed back by the other. Most readers return null when the column is
 * null, and the categories reader returns an empty list.
 */
package com.ralvivel.consumer.models.stores

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.ralvivel.consumer.models.dto.discount.LoyaltyDiscountDto
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.dto.store.StoreCampaignDto
import com.ralvivel.consumer.models.images.ProfilePictureResponse
import java.lang.reflect.Type

class StoreDataConverters {

    /**
     * Every JSON pair goes through this one instance, so changing its configuration changes the
     * stored format for all of them at once.
     */
    private val gson = Gson()

    @TypeConverter
    fun stringToCategories(data: String?): List<String> {
        // A null column reads as an empty list rather than null, so callers get a non-null List.
        if (data == null) return emptyList()
        // The anonymous TypeToken subclass keeps the List<String> element type at runtime, which
        // plain generics lose to erasure; the readers below use the same pattern.
        val listType = object : TypeToken<List<String>>() {}.type
        return gson.fromJson(data, listType)
    }

    @TypeConverter
    fun categoriesToString(someObjects: List<String>): String {
        return gson.toJson(someObjects)
    }

    @TypeConverter
    fun stringToImages(data: String?): GenericListResponse<ProfilePictureResponse>? {
        if (data == null) return null
        val listType = object : TypeToken<GenericListResponse<ProfilePictureResponse>?>() {}.type
        return gson.fromJson(data, listType)
    }

    @TypeConverter
    fun imagesToString(someObjects: GenericListResponse<ProfilePictureResponse>?): String {
        // A null value is written as the JSON literal null, which stringToImages parses back to
        // null.
        return gson.toJson(someObjects)
    }

    @TypeConverter
    fun stringToCampaigns(data: String?): GenericListResponse<StoreCampaignDto>? {
        if (data == null) return null
        val listType: Type = object : TypeToken<GenericListResponse<StoreCampaignDto>?>() {}.type
        // Only this reader catches JsonSyntaxException, so malformed campaign JSON reads as null,
        // while the other JSON readers let the exception reach the caller.
        return try {
            gson.fromJson<GenericListResponse<StoreCampaignDto>>(data, listType)
        } catch (exception: JsonSyntaxException) {
            return null
        }
    }

    @TypeConverter
    fun campaignsToString(someObjects: GenericListResponse<StoreCampaignDto>?): String {
        return gson.toJson(someObjects)
    }

    @TypeConverter
    fun stringToSocials(data: String?): GenericListResponse<StoreSocial>? {
        if (data == null) return null
        val listType: Type = object : TypeToken<GenericListResponse<StoreSocial>?>() {}.type
        return gson.fromJson(data, listType)
    }

    @TypeConverter
    fun socialsToString(someObjects: GenericListResponse<StoreSocial>?): String {
        return gson.toJson(someObjects)
    }

    @TypeConverter
    fun stringToContacts(data: String?): GenericListResponse<StoreContact>? {
        if (data == null) return null
        val listType: Type = object : TypeToken<GenericListResponse<StoreContact>?>() {}.type
        return gson.fromJson(data, listType)
    }

    @TypeConverter
    fun contactsToString(someObjects: GenericListResponse<StoreContact>?): String {
        return gson.toJson(someObjects)
    }

    @TypeConverter
    fun paymentMethodsToString(someObjects: PaymentMethods?): String {
        return gson.toJson(someObjects)
    }

    @TypeConverter
    fun fromStringToPaymentMethods(data: String?): PaymentMethods? {
        if (data == null) return null
        val paymentMethod: Type = object : TypeToken<PaymentMethods>() {}.type
        return gson.fromJson(data, paymentMethod)
    }

    @TypeConverter
    fun fromStringToStorePermissions(data: String?): StorePermissions? {
        if (data == null) return null
        val storePermissions: Type = object : TypeToken<StorePermissions>() {}.type
        return gson.fromJson(data, storePermissions)
    }

    @TypeConverter
    fun storePermissionsToString(someObjects: StorePermissions?): String {
        return gson.toJson(someObjects)
    }

    @TypeConverter
    fun paymentTypeToString(paymentType: StorePaymentType?): String {
        // Enums are stored by constant name, and null is stored as an empty string, which
        // stringToPaymentType matches to no constant and so reads back as null.
        return paymentType?.name ?: ""
    }

    @TypeConverter
    fun typeToString(type: StoreType?): String {
        return type?.name ?: ""
    }

    @TypeConverter
    fun stringToLoyaltyDiscount(discount: String): LoyaltyDiscountDto? {
        val data: Type = object : TypeToken<LoyaltyDiscountDto>() {}.type
        return gson.fromJson(discount, data)
    }

    @TypeConverter
    fun loyaltyDiscountToString(discount: LoyaltyDiscountDto?): String {
        return gson.toJson(discount)
    }

    /**
     * Looks up the constant whose name equals the stored text; an unknown or renamed name, or the
     * empty string written for null, yields null instead of throwing as valueOf would.
     */
    @TypeConverter
    fun stringToPaymentType(paymentType: String): StorePaymentType? =
        StorePaymentType.values().find { it.name == paymentType }

    /**
     * Same name lookup as stringToPaymentType, so the empty string written by typeToString for a
     * null type reads back as null.
     */
    @TypeConverter
    fun stringToType(type: String): StoreType? =
        StoreType.values().find { it.name == type }
}
