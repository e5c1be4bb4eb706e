/*
 * Turns blocking calls and Data Binding observables into RxJava 3 streams and adds reusable error
 * policies for them. A producer lambda becomes a stream of the one value it returns. Two retryWhen
 * helpers resubscribe the source, either after growing delays when it fails with an IOException or
 * every second while it is locked. Each Data Binding adapter emits the current value on subscribe,
 * skipping nulls and an empty list. It then emits again on every change until disposal removes its
 * listener.
 */
package com.ralvivel.commons

import androidx.databinding.Observable as DataBindingObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import androidx.databinding.ObservableLong

import com.google.gson.stream.MalformedJsonException
import com.ralvivel.consumer.legacy.ObservableString
import com.ralvivel.shared.core.api.errors.RalvivelLockedException
import com.ralvivel.shared.core.ui.errors.ApiError

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction

import java.io.IOException
import java.security.SecureRandom
import java.util.concurrent.TimeUnit

import kotlin.math.pow

import timber.log.Timber

/**
 * Emits the lambda's result once; any Exception thrown while computing it reaches the subscriber
 * through onError instead of escaping create.
 */
fun <T : Any> observable(onNext: () -> T): Observable<T> = Observable.create<T> {
    try {
        it.onNext(onNext.invoke())
    } catch (e: Exception) {
        it.onError(e)
    }
}

/**
 * The zip pairs the n-th failure with n, starting at 1. Failure number limitCount is rethrown, so
 * the default of 4 allows three retries. Delays are 500·2^count ms plus jitter below half that:
 * count 1 waits 1000–1499 ms, count 2 waits 2000–2999 ms, and count 3 waits 4000–5999 ms.
 */
fun <T : Any> Observable<T>.retryWhenIoExceptionLimit(limitCount: Int = 4) = this
    .retryWhen { attempts ->
        attempts.zipWith(Observable.range(1, limitCount + 1),
            BiFunction<Throwable, Int, Pair<Throwable, Int>> { throwable: Throwable, i: Int ->
                if (i == limitCount) throw throwable
                // The attempt count travels with the error so flatMap can size the delay and the
                // log line can report it.
                throwable to i
            }
        ).flatMap { (throwable, count) ->
            when (throwable) {
                // Don't retry API errors or malformed responses
                is ApiError -> throw throwable
                is MalformedJsonException -> throw throwable
                // Only IOException
                !is IOException -> throw throwable
                else -> {
                    // Exponential backoff with random jitter
                    val delay = (500 * 2.0.pow(count)).toInt() + SecureRandom().nextInt(500 * 2.0.pow(count).toInt() / 2)
                    // Logged only for failures that are actually retried; errors rethrown above
                    // never reach this line.
                    Timber.d("Retry: $count Delay: $delay")
                    // The timer's single emission is what makes retryWhen resubscribe to the
                    // source once the delay has passed.
                    Observable.timer(delay.toLong(), TimeUnit.MILLISECONDS)
                }
            }
        }
    }

/**
 * Resubscribes every second for as long as the source fails with RalvivelLockedException, with no
 * attempt limit. Any other error is passed on.
 */
fun <T : Any> Observable<T>.retryWhenLocked() = this.retryWhen {
    // Throwing inside flatMap fails the handler stream, which makes retryWhen pass that error
    // downstream and stop resubscribing.
    it.flatMap { throwable ->
        when (throwable) {
            is RalvivelLockedException -> Observable.timer(1, TimeUnit.SECONDS)
            else -> throw throwable
        }
    }
}

/**
 * Any error becomes a plain completion. Values emitted before the error still reach the
 * subscriber, but the error itself is dropped.
 */
fun <T : Any> Observable<T>.onErrorFlatSkip() = this.onErrorResumeNext { _: Throwable ->
    Observable.empty()
}

/**
 * Lets callers write `disposables += disposable` to add to the composite.
 */
operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    this.add(disposable)
}

// -- Data Binding

fun <T : Any> ObservableField<T>.toRxObservable(): Observable<T> = Observable.create { subscriber ->
    if (this.get() != null) {
        // A null current value is skipped because RxJava 3 forbids null items. A subscriber to an
        // unset field therefore gets nothing until a non-null value arrives.
        subscriber.onNext(this.get()!!)
    }

    // This listener is registered only on this field, yet it still checks the sender's identity
    // and ignores callbacks from any other observable.
    val onPropertyChangedCallback = object : DataBindingObservable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(dataBindingObservable: DataBindingObservable, propertyId: Int) {
            if (dataBindingObservable === this@toRxObservable) {
                if (this@toRxObservable.get() != null) {
                    subscriber.onNext(this@toRxObservable.get()!!)
                }
            }
        }
    }
    // The current value is emitted before the listener is added, so the subscriber sees the
    // current state first and then each later change.
    addOnPropertyChangedCallback(onPropertyChangedCallback)

    // Disposing the subscription unregisters the callback; without it the field would keep the
    // subscriber reachable and keep calling it.
    subscriber.setDisposable(Disposable.fromAction {
        removeOnPropertyChangedCallback(onPropertyChangedCallback)
    })
}

/**
 * A primitive field cannot be null, so the current value, including 0, is always emitted on
 * subscribe.
 */
fun ObservableInt.toRxObservable(): Observable<Int> = Observable.create { subscriber ->
    subscriber.onNext(this.get())

    val onPropertyChangedCallback = object : DataBindingObservable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(dataBindingObservable: DataBindingObservable, propertyId: Int) {
            if (dataBindingObservable === this@toRxObservable) {
                subscriber.onNext(this@toRxObservable.get())
            }
        }
    }
    addOnPropertyChangedCallback(onPropertyChangedCallback)

    subscriber.setDisposable(Disposable.fromAction {
        removeOnPropertyChangedCallback(onPropertyChangedCallback)
    })
}

/**
 * Works like the Int adapter: the current Boolean is emitted at once and then again on each
 * property change.
 */
fun ObservableBoolean.toRxObservable(): Observable<Boolean> = Observable.create { subscriber ->
    subscriber.onNext(this.get())

    val onPropertyChangedCallback = object : DataBindingObservable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(dataBindingObservable: DataBindingObservable, propertyId: Int) {
            if (dataBindingObservable === this@toRxObservable) {
                subscriber.onNext(this@toRxObservable.get())
            }
        }
    }
    addOnPropertyChangedCallback(onPropertyChangedCallback)

    subscriber.setDisposable(Disposable.fromAction {
        removeOnPropertyChangedCallback(onPropertyChangedCallback)
    })
}

/**
 * Works like the Int adapter, emitting the Long value on subscribe and on every change.
 */
fun ObservableLong.toRxObservable(): Observable<Long> = Observable.create { subscriber ->
    subscriber.onNext(this.get())

    val onPropertyChangedCallback = object : DataBindingObservable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(dataBindingObservable: DataBindingObservable, propertyId: Int) {
            if (dataBindingObservable === this@toRxObservable) {
                subscriber.onNext(this@toRxObservable.get())
            }
        }
    }
    addOnPropertyChangedCallback(onPropertyChangedCallback)

    subscriber.setDisposable(Disposable.fromAction {
        removeOnPropertyChangedCallback(onPropertyChangedCallback)
    })
}

/**
 * Follows the same null rule as the generic field adapter: null values are skipped both on
 * subscribe and on each change.
 */
fun ObservableString.toRxObservable(): Observable<String> = Observable.create { subscriber ->
    if (this.get() != null) {
        subscriber.onNext(this.get()!!)
    }

    val onPropertyChangedCallback = object : DataBindingObservable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(dataBindingObservable: DataBindingObservable, propertyId: Int) {
            if (dataBindingObservable === this@toRxObservable) {
                if (this@toRxObservable.get() != null) {
                    subscriber.onNext(this@toRxObservable.get()!!)
                }
            }
        }
    }
    addOnPropertyChangedCallback(onPropertyChangedCallback)

    subscriber.setDisposable(Disposable.fromAction {
        removeOnPropertyChangedCallback(onPropertyChangedCallback)
    })
}

fun <T> ObservableArrayList<T>.toRxObservable(): Observable<List<T>> = Observable.create { subscriber ->
    if (!isEmpty()) {
        // Each value is a copy, so later changes to the list do not show through it. An empty
        // list is not emitted on subscribe, but emptying the list later sends the empty list.
        subscriber.onNext(this.toList())
    }

    val onListChangedCallback = object : ObservableList.OnListChangedCallback<ObservableArrayList<T>>() {
        // onChanged covers changes that are not reported as a range; it still sends a fresh copy
        // of the whole list.
        override fun onChanged(dataBindingObservable: ObservableArrayList<T>) {
            if (dataBindingObservable === this@toRxObservable) {
                subscriber.onNext(this@toRxObservable.toList())
            }
        }

        // Every kind of list change re-emits the whole list, even when it is left empty.
        override fun onItemRangeRemoved(sender: ObservableArrayList<T>, positionStart: Int, itemCount: Int) {
            if (sender === this@toRxObservable) {
                subscriber.onNext(this@toRxObservable.toList())
            }
        }

        override fun onItemRangeMoved(sender: ObservableArrayList<T>, fromPosition: Int, toPosition: Int, itemCount: Int) {
            if (sender === this@toRxObservable) {
                subscriber.onNext(this@toRxObservable.toList())
            }
        }

        override fun onItemRangeInserted(sender: ObservableArrayList<T>, positionStart: Int, itemCount: Int) {
            if (sender === this@toRxObservable) {
                subscriber.onNext(this@toRxObservable.toList())
            }
        }

        override fun onItemRangeChanged(sender: ObservableArrayList<T>, positionStart: Int, itemCount: Int) {
            if (sender === this@toRxObservable) {
                subscriber.onNext(this@toRxObservable.toList())
            }
        }
    }

    // List changes use a separate callback type, so this registers a list callback instead of a
    // property callback.
    addOnListChangedCallback(onListChangedCallback)

    // Removing the list callback on dispose stops further copies from being made and sent to a
    // disposed subscriber.
    subscriber.setDisposable(Disposable.fromAction {
        removeOnListChangedCallback(onListChangedCallback)
    })
}

/**
 * Works like the Int adapter: the current Float is emitted at once, and then on every property
 * change.
 */
fun ObservableFloat.toRxObservable(): Observable<Float> = Observable.create { subscriber ->
    subscriber.onNext(this.get())

    val onPropertyChangedCallback = object : DataBindingObservable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(dataBindingObservable: DataBindingObservable, propertyId: Int) {
            if (dataBindingObservable === this@toRxObservable) {
                subscriber.onNext(this@toRxObservable.get())
            }
        }
    }
    addOnPropertyChangedCallback(onPropertyChangedCallback)

    subscriber.setDisposable(Disposable.fromAction {
        removeOnPropertyChangedCallback(onPropertyChangedCallback)
    })
}
