/*
 * Produces random signup test data (names, addresses, IBANs, birth details) and builds an Italian
 * tax code from caller-supplied fields. Addresses and birth details both draw from the shared
 * countriesAndCities map, so a chosen city always belongs to the chosen country. cityCodes holds
 * only the three Italian cities, so getCityCode returns null for every other city.
 * generateItalianTaxCode first validates its inputs, then joins surname, name, date/gender and
 * place parts, and finally appends a check letter from calculateControlCharacter. All randomness
 * uses Kotlin's default Random, so results differ between runs.
 */
package com.ralvivel.shared.signup.impl

import com.ralvivel.shared.core.api.models.Gender
import com.ralvivel.shared.signup.api.SignupDataGenerator
import com.ralvivel.shared.signup.api.models.TestAddress
import com.ralvivel.shared.signup.api.models.TestBirthDetails
import java.time.LocalDate
import java.time.YearMonth
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.random.Random

/**
 * Implementation of [SignupDataGenerator] that provides random test data
 * for different fields required for signup
 */
@Singleton
class SignupDataGeneratorImpl @Inject constructor() : SignupDataGenerator {
    
    // List of countries and their cities (for testing)
    private val countriesAndCities = mapOf(
        "IT" to listOf("Rome", "Milan", "Naples"),
        "FR" to listOf("Paris", "Lyon", "Marseille"),
        "DE" to listOf("Berlin", "Munich", "Hamburg"),
        "ES" to listOf("Madrid", "Barcelona", "Valencia"),
        "PT" to listOf("Lisbon", "Porto", "Coimbra")
    )
    
    // Place codes of Italian cities, used in the tax code
    private val cityCodes = mapOf(
        "Rome" to "H501",
        "Milan" to "F205",
        "Naples" to "F839"
    )
    
    /**
     * Both lists are rebuilt on every call, and the first name and surname are drawn independently
     * and uniformly, returned as (first name, surname).
     */
    override fun generateNames(): Pair<String, String> {
        val names = listOf(
            "Luca", "Giuseppe", "Francesco", "Maria", "Giovanni", 
            "Anna", "Antonio", "Alessandro", "Sofia", "Rosa",
            "Angelo", "Marco", "Rita", "Carla", "Paolo", 
            "Sergio", "Elena", "Chiara", "Lucia", "Pietro", 
            "Simone", "Marta", "Giulia", "Valentina", "Federico", 
            "Matteo", "Andrea", "Stefano", "Roberta", "Claudia", 
            "Daniele", "Fabio", "Elisa", "Gabriella", "Vincenzo", 
            "Carmine", "Lorenzo", "Nicola", "Silvia", "Patrizia"
        )
        
        val surnames = listOf(
            "Rossi", "Russo", "Ferrari", "Esposito", "Bianchi", 
            "Romano", "Colombo", "Ricci", "Marino", "Greco", 
            "Bruno", "Gallo", "Conti", "De Luca", "Costa",
            "Giordano", "Mancini", "Rizzo", "Lombardi", "Moretti", 
            "Barbieri", "Fontana", "Santoro", "Mariani", "Rinaldi", 
            "Caruso", "Ferrara", "Galli", "Martini", "Leone", 
            "Longo", "Gentile", "Keller", "Martinelli", "Vitale",
            "Lombardo", "Serra", "Coppola", "De Santis", "D'Angelo", 
            "Marchetti"
        )
        
        return Pair(names.random(), surnames.random())
    }
    
    override fun generateAddress(): TestAddress {
        val countries = countriesAndCities.keys
        val country = countries.random()
        // The country comes from the same map's keys and every list is non-empty, so generateCity
        // returns a city here and the empty-string fallback is not reached.
        val city = generateCity(country) ?: ""
        
        val streets = listOf(
            "Via Roma", "Corso Italia", "Viale Europa", 
            "Strada Provinciale", "Piazza Garibaldi"
        )
        
        // The zip code is drawn independently of the country and city, so it need not match
        // either.
        val zipCodes = listOf(
            "00100", "75000", "10115", "28001", "1100"
        )
        
        // (1..100) includes both ends, so street numbers run from 1 to 100.
        return TestAddress(
            street = streets.random(),
            streetNumber = (1..100).random().toString(),
            zipCode = zipCodes.random(),
            city = city,
            country = country
        )
    }
    
    /**
     * Returns one of thirteen fixed strings, chosen uniformly.
     */
    override fun generateIban(): String {
        val testIbans = listOf(
            "IT03O0300203280963748648515",
            "IT90Y0300203280372457848959",
            "IT34O0300203280974313916475",
            "IT23O0300203280187637829438",
            "IT04Q0300203280646463929887",
            "IT74K0300203280859975985699",
            "IT37N0300203280464556183526",
            "IT92U0300203280812335988192",
            "IT13L0300203280198134996451",
            "IT02V0300203280919571669959",
            "IT92M0300203280142176668496",
            "IT28Y0300203280381973236571",
            "IT71L0300203280881117441569"
        )
        
        return testIbans.random()
    }
    
    override fun generatePersonalDetails(): TestBirthDetails {
        // Delegates to generateRandomBirthDetails, which also uses generateBirthDate for the date.
        return generateRandomBirthDetails()
    }
    
    override fun generateBirthDate(): LocalDate {
        val currentYear = LocalDate.now().year
        // nextInt's upper bound is exclusive, so for a current year Y the birth year falls between
        // Y-70 and Y-18. Because month and day are random, the age in full years can be one less
        // than the subtracted amount.
        val year = currentYear - Random.nextInt(18, 71) // Age between 18 and 70
        val month = Random.nextInt(1, 13)
        val yearMonth = YearMonth.of(year, month)
        // Bounding the day by lengthOfMonth keeps LocalDate.of valid: February allows at most 28
        // days, or 29 in a leap year.
        val day = Random.nextInt(1, yearMonth.lengthOfMonth() + 1)
        
        return LocalDate.of(year, month, day)
    }
    
    override fun generateGender(): Char {
        // Returns uppercase 'M' or 'F', the only values generateItalianTaxCode accepts.
        return if (Random.nextBoolean()) 'M' else 'F'
    }
    
    override fun generateCity(countryCode: String): String? {
        // An unknown country code gives null. Lookup is case-sensitive, so "it" does not match.
        return countriesAndCities[countryCode]?.random()
    }
    
    /**
     * Case-sensitive lookup; a null or non-listed name yields null.
     */
    override fun getCityCode(cityName: String?): String? {
        // Look up city code for Italian cities
        return cityCodes[cityName]
    }
    
    override fun generateItalianTaxCode(
        name: String,
        surname: String,
        date: LocalDate?,
        sex: Char,
        placeCode: String
    ): String? {
        // Returns null for an empty name or surname, a missing or future date, a sex other than
        // uppercase 'M'/'F', or an empty placeCode; the placeCode's format is not checked.
        if (name.isEmpty() || surname.isEmpty() || 
            date == null || date.isAfter(LocalDate.now()) || 
            sex !in listOf('M', 'F') || 
            placeCode.isEmpty()) {
            return null
        }
        
        val surnamePart = extractSurnameCode(surname)
        val namePart = extractNameCode(name)
        
        // Date and gender part
        val yearPart = date.year.toString().takeLast(2)
        val monthCodes = "ABCDEHLMPRST"
        // Maps months 1..12 to letters; for example March (3) reads index 2, giving 'C'.
        val monthPart = monthCodes[date.monthValue - 1]
        // Female days are shifted by 40, so day 5 gives "45" for 'F' and "05" for 'M'; female
        // values are always two digits (41..71).
        val dayPart = if (sex == 'F') (date.dayOfMonth + 40).toString() else date.dayOfMonth.toString().padStart(2, '0')
        
        // Combine all parts
        val code = surnamePart + namePart + yearPart + monthPart + dayPart.padStart(2, '0') + placeCode
        
        // Calculate control character
        val controlChar = calculateControlCharacter(code)
        
        // With a four-character place code the result has 16 characters: 3+3+2+1+2+4, plus the
        // check letter.
        return code + controlChar
    }
    
    private fun Char.isVowel(): Boolean {
        return this in "AEIOUaeiou"
    }
    
    private fun Char.isConsonant(): Boolean {
        // Any character outside AEIOU counts, accented vowels included, so callers filter with
        // isLetter first.
        return this !in "AEIOUaeiou"
    }
    
    private fun extractSurnameCode(surname: String): String {
        // Extract 3 chars: consonants first, then vowels, padded with X if needed
        val consonants = surname.filter { it.isLetter() && it.isConsonant() }
        // Spaces and apostrophes are dropped by isLetter; "De Luca" gives consonants DLC and
        // vowels eua, so the code is "DLC".
        val vowels = surname.filter { it.isLetter() && it.isVowel() }
        
        // Short surnames are padded: "Bo" gives "B"+"o", which becomes "BOX".
        val code = (consonants + vowels)
            .take(3)
            .padEnd(3, 'X')
            .uppercase()
            
        return code
    }
    
    private fun extractNameCode(name: String): String {
        val consonants = name.filter { it.isLetter() && it.isConsonant() }
        val vowels = name.filter { it.isLetter() && it.isVowel() }
        
        // "Francesco" has consonants FRNCSC, so it takes F, N, C to give "FNC". "Luca" has only L
        // and C, so a vowel is added to give "LCU".
        val code = if (consonants.length >= 4) {
            // If 4 or more consonants, take first, third, and fourth
            "${consonants[0]}${consonants[2]}${consonants[3]}"
        } else {
            // Otherwise take consonants first, then vowels, padded with X
            (consonants + vowels)
                .take(3)
                .padEnd(3, 'X')
        }
        
        // Uppercasing happens after selection, so the input's case does not affect which letters
        // are picked.
        return code.uppercase()
    }
    
    /**
     * Every character must be an uppercase letter or a digit; anything else (for example a
     * lowercase placeCode) makes a !! lookup throw NullPointerException.
     */
    private fun calculateControlCharacter(code: String): Char {
        // Values for characters at odd positions (1-based)
        val oddValues = mapOf(
            '0' to 1, '1' to 0, '2' to 5, '3' to 7, '4' to 9, '5' to 13, '6' to 15, '7' to 17,
            '8' to 19, '9' to 21, 'A' to 1, 'B' to 0, 'C' to 5, 'D' to 7, 'E' to 9, 'F' to 13,
            'G' to 15, 'H' to 17, 'I' to 19, 'J' to 21, 'K' to 2, 'L' to 4, 'M' to 18, 'N' to 20,
            'O' to 11, 'P' to 3, 'Q' to 6, 'R' to 8, 'S' to 12, 'T' to 14, 'U' to 16, 'V' to 10,
            'W' to 22, 'X' to 25, 'Y' to 24, 'Z' to 23
        )
        
        val evenValues = mapOf(
            '0' to 0, '1' to 1, '2' to 2, '3' to 3, '4' to 4, '5' to 5, '6' to 6, '7' to 7,
            '8' to 8, '9' to 9, 'A' to 0, 'B' to 1, 'C' to 2, 'D' to 3, 'E' to 4, 'F' to 5,
            'G' to 6, 'H' to 7, 'I' to 8, 'J' to 9, 'K' to 10, 'L' to 11, 'M' to 12, 'N' to 13,
            'O' to 14, 'P' to 15, 'Q' to 16, 'R' to 17, 'S' to 18, 'T' to 19, 'U' to 20, 'V' to 21,
            'W' to 22, 'X' to 23, 'Y' to 24, 'Z' to 25
        )
        
        var checksum = 0
        for (i in code.indices) {
            val c = code[i]
            // A 0-based even index is an odd 1-based position; for example "RS..." adds oddValues
            // R=8, then evenValues S=18.
            val value = if (i % 2 == 0) oddValues[c]!! else evenValues[c]!!
            checksum += value
        }
        
        // The total is reduced modulo 26 to pick a letter; for example a sum of 55 gives 55 % 26 =
        // 3, which is 'D'.
        return "ABCDEFGHIJKLMNOPQRSTUVWXYZ"[checksum % 26]
    }
    
    /**
     * Generates random birth details for testing
     */
    private fun generateRandomBirthDetails(): TestBirthDetails {
        // Random country and city
        val country = countriesAndCities.keys.random()
        val city = countriesAndCities[country]?.random() ?: ""
        
        // Random nationality
        val nationality = countriesAndCities.keys.random()
        
        // Random gender
        val gender = if (Random.nextBoolean()) Gender.M else Gender.F
        
        // Random date of birth (adult)
        val date = generateBirthDate()
        
        // The citizenship country is drawn independently of the birth country and may differ from
        // it. Gender here is the Gender enum, picked separately from generateGender.
        return TestBirthDetails(
            birthDate = date,
            birthCity = city,
            birthCountry = country,
            gender = gender,
            citizenshipCountry = nationality
        )
    }
}
