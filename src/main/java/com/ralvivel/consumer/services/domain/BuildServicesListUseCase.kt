/*
 * Turns a list of services into the rows the services screen shows, plus the same services split
 * into favourite, main and other groups. Before grouping, it clears the highlight on services the
 * user has already opened and reports the number of new services to the repository as a side
 * effect. Rows follow a fixed order: country selector, favourites, main services, then an optional
 * other-services section.
 */
package com.ralvivel.consumer.services.domain

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.services.domain.models.ServicesListItem
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.services.api.ServicesRepository
import com.ralvivel.shared.services.api.models.Service
import java.util.Locale
import javax.inject.Inject

internal class BuildServicesListUseCase @Inject constructor(
    private val preferences: PreferencesDataSource,
    private val servicesRepository: ServicesRepository,
) {

    suspend operator fun invoke(
        services: List<Service>,
        country: String,
        showOtherServices: Boolean,
    ): Pair<List<ServicesListItem>, CategorizedServices> {
        // A highlight survives only if the service asks for it and the preferences map holds no
        // true entry for its id, so a missing entry counts as not opened.
        val servicesWithHighlight = services.map { service ->
            val isAlreadyOpened = preferences.servicesOpen[service.id] == true

            service.copy(
                highlight = service.highlight && !isAlreadyOpened
            )
        }

        // The highlight pass leaves isNew untouched, so this counts new services in the input
        // list, and the count is pushed on every call, even when it is zero.
        val newServicesCount = servicesWithHighlight.count { it.isNew }
        servicesRepository.updateNewServiceCount(count = newServicesCount)

        val categorizedServices = categorizeServices(servicesWithHighlight)
        val listItems = buildListItems(
            country = country,
            showOtherServices = showOtherServices,
            favorites = categorizedServices.favorites,
            mainServices = categorizedServices.mainServices,
            otherServices = categorizedServices.otherServices,
        )

        return listItems to categorizedServices
    }

    /**
     * A favourite goes only into favorites whatever its category, while non-favourites are split
     * by whether their category is MAIN or OTHER.
     */
    private fun categorizeServices(services: List<Service>): CategorizedServices {
        val favorites = services.filter { it.favorite }
        val mainServices = services.filter { !it.favorite && it.category == Service.Category.MAIN }
        val otherServices = services.filter { !it.favorite && it.category == Service.Category.OTHER }

        return CategorizedServices(
            favorites = favorites,
            mainServices = mainServices,
            otherServices = otherServices,
        )
    }

    private fun buildListItems(
        country: String,
        showOtherServices: Boolean,
        favorites: List<Service>,
        mainServices: List<Service>,
        otherServices: List<Service>,
    ): List<ServicesListItem> {
        val items = mutableListOf<ServicesListItem>()

        // Add country selector item
        items.add(
            ServicesListItem.CountrySelector(
                titleRes = R.string.services_change_country_title,
                countryName = getCountryDisplayName(iso = country),
                flagIso = country
            )
        )

        favorites.forEach { service ->
            items.add(ServicesListItem.ServiceRow(service = service))
        }

        mainServices.forEach { service ->
            items.add(ServicesListItem.ServiceRow(service = service))
        }

        // Add other services section if enabled
        if (showOtherServices) {
            items.add(
                ServicesListItem.Title(
                    titleRes = R.string.services_other_section_title
                )
            )

            // When the section is enabled but has no services, an Empty row follows the title so
            // the header never stands alone. When the section is disabled, other services still
            // appear in the returned groups but get no rows.
            if (otherServices.isEmpty()) {
                items.add(ServicesListItem.Empty)
            } else {
                otherServices.forEach { service ->
                    items.add(ServicesListItem.ServiceRow(service = service))
                }
            }
        }

        return items
    }

    /**
     * A locale built with only a region makes the ISO code render as a country name in the default
     * language, so "ES" under an English default gives "Spain".
     */
    private fun getCountryDisplayName(iso: String, locale: Locale = Locale.getDefault()): String {
        return Locale("", iso).getDisplayCountry(locale)
    }

    data class CategorizedServices(
        val favorites: List<Service>,
        val mainServices: List<Service>,
        val otherServices: List<Service>,
    )
}
