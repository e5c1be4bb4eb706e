/*
 * Implementation of TransactionsRepository with an empty injectable constructor, so Dagger needs
 * no other binding to build it.
 */
package com.ralvivel.consumer.transactions.data

import javax.inject.Inject

class TransactionsRepositoryImpl @Inject constructor() : TransactionsRepository
