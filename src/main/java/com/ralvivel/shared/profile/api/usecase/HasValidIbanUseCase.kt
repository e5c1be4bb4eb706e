/*
 * A suspending Boolean check that callers invoke on the instance itself; refresh defaults to
 * false.
 */
package com.ralvivel.shared.profile.api.usecase

interface HasValidIbanUseCase {

    suspend operator fun invoke(refresh: Boolean = false): Boolean
}
