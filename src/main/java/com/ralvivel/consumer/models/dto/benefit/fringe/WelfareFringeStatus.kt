/*
 * Marks whether a user is enrolled in the welfare fringe programme.
 */
package com.ralvivel.consumer.models.dto.benefit.fringe

enum class WelfareFringeStatus { ENROLLED, NOT_ENROLLED }
