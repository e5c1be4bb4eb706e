package com.bribetra.dot.support

import okhttp3.Call

class CallCanceller3(private val call: Call) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
