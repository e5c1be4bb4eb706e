/*
 * Turns investment-screen user actions into named analytics events sent through an injected
 * AnalyticsTracker. Each public method fires one event, and it does so in one of two ways. Some
 * build key/value pairs inside a fireEvent block under the keys origin_page, origin_flow,
 * component_name and component_value. Others pass a typed EventParams to fireEventWithData.
 * Several methods derive the origin page or flow from booleans, from whether a component name is
 * present, or from a product-type string, so the same event name can carry different pages
 * depending on the caller. No state is shared between calls, so the methods can be called in any
 * order.
 */
package com.ralvivel.consumer.invest.presentation

import com.ralvivel.customer.analytics.AnalyticsTracker
import com.ralvivel.shared.core.api.models.ComponentLabel
import com.ralvivel.shared.core.api.models.ComponentName
import com.ralvivel.shared.core.api.models.EventParams
import com.ralvivel.shared.core.api.models.OriginFlow
import com.ralvivel.shared.core.api.models.OriginPage
import javax.inject.Inject

/**
 * Its only field is the injected tracker. Every method is a single fire-and-forget call, so an
 * instance can be reused for any number of events.
 */
class InvestAnalytics @Inject constructor(
    private val tracker: AnalyticsTracker,
) {
    /**
     * Writes the caller-supplied origin page. The component name is added only when the caller
     * provides one.
     */
    fun trackInvestAdd(
        originPage: OriginPage,
        componentName: String? = null,
    ) {
        tracker.fireEvent("invest_add") {
            it.putString("origin_page", originPage.value)

            // When componentName is null the component_name key is left out rather than written
            // empty. A value like "Fund_A" is sent as "fund_a" because Kotlin's lowercase() uses
            // the invariant root locale; this pattern repeats throughout the class.
            componentName?.let { name ->
                it.putString("component_name", name.lowercase())
            }
        }
    }

    /**
     * Carries no origin page. With the default null component name, the block writes nothing and
     * the event goes out with only its name.
     */
    fun trackStartInvestingClicked(
        componentName: String? = null,
    ) {
        tracker.fireEvent("invest_fund_start_investing") {

            componentName?.let { name ->
                it.putString("component_name", name.lowercase())
            }
        }
    }

    /**
     * Fires the same event name as trackInvestCreationNext. This variant writes the raw keys
     * itself and can also attach a lowercased component name, while the other passes only page and
     * flow through EventParams.
     */
    fun trackFundsCreationNext(
        originPage: OriginPage,
        originFlow: OriginFlow,
        componentName: String?,
    ) {
        tracker.fireEvent("invest_creation_next") {
            it.putString("origin_page", originPage.value)
            it.putString("origin_flow", originFlow.value)

            componentName?.let { name ->
                it.putString("component_name", name.lowercase())
            }
        }
    }

    fun trackInvestCreateNew() {
        tracker.fireEvent("invest_create_new")
    }

    /**
     * Picks the origin page by precedence: funds plans first, then money market fund, then regular
     * plan. For example, (isRegularPlan=true, isMoneyMarketFund=true, isFundsPlans=false) gives
     * FUND_DETAILS, and all defaults give LIQUIDITY_PLAN_CREATION.
     */
    fun trackInvestExit(
        isRegularPlan: Boolean = false,
        isMoneyMarketFund: Boolean = false,
        isFundsPlans: Boolean? = false,
    ) {
        // isFundsPlans is nullable, so it is compared with == true. A null value behaves like
        // false and falls through to the next branch.
        val originPage = if (isFundsPlans == true) {
            OriginPage.FUND_SETUP
        } else if (isMoneyMarketFund) {
            OriginPage.FUND_DETAILS
        } else if (isRegularPlan) {
            OriginPage.INTEREST_ACCOUNT_CREATION
        } else {
            OriginPage.LIQUIDITY_PLAN_CREATION
        }
        tracker.fireEventWithData(
            event = "invest_exit",
            data = EventParams(
                originPage = originPage
            ),
        )
    }

    /**
     * Fixed page and flow for the info tap on the main invest page. It shares the invest_info
     * event name with the two methods below, which differ only in page and flow.
     */
    fun trackInvestInfoSavingHome() {
        tracker.fireEventWithData(
            event = "invest_info",
            data = EventParams(
                originPage = OriginPage.INVEST_MAIN_PAGE,
                originFlow = OriginFlow.INVEST_GENERAL,
            ),
        )
    }

    fun trackInvestInfoSavingProducts() {
        tracker.fireEventWithData(
            event = "invest_info",
            data = EventParams(
                originPage = OriginPage.NEW_INVEST_SELECT_TYPE,
                originFlow = OriginFlow.INVEST_GENERAL,
            ),
        )
    }

    /**
     * One flag drives both fields. True gives LIQUIDITY_PLAN with LIQUIDITY, and false gives
     * INTEREST_ACCOUNT with INTEREST, so page and flow never mix across the two products.
     */
    fun trackInvestInfoDetails(isRegularPlan: Boolean) {
        tracker.fireEventWithData(
            event = "invest_info",
            data = EventParams(
                originPage = if (isRegularPlan) OriginPage.LIQUIDITY_PLAN else OriginPage.INTEREST_ACCOUNT,
                originFlow = if (isRegularPlan) OriginFlow.LIQUIDITY else OriginFlow.INTEREST,
            ),
        )
    }

    /**
     * The presence of a component name is the only signal of which screen the tap came from. Any
     * non-null name reports FUND_PLAN, and null reports INTEREST_ACCOUNT.
     */
    fun trackInvestSettingsClicked(
        componentName: String? = null,
    ) {
        val originPage = if (componentName != null) {
            OriginPage.FUND_PLAN
        } else {
            OriginPage.INTEREST_ACCOUNT
        }

        tracker.fireEvent(
            event = "invest_settings",
        ) {
            it.putString("origin_page", originPage.value)

            componentName?.let { name ->
                it.putString("component_name", name.lowercase())
            }
        }
    }

    fun trackSetRecurringDeposit(
        isRegularPlan: Boolean,
        componentName: String? = null,
    ) {
        // The regular-plan flag wins over the component name. isRegularPlan=true with
        // componentName="X" reports LIQUIDITY_PLAN but still writes component_name "x" below.
        val originPage = when {
            isRegularPlan -> OriginPage.LIQUIDITY_PLAN
            componentName != null -> OriginPage.FUND_PLAN
            else -> OriginPage.INTEREST_ACCOUNT
        }

        tracker.fireEvent("invest_set_recurring_deposit") {
            it.putString("origin_page", originPage.value)

            componentName?.let { name ->
                it.putString("component_name", name.lowercase())
            }
        }
    }

    /**
     * Same page rule as trackInvestSettingsClicked: a non-null name gives FUND_PLAN, otherwise
     * INTEREST_ACCOUNT.
     */
    fun trackSetRecurringDepositFromBank(
        componentName: String? = null,
    ) {
        val originPage = if (componentName != null) {
            OriginPage.FUND_PLAN
        } else {
            OriginPage.INTEREST_ACCOUNT
        }
        tracker.fireEvent("invest_set_recurring_from_bank") {
            it.putString("origin_page", originPage.value)

            componentName?.let { name ->
                it.putString("component_name", name.lowercase())
            }
        }
    }

    /**
     * Typed counterpart of trackFundsCreationNext for the same event name. It has no component
     * name, and both page and flow are required.
     */
    fun trackInvestCreationNext(
        originPage: OriginPage,
        originFlow: OriginFlow,
    ) {
        tracker.fireEventWithData(
            event = "invest_creation_next",
            data = EventParams(
                originPage = originPage,
                originFlow = originFlow,
            ),
        )
    }

    /**
     * Writes page and flow unconditionally, then the component name only if present.
     */
    fun trackInvestCreationSkip(
        originPage: OriginPage,
        originFlow: OriginFlow,
        componentName: String? = null,
    ) {
        tracker.fireEvent("invest_creation_skip") {
            it.putString("origin_page", originPage.value)
            it.putString("origin_flow", originFlow.value)

            componentName?.let { name ->
                it.putString("component_name", name.lowercase())
            }
        }
    }

    fun trackInvestTransactionSummarySeeAll(
        isRegularPlan: Boolean,
        componentName: String? = null,
    ) {
        // The nested if gives the same result as a three-way when: regular plan, then named fund,
        // then interest account.
        val originPage = if (isRegularPlan) {
            OriginPage.LIQUIDITY_PLAN
        } else {
            if (componentName != null) {
                OriginPage.FUND_PLAN
            } else {
                OriginPage.INTEREST_ACCOUNT
            }
        }
        tracker.fireEvent("invest_transaction_summary_see_all") {
            it.putString("origin_page", originPage.value)

            componentName?.let { name ->
                it.putString("component_name", name.lowercase())
            }
        }
    }

    fun trackInvestTransactionView(
        isFromTransactionsList: Boolean = false,
        isRegularPlan: Boolean,
        componentName: String? = null,
    ) {
        // The page and flow are chosen separately. isFromTransactionsList=true with
        // isRegularPlan=true gives page ACTIVITIES but flow LIQUIDITY, so the list origin affects
        // only the page.
        val originPage = when {
            isFromTransactionsList -> OriginPage.ACTIVITIES
            isRegularPlan -> OriginPage.LIQUIDITY_PLAN
            componentName != null -> OriginPage.FUND_PLAN
            else -> OriginPage.INTEREST_ACCOUNT
        }

        // No branch here depends on isFromTransactionsList, so the flow always reflects the
        // product: LIQUIDITY, then FUNDS for a named fund, otherwise INTEREST.
        val originFlow = when {
            isRegularPlan -> OriginFlow.LIQUIDITY
            componentName != null -> OriginFlow.FUNDS
            else -> OriginFlow.INTEREST
        }

        tracker.fireEvent("invest_transaction_view") {
            it.putString("origin_page", originPage.value)
            it.putString("origin_flow", originFlow.value)

            componentName?.let { name ->
                it.putString("component_name", name.lowercase())
            }
        }
    }

    /**
     * Sends the product choice as a ComponentName enum through EventParams, not as a lowercased
     * string: INTEREST when isInterest is true, otherwise LIQUIDITY.
     */
    fun trackInvestTypeCreate(
        isInterest: Boolean,
    ) {
        tracker.fireEventWithData(
            event = "invest_type_create",
            data = EventParams(
                componentName = if (isInterest) ComponentName.INTEREST else ComponentName.LIQUIDITY,
            ),
        )
    }

    /**
     * This method and trackInvestSavingToggle share the invest_type_toggle event and differ only
     * in the component name they send.
     */
    fun trackInvestInterestToggle() {
        tracker.fireEventWithData(
            event = "invest_type_toggle",
            data = EventParams(
                componentName = ComponentName.INTEREST,
            ),
        )
    }

    fun trackInvestSavingToggle() {
        tracker.fireEventWithData(
            event = "invest_type_toggle",
            data = EventParams(
                componentName = ComponentName.LIQUIDITY,
            ),
        )
    }

    /**
     * isFundPlans defaults to null and is checked with == true, so null and false both fall
     * through to INTEREST_ACCOUNT. A regular plan takes precedence over both.
     */
    fun trackInvestWithDraw(isRegularPlan: Boolean, isFundPlans: Boolean? = null) {
        val originPage = when {
            isRegularPlan -> OriginPage.LIQUIDITY_PLAN
            isFundPlans == true -> OriginPage.FUND_PLAN
            else -> OriginPage.INTEREST_ACCOUNT
        }
        tracker.fireEventWithData(
            event = "invest_withdraw",
            data = EventParams(
                originPage = originPage,
            ),
        )
    }

    /**
     * Carries no parameters beyond the event name.
     */
    fun trackInvestApyTap() {
        tracker.fireEvent(
            event = "invest_apy_tap",
        )
    }

    /**
     * Both capital-gains methods send the LEARN_MORE label's value string. Only the origin page
     * differs: INTEREST_SAVING_DETAIL here and FUND_DETAILS below.
     */
    fun trackInvestCapitalGainsInterestSaving() {
        tracker.fireEventWithData(
            event = "invest_capital_gains_info",
            data = EventParams(
                originPage = OriginPage.INTEREST_SAVING_DETAIL,
                componentLabel = ComponentLabel.LEARN_MORE.value,
            ),
        )
    }

    fun trackInvestCapitalGainsFunds() {
        tracker.fireEventWithData(
            event = "invest_capital_gains_info",
            data = EventParams(
                originPage = OriginPage.FUND_DETAILS,
                componentLabel = ComponentLabel.LEARN_MORE.value,
            ),
        )
    }

    fun trackInvestContextMenu(
        componentName: String? = null,
    ) {
        val originPage = if (componentName != null) {
            OriginPage.FUND_PLAN
        } else {
            OriginPage.INTEREST_ACCOUNT
        }

        tracker.fireEvent(
            event = "invest_context_menu",
        ) {
            it.putString("origin_page", originPage.value)

            componentName?.let { name ->
                it.putString("component_name", name.lowercase())
            }
        }
    }

    /**
     * Both fields come from the caller. The label is converted to its value string because
     * EventParams receives componentLabel as that value, not the enum.
     */
    fun trackInvestDocumentTap(
        originFlow: OriginFlow,
        componentLabel: ComponentLabel,
    ) {
        tracker.fireEventWithData(
            event = "invest_document_tap",
            data = EventParams(
                originFlow = originFlow,
                componentLabel = componentLabel.value,
            ),
        )
    }

    /**
     * Uses the same FUND_PLAN versus INTEREST_ACCOUNT rule as the other component-name-driven
     * methods.
     */
    fun trackInvestDocuments(
        componentName: String? = null,
    ) {
        val originPage = if (componentName != null) {
            OriginPage.FUND_PLAN
        } else {
            OriginPage.INTEREST_ACCOUNT
        }

        tracker.fireEvent(
            event = "invest_documents",
        ) {
            it.putString("origin_page", originPage.value)

            componentName?.let { name ->
                it.putString("component_name", name.lowercase())
            }
        }
    }

    /**
     * Both document-category methods send the same event and differ only in the label:
     * ORDER_CONFIRMATIONS here, FUND_DOCUMENTS below.
     */
    fun trackInvestDocumentsOrderConfirmations() {
        tracker.fireEventWithData(
            event = "invest_document_category_tap",
            data = EventParams(
                componentLabel = ComponentLabel.ORDER_CONFIRMATIONS.value,
            ),
        )
    }

    fun trackInvestDocumentsFundsDocuments() {
        tracker.fireEventWithData(
            event = "invest_document_category_tap",
            data = EventParams(
                componentLabel = ComponentLabel.FUND_DOCUMENTS.value,
            ),
        )
    }

    fun trackInvestFundDetails() {
        tracker.fireEvent("invest_fund_details")
    }

    /**
     * The page is chosen like the other fund or interest methods. Inside the block, component_name
     * is written before origin_page, but both keys are set whenever a name is given.
     */
    fun trackInvestMultipleTransactionsFromInterest(
        componentName: String? = null,
    ) {
        val originPage = if (componentName != null) {
            OriginPage.FUND_PLAN
        } else {
            OriginPage.INTEREST_ACCOUNT
        }

        tracker.fireEvent(
            event = "invest_multiple_transactions_see_all",
        ) {
            componentName?.let { name ->
                it.putString("component_name", name.lowercase())
            }
            it.putString("origin_page", originPage.value)
        }
    }

    /**
     * Separates the first deposit from later ones by flow. A withdrawal review uses the same event
     * with the WITHDRAW flow.
     */
    fun trackInvestReviewOrderDeposit(isFirstDeposit: Boolean) {
        tracker.fireEventWithData(
            event = "invest_review_order",
            data = EventParams(
                originFlow = if (isFirstDeposit) OriginFlow.FIRST_DEPOSIT else OriginFlow.DEPOSIT,
            ),
        )
    }

    fun trackInvestReviewOrderWithDraw() {
        tracker.fireEventWithData(
            event = "invest_review_order",
            data = EventParams(
                originFlow = OriginFlow.WITHDRAW,
            ),
        )
    }

    /**
     * Writes exactly the same event and keys as trackInvestSettingsClicked, so callers of either
     * produce identical records.
     */
    fun trackInvestSettings(
        componentName: String? = null,
    ) {
        val originPage = if (componentName != null) {
            OriginPage.FUND_PLAN
        } else {
            OriginPage.INTEREST_ACCOUNT
        }

        tracker.fireEvent(
            event = "invest_settings",
        ) {
            it.putString("origin_page", originPage.value)

            componentName?.let { name ->
                it.putString("component_name", name.lowercase())
            }
        }
    }

    /**
     * Maps the raw product type to a flow. Only the exact uppercase "MONEY_MARKET_FUND" gives
     * INTEREST, and every other value, including null, gives FUNDS.
     */
    fun trackInvestOnBoarding(
        productType: String?,
    ) {
        val originFlow = when (productType) {
            "MONEY_MARKET_FUND" -> OriginFlow.INTEREST
            else -> OriginFlow.FUNDS
        }

        tracker.fireEvent(
            event = "invest_start_onboarding",
        ) {
            // The product type itself, lowercased, becomes the origin page. For example,
            // "MONEY_MARKET_FUND" is sent as "money_market_fund". A null product type passes null
            // as the value instead of omitting the key.
            it.putString("origin_page", productType?.lowercase())
            it.putString("origin_flow", originFlow.value)
        }
    }

    /**
     * Reports a terms-and-conditions toggle together with the screen it happened on.
     */
    fun trackInvestTcnToggle(
        acceptTermsAndConditions: Boolean,
        componentName: String? = null,
    ) {
        // The test compares against the raw, not lowercased, name. Only "MONEY_MARKET_FUND" gives
        // INTEREST_ACCOUNT, and a null name counts as not equal, so it reports FUND_PLAN.
        val originPage = if (componentName != "MONEY_MARKET_FUND") {
            OriginPage.FUND_PLAN
        } else {
            OriginPage.INTEREST_ACCOUNT
        }

        tracker.fireEvent(
            event = "invest_tnc_toggle",
        ) {
            componentName?.let { name ->
                it.putString("component_name", name.lowercase())
            }
            it.putString("origin_page", originPage.value)
            // The boolean is encoded as an int, where accepted is 1 and declined is 0.
            it.putInt("component_value", if (acceptTermsAndConditions) 1 else 0)
        }
    }

    fun trackInvestTryIt() {
        tracker.fireEvent(
            event = "invest_try_it",
        )
    }

    fun trackLiquidityPlanAddMethod() {
        tracker.fireEvent(
            event = "liquidity_plan_add_method",
        )
    }

    fun trackLiquidityPlanManageSavingsMethods() {
        tracker.fireEvent(
            event = "liquidity_plan_manage_savings_methods",
        )
    }

    fun trackLiquidityPlanSettings() {
        tracker.fireEvent(
            event = "liquidity_plan_settings",
        )
    }

    fun tracLiquidityPlanShareButton() {
        tracker.fireEvent(
            event = "liquidity_plan_share_button",
        )
    }

    /**
     * The four share methods send the same liquidity_plan_share_qr event and differ only in the
     * label: PRINT, WHATSAPP, TELEGRAM or MORE_OPTIONS.
     */
    fun trackLiquidityPlanSharePrint() {
        tracker.fireEventWithData(
            event = "liquidity_plan_share_qr",
            data = EventParams(
                componentLabel = ComponentLabel.PRINT.value,
            ),
        )
    }

    fun trackLiquidityPlanShareWhatsapp() {
        tracker.fireEventWithData(
            event = "liquidity_plan_share_qr",
            data = EventParams(
                componentLabel = ComponentLabel.WHATSAPP.value,
            ),
        )
    }

    fun trackLiquidityPlanShareTelegram() {
        tracker.fireEventWithData(
            event = "liquidity_plan_share_qr",
            data = EventParams(
                componentLabel = ComponentLabel.TELEGRAM.value,
            ),
        )
    }

    fun trackLiquidityPlanShareMoreOptions() {
        tracker.fireEventWithData(
            event = "liquidity_plan_share_qr",
            data = EventParams(
                componentLabel = ComponentLabel.MORE_OPTIONS.value,
            ),
        )
    }

    /**
     * The caller supplies the toggle value as an int, and it is written unchanged.
     */
    fun trackInvestSpareChangeToggle(
        componentName: String?,
        originFlow: OriginFlow,
        componentValue: Int,
    ) {
        tracker.fireEvent(
            event = "invest_spare_change_toggle",
        ) {
            // The lowercased component name is written under the origin_page key, not
            // component_name. When the name is null, null is passed as the value.
            it.putString("origin_page", componentName?.lowercase())
            it.putString("origin_flow", originFlow.value)
            it.putInt("component_value", componentValue)
        }
    }

    /**
     * The origin page is written exactly as given, with no lowercasing. The flow uses the same
     * product-type mapping as trackInvestOnBoarding.
     */
    fun trackInvestOnboardingConfirm(originPage: String, productType: String?) {
        val originFlow = when (productType) {
            "MONEY_MARKET_FUND" -> OriginFlow.INTEREST
            else -> OriginFlow.FUNDS
        }

        tracker.fireEvent(
            event = "invest_onboarding_confirm",
        ) {
            it.putString("origin_page", originPage)
            it.putString("origin_flow", originFlow.value)
        }
    }

    fun trackInvestFundInfo(
        originPage: OriginPage,
        componentName: String? = null,
    ) {
        tracker.fireEvent("invest_fund_info") {
            it.putString("origin_page", originPage.value)

            componentName?.let { name ->
                it.putString("component_name", name.lowercase())
            }
        }
    }

    /**
     * Writes only component_name, when present, and origin_flow. No origin page is set.
     */
    fun trackInvestFundExplore(
        componentName: String?,
        originFlow: OriginFlow,
    ) {
        tracker.fireEvent("invest_fund_explore") {
            componentName?.let { name ->
                it.putString("component_name", name.lowercase())
            }

            it.putString("origin_flow", originFlow.value)
        }
    }

    /**
     * The origin page is fixed to EXPLORE regardless of the caller, as in trackInvestFundDocument.
     */
    fun trackInvestFundBack(
        componentName: String?,
    ) {
        tracker.fireEvent("invest_fund_back") {
            it.putString("origin_page", OriginPage.EXPLORE.value)

            componentName?.let { name ->
                it.putString("component_name", name.lowercase())
            }
        }
    }

    /**
     * The flow is fixed to FUNDS. The component name is the only variable part.
     */
    fun trackInvestFundVisitPage(
        componentName: String?,
    ) {
        tracker.fireEvent("invest_fund_visit_page") {
            it.putString("origin_flow", OriginFlow.FUNDS.value)

            componentName?.let { name ->
                it.putString("component_name", name.lowercase())
            }
        }
    }

    fun trackInvestFundDocument(
        componentName: String?,
    ) {
        tracker.fireEvent("invest_fund_document") {
            it.putString("origin_page", OriginPage.EXPLORE.value)

            componentName?.let { name ->
                it.putString("component_name", name.lowercase())
            }
        }
    }

    /**
     * Both values are required and written as given.
     */
    fun trackInvestTopUpSource(
        originFlow: OriginFlow,
        originPage: OriginPage,
    ) {
        tracker.fireEvent("invest_top_up_source") {
            it.putString("origin_page", originPage.value)
            it.putString("origin_flow", originFlow.value)
        }
    }

    /**
     * The component name here is a non-null ComponentName enum. Its value is written directly,
     * without the lowercasing applied to the free-text names elsewhere.
     */
    fun trackInvestTopUpSourceConfirm(
        originPage: OriginPage,
        originFlow: OriginFlow,
        componentName: ComponentName,
    ) {
        tracker.fireEvent("invest_top_up_source_confirm") {
            it.putString("origin_page", originPage.value)
            it.putString("origin_flow", originFlow.value)

            it.putString("component_name", componentName.value)
        }
    }

    fun trackInvestTopUpInfo(
        originPage: OriginPage,
    ) {
        tracker.fireEvent("invest_top_up_info") {
            it.putString("origin_page", originPage.value)
        }
    }

    fun tracInvestAutomationsManage() {
        tracker.fireEvent("invest_automations_manage")
    }

    /**
     * Three-way product mapping: "MONEY_MARKET_FUND" gives INTEREST, "LIQUIDITY_PLAN" gives
     * LIQUIDITY, and anything else, including null, gives FUNDS. The same when block is repeated
     * in the next three methods.
     */
    fun trackInvestRenameBox(productType: String?) {
        val originFlow = when (productType) {
            "MONEY_MARKET_FUND" -> OriginFlow.INTEREST
            "LIQUIDITY_PLAN" -> OriginFlow.LIQUIDITY
            else -> OriginFlow.FUNDS
        }
        tracker.fireEventWithData(
            event = "invest_rename_money_box",
            data = EventParams(
                originFlow = originFlow,
            ),
        )
    }

    /**
     * Confirm and cancel share this response event and differ only in the ComponentName sent with
     * it.
     */
    fun trackInvestRenameBoxResponseConfirm(productType: String?) {
        val originFlow = when (productType) {
            "MONEY_MARKET_FUND" -> OriginFlow.INTEREST
            "LIQUIDITY_PLAN" -> OriginFlow.LIQUIDITY
            else -> OriginFlow.FUNDS
        }
        tracker.fireEventWithData(
            event = "invest_rename_money_box_response",
            data = EventParams(
                originFlow = originFlow,
                componentName = ComponentName.CONFIRM,
            ),
        )
    }

    fun trackInvestRenameBoxResponseCancel(productType: String?) {
        val originFlow = when (productType) {
            "MONEY_MARKET_FUND" -> OriginFlow.INTEREST
            "LIQUIDITY_PLAN" -> OriginFlow.LIQUIDITY
            else -> OriginFlow.FUNDS
        }
        tracker.fireEventWithData(
            event = "invest_rename_money_box_response",
            data = EventParams(
                originFlow = originFlow,
                componentName = ComponentName.CANCEL,
            ),
        )
    }

    fun trackInvestCloseMoneyBox(productType: String?) {
        val originFlow = when (productType) {
            "MONEY_MARKET_FUND" -> OriginFlow.INTEREST
            "LIQUIDITY_PLAN" -> OriginFlow.LIQUIDITY
            else -> OriginFlow.FUNDS
        }
        tracker.fireEventWithData(
            event = "invest_close_money_box",
            data = EventParams(
                originFlow = originFlow,
            ),
        )
    }

    /**
     * This mapping has only two branches, so a "LIQUIDITY_PLAN" product reports FUNDS here. The
     * close and rename methods above report LIQUIDITY for that product.
     */
    fun trackInvestCloseMoneyBoxBeforeWithdraw(productType: String?) {
        val originFlow = when (productType) {
            "MONEY_MARKET_FUND" -> OriginFlow.INTEREST
            else -> OriginFlow.FUNDS
        }
        tracker.fireEventWithData(
            event = "invest_withdraw_before_closing",
            data = EventParams(
                originFlow = originFlow,
            ),
        )
    }

    fun tracInvestRemuneratedMoneyBox() {
        tracker.fireEvent(
            event = "invest_redirect_remunerated_moneybox",
        )
    }
}

/**
 * Event-name constants whose strings match the literal event names passed to the tracker in the
 * class above. They are private, so they are visible only within this file.
 */
private const val INVEST_MULTIPLE_TRANSACTIONS_SEE_ALL: String = "invest_multiple_transactions_see_all"
private const val INVEST_TRANSACTION_SUMMARY_SEE_ALL: String = "invest_transaction_summary_see_all"
private const val INVEST_INFO: String = "invest_info"
private const val INVEST_TOP_UP_SOURCE: String = "invest_top_up_source"
private const val INVEST_TOP_UP_SOURCE_CONFIRM: String = "invest_top_up_source_confirm"
private const val INVEST_DOCUMENT: String = "invest_document"
private const val INVEST_DOCUMENTS: String = "invest_documents"
private const val INVEST_DOCUMENT_CATEGORY_TAP: String = "invest_document_category_tap"
private const val INVEST_DOCUMENT_TAP: String = "invest_document_tap"
private const val LIQUIDITY_PLAN_SHARE_BUTTON: String = "liquidity_plan_share_button"
private const val LIQUIDITY_PLAN_SHARE_QR: String = "liquidity_plan_share_qr"
private const val LIQUIDITY_PLAN_SETTINGS: String = "liquidity_plan_settings"
private const val INVEST_ADD: String = "invest_add"
private const val LIQUIDITY_PLAN_ADD_METHOD: String = "liquidity_plan_add_method"
private const val INVEST_REDIRECT_REMUNERATED_MONEY_BOX: String = "invest_redirect_remunerated_moneybox"
private const val INVEST_FUND_DETAILS: String = "invest_fund_details"
private const val INVEST_FUND_EXPLORE: String = "invest_fund_explore"
private const val INVEST_FUND_BACK: String = "invest_fund_back"
private const val INVEST_FUND_INFO: String = "invest_fund_info"
private const val INVEST_FUND_VISIT_PAGE: String = "invest_fund_visit_page"
private const val INVEST_FUND_DOCUMENT: String = "invest_fund_document"
private const val INVEST_WITHDRAW: String = "invest_withdraw"
private const val INVEST_WITHDRAW_BEFORE_CLOSING: String = "invest_withdraw_before_closing"
private const val INVEST_FUND_START_INVESTING: String = "invest_fund_start_investing"
private const val INVEST_CREATE_NEW: String = "invest_create_new"
private const val INVEST_TYPE_CREATE: String = "invest_type_create"
private const val INVEST_SPARE_CHANGE_TOGGLE: String = "invest_spare_change_toggle"
private const val INVEST_TNC_TOGGLE: String = "invest_tnc_toggle"
private const val INVEST_TYPE_TOGGLE: String = "invest_type_toggle"
private const val INVEST_REVIEW_ORDER: String = "invest_review_order"
private const val INVEST_SET_RECURRING_DEPOSIT_FROM_BANK: String = "invest_set_recurring_from_bank"
private const val INVEST_SET_RECURRING_DEPOSIT: String = "invest_set_recurring_deposit"
private const val INVEST_AUTOMATIONS_MANAGE: String = "invest_automations_manage"
private const val LIQUIDITY_PLAN_MANAGE_SAVINGS_METHODS: String = "liquidity_plan_manage_savings_methods"
private const val INVEST_CAPITAL_GAINS_INFO: String = "invest_capital_gains_info"
private const val INVEST_SETTINGS: String = "invest_settings"
private const val INVEST_ONBOARDING_CONFIRM: String = "invest_onboarding_confirm"
private const val INVEST_START_ONBOARDING: String = "invest_start_onboarding"
private const val INVEST_TRY_IT: String = "invest_try_it"
private const val INVEST_CREATION_NEXT: String = "invest_creation_next"
private const val INVEST_CREATION_SKIP: String = "invest_creation_skip"
private const val INVEST_RENAME_MONEY_BOX: String = "invest_rename_money_box"
private const val INVEST_RENAME_MONEY_BOX_RESPONSE: String = "invest_rename_money_box_response"
private const val INVEST_EXIT: String = "invest_exit"
private const val INVEST_TRANSACTION_VIEW: String = "invest_transaction_view"
private const val INVEST_CONTEXT_MENU: String = "invest_context_menu"
private const val INVEST_CLOSE_MONEY_BOX: String = "invest_close_money_box"
private const val INVEST_APY_TAP: String = "invest_apy_tap"
private const val INVEST_TOP_UP_INFO: String = "invest_top_up_info"

/**
 * Parameter key names with the same text as the literal keys written inside the fireEvent blocks.
 */
private const val ORIGIN_FLOW = "origin_flow"
private const val ORIGIN_PAGE = "origin_page"
private const val COMPONENT_NAME = "component_name"
private const val COMPONENT_VALUE = "component_value"
