package com.ralvivel.consumer.settings.composables

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.AccountDetailsSectionUiState

/**
 * Each composable lambda is stored once as a val here, so callers reuse the same instance instead
 * of building a new lambda on every recomposition.
 */
internal object ComposableSingletonsAccountDetailsSectionKt {

    val ibanIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_personal_iban),
            contentDescription = stringResource(id = R.string.pi_your_iban),
            tint = colorResource(id = R.color.icon_color_primary)
        )
    }

    /**
     * Only this icon forces 24.dp; the others draw at their painter's own size.
     */
    val welfareIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_reaction_love_16),
            contentDescription = stringResource(id = R.string.store_detail_widget_welfare_title),
            modifier = Modifier
                .size(24.dp),
            tint = colorResource(id = R.color.icon_color_primary)
        )
    }

    val documentsIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_document_24),
            contentDescription = stringResource(id = R.string.plans_documents_title),
            tint = colorResource(id = R.color.icon_color_primary)
        )
    }

    val promoIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_promo_30),
            contentDescription = stringResource(id = R.string.settings_promo_title),
            tint = colorResource(id = R.color.icon_color_primary)
        )
    }

    /**
     * Same icon, description and tint as ibanIconLambda.
     */
    val ibanIconAltLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_personal_iban),
            contentDescription = stringResource(id = R.string.pi_your_iban),
            tint = colorResource(id = R.color.icon_color_primary)
        )
    }

    /**
     * Every flag is true so all optional rows render; both callbacks are no-ops, so taps do
     * nothing here.
     */
    val accountDetailsSectionLambda: @Composable () -> Unit = {
        val state = AccountDetailsSectionUiState(
            canShowLinkedProfiles = true,
            isHolder = true,
            canShowWelfareSection = true
        )

        AccountDetailsSection(
            state,
            {  },
            {  }
        )
    }
}
