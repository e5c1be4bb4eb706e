/*
 * Marker interface with no members, so the campaign payload classes can be handled as one type.
 */
package com.ralvivel.consumer.models

interface CampaignStore
