package com.ralvivel.consumer.network

/**
 * Map to and from our entity models used in our apps views or cached to an Api Service returned
 * models which needs to conform to the backend contract.
 */
interface EntityMapper<Remote, Entity> {

    /**
     * Returns the mapped [Entity] object to be used in our apps view layer.
     */
    fun fromRemote(remote: Remote): Entity

    /**
     * Returns a list of mapped [Entity] object to be used in our apps view layer.
     */
    fun fromRemote(remotesList: List<Remote>): List<Entity> {
        // Null elements are skipped rather than passed to fromRemote, so the result can be shorter
        // than the input.
        return remotesList.asSequence()
            .filterNotNull()
            .map { fromRemote(it) }
            .toList()
    }

    /**
     * Returns the mapped [Remote] object to be used in the backend contract.
     */
    fun toRemote(entity: Entity): Remote

    /**
     * Returns a list of mapped [Remote] objects to be used in the backend contract.
     */
    fun toRemote(entitiesList: List<Entity>): List<Remote> {
        // Same null skipping as fromRemote: toRemote never receives a null.
        return entitiesList.asSequence()
            .filterNotNull()
            .map { toRemote(it) }
            .toList()
    }
}
