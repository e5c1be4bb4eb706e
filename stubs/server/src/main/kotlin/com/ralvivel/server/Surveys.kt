package com.ralvivel.server

/*
 * Stands in for the gateway's identity surveys that ForgotPinActivity calls on the Wally client (the
 * access key in a header): a user who forgot the PIN of a registered device opens a survey with a
 * token of the app's, and answers its questions. The first asks which bank holds the user's active
 * IBAN (a user with none is denied); a right answer leads to a selfie (a PICTURE question, whose
 * picture goes up to the bucket under the question's key), a wrong one closes the survey failed.
 */

import java.util.UUID

/** A forgot-PIN survey: OPEN and IN_PROGRESS while a question waits, then CLOSE with its result. */
class Survey(val token: String, val user: User) {
    val id: String = UUID.randomUUID().toString()
    var state = "OPEN"
    var result = "IN_PROGRESS"
    /** BANK, then PICTURE. */
    var question = "BANK"
    var pictureKey = "selfies/$id.jpg"
}

/** Banks by the ABI code that an Italian IBAN holds (its characters 6 to 10). */
private val BANKS = mapOf("03069" to "Intesa Sanpaolo", "02008" to "UniCredit", "05034" to "Banco BPM", "01030" to "Monte dei Paschi di Siena",
    "05428" to "Banca Popolare di Bergamo", "03111" to "UBI Banca")

fun Routes.surveys() {
    wally("POST", "gateway/v3/surveys") {
        val user = surveyor()
        val token = json().get("token")?.asString.orEmpty()
        if (token.isEmpty()) Refuse.badRequest("Token missing")
        store.surveys += Survey(token, user).apply {
            if (bankOf(user) == null) close("DENIED")
        }
        null
    }

    wally("GET", "gateway/v3/surveys") {
        val user = surveyor()
        val token = query("token").orEmpty()
        mapOf("has_more" to false, "data" to store.surveys.filter { it.user === user && it.token == token }.map { dto(it) })
    }

    wally("GET", "gateway/v3/surveys/{surveyId}") { dto(survey(params[0])) }

    wally("PUT", "gateway/v3/surveys/{surveyId}/questions/{questionId}/answers") {
        val survey = survey(params[0])
        if (survey.state != "OPEN" || params[1] != "${survey.id}-${survey.question}") Refuse.stepNotValid()
        val answer = json().get("answer_id")?.asString.orEmpty()
        when (survey.question) {
            "BANK" -> if (answer == bankOf(survey.user)) survey.question = "PICTURE" else survey.close("FAILURE")
            // the selfie is the user's own once it is up
            else -> if (survey.pictureKey in store.bucket) survey.close("SUCCESS") else Refuse.badRequest("Picture not uploaded")
        }
        dto(survey)
    }
}

private fun Survey.close(how: String) {
    state = "CLOSE"
    result = how
}

/** The user of the registered device that the access key header names. */
private fun Call.surveyor(): User = store.devices[header("x-ralvivel-access-key").orEmpty()]?.takeIf { it.registered }?.let(store::userOf) ?: Refuse.unauthorized()

private fun Call.survey(id: String): Survey = surveyor().let { user -> store.surveys.firstOrNull { it.id == id && it.user === user } } ?: Refuse.notFound("survey $id")

private fun bankOf(user: User): String? = user.ibans.firstOrNull { it.active }?.iban?.let { BANKS[it.substring(5, 10)] }

private fun Call.dto(survey: Survey): Map<String, Any?> {
    val next = when {
        survey.state != "OPEN" -> null
        survey.question == "BANK" -> mapOf("question_id" to "${survey.id}-BANK", "question_type" to "MULTIPLE_CHOICE", "status" to "ASSIGNED",
            "question_text" to "Which bank holds your IBAN?", "answer_option" to BANKS.values.sorted().map { mapOf("answer_id" to it, "answer_text" to it) })
        else -> mapOf("question_id" to "${survey.id}-PICTURE", "question_type" to "PICTURE", "status" to "ASSIGNED", "question_text" to "A selfie",
            "answer_option" to listOf(mapOf("answer_id" to "selfie", "answer_text" to null)),
            "resource_url" to "https://${header("Host")}/bucket/${survey.pictureKey}", "passive_liveliness_enabled" to true)
    }
    return mapOf("survey_id" to survey.id, "reason_enum" to "FORGOT_PIN", "state" to survey.state, "result" to survey.result, "token" to survey.token, "next" to next)
}
