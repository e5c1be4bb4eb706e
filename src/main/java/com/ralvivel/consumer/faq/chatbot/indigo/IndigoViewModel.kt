/*
 * Builds a chat URL once, while the view model is created, and publishes it through a state flow.
 * The init block injects its dependencies from the application component. It then reads the
 * configured chat URL and the current profile, and appends device, locale, profile, benefit and
 * account values as query parameters. It stores the result in IndigoState. Values that the profile
 * lacks are either sent as empty strings or left out, depending on the key. If no chat URL is
 * configured, the state keeps its default url.
 */
package com.ralvivel.consumer.faq.chatbot.indigo

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.faq.di.DaggerFaqComponent
import com.ralvivel.consumer.models.dto.benefit.fringe.WelfareFringeStatus
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.UserMealVoucherStatus
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.core.api.device.DeviceInfoProvider

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import timber.log.Timber

class IndigoViewModel(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * These are the query parameter keys appended to the chat URL. APP is not a key: it is the
     * value sent under SOURCE.
     */
    companion object {
        const val OS = "os"
        const val PHONE_MODEL = "phone_model"
        const val SOURCE = "source"

        const val LOCALE = "locale"

        const val EMAIL = "email"
        const val NAME = "name"
        const val SURNAME = "surname"
        const val PHONE_NUMBER = "phone_number"
        const val CUID = "cuid"

        const val HAS_MEAL_VOUCHER = "has_meal_voucher"
        const val HAS_FRINGE = "has_fringe"

        const val VERSION = "version"
        const val ZIP_CODE = "zip_code"
        const val CITY = "city"

        const val PROMOCODE_PROMOTER = "promocode_promoter"
        const val PROMOCODE_GUEST = "promocode_guest"

        const val BALANCE = "balance"
        const val MAX_TOPUP = "max_topup"
        const val BUDGET_TYPE = "budget_type"
        const val SAVINGS_AMOUNT = "savings_amount"

        const val LOYALTY_POINTS_AMOUNT = "loyalty_points_amount"

        const val MEAL_VOUCHER_AMOUNT = "meal_voucher_amount"
        const val FRINGE_AMOUNT = "fringe_amount"

        const val APP = "app"
    }

    /**
     * The three injected fields are set by the component's inject call in init. Reading them
     * before that call throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var deviceProvider: DeviceInfoProvider

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var repository: ActiveRepository

    /**
     * This is declared above the init block, so it is already initialized when init writes the URL
     * into it.
     */
    private val _uiState = MutableStateFlow(IndigoState())
    val uiState: StateFlow<IndigoState> = _uiState.asStateFlow()

    init {
        // Injection must come first, because the block below reads the lateinit fields.
        DaggerFaqComponent.factory().create(applicationComponent).inject(this@IndigoViewModel)
        run(viewModelScope) {
            // The profile is read once here. A null profile makes every profile-based parameter
            // fall back to an empty string, "false", or no parameter at all.
            val currentProfile = sessionVariables.profile.current
            // Chat URL enriched with device and profile data as query parameters
            sessionVariables.config.chatBox?.chatUrl?.let {
                // If the config has no chatBox or no chatUrl, this whole block is skipped and no
                // state update happens.
                val uri = Uri.parse(it)
                // These parameters are always present, with an empty string when the profile or
                // field is null, and Uri.Builder encodes each value. The locale swaps underscores
                // for dashes, so en_US becomes en-US. The two benefit flags are "true" only for
                // ENROLLED; a null profile or any other status gives "false".
                val uriBuilder = uri.buildUpon()
                    .appendQueryParameter(OS, deviceProvider.osVersion)
                    .appendQueryParameter(PHONE_MODEL, deviceProvider.manufacturer)
                    .appendQueryParameter(SOURCE, APP)
                    .appendQueryParameter(EMAIL, currentProfile?.email ?: "")
                    .appendQueryParameter(LOCALE, Locale.getDefault().toString().replace("_", "-"))
                    .appendQueryParameter(NAME, currentProfile?.name ?: "")
                    .appendQueryParameter(SURNAME, currentProfile?.surname ?: "")
                    .appendQueryParameter(CUID, currentProfile?.id ?: "")
                    .appendQueryParameter(PHONE_NUMBER, currentProfile?.phoneNumber ?: "")
                    .appendQueryParameter(
                        HAS_MEAL_VOUCHER,
                        if (
                            currentProfile?.mealVoucher?.status ==
                            UserMealVoucherStatus.ENROLLED
                        ) {
                            "true"
                        } else {
                            "false"
                        }
                    )
                    .appendQueryParameter(
                        HAS_FRINGE,
                        if (currentProfile?.welfareFringe?.status == WelfareFringeStatus.ENROLLED) {
                            "true"
                        } else {
                            "false"
                        }
                    )

                // VERSION is left out entirely when the version name cannot be read, rather than
                // sent empty.
                val appVersionName = getAppVersionName()
                if (appVersionName != null) {
                    uriBuilder.appendQueryParameter(VERSION, appVersionName)
                }

                // Zip and city are added as a pair whenever an address exists.
                currentProfile?.address?.let {
                    uriBuilder.appendQueryParameter(ZIP_CODE, it.zip)
                    uriBuilder.appendQueryParameter(CITY, it.city)
                }

                // The promoter code is added only when both the promo and its code are non-null.
                currentProfile?.promo?.let {
                    it.code?.let { code ->
                        uriBuilder.appendQueryParameter(
                            PROMOCODE_PROMOTER,
                            code
                        )
                    }
                }

                // The guest code follows the same rule, using entitledPromo.promoCode.
                currentProfile?.entitledPromo?.let {
                    it.promoCode?.let { code ->
                        uriBuilder.appendQueryParameter(
                            PROMOCODE_GUEST,
                            code
                        )
                    }
                }

                // Each account field is checked on its own, so any subset of these four parameters
                // may appear. Numeric amounts are sent in their toString form.
                currentProfile?.account?.let {
                    it.balanceWallet?.let { amount ->
                        uriBuilder.appendQueryParameter(
                            BALANCE,
                            amount.toString()
                        )
                    }
                    it.topUpMax?.let { amount ->
                        uriBuilder.appendQueryParameter(
                            MAX_TOPUP,
                            amount.toString()
                        )
                    }
                    it.topUpBalanceFrequency?.let { budgetType ->
                        uriBuilder.appendQueryParameter(
                            BUDGET_TYPE,
                            budgetType
                        )
                    }
                    it.balanceSaving?.let { amount ->
                        uriBuilder.appendQueryParameter(
                            SAVINGS_AMOUNT,
                            amount.toString()
                        )
                    }
                }

                // Loyalty, meal voucher and fringe amounts are each added only when their parent
                // object and amount are both non-null.
                currentProfile?.loyalty?.let {
                    it.balance?.let { amount ->
                        uriBuilder.appendQueryParameter(
                            LOYALTY_POINTS_AMOUNT,
                            amount.toString()
                        )
                    }
                }

                currentProfile?.mealVoucher?.let {
                    it.voucherTotalAvailableAmountUnit?.let { amount ->
                        uriBuilder.appendQueryParameter(
                            MEAL_VOUCHER_AMOUNT,
                            amount.toString()
                        )
                    }
                }

                currentProfile?.welfareFringe?.let {
                    it.creditTotalAvailableAmountUnit?.let { amount ->
                        uriBuilder.appendQueryParameter(
                            FRINGE_AMOUNT,
                            amount.toString()
                        )
                    }
                }

                // Building the URI joins the base URL with all appended parameters in the order
                // they were added.
                val finalUrl = uriBuilder.build().toString().also {
                    Timber.d("CHATBOX_URL => $it")
                }
                // copy replaces only url, so any other state fields keep their values.
                _uiState.update { it.copy(url = finalUrl) }
            }
        }
    }

    /**
     * Reads versionName from PackageManager for this app's own package with flags 0. It returns
     * null when versionName is null or when the package lookup fails.
     */
    private fun getAppVersionName(): String? {
        val context = applicationComponent.applicationContext()
        return try {
            val pInfo: PackageInfo =
                context.packageManager.getPackageInfo(context.packageName, 0)
            pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.d(e, "Failed to retrieve app version name: package not found")
            // Returning null here makes init skip the VERSION parameter instead of failing.
            null
        }
    }
}
