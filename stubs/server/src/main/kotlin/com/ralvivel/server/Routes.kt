package com.ralvivel.server

/* The stand-in server's routing: each area's file adds its endpoints to the table. */

import com.sun.net.httpserver.HttpExchange

class Routes(private val store: Store) {
    fun handle(exchange: HttpExchange) {
        exchange.use {
            val body = """{"code":8,"message":"No endpoint ${exchange.requestMethod} ${exchange.requestURI.path}"}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(404, body.size.toLong())
            exchange.responseBody.write(body)
        }
    }
}
