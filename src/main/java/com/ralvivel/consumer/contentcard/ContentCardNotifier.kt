/*
 * Process-wide registry of content card observers; calling notifyAllObservers makes each
 * registered observer request a Braze refresh.
 */
package com.ralvivel.consumer.contentcard

internal object ContentCardNotifier {

    /**
     * A set, so registering the same observer twice still refreshes it once per notification.
     */
    private val observers = mutableSetOf<ContentCardsLifecycleObserver>()

    fun register(observer: ContentCardsLifecycleObserver) {
        observers.add(observer)
    }

    fun unregister(observer: ContentCardsLifecycleObserver) {
        observers.remove(observer)
    }

    fun notifyAllObservers() {
        observers.forEach { observer ->
            observer.requestRefresh()
        }
    }

}
