/*
 * Shows and edits one vehicle's road-tax settings. User actions go to RoadTaxSettingsViewModel
 * through onUser, and the screen is redrawn from the states it emits. The name and expiry-date
 * dialogs report back through fragment results keyed "CHANGED_NAME" and "CHANGED_EXPIRE_DATE",
 * which become SetName and SetExpireDate actions. Click listeners are rebound on every OnData
 * state, so they capture its vehicle and calendar.
 */
package com.ralvivel.consumer.pagopa.roadtax.settings

import android.os.Bundle
import androidx.activity.viewModels
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.extensions.formatFriendlyMonthYearOnly
import com.ralvivel.consumer.extensions.getSerializableSafe
import com.ralvivel.consumer.models.pagopa.VehicleResponse
import com.ralvivel.consumer.pagopa.databinding.ActivityRoadTaxSettingsBinding
import com.ralvivel.consumer.pagopa.roadtax.settings.action.RoadTaxSettingsAction
import com.ralvivel.consumer.pagopa.roadtax.settings.expiredate.ExpireDateDialogFragment
import com.ralvivel.consumer.pagopa.roadtax.settings.name.NameDialogFragment
import com.ralvivel.consumer.pagopa.roadtax.settings.state.RoadTaxSettingsState
import java.util.Calendar
import java.util.Date

class RoadTaxSettingsActivity : BaseActivity(true) {
    /**
     * Inflated on first access, which is the setContentView call in onCreate; every later access
     * reuses the same view tree.
     */
    private val binding: ActivityRoadTaxSettingsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityRoadTaxSettingsBinding.inflate(layoutInflater)
    }

    private val roadTaxSettingsViewModel by viewModels<RoadTaxSettingsViewModel> {
        ArchViewModelFactory(application, this, this::archExceptionHandler, RoadTaxSettingsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // Registered with the activity as lifecycle owner, so a result is delivered only while the
        // activity is at least started.
        supportFragmentManager.setFragmentResultListener(
            "CHANGED_NAME",
            this
        ) { _, bundle ->
            roadTaxSettingsViewModel.onUser(
                RoadTaxSettingsAction.SetName(bundle.getString("CHANGED_NAME"))
            )
        }

        supportFragmentManager.setFragmentResultListener(
            "CHANGED_EXPIRE_DATE",
            this
        ) { _, bundle ->
            roadTaxSettingsViewModel.onUser(
                RoadTaxSettingsAction.SetExpireDate(
                    bundle.getSerializableSafe(
                        "CHANGED_EXPIRE_DATE",
                        Date::class.java
                    ),
                    bundle.getBoolean("ARG_HAS_TO_SET_REMINDER_ON")
                )
            )
        }
        // Posting defers the initial OnCreate action to the main queue, so it runs after onCreate
        // has returned.
        binding.root.post {
            roadTaxSettingsViewModel.onUser(RoadTaxSettingsAction.OnCreate)
        }
    }

    override suspend fun registerStateCollector() {
        roadTaxSettingsViewModel
            .state
            .collect { state ->
                when (state) {
                    RoadTaxSettingsState.Loading -> binding.loadingProgressBar.show()
                    is RoadTaxSettingsState.OnData -> {
                        binding.loadingProgressBar.hide()
                        binding.vehicleNameValue.text = state.vehicleResponse.name
                        // When there is no expiry date the label is set to null and shows nothing.
                        binding.dateValue.text = state.expireDateAsDate?.time?.formatFriendlyMonthYearOnly(
                            context = binding.dateValue.context
                        )
                        // A null reminder flag is shown as off.
                        binding.reminder.isChecked = state.vehicleResponse.road_tax_reminder ?: false
                        binding.date.setOnClickListener {
                            clickExpirationDate(state.calendar, false)
                        }
                        binding.vehicleName.setOnClickListener {
                            NameDialogFragment.show(supportFragmentManager, state.vehicleResponse.name)
                        }
                        // Clicks are taken by the blocker view, not the switch, so isChecked
                        // changes only when a new state is rendered.
                        binding.reminderSwitchBlocker.setOnClickListener {
                            clickReminder(state.vehicleResponse, state.calendar)
                        }
                    }
                }
            }
    }

    private fun clickExpirationDate(
        currentCalendar: Calendar?,
        hasToSetRimenderOn: Boolean
    ) {
        // Calendar.MONTH is zero-based, so March is passed as 2; a null calendar passes null for
        // both year and month.
        ExpireDateDialogFragment.show(
            supportFragmentManager,
            currentCalendar?.get(Calendar.YEAR),
            currentCalendar?.get(Calendar.MONTH),
            hasToSetRimenderOn
        )
    }

    /**
     * With a known calendar, this sends SetReminder with the inverse of the stored flag, and a
     * null flag counts as off, so it becomes true. Without a calendar, it opens the date dialog
     * with the reminder flag set to true.
     */
    private fun clickReminder(vehicleResponse: VehicleResponse, currentCalendar: Calendar?) {
        currentCalendar
            ?.let {
                roadTaxSettingsViewModel.onUser(
                    RoadTaxSettingsAction.SetReminder(
                        !(vehicleResponse.road_tax_reminder ?: false)
                    )
                )
            }
            ?: clickExpirationDate(currentCalendar, true)
    }
}
