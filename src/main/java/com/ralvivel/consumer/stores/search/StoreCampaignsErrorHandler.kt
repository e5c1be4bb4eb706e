package com.ralvivel.consumer.stores.search

import kotlinx.coroutines.CoroutineScope

// Errors while setting store campaigns are ignored
internal suspend fun CoroutineScope.handleStoreCampaignsError(e: Throwable) {}
