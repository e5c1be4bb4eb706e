package com.ralvivel.consumer.main.presentation.main

import android.os.Bundle
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.main.domain.toMainTabsDestination
import com.ralvivel.consumer.main.presentation.main.models.ExportDocument
import com.ralvivel.consumer.main.presentation.main.models.ExportTransactionState
import com.ralvivel.consumer.main.presentation.main.models.ExportType
import com.ralvivel.consumer.main.presentation.main.models.MainEvent
import com.ralvivel.consumer.main.presentation.main.models.MainState
import com.ralvivel.consumer.main.presentation.tabs.navigation.MainTabsDestination
import com.ralvivel.consumer.models.dto.profile.UnderageStatusEnum
import com.ralvivel.customer.appdata.RalvivelBucket
import com.ralvivel.customer.utils.calculateExtension
import com.ralvivel.shared.profile.api.ProfileRepository
import com.ralvivel.shared.settings.api.SettingsRepository
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class MainViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var settingsRepository: SettingsRepository

    private val _uiState = MutableStateFlow(
        MainState(
            isLoading = false,
            isPaused = false,
            isAppLockEnabled = false,
            isPlayServicesAvailable = null,
        )
    )

    /**
     * Buffered so events sent before the UI starts collecting are held rather than dropped; send
     * suspends only when the buffer is full.
     */
    private val _events: Channel<MainEvent> = Channel(Channel.BUFFERED)

    var extraBundleArgs: Bundle? = null

    private val _exportTransactionState = MutableStateFlow(ExportTransactionState())

    private fun isUnderageDisabled(
        id: String?
    ): Boolean {
        // A missing id, no profile or no matching underage all give false; only an explicit
        // DISABLED status gives true.
        return if (id.isNullOrEmpty()) {
            false
        } else {
            val profile = sessionVariables.profile.current
            profile?.guardian?.underages
                ?.find { underage -> underage.consumerUnderageId == id }
                ?.underageStatus == UnderageStatusEnum.DISABLED
        }
    }

    private suspend fun retrieveExportTransaction() = retrieveExport(
        exportType = ExportType.TRANSACTION,
        bundleKey = ARG_EXPORT_TRANSACTION_ID,
    ) { id ->
        val statement = profileRepository.getAccountStatement(id)
        ExportDocument(statement.fileUrl, com.ralvivel.consumer.resources.R.string.export_transaction_title)
    }

    private suspend fun retrieveExportAverageBalance() = retrieveExport(
        exportType = ExportType.AVERAGE_BALANCE,
        bundleKey = ARG_EXPORT_AVERAGE_BALANCE_ID,
    ) { id ->
        val response = settingsRepository.getAverageAnnualBalanceExport(id)
        ExportDocument(response.url, com.ralvivel.consumer.resources.R.string.settings_document_average_annual_balance)
    }

    private suspend fun retrieveExportInvestBalance() = retrieveExport(
        exportType = ExportType.AVERAGE_INVEST_BALANCE,
        bundleKey = ARG_EXPORT_AVERAGE_INVEST_BALANCE_ID,
    ) { id ->
        val response = settingsRepository.getAverageAnnualInvestExport(id)
        ExportDocument(response.url, com.ralvivel.consumer.resources.R.string.settings_document_invest_balance)
    }

    private suspend fun retrieveExport(
        exportType: ExportType,
        bundleKey: String,
        fetchDocument: suspend (id: String) -> ExportDocument,
    ) {
        val id = extraBundleArgs?.getString(bundleKey)
        if (id.isNullOrEmpty()) {
            return
        }

        // Loading is flagged only once an id is present; without one the export state is left
        // untouched.
        _exportTransactionState.update { current ->
            current.copy(isLoading = true, exportType = exportType)
        }

        // Destructuring follows ExportDocument's parameter order, so the url must stay first and
        // the string resource id second.
        val (url, title) = fetchDocument(id)

        // An empty url marks the export as failed and skips the download; exportType is kept so
        // the error refers to the right document.
        if (url.isEmpty()) {
            _exportTransactionState.update { current ->
                current.copy(isLoading = false, isError = true, exportType = exportType)
            }
            return
        }

        val response = RalvivelBucket.getReceiptPdfFileCoroutine(url)
        val data = response.body()?.bytes()

        val ext = calculateExtension(data)
        // The name is the localized title plus an extension inferred from the downloaded bytes,
        // not from the url.
        val fileName = appContext.getString(title) + ext.extension

        // Saved in the app's private files directory before being shown
        val file = File(appContext.filesDir, fileName)
        // FileOutputStream truncates an existing file, so a later export with the same title and
        // extension replaces the earlier one.
        FileOutputStream(file).use { fileOutputStream ->
            fileOutputStream.write(data)
        }

        _events.send(
            MainEvent.OpenDocumentViewer(
                documentFile = file,
                documentName = fileName,
                fileType = ext
            )
        )
    }

    private fun updateUserLoyaltyEnrollmentStatus(destination: MainTabsDestination) {
        if (destination == MainTabsDestination.Loyalty) {
            val isUserEnabledForLoyaltyProgram = sessionVariables.profile.userEnabledForLoyaltyProgram

            // The state changes only when navigating to the Loyalty tab and the flag actually
            // differs.
            if (isUserEnabledForLoyaltyProgram != _uiState.value.isLoyaltyEnabled) {
                _uiState.update { current ->
                    current.copy(isLoyaltyEnabled = isUserEnabledForLoyaltyProgram)
                }
            }
        }
    }

    private fun getStartDestinationOrDefault(): MainTabsDestination {
        // Falls back to Services when the provider's value maps to no tab.
        return mainStartDestinationProvider.startDestination.toMainTabsDestination() ?: MainTabsDestination.Services
    }

    companion object {
        /**
         * Keys read from extraBundleArgs; each one selects a single export type.
         */
        private const val ARG_EXPORT_TRANSACTION_ID = "ARG_EXPORT_TRANSACTION_ID"
        private const val ARG_EXPORT_AVERAGE_BALANCE_ID = "ARG_EXPORT_AVERAGE_BALANCE_ID"
        private const val ARG_EXPORT_AVERAGE_INVEST_BALANCE_ID = "ARG_EXPORT_AVERAGE_INVEST_BALANCE_ID"
    }
}
