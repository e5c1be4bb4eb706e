/*
 * Deserializes an Actor while choosing the concrete payload class from actor_type. It parses the
 * payload as that class, maps the whole object into Actor, and then overwrites Actor's payload
 * with the typed result. Unlisted types end with a null payload.
 */
package com.ralvivel.consumer.models.payment

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class ActorDeserializer : JsonDeserializer<Actor> {

    override fun deserialize(json: JsonElement, t: Type, jsonDeserializationContext: JsonDeserializationContext): Actor {

        // A non-object element, a missing actor_type or one that is not a primitive throws here.
        val jsonObject = json as JsonObject
        //get actor type

        val actorType = jsonObject.get("actor_type").asString

        // A plain Gson has none of the registered adapters, so mapping Actor with it does not
        // re-enter this deserializer.
        val gson = Gson()

        //get payload from json object
        val payloadJson = jsonObject.get("payload")

        //prepare to cast
        var castedPayload: ActorPayload? = null


        // ROAD_TAX shares PagoPaPayload with PAGOPA, and SHOP_ONLINE shares ShopPayload. Both
        // CONSUMER_ACCOUNT_TOPUP types share GiftCardPayload, and DONATION, for example, gets
        // null.
        val castedPayloadClass = when (actorType) {
            "POSTAL_SLIP" -> PostalSlipPayload::class.java
            "TOPUP" -> TopupPayload::class.java
            "SHOP" -> ShopPayload::class.java
            "PRE_ACTIVATION_PAYMENT" -> NotRalvivelUserPayload::class.java
            "WELFARE_FLEXBEN" -> FlexbenPayload::class.java
            "RALVIVEL" -> RalvivelPayload::class.java
            "PAGOPA" -> PagoPaPayload::class.java
            "CONSUMER_ACCOUNT_TOPUP_GIFTCARD" -> GiftCardPayload::class.java
            "ROAD_TAX" -> PagoPaPayload::class.java
            "PRE_AUTHORIZED" -> PreAuthorizedPayload::class.java
            "CONSUMER_ACCOUNT_TOPUP" -> GiftCardPayload::class.java
            "SAVING_PLAN" -> SavingPlanPayload::class.java
            "CUSTOMER" -> P2PPayload::class.java
            "RED_ENVELOPE" -> RedEnvelopePayload::class.java
            "SHOP_ONLINE" -> ShopPayload::class.java
            else -> null
        }

        if (castedPayloadClass != null)
            castedPayload = gson.fromJson(payloadJson, castedPayloadClass)

        //deserialize Actor data
        val actor = gson.fromJson(json, Actor::class.java) as Actor

        //set payload in actor object
        actor.payload = castedPayload

        return actor
    }
}
