/*
 * Shows a screen listing SEPA mandates held in a view model's UI state and lets the user open each
 * mandate's document link. The activity gets the view model through a factory, collects its
 * uiState flow and passes each new snapshot to SepaMandatesScreen. The screen draws an app bar and
 * a lazy list where every row is a SepaMandateItem followed by a divider. Each row shows a fixed
 * title plus a status tag picked from the mandate's status string, and a tap goes back up through
 * the onClick lambda to open the presigned URL in a custom tab.
 */
package com.ralvivel.consumer.settings.iban.mandates

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.openUrlInCustomTab
import com.ralvivel.consumer.composables.appbar.SatisAppBar
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.clickableWithRipple
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.iconbutton.BackNavIconButton
import com.ralvivel.consumer.composables.tag.AlertStatusTag
import com.ralvivel.consumer.composables.tag.ConfirmStatusTag
import com.ralvivel.consumer.composables.tag.DisabledStatusTag
import com.ralvivel.consumer.models.PreSignedUrlResponse
import com.ralvivel.consumer.models.dto.profile.MandatesObject
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

class SepaMandatesActivity : BaseActivity() {
    /**
     * The viewModels delegate builds the view model on first access, which here happens inside
     * setContent, and keeps it in the activity's ViewModelStore so it survives configuration
     * changes; the factory receives the application, this activity, the archExceptionHandler
     * reference and the target class.
     */
    private val viewModel: SepaMandatesViewModel by viewModels {
        ArchViewModelFactory(
            application,
            this,
            ::archExceptionHandler,
            SepaMandatesViewModel::class.java,
        )
    }

    /**
     * The base onCreate runs first and the also block sets the content afterwards; the function
     * body is that expression, so it returns Unit like a normal onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) = super.onCreate(savedInstanceState).also {
        setContent {
            SatisTheme {
                // Collection runs only while the lifecycle is at least STARTED, and each emitted
                // state recomposes the screen with the new mandate list.
                val state by viewModel.uiState.collectAsStateWithLifecycle()
                SepaMandatesScreen(state)
            }
        }
    }

    @Composable
    fun SepaMandatesScreen(uiState: SepaMandatesState) {
        // The content lambda's innerPadding is applied to the list so the first rows start below
        // the app bar and divider instead of under them.
        Scaffold(
            containerColor = SatisTheme.colorScheme.background,
            topBar = {
                Column {
                    SatisAppBar(
                        modifier = Modifier.maestroTag("view_sepa_mandates_appbar_title"),
                        title = stringResource(R.string.view_sepa_mandates_appbar_title),
                        navigationIcon = { BackNavIconButton { finish() } },
                    )
                    SatisDivider()
                }
            },
        ) { innerPadding ->
            LazyColumn(modifier = Modifier.padding(innerPadding)) {
                // Keying rows by mandate id keeps row identity stable when the list changes, so
                // ids must be unique; Compose's lazy list throws if two items share a key, and a
                // null contentType makes every row the same type for reuse.
                items(
                    count = uiState.mandates.size,
                    key = { uiState.mandates[it].id },
                    contentType = { null },
                ) { index ->
                    val item = uiState.mandates[index]
                    SepaMandateItem(
                        mandate = item,
                        onClick = { it.preSignedUrl?.url?.let { url -> openUrlInCustomTab(url) } },
                        modifier = Modifier.fillMaxWidth(),
                    )
                    // A divider is drawn after every row, including the last, inset on both sides
                    // by the same spacing as the row content.
                    SatisDivider(modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.spacing_4)))
                }
            }
        }
    }

    @Composable
    fun SepaMandateItem(
        mandate: MandatesObject,
        onClick: (MandatesObject) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The click modifier comes before padding, so the ripple and touch target cover the whole
        // padded row, not just the text and icon.
        Row(
            modifier = modifier
                .clickableWithRipple(
                    role = Role.Button,
                    onClick = { onClick(mandate) },
                )
                .padding(
                    horizontal = dimensionResource(id = R.dimen.spacing_4),
                    vertical = dimensionResource(id = R.dimen.spacing_3),
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f lets the text column take all width left after the spacer and chevron,
            // which keeps the chevron pinned to the right edge.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    modifier = Modifier.maestroTag("view_sepa_mandate_item_title"),
                    text = stringResource(id = R.string.view_sepa_mandate_item_title),
                    style = SatisTheme.typography.bodySmall.copy(
                        fontWeight = FontWeight.Medium,
                        color = colorResource(id = R.color.txt_copy_title),
                    ),
                )
                // Status matching is exact, case-sensitive string equality: a value such as
                // "signed" in lower case falls into the empty else branch just like any other
                // unmatched value.
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_1)))
                // Unknown statuses show no tag
                when (mandate.status) {
                    "PENDING" -> {
                        // PENDING gets the alert-styled tag; each branch also sets its own
                        // maestroTag so UI tests can tell the three states apart.
                        AlertStatusTag(
                            title = stringResource(id = R.string.label_sepa_mandate_status_pending),
                            modifier = Modifier.maestroTag("label_sepa_mandate_status_pending"),
                        )
                    }

                    "SIGNED" -> {
                        // SIGNED gets the confirm-styled tag.
                        ConfirmStatusTag(
                            title = stringResource(id = R.string.label_sepa_mandate_status_signed),
                            modifier = Modifier.maestroTag("label_sepa_mandate_status_signed"),
                        )
                    }

                    "REVOKED" -> {
                        // REVOKED gets the disabled-styled tag, but the row stays clickable and
                        // can still open its link.
                        DisabledStatusTag(
                            title = stringResource(id = R.string.label_sepa_mandate_status_revoked),
                            modifier = Modifier.maestroTag("label_sepa_mandate_status_revoked"),
                        )
                    }

                    else -> {}
                }
            }
            // Fixed gap so long titles in the weighted column never touch the chevron.
            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_3)))
            // A null content description marks the chevron as decorative; the row's Button role
            // already tells accessibility services that the row is actionable.
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_right_16),
                contentDescription = null,
                tint = colorResource(id = R.color.icn_over_enabled),
            )
        }
    }

    /**
     * The preview renders the screen with three mandates, one for each status that has a tag, and
     * gives them distinct ids because the list keys rows by id.
     */
    @Preview
    @Composable
    private fun SepaMandatesScreenPreview() {
        SatisTheme {
            // Every mandate here has a non-null preSignedUrl, so tapping any previewed row takes
            // the branch that calls openUrlInCustomTab.
            SepaMandatesScreen(
                uiState = SepaMandatesState(
                    mandates = listOf(
                        MandatesObject(
                            id = "1",
                            type = "",
                            umr = null,
                            status = "SIGNED",
                            signatureDate = "",
                            language = "",
                            preSignedUrl = PreSignedUrlResponse(
                                url = "",
                                expiration = null,
                                bucket = null,
                                key = null,
                                expireIn = null,
                                expireInSec = null,
                                expirationDate = null,
                                httpMethod = null,
                            ),
                        ),
                        MandatesObject(
                            id = "2",
                            type = "",
                            umr = null,
                            status = "PENDING",
                            signatureDate = "",
                            language = "",
                            preSignedUrl = PreSignedUrlResponse(
                                url = "",
                                expiration = null,
                                bucket = null,
                                key = null,
                                expireIn = null,
                                expireInSec = null,
                                expirationDate = null,
                                httpMethod = null,
                            ),
                        ),
                        MandatesObject(
                            id = "3",
                            type = "",
                            umr = null,
                            status = "REVOKED",
                            signatureDate = "",
                            language = "",
                            preSignedUrl = PreSignedUrlResponse(
                                url = "",
                                expiration = null,
                                bucket = null,
                                key = null,
                                expireIn = null,
                                expireInSec = null,
                                expirationDate = null,
                                httpMethod = null,
                            ),
                        ),
                    ),
                ),
            )
        }
    }
}
