package com.ralvivel.server

/* Starts the stand-in server alone, on a fixed port of localhost (8443, or the first argument). */

fun main(args: Array<String>) {
    val server = StandInServer(args.firstOrNull()?.toInt() ?: 8443)
    println("[stand-in server] on ${server.baseUrl}: -Dralvivel.auth.host=${server.host} -Dralvivel.bucket.url=${server.baseUrl}bucket/")
    Thread.currentThread().join()
}
