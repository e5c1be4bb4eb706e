/*
 * Extends DhFlow to fetch categories from oldAuthRepository, returning them unchanged.
 */
package com.ralvivel.customer.auth

import com.ralvivel.consumer.models.CategoryResponse

suspend fun DhFlow.updateUserDataCategories(): List<CategoryResponse> =
    oldAuthRepository.getCategories()
