/*
 * Builds Intents for the settings screens, each aimed at an activity looked up by its fully
 * qualified class name, so callers can open those screens without referring to the classes
 * directly. The lookups run once, while the router is constructed, and their results are kept in
 * private fields. Each public getter then wraps the stored class in a new Intent bound to the
 * router's context. The companion holds string constants that can be read without an instance.
 */
package com.ralvivel.consumer.linking.routing

import android.content.Context
import android.content.Intent

/**
 * The context passed in is stored and given to every Intent the getters create. The
 * Intent(Context, Class) constructor takes only the package name from that context.
 */
class SettingsRouter(private val context: Context) : Route() {

    /**
     * These are const vals, so Kotlin inlines them wherever they are referenced. Changing a value
     * only reaches callers once those callers are recompiled.
     */
    companion object {
        /**
         * Has the same string as WALLET_PREFERENCES_FRAGMENT on the next line, so the two
         * constants are equal and interchangeable as values.
         */
        const val FRAGMENT_TO_SHOW = "WalletPreferencesFragment"
        const val WALLET_PREFERENCES_FRAGMENT = "WalletPreferencesFragment"
        const val SHOW_ACTIVATE_IBAN = "SHOW_ACTIVATE_IBAN"
        const val COMING_FROM = "COMING_FROM"
        const val SELECT = "SELECT"
        const val ARG_VERIFY_PIN = "VERIFY_PIN"
        const val ARG_START_DESTINATION = "ARG_START_DESTINATION"
        /**
         * Same string as PAYMENT_INFO in the signup, stores and underage routers.
         */
        const val PAYMENT_INFO = "PAYMENT_INFO"
        const val ARG_RESENT_AMOUNTS = "ARG_RESENT_AMOUNTS"
        const val AVERAGE_BALANCE_DESTINATION = "AVERAGE_BALANCE_DESTINATION"
        const val AVERAGE_INVEST_DESTINATION = "AVERAGE_INVEST_DESTINATION"
        const val OPEN_RALVIVEL_PLUS = "OPEN_RALVIVEL_PLUS"
        /**
         * The value is in camel case rather than the upper-case form most values here use. Strings
         * compare case by case, so it must be used exactly as written.
         */
        const val WALLET_PREFERENCE_TO_SET = "WalletPreferenceToSet"
        const val PREFERRED_WALLET_UPDATED = "PREFERRED_WALLET_UPDATED"
        const val CODE = "CODE"
        const val ARG_PROMO = "PROMO"
        const val ARG_PROMO_NEW = "IS_PROMO_NEW"
        const val IS_REGISTRATION = "IS_REGISTRATION"
        const val IS_IBAN_CHANGED = "IS_IBAN_CHANGED"
        const val SIGN_IBAN = "SIGN_IBAN"
        /**
         * Unlike most values here this one is lower case, and the same letters in upper case would
         * be a different string.
         */
        const val REQUEST_MANDATE_ID = "request_mandate_id"
        /**
         * Same value as ARG_TRANSACTION_ID in the signup, stores and transaction routers.
         */
        const val ARG_TRANSACTION_ID = "transactionId"
        const val ARG_IBAN_LIST = "ARG_IBAN_LIST"
        const val IBAN = "IBAN"
        const val IBAN_VERIFICATION_IN_PROGRESS = "IBAN_VERIFICATION_IN_PROGRESS"

    }

    /**
     * Each lookup runs once during construction, in declaration order, and the matching getter
     * reuses its result on every read. Each string must name its class exactly, package included.
     */
    private val _home = getActivityClassFor("com.ralvivel.consumer.settings.SettingsActivity")
    private val _deeplink = getActivityClassFor("com.ralvivel.consumer.settings.SettingsLinkHandlerActivity")
    private val _editAddress = getActivityClassFor("com.ralvivel.consumer.settings.edit.EditAddressActivity")
    private val _editEmail = getActivityClassFor("com.ralvivel.consumer.settings.edit.EditEmailActivity")
    private val _verifyEmail = getActivityClassFor("com.ralvivel.consumer.settings.edit.VerifyEmailActivity")
    private val _editTaxCode = getActivityClassFor("com.ralvivel.consumer.settings.edit.EditTaxCodeActivity")
    /**
     * The editPhone getter opens the class named PhoneActivity, which is a different class from
     * the InsertPhoneActivity used by insertPhone.
     */
    private val _editPhone = getActivityClassFor("com.ralvivel.consumer.settings.edit.PhoneActivity")
    private val _insertPhone = getActivityClassFor("com.ralvivel.consumer.settings.edit.InsertPhoneActivity")
    private val _verifyPhone = getActivityClassFor("com.ralvivel.consumer.settings.edit.VerifyPhoneActivity")
    private val _iban = getActivityClassFor("com.ralvivel.consumer.settings.iban.IbanActivity")
    private val _addIban = getActivityClassFor("com.ralvivel.consumer.settings.iban.add.AddIbanActivity")
    private val _sepaMandates = getActivityClassFor("com.ralvivel.consumer.settings.iban.mandates.SepaMandatesActivity")
    private val _editDocuments = getActivityClassFor("com.ralvivel.consumer.settings.edit.documents.EditDocumentsActivity")
    /**
     * Backs the signDocuments getter but names SignMandateActivity, which sits in the same verify
     * package as VerifyIbanActivity.
     */
    private val _signDocuments = getActivityClassFor("com.ralvivel.consumer.settings.edit.verify.SignMandateActivity")
    private val _verifyIban = getActivityClassFor("com.ralvivel.consumer.settings.edit.verify.VerifyIbanActivity")
    private val _changePin = getActivityClassFor("com.ralvivel.consumer.settings.pin.ChangePinActivity")
    private val _addPromo = getActivityClassFor("com.ralvivel.consumer.settings.promo.add.AddPromoActivity")
    private val _promo = getActivityClassFor("com.ralvivel.consumer.settings.promo.PromoActivity")
    private val _promotionalNotifications = getActivityClassFor("com.ralvivel.consumer.settings.notifications.PromotionalNotificationsActivity")
    private val _deleteAccount = getActivityClassFor("com.ralvivel.consumer.settings.deleteaccount.DeleteAccountActivity")
    private val _linkBenefits = getActivityClassFor("com.ralvivel.consumer.settings.benefits.LinkBenefitActivity")
    private val _yourWallets = getActivityClassFor("com.ralvivel.consumer.settings.benefits.YourWalletActivity")
    private val _myCode = getActivityClassFor("com.ralvivel.consumer.settings.myCode.MyCodeActivity")
    /**
     * The package segment edit_satistag contains an underscore, and the name string has to keep it
     * to match the class.
     */
    private val _editSatistag = getActivityClassFor("com.ralvivel.consumer.settings.satistag.edit_satistag.EditSatistagActivity")
    private val _documents = getActivityClassFor("com.ralvivel.consumer.settings.documents.DocumentsActivity")
    private val _bnplOptions = getActivityClassFor("com.ralvivel.consumer.settings.bnpl.BnplSettingsOptionActivity")
    private val _appSettings = getActivityClassFor("com.ralvivel.consumer.settings.app_settings.AppSettingsActivity")
    private val _securitySettings = getActivityClassFor("com.ralvivel.consumer.settings.security_settings.SecuritySettingsActivity")
    private val _paymentSettings = getActivityClassFor("com.ralvivel.consumer.settings.payment_settings.PaymentSettingsActivity")
    private val _personalInformationSettings = getActivityClassFor("com.ralvivel.consumer.settings.personal_information_settings.PersonalInformationSettingsActivity")
    private val _transparency = getActivityClassFor("com.ralvivel.consumer.settings.TransparencyActivity")
    private val _welfareSettings = getActivityClassFor("com.ralvivel.consumer.settings.welfare_settings.WelfareSettingsActivity")

    /**
     * A custom getter with no backing field, so every read builds a new Intent. For example,
     * home.putExtra(...) followed by a second read of home gives an Intent without that extra, so
     * callers must keep the first instance.
     */
    val home get() = Intent(context, _home)
    val deeplink get() = Intent(context, _deeplink)
    val editAddress get() = Intent(context, _editAddress)
    val editEmail get() = Intent(context, _editEmail)
    val verifyEmail get() = Intent(context, _verifyEmail)
    /**
     * Named editTax but built from _editTaxCode, so it opens EditTaxCodeActivity.
     */
    val editTax get() = Intent(context, _editTaxCode)
    val editPhone get() = Intent(context, _editPhone)
    val insertPhone get() = Intent(context, _insertPhone)
    val verifyPhone get() = Intent(context, _verifyPhone)
    val iban get() = Intent(context, _iban)
    val addIban get() = Intent(context, _addIban)
    val sepaMandates get() = Intent(context, _sepaMandates)
    val editDocuments get() = Intent(context, _editDocuments)
    val signDocuments get() = Intent(context, _signDocuments)
    val verifyIban get() = Intent(context, _verifyIban)
    val changePin get() = Intent(context, _changePin)
    val addPromo get() = Intent(context, _addPromo)
    val promo get() = Intent(context, _promo)
    val promotionalNotifications get() = Intent(context, _promotionalNotifications)
    val deleteAccount get() = Intent(context, _deleteAccount)
    val linkBenefits get() = Intent(context, _linkBenefits)
    val yourWallets get() = Intent(context, _yourWallets)
    val myCode get() = Intent(context, _myCode)
    val editSatistag get() = Intent(context, _editSatistag)
    val documents get() = Intent(context, _documents)
    val bnplOptions get() = Intent(context, _bnplOptions)
    val appSettings get() = Intent(context, _appSettings)
    val securitySettings get() = Intent(context, _securitySettings)
    val paymentSettings get() = Intent(context, _paymentSettings)
    val personalInformationSettings get() = Intent(context, _personalInformationSettings)
    val transparency get() = Intent(context, _transparency)
    val welfareSettings get() = Intent(context, _welfareSettings)
}
