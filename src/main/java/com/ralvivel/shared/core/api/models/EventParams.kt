/*
 * Bundles the descriptive fields of one event into a single value, mixing enum-typed fields such
 * as EventType with plain strings, integers and flags. Every field is nullable and defaults to
 * null, so a caller names only the arguments that apply.
 */
package com.ralvivel.shared.core.api.models

/**
 * Since every parameter has a default, EventParams() with no arguments is valid, and the
 * data-class copy can derive a variant by changing single fields.
 */
data class EventParams(
    val eventType: EventType? = null,
    val objectType: ObjectType? = null,
    val subjectType: String? = null,
    val sectionName: SectionName? = null,
    val pageName: PageName? = null,
    val originSection: OriginSection? = null,
    val originPage: OriginPage? = null,
    val originFlow: OriginFlow? = null,
    val targetPage: TargetPage? = null,
    val targetFlow: TargetFlow? = null,
    val origin: Origin? = null,
    val componentName: ComponentName? = null,
    val componentLabel: String? = null,
    val componentValue: Int? = null,
    val componentType: String? = null,
    val componentPosition: String? = null,
    val label: String? = null,
    val walkthrough: Boolean? = null,
    val eventOutcome: EventOutcome? = null,
    val eventOutcomeDetail: EventOutcomeDetail? = null,
    val objectId: String? = null,
    val currentRewardAmount: Int? = null,
    val responseType: String? = null,
    val indexPagedList: Int? = null,
    val filters: Int? = null,
    val hasBudget: Boolean? = null,
)
