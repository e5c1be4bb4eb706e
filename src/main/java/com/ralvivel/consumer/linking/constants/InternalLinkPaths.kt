/*
 * Collects host-and-path strings for internal links, grouped by feature under one custom scheme.
 * Each group declares its host as BASE and builds every other constant by appending a path to it,
 * so editing BASE moves the whole group.
 */
package com.ralvivel.consumer.linking.constants

object InternalLinkPaths {
    /**
     * None of the constants below include this scheme or a "://" separator.
     */
    const val SCHEME = "payapp-internal"

    object Profile {
        const val BASE = "profile.payapp.example"
        /**
         * Resolves to "profile.payapp.example/open"; most Profile paths extend this prefix.
         */
        const val HOME = "$BASE/open"

        const val BNPL_ONBOARDING = "$BASE/open/profile/bnpl/onboarding"

        const val MEAL_VOUCHERS = "$BASE/open/mealvouchers"
        const val LIQUIDITY = "$BASE/open/liquidity"
        const val LIQUIDITY_TUTORIAL = "$BASE/open/liquidity/tutorial"
        /**
         * Differs from LIQUIDITY only by the extra "/profile" segment, so the two strings never
         * match each other.
         */
        const val PROFILE_LIQUIDITY = "$BASE/open/profile/liquidity"
        const val PROFILE_LIQUIDITY_TUTORIAL = "$BASE/open/profile/liquidity/tutorial"
        const val WELFARE_FRINGE = "$BASE/open/welfarefringe"
        const val MULTI_IBAN = "$BASE/open/multiiban"
        const val MULTI_IBAN_NEW = "$BASE/open/multiiban/new"
        const val REQUEST = "$BASE/open/request"
        const val NOTIFICATIONS = "$BASE/open/profile/notifications"
        const val TOPUP = "$BASE/open/topup"
        const val TOPUP_TUTORIAL = "$BASE/open/topup/tutorial"
        const val TRANSACTION = "$BASE/open/transaction"
        /**
         * Export paths use "/export" rather than "/open", so they fall outside the HOME prefix.
         */
        const val EXPORT_TRANSACTIONS = "$BASE/export/transactions"
        const val EXPORT_TRANSACTIONS_ANNUAL_BALANCE = "$BASE/export/average_annual_balance"
        const val EXPORT_TRANSACTIONS_INVESTMENT_CERTIFICATE = "$BASE/export/investment_certificate"
        const val MANDATE_SIGNING = "$BASE/open/mandatesigning"
    }

    object Bnpl {
        const val BASE = "bnpl.payapp.example"
        const val HOME = "$BASE/open"

        /**
         * Repeats "bnpl" after the host: "bnpl.payapp.example/open/bnpl/settlement".
         */
        const val SETTLEMENT = "$BASE/open/bnpl/settlement"
    }

    object Loyalty {
        const val BASE = "loyalty.payapp.example"
        const val LIST = "$BASE/open/list"
    }

    object Invites {
        const val BASE = "invite.payapp.example"
        /**
         * Same "/open/list" suffix as Loyalty.LIST; only the host tells them apart.
         */
        const val LIST = "$BASE/open/list"
    }

    object Savings {
        const val BASE = "savings.payapp.example"
        /**
         * Sits directly under the host, without the "/open" segment the other Savings paths share.
         */
        const val PAY = "$BASE/pay"
        const val LIST = "$BASE/open/list"
        const val TUTORIAL = "$BASE/open/tutorial"
        const val ONBOARDING = "$BASE/open/onboarding"
        const val PLAN = "$BASE/open/plan"
        const val PLAN_DEPOSIT = "$BASE/open/plan/deposit"
        const val PLAN_WITHDRAW = "$BASE/open/plan/withdraw"
        const val PLAN_SETTINGS = "$BASE/open/plan/settings"
        const val REQUEST = "$BASE/open/request"
    }

    object Invest {
        const val BASE = "invest.payapp.example"
        const val HOME = "$BASE/open"
        const val PLAN = "$BASE/open/plan"
        const val PLAN_SETTINGS = "$BASE/open/plan/settings"
        const val PLAN_DOCUMENTS = "$BASE/open/plan/documents/financial"
        const val PRODUCT = "$BASE/open/product"
    }
}
