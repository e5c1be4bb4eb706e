package com.ralvivel.server

/*
 * Stands in for the back end's data: users, devices (each the access key of one handshake), PINs,
 * balances and transactions, in memory. Every answer of the routes is computed from it and from the
 * request. A few users are made at start, for the login branch and as contacts.
 */

import java.math.BigInteger
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.UUID

class User(
    val id: String,
    var phone: String,
    var email: String,
    var name: String,
    var surname: String,
    /** The PIN as the handshake sent it (five digits). */
    var pin: String?,
) {
    /** ENABLE, or REGISTRATION while the signup's required actions remain. */
    var status = "ENABLE"
    val requiredActions = mutableListOf<String>()
    var language = "it"
    /** The last code sent to confirm the e-mail address. */
    var emailCode: String? = null
    /** Cents. */
    var balanceWallet = 0L
    var balancePromo = 0L
    var wrongPins = 0
    var lockedUntil: Instant? = null
    val createdAt: Instant = Instant.now()
    // settings: personal data, IBANs, preferences
    var address: Address? = null
    var taxCode: String? = null
    /** The investor's declaration, the products signed up for and the plans' reports (Invest.kt). */
    val investor = Investor()
    var identityDocument: IdentityDocument? = null
    /** An e-mail address or phone number being changed, until its code comes back. */
    var pendingEmail: String? = null
    var pendingPhone: String? = null
    var phoneCode: String? = null
    val ibans = mutableListOf<Iban>()
    /** Communication preferences by "category.channel" (promotional.email, educational.push, ...). */
    val subscriptions = mutableMapOf<String, Boolean>()
    var primaryWallet = "E_MONEY"
    var promo: Promo? = null
    val exports = mutableListOf<String>()
    /** The account statements (transactions exports) made, by id. */
    val statements = mutableListOf<String>()
    val personalIbans = mutableListOf<Map<String, Any?>>()
    val budget = Budget()
    val welfare = Welfare()
    /** The flexben credit that an employer gave (Flexben.kt). */
    var flexben: FlexbenAccount? = null
    // signup: the birth details, the legal documents accepted (by group), the profile pictures' upload keys
    var birth: Birth? = null
    val acceptedDocuments = mutableSetOf<String>()
    val pictures = mutableListOf<String>()
    var registrationFlowVersion: String? = null
    /** An underage user's guardian, as the signup named them, and the guardian's answer (Underage.kt). */
    var guardianship: Guardianship? = null
    // public payments: the vehicles whose road tax the user pays
    val vehicles = mutableListOf<Vehicle>()
    /** The payers of the user's postal slips, kept to be chosen again. */
    val postalClients = mutableListOf<PostalClient>()
    val recurringTopUps = mutableListOf<RecurringTopUp>()
    var extraCashback = false
    /** The loyalty programme, for a user whom it takes in; the fidelity cards that the user keeps. */
    var loyalty: LoyaltyMember? = null
    val loyaltyCards = mutableListOf<LoyaltyCard>()
    /** The periodic review of the user's details, once "periodic_review" asks for one. */
    var review: Review? = null
    /** Offered buy now, pay later: eligible for it and shown its service in the profile. */
    var bnpl = false
    /** The overdraft (cents) that lets the user pay a shop that allows it past the balance, at no fee; 0: none. */
    var overdraft = 0L
    /** The enabled account's state: ACTIVATION while its details are verified, BUDGET_FRST until a first budget is set, then ACTIVE. */
    var accountState = "ACTIVE"
    /** The Plus subscription, once the user took one (Plus.kt). */
    var plus: PlusSubscription? = null
    /** The public tag, those of before (Satistag.kt), and whether others find the user by it. */
    var satistag: String? = null
    val oldSatistags = mutableListOf<String>()
    var satistagDiscoverable = true
}

/** A user in the loyalty programme: ELIGIBLE, or ENABLED [since] joining; the budget bonus DISABLED, ENABLED or NOT_ALLOWED. */
class LoyaltyMember(val user: User, var status: String) {
    var since: Instant? = null
    var budgetBonus = "DISABLED"
    /** The movements kept (points of before, prizes claimed); those of payments are the user's payments to shops. */
    val movements = mutableListOf<LoyaltyMovement>()
    /** The levels whose prize the user claimed, by sequence number. */
    val claimed = mutableSetOf<Int>()
}

/** Points earned (EARN, PRIZE) or spent (REDEEM, negative), with the payment to [shop] that earned them. */
class LoyaltyMovement(val id: String, val type: String, val points: Long, val date: Instant, val shop: Shop? = null, val amount: Long = 0,
    val prize: Map<String, Any?>? = null)

/** A fidelity card that the user keeps: its code, the barcode's encoding, label, colour and note. */
class LoyaltyCard(val id: String, var code: String, var encoding: String, var label: String, var color: String, var note: String?, var favourite: Boolean)

/**
 * A pagoPA notice that a public body issued: the body's tax code and the notice's number name it;
 * road tax notices name the vehicle's plate or frame number instead. [paid] once a session paid it.
 */
class Notice(val creditorTaxCode: String, val number: String, val creditor: String, val amount: Long, val reason: String) {
    var paid = false
}

/** A user's payment of a notice (kind PAGOPA or ROAD_TAX): PENDING until APPROVED (paid) or CANCELED. */
class NoticeSession(val id: String, val sessionId: String, val user: User, val notice: Notice, val kind: String, val date: Instant) {
    var state = "PENDING"
    var transaction: Transaction? = null
}

/** A postal current account (12 digits) that takes postal slips of [types]. */
class PostalAccount(val number: String, val name: String, val types: List<String>)

/** The payer of a postal slip, as the user keeps it. */
class PostalClient(val uid: String, var firstName: String?, var lastName: String?, var address: String?, var streetNumber: String?,
    var zip: String?, var city: String?, var nation: String?)

/** A postal slip that the user fills in: COMPILED until paid (DONE). */
class PostalSlipSession(val id: String, val user: User, val account: PostalAccount, val client: PostalClient?, val type: String, val code: String?,
    val reason: String?, val amount: Long, val fee: Long, val date: Instant) {
    var status = "COMPILED"
    var transaction: Transaction? = null
}

/** A phone operator and the credits (cents) that it sells. */
class Operator(val id: String, val brand: String, val credits: List<Long>)

/** A top-up of [phone] with [amount] of [operator], every WEEK (on a day like MON) or MONTH (1 to 28, or LAST): ACTIVE or SUSPENDED. */
class RecurringTopUp(val id: String, val operator: Operator, val amount: Long, val phone: String, var rate: String, var day: String) {
    var status = "ACTIVE"
}

/** A vehicle that the user keeps for its road tax: a plate, or a frame number and its owner's tax code. */
class Vehicle(val id: String, var type: String, var name: String?, var plate: String?, var frameNumber: String?, var ownerTaxCode: String?, val date: Instant) {
    var reminder = false
    var expireDate: String? = null
}

/**
 * A gift card brand sold in [country] (IT, FR, DE), in [categories]: any amount from [min] to [max]
 * cents (FREE) or one of [denominations]; a card's code is redeemed on the brand's site (WEB), from a
 * link (LINK) or a PDF. [serviceType] AMAZON_GIFT_CARD or GIFT_CARD; [color] its placeholder image's.
 */
class GiftCardBrand(val id: String, val country: String, val label: String, val serviceType: String, val redeemMode: String,
    val categories: List<String>, val color: Int, val min: Long = 0, val max: Long = 0, val denominations: List<Long> = emptyList())

/** A gift card that [user] bought: its code, the payment, and whether the user marked it redeemed. */
class GiftCardPurchase(val id: String, val user: User, val brand: GiftCardBrand, val amount: Long, val code: String, val transaction: Transaction) {
    var redeemed = false
}

class Birth(val date: java.time.LocalDate, val city: String, val country: String, val gender: String, val citizenship: String)

class Transaction(
    val id: String,
    val from: String,
    val to: String,
    /** Cents. */
    val amount: Long,
    val description: String,
    val date: Instant,
) {
    val comments = mutableListOf<TransactionComment>()
    /** The balance (cents) of each user on its two sides after it, as the store recorded it. */
    val balances = mutableMapOf<String, Long>()
}

/** A comment on a payment: a text, or a GIF's id (type GIF). */
class TransactionComment(val id: String, val data: String, val type: String, val date: Instant, val actorId: String)

class Address(val line1: String, val number: String, val zip: String, val city: String, val district: String?, val country: String)

class IdentityDocument(val type: String, val imageKeys: List<String>, val date: Instant)

class Iban(val id: String, val iban: String, var active: Boolean) {
    val mandates = mutableListOf<Mandate>()
}

class Mandate(val id: String, val umr: String, val language: String) {
    /** PENDING until the user signs it, then SIGNED. */
    var status = "PENDING"
    var signedAt: Instant? = null
}

/** The budget: the wallet is refilled to [amount] cents from the active IBAN, as the restore rule says. */
class Budget {
    var amount = 0L
    /** The restore rule: WEEK, or MONTH on [day] (1 to 28, or LAST), when the balance falls below [threshold] cents. */
    var rate: String? = null
    var day: String? = null
    var threshold: Int? = null
    /** The remittance code of a bank transfer to the wallet, by IBAN id. */
    val remittanceCodes = mutableMapOf<String, String>()
    /** The standard top-ups asked for, SEPA debits still to come (cents), by payment id. */
    val pendingTopUps = mutableMapOf<String, Long>()
}

/** A promo code that new users may enter, and its reward (cents). */
class Promo(val code: String, val reward: Long)

/** A legal document of a group (TRANSPARENCY, ...), with its title by language, served as HTML or PDF. */
class LegalDocument(val id: String, val group: String, val type: String, val titles: Map<String, String>, val format: String = "HTML")

class SupportMessage(val userId: String, val reason: String, val message: String, val date: Instant)

class Device(val accessKey: String, val kMaster: ByteArray, val expiresAt: Instant) {
    // the handshake, step by step
    var phone: String? = null
    var language = "it"
    var country = "IT"
    /** CONSUMER_SIGN_UP or CONSUMER_LOGIN, once the status step knows the phone number. */
    var type: String? = null
    var userId: String? = null
    var email: String? = null
    /** The nonce that the next step must send plus one. */
    var nonce: String? = null
    var smsCode: String? = null
    var emailCode: String? = null
    var phoneVerified = false
    var emailVerified = false

    // once the handshake has registered it
    var registered = false
    /** The second half of the app's kSafe, handed back when the PIN is right. */
    var kSafeHalf: String? = null
    var sequence = 0L
    /** Serial numbers of the client certificates issued to this device. */
    val sslCertificates = mutableSetOf<BigInteger>()
    var pinNonce: String? = null
    var info: Map<String, Any?> = emptyMap()
    /** The nonce that the last PIN unlock handed out; a PIN change must carry it. */
    var unlockNonce: String? = null
    /** The key of the offline payment codes (HOTP), once the app asked for it. */
    var hotpSecret: ByteArray? = null
    /** The bearer token that the Plus page's web view last took, with its certificates (Plus.kt). */
    var plusToken: String? = null

    private val keys = mutableMapOf<Long, Crypto.SessionKeys>()
    fun keys(sequence: Long) = keys.getOrPut(sequence) { Crypto.keys(kMaster, sequence) }
}

/** A shop that takes payments: by QR code, charge links, automatic payments and instalments; its takings are its balance. */
class Shop(
    val id: String,
    val name: String,
    val category: String,
    val city: String,
    /** The amounts (cents) that it lets a buyer pay in instalments (BNPL); null: none. */
    val bnplRange: LongRange? = null,
) {
    /** Cents. */
    var balance = 0L
    /** The loyalty points that a euro paid here earns, in hundredths. */
    var loyaltyMultiplier = 100L
    /** Whether a user's overdraft may pay here (the app's availability_override). */
    var availabilityOverride = false
    /** Where it stands in the stores' directory (Stores.kt); null: not listed there. */
    var place: Place? = null
}

/**
 * A shop's request that a user pay it: an e-commerce or POS charge (REQUIRED, then SUCCESS once paid
 * or FAILURE once declined); the POS's code shows it as a pending payment.
 */
class Charge(val id: String, val shop: Shop, val user: User, val amount: Long, val description: String, val date: Instant, val pos: Boolean = false) {
    var status = "REQUIRED"
    var reason: String? = null
    var transaction: Transaction? = null
}

/** A shop's standing authorization to charge a user up to an amount: PENDING until the user accepts it, ACCEPTED until revoked. */
class PreAuthorization(val id: String, val shop: Shop, val user: User, val maxAmount: Long, val date: Instant) {
    var status = "PENDING"
}

/** A purchase paid in instalments: the first at purchase, each of the others a month after the one before. */
class Settlement(val id: String, val shop: Shop, val user: User, val amount: Long, val instalments: Int, val transactionId: String, val date: Instant) {
    var paid = 1
}

/**
 * A savings plan of one of [SAVING_PRODUCTS]: the money put aside (cents), its name and image, and
 * its rules as the app sends them (goal, recurring deposit, spare change, sharing...).
 */
class SavingPlan(val id: String, val user: User, val product: String, var name: String, val date: Instant) {
    var amount = 0L
    var image: String? = null
    /** Each rule's id, type and settings (a JSON object, as the app sent it). */
    var rules = listOf<SavingRule>()
    val moves = mutableListOf<SavingMove>()
}

class SavingRule(val id: String, val type: String, val settings: com.google.gson.JsonElement?)

/** Money put into a plan (DEPOSIT) or taken out of it (WITHDRAW). */
class SavingMove(val id: String, val type: String, val amount: Long, val source: String, val date: Instant)

/** A group collection (a shared money box): its owner, the users who take part, the money collected (cents). */
class GroupCollection(val id: String, val owner: User, var name: String, val date: Instant) {
    val members = mutableSetOf(owner.id)
    var amount = 0L
    var archived = false
    var description: String? = null
    var target: Long? = null
    var image: String? = null
    /** The owner's privacy: the total and each contribution shown to the contributors or not. */
    var amountPublic = true
    var transactionsPublic = true
    var notifications = false
    /** Each contributor's own privacy, by user id: their name and their amounts shown to the others. */
    val publicName = mutableMapOf<String, Boolean>()
    val publicAmount = mutableMapOf<String, Boolean>()
    val moves = mutableListOf<GroupCollectionMove>()
}

/** A new user who entered [inviter]'s invitation code, and a shop that joined on [inviter]'s invitation. */
class InviteMatch(val id: String, val inviter: User, val guest: User, val date: Instant)
class ShopMatch(val id: String, val inviter: User, val shop: Shop, val date: Instant)

/** Money put into a group collection by a user (DEPOSIT), or taken out to the owner's balance (WITHDRAW). */
class GroupCollectionMove(val id: String, val user: User, val type: String, val amount: Long, val date: Instant)

class Store {
    /** Where the SMS and e-mail messages go (the server keeps and prints them). */
    var outbox: (String) -> Unit = {}

    val users = mutableMapOf<String, User>()
    val devices = mutableMapOf<String, Device>()
    /** Every payment; one that is recorded here keeps the balances of its users after it. */
    val transactions = object : ArrayList<Transaction>() {
        override fun add(element: Transaction) = super.add(element.also { transaction ->
            listOf(transaction.from, transaction.to).forEach { id -> users[id]?.let { transaction.balances[id] = it.balanceWallet + it.balancePromo } }
        })
    }
    val shops = mutableMapOf<String, Shop>()
    val charges = mutableMapOf<String, Charge>()
    val preAuthorizations = mutableMapOf<String, PreAuthorization>()
    val settlements = mutableListOf<Settlement>()
    val paymentRequests = mutableMapOf<String, PaymentRequest>()
    val recurringTransfers = mutableMapOf<String, RecurringTransfer>()
    val preActivationPayments = mutableListOf<PreActivationPayment>()
    /** The consents to keep the phone book's numbers, by user id: the device's details. */
    val contactsConsents = mutableMapOf<String, Map<String, String>>()
    val redEnvelopes = mutableMapOf<String, RedEnvelope>()
    val causes = mutableListOf<Cause>()
    /** The GIPHY stand-in's catalogue. */
    val gifs = listOf(
        Gif("thanks-blue", "Thank you", listOf("thanks", "grazie"), 0x1E88E5),
        Gif("party-orange", "Party time", listOf("party", "festa", "birthday", "compleanno"), 0xFB8C00),
        Gif("pizza-red", "Pizza night", listOf("pizza", "food", "cena"), 0xE53935),
        Gif("love-pink", "Love you", listOf("love", "amore"), 0xD81B60),
    )
    val savingPlans = mutableListOf<SavingPlan>()
    val groupCollections = mutableListOf<GroupCollection>()
    val inviteMatches = mutableListOf<InviteMatch>()
    val shopMatches = mutableListOf<ShopMatch>()
    /** Files put into the public bucket, by path. */
    val bucket = mutableMapOf<String, ByteArray>()
    /** The forgot-PIN surveys opened. */
    val surveys = mutableListOf<Survey>()
    val supportMessages = mutableListOf<SupportMessage>()
    /** pagoPA notices that public bodies issued, and the users' sessions that pay them. */
    val notices = mutableListOf<Notice>()
    val noticeSessions = mutableMapOf<String, NoticeSession>()
    /** The road tax register: a vehicle's plate or frame number, and its power in kW. */
    val roadTaxRegister = mapOf("AB123CD" to 70, "EF456GH" to 132, "ZFA31200000123456" to 4)
    val postalAccounts = listOf(
        PostalAccount("000012345678", "Acqua Lombarda S.p.A.", listOf("896", "674", "123")),
        PostalAccount("000087654321", "Associazione Amici del Parco", listOf("123", "451")),
    )
    val postalSlips = mutableMapOf<String, PostalSlipSession>()
    val operators = listOf(
        Operator("op-tim", "TIM", listOf(500, 1_000, 1_500, 2_500, 5_000)),
        Operator("op-vodafone", "Vodafone", listOf(1_000, 2_000, 3_000, 5_000)),
        Operator("op-windtre", "WindTre", listOf(500, 1_000, 2_000)),
        Operator("op-iliad", "Iliad", listOf(500, 1_000, 1_500)),
    )
    /** The top-ups paid, by the idempotency token that their request carried. */
    val mobileTopUps = mutableMapOf<String, Transaction>()
    val giftCardBrands = listOf(
        GiftCardBrand("amazon-it", "IT", "Amazon.it", "AMAZON_GIFT_CARD", "WEB", listOf("FEATURED", "SHOPPING"), 0xFF9900, min = 500, max = 50_000),
        GiftCardBrand("zalando-it", "IT", "Zalando", "GIFT_CARD", "LINK", listOf("FEATURED", "FASHION"), 0xFF6900, denominations = listOf(2_500, 5_000, 10_000)),
        GiftCardBrand("italo-it", "IT", "Italo Treno", "GIFT_CARD", "PDF", listOf("TRAVEL"), 0xB71C1C, min = 1_000, max = 25_000),
        GiftCardBrand("amazon-fr", "FR", "Amazon.fr", "AMAZON_GIFT_CARD", "WEB", listOf("FEATURED", "SHOPPING"), 0xFF9900, min = 500, max = 50_000),
        GiftCardBrand("fnac-fr", "FR", "Fnac", "GIFT_CARD", "LINK", listOf("FEATURED", "SHOPPING"), 0xE1A925, denominations = listOf(2_000, 5_000)),
        GiftCardBrand("amazon-de", "DE", "Amazon.de", "AMAZON_GIFT_CARD", "WEB", listOf("FEATURED", "SHOPPING"), 0xFF9900, min = 500, max = 50_000),
        GiftCardBrand("mediamarkt-de", "DE", "MediaMarkt", "GIFT_CARD", "PDF", listOf("FEATURED", "SHOPPING"), 0xDF0000, denominations = listOf(2_500, 5_000, 10_000)),
    )
    val giftCardPurchases = mutableListOf<GiftCardPurchase>()
    /** The employers of the welfare services, the pairing codes that they handed out, and the fringe benefits' merchants (their shops are not among the stores'). */
    val employers = listOf(
        Employer("employer-acme", "Acme Italia S.p.A.", mealVoucherValue = 800, mealVouchers = 20, fringeCredit = 50_000),
        Employer("employer-bottega", "Bottega Verdi S.r.l.", mealVoucherValue = 700, mealVouchers = 15, fringeCredit = 0),
    )
    val pairingCodes = listOf(
        PairingCode("ACME42", employers[0], "luca.bianchi@acme.example"),
        PairingCode("ACME43", employers[0], "giulia.verdi@acme.example"),
        PairingCode("BTG101", employers[1], "luca@bottegaverdi.example"),
    ).associateBy { it.code }.toMutableMap()
    val affiliates = listOf(
        Affiliate("affiliate-salute", "Farmacia Salute", "PHYSICAL", listOf("HEALTH"),
            listOf(Shop("salute-duomo", "Farmacia Salute Duomo", "HEALTH", "Milano"), Shop("salute-termini", "Farmacia Salute Termini", "HEALTH", "Roma")), null),
        Affiliate("affiliate-palestra", "Palestra Fit", "PHYSICAL", listOf("SPORT"), listOf(Shop("palestra-navigli", "Palestra Fit Navigli", "SERVICES", "Milano")), null),
        Affiliate("affiliate-viaggi", "Viaggi Sereni", "ONLINE", listOf("TRAVEL"), emptyList(), "https://viaggisereni.example"),
    )
    /** App versions before this one must update (the mandatory-update screen); the property ralvivel.server.last_valid_version sets it. */
    var lastValidVersion: String = System.getProperty("ralvivel.server.last_valid_version", "4.20.0")
    /** Remote Config's layout of the loyalty home, modern or legacy; the property ralvivel.server.loyalty_homepage_layout sets it. */
    var loyaltyHomepageLayout: String = System.getProperty("ralvivel.server.loyalty_homepage_layout", "modern")
    /** The latest release, which the version check offers to a lower version; the property ralvivel.server.latest_version sets it. */
    var latestVersion: String = System.getProperty("ralvivel.server.latest_version", "4.26.0")
    val promos = listOf(Promo("WELCOME5", 500), Promo("SPRING10", 1_000)).associateBy { it.code }
    val documents = listOf(
        LegalDocument("transparency-fees", "TRANSPARENCY", "FEES", mapOf("it" to "Foglio informativo", "en" to "Fees and charges")),
        LegalDocument("transparency-terms", "TRANSPARENCY", "TERMS", mapOf("it" to "Condizioni generali", "en" to "General terms")),
        LegalDocument("transparency-guide", "TRANSPARENCY", "GUIDE", mapOf("it" to "Guida ai reclami", "en" to "Complaints guide")),
        // the terms that a minor signs on turning 18 (sign_adult_t_and_c)
        LegalDocument("consumer-terms", "CONSUMER_TERMS_AND_CONDITIONS", "TERMS_AND_CONDITIONS", mapOf("it" to "Condizioni del servizio", "en" to "Terms of service"), "PDF"),
    )

    init {
        val maria = user("+393331234567", "maria.rossi@example.com", "Maria", "Rossi", pin = "12345", balance = 12_550)
        val luca = user("+393339876543", "luca.bianchi@example.com", "Luca", "Bianchi", pin = "24680", balance = 4_200)
        val giulia = user("+393471112233", "giulia.verdi@example.com", "Giulia", "Verdi", pin = "13579", balance = 30_000)
        // a user whose details are due for their periodic review
        user("+393485556677", "sara.neri@example.com", "Sara", "Neri", pin = "86420", balance = 5_000).also {
            it.address = Address("Via Garibaldi", "8", "10122", "Torino", null, "IT")
            it.requiredActions += "periodic_review"
            it.ibans += Iban(UUID.randomUUID().toString(), "IT60X0542811101000000123456", active = true)
        }
        // a minor whose signup named Giulia as guardian: she has still to sign his terms
        user("+393471112244", "marco.verdi@example.com", "Marco", "Verdi", pin = "97531", balance = 0).also {
            it.status = "REGISTRATION"
            it.birth = Birth(java.time.LocalDate.now().minusYears(15), "Milano", "IT", "M", "IT")
            it.requiredActions += "parent_info"
            it.guardianship = Guardianship(it, giulia.name, giulia.surname, giulia.phone).apply { status = "VERIFIED" }
            giulia.requiredActions += "guardian_document_sign"
        }
        // a minor that Giulia signed for, who has turned 18 and is asked to sign the terms as an adult
        user("+393471112255", "davide.verdi@example.com", "Davide", "Verdi", pin = "97531", balance = 2_000).also {
            it.birth = Birth(java.time.LocalDate.now().minusYears(18), "Milano", "IT", "M", "IT")
            it.guardianship = Guardianship(it, giulia.name, giulia.surname, giulia.phone).apply { status = "GUARDIAN_ACCEPTED"; underageStatus = "ENABLED" }
            it.requiredActions += "sign_adult_t_and_c"
        }
        // a user whose account support has suspended
        user("+393356667788", "elena.bruno@example.com", "Elena", "Bruno", pin = "24613", balance = 1_000).also { it.requiredActions += "support" }
        transfer(luca, maria, 1_500, "Pizza")
        transfer(maria, giulia, 800, "Cinema")
        val bar = shop("Bar Centrale", "FOOD", "Milano")
        val books = shop("Libreria Dante", "SHOPPING", "Roma")
        val electronics = shop("Elettronica Sud", "SHOPPING", "Napoli", bnplRange = 5_000L..200_000L).apply { availabilityOverride = true }
        val gym = shop("Palestra Fit", "SERVICES", "Milano")
        shopMatches += ShopMatch(UUID.randomUUID().toString(), luca, bar, Instant.now().minusSeconds(20L * 24 * 3600))
        // friends who signed up with Luca's invitation code: Anna has paid once (her reward and his are due), Marco not yet
        user("+393401230001", "anna.fontana@example.com", "Anna", "Fontana", pin = null, balance = 2_000).also {
            it.promo = acceptInvitation(inviteCodeOf(luca), it)
            pay(it, books, 1_200, "Libro")
        }
        user("+393401230002", "marco.fontana@example.com", "Marco", "Fontana", pin = null).also { it.promo = acceptInvitation(inviteCodeOf(luca), it) }
        charge(books, maria, 2_490, "Ordine 1042")
        charge(bar, maria, 350, "Colazione")
        preAuthorize(gym, maria, 5_000)
        preAuthorize(electronics, giulia, 3_000).status = "ACCEPTED"
        // a user offered instalments and an overdraft of 200 EUR, with an online order to pay, a gym's proposal and a breakfast at the bar's till (its code on the till's screen)
        user("+393352468013", "chiara.gallo@example.com", "Chiara", "Gallo", pin = "97531", balance = 15_000).also {
            it.bnpl = true
            it.overdraft = 20_000
            charge(electronics, it, 30_000, "Cuffie wireless")
            preAuthorize(gym, it, 3_990)
            charge(bar, it, 420, "Due caffè e un cornetto", pos = true, id = "bar-centrale-cassa-1")
            // her collection for the teacher's present, whose link (its code) she sent to her friends
            groupCollections += GroupCollection("regalo-maestra", it, "Regalo per la maestra", Instant.now().minusSeconds(2L * 24 * 3600)).apply { target = 10_000 }
        }
        causes += Cause("croce-verde", shop("Croce Verde", "SERVICES", "Milano"), "Ambulanze e soccorso per la città", "Ogni euro va ai mezzi di soccorso.",
            "https://web.donations.example/croce-verde", "#2E7D32")
        causes += Cause("banco-cibo", shop("Banco del Cibo", "SERVICES", "Roma"), "Pasti per le famiglie in difficoltà", "Un pasto costa 2 euro.",
            "https://web.donations.example/banco-cibo", "#F9A825")
        notices += Notice("01199250158", "301000000000012345", "Comune di Milano", 8_500, "TARI 2026 prima rata")
        notices += Notice("02438750586", "302000000000067890", "Roma Capitale", 3_200, "Mensa scolastica dicembre")
        notices += Notice("80015010723", "303000000000024680", "Regione Puglia", 1_850, "Ticket sanitario")
        // loyalty: Luca may join; Giulia joined a month ago and earned points at the bar and the bookshop then
        luca.loyalty = LoyaltyMember(luca, "ELIGIBLE")
        giulia.loyalty = LoyaltyMember(giulia, "ENABLED").apply {
            since = Instant.now().minusSeconds(30L * 24 * 3600)
            movements += LoyaltyMovement(UUID.randomUUID().toString(), "EARN", 38, since!!.plusSeconds(3_600), bar, 3_850)
            movements += LoyaltyMovement(UUID.randomUUID().toString(), "EARN", 24, since!!.plusSeconds(86_400), books, 2_400)
        }
        // Chiara joined a week ago: her points at the bar, the bookshop and the gym reach the first level, whose prize she has yet to claim
        userByPhone("+393352468013")!!.let { chiara ->
            chiara.loyalty = LoyaltyMember(chiara, "ENABLED").apply {
                since = Instant.now().minusSeconds(7L * 24 * 3600)
                movements += LoyaltyMovement(UUID.randomUUID().toString(), "EARN", 22, since!!.plusSeconds(3_600), bar, 2_200)
                movements += LoyaltyMovement(UUID.randomUUID().toString(), "EARN", 18, since!!.plusSeconds(86_400), books, 1_800)
                movements += LoyaltyMovement(UUID.randomUUID().toString(), "EARN", 15, since!!.plusSeconds(2L * 86_400), gym, 1_500)
            }
        }
        giveFlexben(luca, employers[0])
    }

    // investing: Luca's address and birth (his tax code yet to give); Maria and Giulia signed up for the interest fund, Giulia for
    // the equity fund too, whose plan she opened eight months ago with 50 EUR a month from the balance
    init {
        userByPhone("+393339876543")!!.apply {
            address = Address("Via Roma", "12", "20121", "Milano", "MI", "IT")
            birth = Birth(java.time.LocalDate.of(1990, 4, 12), "Milano", "IT", "M", "IT")
        }
        userByPhone("+393331234567")!!.investor.products += "MONEY_MARKET_FUND"
        val giulia = userByPhone("+393471112233")!!
        giulia.taxCode = "VRDGLI92C45F205X"
        giulia.investor.products += listOf("MONEY_MARKET_FUND", "EQUITY_FUND")
        savingPlans += SavingPlan(UUID.randomUUID().toString(), giulia, "EQUITY_FUND", "Pensione", Instant.now().minusSeconds(240L * 24 * 3600)).apply {
            for (month in 0 until 8) moves += SavingMove(UUID.randomUUID().toString(), "DEPOSIT", 5_000, "WALLET",
                LocalDate.now().withDayOfMonth(1).minusMonths(7L - month).atTime(9, 0).toInstant(ZoneOffset.UTC))
            // each listed in her payments under the move's id, as a deposit from the balance is (Savings.kt): its receipt
            moves.forEach { transactions += Transaction(it.id, giulia.id, id, it.amount, name, it.date) }
            // with her balance after it as a deposit made then would have kept it: today's, less what her payments since have moved
            transactions.filter { it.from == giulia.id && it.to == id }.forEach { deposit ->
                deposit.balances[giulia.id] = deposit.balances.getValue(giulia.id) -
                    transactions.filter { it.date > deposit.date && giulia.id in listOf(it.from, it.to) }.sumOf { if (it.from == giulia.id) -it.amount else it.amount }
            }
            amount = moves.sumOf { it.amount }
            rules = listOf(SavingRule(UUID.randomUUID().toString(), "RECURRING_DEPOSIT", com.google.gson.JsonParser.parseString(
                """{"deposit_amount_unit": 5000, "deposit_currency": "EUR", "frequency": "MONTHLY", "frequency_month_day": "1", "timezone": "Europe/Rome",
                    "fund_method": {"type": "WALLET", "id": ""}}""")))
        }
    }

    // each gift card brand is a shop of its own: the payment screen reads the shop of the brand's id, and its sales go to it
    init {
        giftCardBrands.forEach { shops[it.id] = Shop(it.id, it.label, "SHOPPING", "Online") }
    }

    // the stores' directory: the places of the shops above, and shops of its own
    init {
        directory()
    }

    // requests that wait for Luca's answer: Giulia's for the cinema tickets, Chiara's for a coffee
    init {
        val luca = userByPhone("+393339876543")!!
        listOf(userByPhone("+393471112233")!! to (800L to "Biglietti cinema"), userByPhone("+393352468013")!! to (450L to "Caffè e cornetto")).forEach { (creditor, ask) ->
            PaymentRequest(UUID.randomUUID().toString(), creditor, luca, ask.first, ask.second, Instant.now().minusSeconds(3_600)).also { paymentRequests[it.id] = it }
        }
    }

    // a user asked for the tax code that he has still to give (the profile tab's card opens its editor)
    init {
        user("+393389012345", "paolo.ferri@example.com", "Paolo", "Ferri", pin = "35791", balance = 2_000).requiredActions += "tax_codes_requested"
    }

    // a user outside the loyalty programme, with her extra cashback on and her tax code given (for the personal IBAN)
    init {
        user("+393406667788", "alessia.conti@example.com", "Alessia", "Conti", pin = "36925", balance = 8_000).also {
            it.extraCashback = true
            it.taxCode = "CNTLSS90A41F205Q"
        }
        // Luca's tag, by which others find him; Alessia has none yet
        userByPhone("+393339876543")!!.satistag = "luca_bianchi"
    }

    // a user whose account is still being verified after the signup, and one verified with an IBAN who has still to set a first budget
    init {
        user("+393402223344", "anna.greco@example.com", "Anna", "Greco", pin = "11223").accountState = "ACTIVATION"
        user("+393405556677", "franco.galli@example.com", "Franco", "Galli", pin = "44556").also {
            it.accountState = "BUDGET_FRST"
            it.ibans += Iban(UUID.randomUUID().toString(), "IT02L1234512345123456789012", active = true).apply {
                mandates += Mandate(UUID.randomUUID().toString(), "RLV" + it.id.take(8).uppercase(), it.language).apply { status = "SIGNED"; signedAt = Instant.now() }
            }
        }
    }

    // a Plus subscriber since last month, whose payments may go past her balance free of the fee (Plus.kt)
    init {
        user("+393408889900", "federica.romano@example.com", "Federica", "Romano", pin = "75319", balance = 6_000).also {
            it.address = Address("Corso Buenos Aires", "33", "20124", "Milano", "MI", "IT")
            it.plus = PlusSubscription(UUID.randomUUID().toString(), "PLUS_MONTHLY", java.time.LocalDate.now().minusMonths(1))
        }
    }

    fun shop(name: String, category: String, city: String, bnplRange: LongRange? = null): Shop =
        Shop(UUID.randomUUID().toString(), name, category, city, bnplRange).also { shops[it.id] = it }

    /** A shop asks [user] to pay [amount] (cents): a charge link, or the code that its POS ([pos]) shows, [id] on its screen. */
    fun charge(shop: Shop, user: User, amount: Long, description: String, pos: Boolean = false, id: String = UUID.randomUUID().toString()): Charge =
        Charge(id, shop, user, amount, description, Instant.now(), pos).also { charges[it.id] = it }

    /** A shop proposes to charge [user] automatically, up to [maxAmount] (cents) each time. */
    fun preAuthorize(shop: Shop, user: User, maxAmount: Long): PreAuthorization =
        PreAuthorization(UUID.randomUUID().toString(), shop, user, maxAmount, Instant.now()).also { preAuthorizations[it.id] = it }

    /**
     * [user] pays [shop] for a purchase of [amount]: the shop takes it all, the user's balance falls by
     * [paidNow] (the first instalment of a purchase in instalments), and both list the transaction.
     */
    fun pay(user: User, shop: Shop, amount: Long, description: String, paidNow: Long = amount): Transaction {
        user.balanceWallet -= paidNow
        shop.balance += amount
        return Transaction(UUID.randomUUID().toString(), user.id, shop.id, amount, description, Instant.now())
            .also { transactions += it }
    }

    fun user(phone: String, email: String, name: String, surname: String, pin: String?, balance: Long = 0): User =
        User(UUID.randomUUID().toString(), phone, email, name, surname, pin).also {
            it.balanceWallet = balance
            users[it.id] = it
        }

    fun userByPhone(phone: String?): User? = users.values.firstOrNull { it.phone == phone }

    fun userOf(device: Device): User = users[device.userId] ?: Refuse.unauthorized()

    /** Moves money between two users and lists the transaction for both. */
    fun transfer(from: User, to: User, amount: Long, description: String): Transaction {
        from.balanceWallet -= amount
        to.balanceWallet += amount
        return Transaction(UUID.randomUUID().toString(), from.id, to.id, amount, description, Instant.now())
            .also { transactions += it }
    }

    fun sms(phone: String, code: String) = outbox("SMS to $phone: $code")
    fun email(address: String, code: String) = outbox("E-mail to $address: $code")
}
