/*
 * Repository type for transactions with no members, bound in TransactionsRepositoryModule to
 * TransactionsRepositoryImpl.
 */
package com.ralvivel.consumer.transactions.data

interface TransactionsRepository
