package com.ralvivel.consumer.models.dto.faq

import java.io.Serializable

/**
 * A part of a FAQ document that travels with it; Serializable like the document.
 */
class LinkedDocument : Serializable
