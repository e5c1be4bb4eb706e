/*
 * Two integer paging defaults: a prefetch distance of 3 and a page size of 20.
 */
package com.ralvivel.shared.profile.impl

object Constants {
    const val DEFAULT_PREFETCH_DISTANCE = 3
    const val DEFAULT_PAGE_SIZE = 20
}
