/*
 * Maps a page of denomination DTOs to the domain model; a null data list stays null rather than
 * becoming empty.
 */
@file:JvmName("GenericResponseDtoKt")

package com.ralvivel.consumer.models.dto.generics

import com.ralvivel.consumer.models.denominations.DenominationItem
import com.ralvivel.consumer.models.denominations.Denominations

fun GenericListResponse<GenericValueDenominationDto>.toDenominations(): Denominations =
    Denominations(this.data?.map { it.toDenominationItem() }, this.hasMore)

/**
 * Arguments are passed by position, so their order must match DenominationItem's constructor;
 * priority is not passed on.
 */
fun GenericValueDenominationDto.toDenominationItem(): DenominationItem =
    DenominationItem(id, amount, currency, description, buyNow, isExtraButton, listable)
