/*
 * Adds the Flexben discover tab's body to a lazy list as one item, built from product and activity
 * lists that the caller passes in. While loading, it adds only an empty item. Otherwise one column
 * stacks a card for each conversion product, then a provider section if a provider product exists,
 * then an "other services" section if any service products exist. Taps are handed back through the
 * callback parameters, and the composables here keep no state of their own.
 */
package com.ralvivel.consumer.flexben.presentation.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.flexben.api.models.FlexbenActivity
import com.ralvivel.shared.flexben.api.models.FlexbenProduct

/**
 * Extension on LazyListScope, so it must be called inside a LazyColumn or LazyRow builder; each
 * call adds exactly one item to that list.
 */
fun LazyListScope.discoverTabContent(
    conversionProducts: List<FlexbenProduct>,
    providerProduct: FlexbenProduct?,
    providerActivities: List<FlexbenActivity>,
    serviceProducts: List<FlexbenProduct>,
    loading: Boolean,
    onConversionFringeClick: () -> Unit,
    onReimbursementClick: () -> Unit,
    onPensionFundClick: (String) -> Unit,
    onSeeAllActivitiesClick: () -> Unit,
    onActivityClick: (activity: FlexbenActivity, flatIndex: Int) -> Unit,
) {
    if (loading) {
        // An item is still added while loading, so the list keeps one entry; the early return
        // skips all content below.
        item { }
        return
    }

    item {
        Column(
            modifier = Modifier,
        ) {
            // Every conversion product gets its own card with the same no-argument callback, so
            // the callback cannot tell which product was tapped.
            conversionProducts.forEach { product ->
                DiscoverContent(product = product, onConversionFringeClick = onConversionFringeClick)
            }

            // The spacer is added only together with its section, so an absent section leaves no
            // extra gap.
            if (providerProduct != null) {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_8)))
                // A null label gives an empty title rather than hiding the section; the activities
                // list is passed on as given.
                ProviderContent(
                    title = providerProduct.label ?: "",
                    activities = providerActivities,
                    onSeeAllClick = onSeeAllActivitiesClick,
                    onActivityClick = onActivityClick
                )
            }

            // If the list is empty, the "other services" heading is not drawn either.
            if (serviceProducts.isNotEmpty()) {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_8)))
                OtherServicesContent(
                    onReimbursementClick = onReimbursementClick,
                    onPensionFundClick = { productId -> onPensionFundClick(productId) },
                    products = serviceProducts
                )
            }
        }
    }
}

/**
 * Draws one conversion product card: a fixed image, a fixed title, the product description (empty
 * if null) and a full-width button wired to onConversionFringeClick.
 */
@Composable
private fun DiscoverContent(
    product: FlexbenProduct,
    onConversionFringeClick: () -> Unit,
) {
    Surface(
        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
        shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_3)),
        color = colorResource(R.color.bg_app_fields),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_4),
                    vertical = dimensionResource(R.dimen.spacing_4)
                )
        ) {
            Image(
                painter = painterResource(com.ralvivel.consumer.flexben.R.drawable.convert_to_benefit),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(141.dp)
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.border_radius_3))),
                contentScale = ContentScale.FillWidth,
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

            Text(
                text = stringResource(R.string.flexben_conversion_to_fringe),
                style = SatisTheme.typography.titleMedium.copy(fontSize = 18.sp),
                modifier = Modifier.maestroTag("flexben_conversion_to_fringe")
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))

            Text(
                text = (product.description ?: ""),
                style = SatisTheme.typography.bodySmall
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

            // Only CONVERSION_TO_FRINGE gets a button label; any other type still gets a clickable
            // button, but with empty text.
            val buttonTitle = when (product.type) {
                FlexbenProduct.Type.CONVERSION_TO_FRINGE -> stringResource(R.string.flexben_benefits_button_title)
                else -> ""
            }

            StandardPrimaryButton(
                text = buttonTitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("flexben_benefits_button_title"),
                onClick = onConversionFringeClick
            )
        }
    }
}

/**
 * Draws a heading, then one card per reimbursement or pension-fund product, with spacing_4 between
 * all children.
 */
@Composable
private fun OtherServicesContent(
    onReimbursementClick: () -> Unit,
    onPensionFundClick: (productId: String) -> Unit,
    products: List<FlexbenProduct>
) {
    Column(
        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_4)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_4))
    ) {
        Text(
            text = stringResource(R.string.flexben_other_services),
            style = SatisTheme.typography.titleMedium,
            modifier = Modifier.maestroTag("flexben_other_services"),
        )
        // Null or empty values, as judged by isNotNullOrEmpty, become null here, so the string
        // resources below take their place. For example, a REIMBURSEMENT product with an empty
        // label shows flexben_reimbursements_title.
        products.forEach { product ->
            val label = product.label.takeIf { it.isNotNullOrEmpty() }
            val description = product.description.takeIf { it.isNotNullOrEmpty() }
            // The image URL is passed through unchanged, with no null or empty check.
            val image = product.imageUrl

            when (product.type) {
                FlexbenProduct.Type.REIMBURSEMENT -> {
                    ProductCard(
                        title = label ?: stringResource(R.string.flexben_reimbursements_title),
                        titleTag = "flexben_reimbursements_title",
                        description = description ?: stringResource(R.string.flexben_reimbursements_description),
                        descriptionTag = "flexben_reimbursements_description",
                        onClick = onReimbursementClick,
                        url = image,
                        fallbackIcon = { },
                        backgroundColor = colorResource(R.color.icn_creative_orange),
                    )
                }

                // The onClick lambda captures this product's id, so each pension card reports its
                // own id to onPensionFundClick.
                FlexbenProduct.Type.PENSION_FUND -> {
                    ProductCard(
                        title = label ?: stringResource(R.string.flexben_pension_nav_title),
                        titleTag = "flexben_pension_nav_title",
                        description = description ?: stringResource(R.string.flexben_pension_fund_description),
                        descriptionTag = "flexben_pension_fund_description",
                        onClick = {
                            onPensionFundClick(product.id)
                        },
                        url = image,
                        fallbackIcon = { },
                        backgroundColor = colorResource(R.color.icn_creative_lilac),
                    )
                }

                // These types, and a null type, draw nothing in this section, so such products add
                // no card and no spacing.
                FlexbenProduct.Type.PROVIDER,
                FlexbenProduct.Type.CONVERSION_TO_FRINGE, null -> Unit
            }
        }
    }
}

@Composable
private fun DiscoverTabContentPreview() {
    SatisTheme {

    }
}
