/*
 * Groups one router per app feature behind a single object, so callers reach any destination
 * through properties such as invite or loyalty. Each router is created once, eagerly, when
 * Junction is constructed, and all of them get the same context. Routers that resolve activity
 * classes in their constructors, such as the invites, live-selfie and loyalty routers, do those
 * lookups as soon as a Junction is built, not on first use.
 */
package com.ralvivel.consumer.linking.routing

import android.content.Context

/**
 * The annotation hides unused-symbol warnings on the class and its properties, so a router
 * property with no callers is not flagged.
 */
@Suppress("unused")
class Junction(context: Context) {

    /**
     * Each property keeps the same router instance for the Junction's lifetime, so every caller
     * going through one Junction shares that router and any classes it has already resolved.
     */
    val accounts: AccountsRouter = AccountsRouter(context)
    val auth: AuthRouter = AuthRouter(context)
    val automaticPayments: AutomaticPaymentsRouter = AutomaticPaymentsRouter(context)
    val benefits: BenefitsRouter = BenefitsRouter(context)
    val bnpl: BnplRouter = BnplRouter(context)
    val budget: BudgetRouter = BudgetRouter(context)
    val charges: ChargesRouter = ChargesRouter(context)
    val contacts: ContactsRouter = ContactsRouter(context)
    val credit: CreditPaymentsRouter = CreditPaymentsRouter(context)
    val donations: DonationsRouter = DonationsRouter(context)
    val extraCashback: ExtraCashbackRouter = ExtraCashbackRouter(context)
    val fallbackRouter: FallbackRouter = FallbackRouter(context)
    val faqRouter: FaqRouter = FaqRouter(context)
    val flexben: FlexbenRouter = FlexbenRouter(context)
    val fundraising: FundraisingRouter = FundraisingRouter(context)
    val giftCards: GiftCardsRouter = GiftCardsRouter(context)
    val gifts: GiftsRouter = GiftsRouter(context)
    val invest: InvestRouter = InvestRouter(context)
    /**
     * Constructing InvitesRouter here resolves its deeplink and invite activity classes right
     * away.
     */
    val invite: InvitesRouter = InvitesRouter(context)
    val liveSelfie: LiveSelfieRouter = LiveSelfieRouter(context)
    val loyalty: LoyaltyRouter = LoyaltyRouter(context)
    val loyaltyCards: LoyaltyCardsRouter = LoyaltyCardsRouter(context)
    val main: MainRouter = MainRouter(context)
    val mealVouchers: MealVouchersRouter = MealVouchersRouter(context)
    val mobileTopUps: MobileTopUpsRouter = MobileTopUpsRouter(context)
    val pagoPa: PagoPaRouter = PagoPaRouter(context)
    val pendingPayments: PendingPaymentsRouter = PendingPaymentsRouter(context)
    val periodicReview: PeriodicReviewRouter = PeriodicReviewRouter(context)
    val personalIban: PersonalIbanRouter = PersonalIbanRouter(context)
    val postalSlips: PostalSlipsRouter = PostalSlipsRouter(context)
    val profile: ProfileRouter = ProfileRouter(context)
    val qrRouter: QrRouter = QrRouter(context)
    val roadTax: RoadTaxRouter = RoadTaxRouter(context)
    val ralvivelPlus: RalvivelPlusRouter = RalvivelPlusRouter(context)
    val savings: SavingsRouter = SavingsRouter(context)
    val scan: ScannerRouter = ScannerRouter(context)
    val signup: SignupRouter = SignupRouter(context)
    val services: ServicesRouter = ServicesRouter(context)
    val settings: SettingsRouter = SettingsRouter(context)
    val startup: StartupRouter = StartupRouter(context)
    val store: StoresRouter = StoresRouter(context)
    val transactions: TransactionRouter = TransactionRouter(context)
    val underage: UnderageRouter = UnderageRouter(context)
}
