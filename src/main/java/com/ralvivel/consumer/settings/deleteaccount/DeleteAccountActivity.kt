/*
 * Renders a Compose screen of radio rows, one for each reason, with FAQ links and a start button.
 * Every click becomes an action sent to DeleteAccountViewModel. The view model's states come back
 * through registerStateCollector. The collector writes the two Compose state fields the screen
 * reads, so each new state redraws it. Init is sent only on a first creation. A RequestSent state
 * opens the contact form and closes this screen, but only when a reason has been picked.
 */
package com.ralvivel.consumer.settings.deleteaccount

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.iconbutton.BackNavIconButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.contactus.ContactUsActivity

/**
 * Asks why the account is to be deleted, offers the FAQ articles of the chosen reason, and sends
 * the deletion request to support through the contact form, with the reason written in.
 */
class DeleteAccountActivity : BaseActivity(true) {

    private val viewModel: DeleteAccountViewModel by viewModels {
        ArchViewModelFactory(application, this, ::archExceptionHandler, DeleteAccountViewModel::class.java)
    }

    /**
     * Compose state, so assigning a new list from the collector recomposes the screen. It stays
     * empty until SetupUI arrives.
     */
    private var options by mutableStateOf<List<DeleteAccountOption>>(emptyList())

    /**
     * Holds the picked option and its index in options. It is null until SelectedChanged arrives,
     * which keeps the start button disabled and makes RequestSent do nothing.
     */
    private var selected by mutableStateOf<Pair<DeleteAccountOption, Int>?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SatisTheme {
                // Only the index of selected reaches the screen. Option clicks send that index as
                // RadioSelected, and the view model answers with SelectedChanged.
                DeleteAccountScreen(
                    options = options,
                    selectedIndex = selected?.second,
                    onBackClick = { finish() },
                    onOptionClick = { viewModel.onUser(DeleteAccountAction.RadioSelected(it)) },
                    onFaqClick = { uid -> startActivity(junction.faqRouter.detail.putExtra("UID", uid)) },
                    onStartDeletionClick = { viewModel.onUser(DeleteAccountAction.RequestSent) },
                )
            }
        }
        // The view model replays its last states, so a recreated screen gets them without a new Init.
        if (savedInstanceState == null) viewModel.onUser(DeleteAccountAction.Init)
    }

    /**
     * Collects for as long as the base activity keeps this running. Each state only updates a
     * field or starts navigation.
     */
    override suspend fun registerStateCollector() {
        viewModel.state.collect { state ->
            when (state) {
                is DeleteAccountState.SetupUI -> options = state.options
                is DeleteAccountState.SelectedChanged -> selected = state.new
                // Destructures the stored pair and ignores its index. The default message is the
                // prepend text, one space, then the picked option's title.
                DeleteAccountState.RequestSent -> selected?.let { (option, _) ->
                    startActivity(
                        ContactUsActivity.newIntent(
                            context = this,
                            reason = ContactUsActivity.REASON_ACCOUNT,
                            messageHint = getString(R.string.delete_account_support_placeholder),
                            messageHeader = getString(R.string.delete_account_support_title),
                            defaultMessage = getString(R.string.delete_account_support_prepend) + " " +
                                getString(option.getTitleResource()),
                        )
                    )
                    // Closes this screen once the contact form has been started, so Back from the
                    // form does not return here.
                    finish()
                }
            }
        }
    }
}

@Composable
private fun DeleteAccountScreen(
    options: List<DeleteAccountOption>,
    selectedIndex: Int?,
    onBackClick: () -> Unit,
    onOptionClick: (Int) -> Unit,
    onFaqClick: (Long) -> Unit,
    onStartDeletionClick: () -> Unit,
) {
    val spacing = dimensionResource(R.dimen.spacing_4)
    // The Scaffold padding is applied before the horizontal spacing, so the content starts below
    // the top bar. The column scrolls because the reasons plus the articles can exceed the screen.
    Scaffold(
        topBar = {
            StandardTopAppBar(navigationIcon = { BackNavIconButton(onClick = onBackClick) })
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(horizontal = spacing)
                .verticalScroll(rememberScrollState()),
        ) {
            Text(text = stringResource(R.string.delete_account_detail))
            // Rows work by position. Both the row click and the radio's own click send the same
            // index.
            options.forEachIndexed { index, option ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onOptionClick(index) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = index == selectedIndex, onClick = { onOptionClick(index) })
                    Text(text = stringResource(option.getTitleResource()))
                }
            }
            // getOrNull gives an empty list instead of a crash when the index no longer fits
            // options, for example index 3 after options shrink to three items. A null index or an
            // option without articles also gives an empty list, which hides the tips block.
            val articles = selectedIndex?.let { options.getOrNull(it) }?.getFaqArticles().orEmpty()
            if (articles.isNotEmpty()) {
                Text(text = stringResource(R.string.delete_account_tips_message), modifier = Modifier.padding(top = spacing))
                // Each article is a pair of a string resource for the label and a Long uid that is
                // passed to onFaqClick.
                articles.forEach { (label, uid) ->
                    TextButton(onClick = { onFaqClick(uid) }) { Text(text = stringResource(label)) }
                }
            }
            // Enabled only once an index is selected, in line with the null check on selected in
            // the collector.
            Button(
                onClick = onStartDeletionClick,
                enabled = selectedIndex != null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = spacing),
            ) {
                Text(text = stringResource(R.string.delete_account_start_deletion_button))
            }
        }
    }
}
