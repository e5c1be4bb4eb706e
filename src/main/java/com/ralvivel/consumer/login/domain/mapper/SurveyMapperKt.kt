/*
 * Converts survey DTOs into domain models: toSurvey maps the survey and its next question, and
 * toSurveyQuestion maps each answer option through toSurveyAnswer. Enum fields are matched by
 * exact name, so unknown or null strings become null instead of throwing. Missing answer text and
 * resource URLs become empty strings.
 */
@file:JvmName("SurveyMapperKt")

package com.ralvivel.consumer.login.domain.mapper

import com.ralvivel.consumer.login.domain.models.Survey
import com.ralvivel.consumer.login.domain.models.SurveyAnswer
import com.ralvivel.consumer.login.domain.models.SurveyQuestion
import com.ralvivel.consumer.models.dto.survey.SurveyAnswerDto
import com.ralvivel.consumer.models.dto.survey.SurveyDto
import com.ralvivel.consumer.models.dto.survey.SurveyQuestionDto

internal fun SurveyDto.toSurvey(): Survey {
    return Survey(
        id = id,
        question = next?.toSurveyQuestion(),
        state = getSurveyState(),
        result = Survey.Result.values().find { it.name == result.orEmpty() }
    )
}

/**
 * The state comes from both strings together. For example, OPEN with IN_PROGRESS gives OPENED,
 * while OPEN with SUCCESS, or any other pair, gives null.
 */
private fun SurveyDto.getSurveyState(): Survey.State? = when {
    state == "CREATION" && result == "IN_PROGRESS" -> Survey.State.CREATION

    state == "OPEN" && result == "IN_PROGRESS" -> Survey.State.OPENED

    state == "CLOSE" && listOf("SUCCESS", "FAILURE", "DENIED").contains(result) ->
        Survey.State.CLOSED

    else -> null
}

internal fun SurveyAnswerDto.toSurveyAnswer(): SurveyAnswer {
    return SurveyAnswer(
        id = answerId,
        name = answerText ?: ""
    )
}

internal fun SurveyQuestionDto.toSurveyQuestion(): SurveyQuestion {
    return SurveyQuestion(
        id = questionId,
        name = questionText,
        answers = answerOption?.map { it.toSurveyAnswer() } ?: listOf(),
        type = SurveyQuestion.Type
            .values()
            .find { it.name == questionType.orEmpty() },
        status = SurveyQuestion.Status
            .values()
            .find { it.name == status.orEmpty() },
        url = resourceUrl ?: "",
        usePassiveLiveliness = passiveLivelinessEnabled == true
    )
}
