/*
 * Geocodes the extracted identity document's residence address and place of birth, then writes the
 * names, address parts, tax code and birth details into the profile preferences. The whole body
 * runs on Dispatchers.IO. Both lookups are started before either is awaited, and nothing is
 * written to preferences until both have finished.
 */
package com.ralvivel.consumer.signup.domain.usecases

import com.ralvivel.customer.utils.GeocoderUtils
import com.ralvivel.customer.utils.toFormattedString
import com.ralvivel.customer.utils.toGeocoderResult
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.profile.api.models.IdentityDocumentExtraction
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class StoreAutofillExtractedDataUseCase @Inject constructor(
    private val preferences: PreferencesDataSource,
    private val geocoderUtils: GeocoderUtils,
) {
    suspend operator fun invoke(extraction: IdentityDocumentExtraction.ExtractedData) {
        withContext(Dispatchers.IO) {
            // Both geocoding lookups run concurrently
            val addressDeferred = async {
                // Only the first geocoder candidate is used. A null or empty result list gives
                // null for that lookup.
                geocoderUtils
                    .parseAddressOrNull(extraction.address)
                    ?.firstOrNull()
                    ?.toGeocoderResult()
            }
            val birthPlaceDeferred = async {
                geocoderUtils
                    .parseAddressOrNull(extraction.placeOfBirth)
                    ?.firstOrNull()
                    ?.toGeocoderResult()
            }
            // Awaiting the address first does not serialize the lookups, because both were already
            // started. An exception in either block propagates out of withContext before any
            // preference is written.
            val geocodedAddress = addressDeferred.await()
            val geocodedBirthPlace = birthPlaceDeferred.await()

            preferences.apply {
                profilePersonName = extraction.firstName
                profilePersonMiddleName = extraction.middleName
                profilePersonSurname = extraction.lastName

                // If the address could not be geocoded, all five address fields are assigned null,
                // while the name and tax fields are still set from the extraction.
                profileAddressLine1 = geocodedAddress?.streetName
                profileAddressNumber = geocodedAddress?.streetNumber
                profileAddressZip = geocodedAddress?.postalCode
                profileAddressCity = geocodedAddress?.city
                profileAddressCountry = geocodedAddress?.countryCode

                profileTaxCode = extraction.taxCode

                profileBirthGender = extraction.gender?.name
                profileBirthCitizen = extraction.nationality
                // A missing date stays null; otherwise the date is stored as the string produced
                // by toFormattedString.
                profileBirthDate = extraction.dateOfBirth?.toFormattedString()
                // Only the city of the geocoded birthplace is kept, so a lookup that fails or
                // resolves no city leaves this null.
                profileBirthPlace = geocodedBirthPlace?.city
            }
        }
    }
}
