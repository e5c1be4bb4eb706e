/*
 * Names the operation kinds a transaction can hold; parcels store the constant's name.
 */
package com.ralvivel.consumer.models.dto.fundraising

enum class TransactionOperationDto {
    NONE,
    DEPOSIT,
    WITHDRAW,
}
