/*
 * Produces the live list of services for a country by merging the fetched services with the stored
 * favourites. Whenever either flow emits, both lists are filtered to available services that have
 * a type, and favourites already in the fetched list are dropped. A PAY_IN_3 entry may then be
 * added at the front. Nothing is emitted until both flows have produced a value.
 */
package com.ralvivel.consumer.services.domain

import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.core.api.models.RootDestination
import com.ralvivel.shared.services.api.ServicesRepository
import com.ralvivel.shared.services.api.models.Service
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal class GetServicesUseCase @Inject constructor(
    private val servicesRepository: ServicesRepository,
    private val configRepository: ConfigRepository,
    private val sessionVariables: SessionVariables
) {
    operator fun invoke(country: String, forceRefresh: Boolean = false): Flow<List<Service>> =
        servicesRepository.getServices(country = country, forceRefresh = forceRefresh).combine(
            servicesRepository.getFavorites(),
        ) { services: List<Service>, favorites: List<Service> ->
            val filteredNonFavorites = services.filter { it.status == Service.Status.AVAILABLE && it.type != null }
            val nonFavoriteIds = filteredNonFavorites.map { it.id }.toSet()
            // Deduplicates by id and keeps the fetched copy, while a favourite absent from the
            // fetched list is still appended after the fetched services.
            val filteredFavorites = favorites.filter { it.id !in nonFavoriteIds }.filter { it.status == Service.Status.AVAILABLE && it.type != null }
            val allServices = filteredNonFavorites + filteredFavorites
            allServices.injectPayIn3IfNeeded(country)
        }

    private fun List<Service>.injectPayIn3IfNeeded(country: String): List<Service> {
        val isHomeTabActive = configRepository.mainNavigationTabs.contains(RootDestination.HOME)
        val hasBnplServiceActive = sessionVariables.profile.hasBnplServiceActive()
        val bnplIsEnableInServices = configRepository.bnplIsEnableInServices
        // All four conditions must hold, and an empty list gets nothing injected. Existing ranks
        // shift up by one so PAY_IN_3 keeps rank 0, so ranks 0, 1, 2 become 1, 2, 3.
        return if (isHomeTabActive && hasBnplServiceActive && this.isNotEmpty() && bnplIsEnableInServices) {
            val payIn3Service = Service(
                id = "PAY_IN_3",
                type = Service.Type.PAY_IN_3,
                country = country,
                queriedForCountry = country,
                status = Service.Status.AVAILABLE,
                rank = 0,
                favorite = false,
                category = Service.Category.MAIN,
                isNew = false
            )
            listOf(payIn3Service) + this.map { it.copy(rank = it.rank + 1) }
        } else {
            this
        }
    }
}
