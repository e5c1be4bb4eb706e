/*
 * Adapts a lambda written against ActiveApiService into an RxJava Function, so service calls can
 * be passed to operators such as flatMap.
 */
package com.ralvivel.customer.appdata.active

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class ActiveApiCall<T : Any>(
    private val observable: ActiveApiService.() -> Observable<T>
) : Function<ActiveApiService, ObservableSource<out T>> {

    override fun apply(service: ActiveApiService) = observable(service)
}
