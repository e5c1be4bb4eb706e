/*
 * Turns account data of several kinds into JSON strings, one data class per kind, each
 * implementing the shared toJson. Every toJson builds a fresh org.json tree: a top-level object
 * whose "action" key holds the matching BotpressEvents value and whose "data" key holds either one
 * nested object or an array with one object per list item. The classes share no state and do not
 * depend on one another, so they can be built and serialized in any order. The sharpest difference
 * between them is how nullable values are written: some are replaced with "" so the key is always
 * present, and others are passed to put as they are.
 */
package com.ralvivel.consumer.faq.chatbot.botpress

import org.json.JSONArray
import org.json.JSONObject

/**
 * Each implementation returns a compact JSON object string with exactly two top-level keys,
 * "action" and "data". It builds a new object on every call, so calling it more than once gives
 * equal output and changes nothing.
 */
sealed interface BotpressDataResponse {
    fun toJson(): String

    data class MealVoucherData(
        val totalAmount: String?,
        val status: String,
        val currency: String
    ) : BotpressDataResponse {
        /**
         * org.json put drops a key when its value is null, so a null totalAmount leaves
         * "voucher_total_available_amount_unit" out of the nested object. It is not written as an
         * empty or null value.
         */
        override fun toJson(): String {
            val data = JSONObject().apply {
                put("action", BotpressEvents.MEAL_VOUCHER_DETAILS.value)
                put("data", JSONObject().apply {
                    put("voucher_total_available_amount_unit", totalAmount)
                    put("status", status)
                    put("currency", currency)
                })
            }
            return data.toString()
        }
    }

    data class BudgetData(
        val currentBudget: String?,
        val minimumThreshold: String?,
        val currency: String?,
        val instantTopUpEnabled: Boolean
    ) : BotpressDataResponse {
        /**
         * The three nullable fields fall back to "", so all four keys in "data" are always
         * present, whatever the input.
         */
        override fun toJson(): String {
            val data = JSONObject().apply {
                put("action", BotpressEvents.BUDGET_DETAILS.value)
                put("data", JSONObject().apply {
                    put("current_budget", currentBudget ?: "")
                    put("currency", currency ?: "")
                    put("minimum_threshold", minimumThreshold ?: "")
                    // This is sent as the string "true" or "false", not as a JSON boolean. For
                    // example, true gives "instant_topup_enabled":"true".
                    put("instant_topup_enabled", instantTopUpEnabled.toString())
                })
            }
            return data.toString()
        }
    }

    data class FringeData(
        val remainingBalance: String?
    ) : BotpressDataResponse {
        override fun toJson(): String {
            val data = JSONObject().apply {
                put("action", BotpressEvents.FRINGE_DETAILS.value)
                put("data", JSONObject().apply {
                    // When remainingBalance is null, the key is dropped and "data" becomes an
                    // empty object {}.
                    put("fringe_remaining_balance", remainingBalance)
                })
            }
            return data.toString()
        }
    }

    data class FlexbenReimbursementsData(
        val reimbursements: List<ReimbursementItem>
    ) : BotpressDataResponse {
        data class ReimbursementItem(
            val amount: String,
            val paymentDate: String,
            val insertDate: String,
            val status: String
        )

        /**
         * Array order follows the list order. An empty list still produces "data":[] rather than
         * leaving the key out.
         */
        override fun toJson(): String {
            val dataArray = JSONArray()
            reimbursements.forEach { item ->
                dataArray.put(JSONObject().apply {
                    put("amount", item.amount)
                    put("payment_date", item.paymentDate)
                    put("insert_date", item.insertDate)
                    put("status", item.status)
                })
            }

            val data = JSONObject().apply {
                put("action", BotpressEvents.FLEXBEN_REIMBURSEMENTS.value)
                put("data", dataArray)
            }
            return data.toString()
        }
    }

    data class PromoMatchData(
        val data: List<PromoMatchDataItem>?
    ) : BotpressDataResponse {
        override fun toJson(): String {
            val dataArray = JSONArray()
            // The safe call means a null list and an empty list both serialize to "data":[]. The
            // local data declared further down does not exist yet here, so this name still refers
            // to the property.
            data?.forEach { item ->
                dataArray.put(JSONObject().apply {
                    put("id", item.id)
                    put("currency", item.currency)
                    put("reward_status", item.rewardStatus)
                    // Values are passed to put as they are, so each null field in an item is left
                    // out of that item's object.
                    put("reward_amount_unit", item.rewardAmount)
                    put("reward_expiration_date", item.rewardExpirationDate)
                })
            }
            val data = JSONObject().apply {
                put("action", BotpressEvents.PROMO_MATCH_DETAILS.value)
                put("data", dataArray)
            }
            return data.toString()
        }

        data class PromoMatchDataItem(
            val id: String?,
            val currency: String?,
            val rewardExpirationDate: String?,
            val rewardStatus: String?,
            val matchDate: String?,
            val rewardAmount: String?
        )
    }

    data class PersonalIbanData(
        val data: List<PersonalIbanDataItem>?
    ) : BotpressDataResponse {
        override fun toJson(): String {
            // The local JSONObject is named data and shadows the property, which is why the loop
            // below has to read the list through this.data.
            val data = JSONObject()
            val dataArray = JSONArray()

            this.data?.forEach { item ->
                dataArray.put(JSONObject().apply {
                    // Every nullable field falls back to "", so each array entry always carries
                    // all four personal_iban keys.
                    put("personal_iban_code", item.ibanCode ?: "")
                    put("personal_iban_beneficiary", item.beneficiaryName ?: "")
                    put("personal_iban_status", item.status ?: "")
                    put("personal_iban_bank", item.bankName ?: "")
                })
            }

            data.put("action", BotpressEvents.PERSONAL_IBAN.value)
            data.put("data", dataArray)
            return data.toString()
        }

        data class PersonalIbanDataItem(
            val ibanCode: String?,
            val beneficiaryName: String?,
            val status: String?,
            val bankName: String?
        )
    }

    data class InboundSctDetailsData(
        val data: List<InboundSctDetailsDataItem>
    ) : BotpressDataResponse {
        data class InboundSctDetailsDataItem(
            val remittance: String?,
            val debtorName: String?,
            val beneficiaryBic: String?,
            val consumerIban: String?,
            val beneficiaryIbanCode: String?
        )

        /**
         * Unlike PromoMatchData and PersonalIbanData, the list here is non-null, so forEach is
         * called directly.
         */
        override fun toJson(): String {
            val dataArray = JSONArray()
            data.forEach { item ->
                dataArray.put(JSONObject().apply {
                    put("remittance_code", item.remittance ?: "")
                    // The two IBAN values have no "" fallback, so a null in either one drops its
                    // key from that entry. The other three keys are always present.
                    put("consumer_iban_code", item.consumerIban)
                    put("beneficiary_iban_code", item.beneficiaryIbanCode)
                    // The value of debtorName is written under the key "beneficiary_name".
                    put("beneficiary_name", item.debtorName ?: "")
                    put("beneficiary_bic", item.beneficiaryBic ?: "")
                })
            }

            val data = JSONObject().apply {
                put("action", BotpressEvents.SCT_DETAILS.value)
                put("data", dataArray)
            }
            return data.toString()
        }
    }

    data class IbanListData(
        val ibans: List<IbanItem>
    ) : BotpressDataResponse {
        data class IbanItem(
            val ibanCode: String,
            val status: String,
            val verificationDate: String?
        )

        override fun toJson(): String {
            val dataArray = JSONArray()
            ibans.forEach { item ->
                dataArray.put(JSONObject().apply {
                    put("iban_code", item.ibanCode)
                    put("status", item.status)
                    // A missing verification date becomes "", so each entry always has three keys.
                    put("pending_verification_settlement_date", item.verificationDate ?: "")
                })
            }
            val data = JSONObject().apply {
                put("action", BotpressEvents.VALID_IBANS.value)
                put("data", dataArray)
            }
            return data.toString()
        }
    }

    data class SavingsData(
        val savings: List<SavingItem>
    ) : BotpressDataResponse {
        /**
         * The flags and numbers keep their Kotlin types here. spare_change_active and
         * recurring_deposit_active become JSON booleans, and boost_value and target_amount become
         * JSON numbers, which differs from BudgetData's string flag.
         */
        override fun toJson(): String {
            val dataArray = JSONArray()
            savings.forEach {
                dataArray.put(JSONObject().apply {
                    put("id", it.id)
                    put("currency", it.currency)
                    put("name", it.name)
                    // amount is a String in SavingItem, so "amount_unit" is written as a JSON
                    // string while "target_amount" is written as a number.
                    put("amount_unit", it.amount)
                    put("product_type", it.productType)
                    put("spare_change_active", it.spareChargeActive)
                    put("boost_value", it.boostValue)
                    put("recurring_deposit_active", it.recurringDepositActive)
                    put("target_amount", it.targetAmount)
                })
            }

            val data = JSONObject().apply {
                put("action", BotpressEvents.SAVINGS_AMOUNT.value)
                put("data", dataArray)
            }

            return data.toString()
        }

        data class SavingItem(
            val id: String,
            val name: String,
            val currency: String,
            val amount: String,
            val productType: String,
            val spareChargeActive: Boolean,
            val boostValue: Int,
            val recurringDepositActive: Boolean,
            val targetAmount: Long
        )
    }

    data class TransactionsData(
        val transactions: List<TransactionItem>
    ) : BotpressDataResponse {
        data class TransactionItem(
            val id: String,
            val amount: String,
            val currency: String,
            val date: String,
            val type: String,
            val status: String,
            val receiver: String?,
            val balanceAfter: String?
        )

        override fun toJson(): String {
            val dataArray = JSONArray()
            /**
             * Each transaction maps to one object with eight keys. The entries keep the same order
             * as the list.
             */
            transactions.forEach { item ->
                dataArray.put(JSONObject().apply {
                    put("id", item.id)
                    put("amount", item.amount)
                    put("currency", item.currency)
                    put("date", item.date)
                    put("type", item.type)
                    put("status", item.status)
                    // receiver and balanceAfter default to "", so every entry carries both keys. A
                    // transaction without a receiver, for example, gives "receiver":"".
                    put("receiver", item.receiver ?: "")
                    put("balance_after", item.balanceAfter ?: "")
                })
            }

            val data = JSONObject().apply {
                // All items are sent under the single action LAST_MONTH_TRANSACTIONS. The
                // transactions are not filtered by date at this point.
                put("action", BotpressEvents.LAST_MONTH_TRANSACTIONS.value)
                put("data", dataArray)
            }

            return data.toString()
        }
    }
}
