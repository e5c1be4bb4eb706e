package com.ralvivel.server

/*
 * Stands in for the gateway's front: it routes each request to the endpoint that an area's file
 * added, and answers as the app's clients read answers. The Wally client's calls (handshake, PIN)
 * come without a client certificate or a signature. The Auth+ client's calls must present a client
 * certificate that the server issued to the device whose access key signs them, carry the signature
 * of the device's current session, and get every answer signed with the same key. A refusal is a
 * WltInfo body {code, message, wlt, data} with the HTTP status of its code.
 */

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsExchange
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.cert.X509Certificate
import java.util.UUID
import javax.net.ssl.SSLPeerUnverifiedException

/** A refusal as the app's WallyError reads it. */
class Refusal(val code: Int, val status: Int, message: String, val data: Any? = null) : Exception(message)

/** The codes that the server refuses with (WltInfo.code), each with its HTTP status. */
object Refuse {
    fun nonceIncorrect(): Nothing = throw Refusal(8, 400, "Nonce incorrect")
    fun stepNotValid(): Nothing = throw Refusal(15, 400, "Step not valid")
    fun wrongPin(data: Any? = null): Nothing = throw Refusal(33, 400, "Wrong Pin", data)
    fun unauthorized(): Nothing = throw Refusal(34, 401, "Unauthorized")
    fun invalidSequence(): Nothing = throw Refusal(35, 403, "Sequence not valid")
    fun badRequest(message: String = "Bad request or invalid json"): Nothing = throw Refusal(36, 400, message)
    fun sessionExpired(): Nothing = throw Refusal(48, 403, "Session expired")
    fun notFound(what: String): Nothing = throw Refusal(51, 404, "Entity not found: $what")
    fun smsCodeIncorrect(): Nothing = throw Refusal(58, 400, "Sms code incorrect")
    fun tokenNotValid(): Nothing = throw Refusal(20, 403, "Token not valid")
    fun decodingError(): Nothing = throw Refusal(66, 400, "Payload can not be decoded")
    fun invalidAmount(): Nothing = throw Refusal(21, 400, "Invalid amount")
    fun paymentNotAllowed(): Nothing = throw Refusal(27, 403, "Payment not allowed")
    fun bnplNotAvailable(): Nothing = throw Refusal(304, 500, "Bnpl not available error")
    fun bnplInsufficientAvailability(): Nothing = throw Refusal(308, 500, "BNPL insufficient availability")
}

/** One request as an endpoint sees it: its path parameters, query, headers and body. */
class Call(val exchange: HttpExchange, val store: Store, val params: List<String>, val body: ByteArray) {
    /** Set on the Auth+ paths: the device whose signature and certificate the call carries. */
    lateinit var device: Device
    /** kAuth of the session that the call names: it signs the answer, a refusal's too. */
    var signingKey: ByteArray? = null
    val user: User get() = store.userOf(device)

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    fun query(name: String): String? = exchange.requestURI.rawQuery?.split('&')
        ?.map { it.split('=', limit = 2) }
        ?.firstOrNull { it[0] == name }
        ?.let { URLDecoder.decode(it.getOrElse(1) { "" }, Charsets.UTF_8) }

    fun json(): JsonObject = try {
        JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject
    } catch (e: Exception) {
        Refuse.badRequest()
    }
}

class Routes(private val store: Store) {
    private class Route(val method: String, val pattern: Regex, val authPlus: Boolean, val handler: Call.() -> Any?)

    private val table = mutableListOf<Route>()
    private val gson: Gson = GsonBuilder().serializeNulls().create()

    /** An endpoint of the Wally client or the bucket: [pattern] is the path, `{name}` a segment, `{name...}` the rest. */
    fun wally(method: String, pattern: String, handler: Call.() -> Any?) = add(method, pattern, false, handler)

    /** An endpoint of the Auth+ client: mutual TLS, a signed request, a signed answer. */
    fun authPlus(method: String, pattern: String, handler: Call.() -> Any?) = add(method, pattern, true, handler)

    private fun add(method: String, pattern: String, authPlus: Boolean, handler: Call.() -> Any?) {
        val regex = pattern.trim('/').split('/').joinToString("/") {
            when {
                it.endsWith("...}") -> "(.+)"
                it.startsWith("{") -> "([^/]+)"
                else -> Regex.escape(it)
            }
        }
        require(table.none { it.method == method && it.pattern.pattern == "/?$regex/?" }) { "$method $pattern is registered twice" }
        table += Route(method, Regex("/?$regex/?"), authPlus, handler)
    }

    fun handle(exchange: HttpExchange) = exchange.use {
        val path = exchange.requestURI.rawPath
        val body = exchange.requestBody.readBytes()
        val route = table.firstOrNull { it.method == exchange.requestMethod && it.pattern.matches(path) }
        val call = Call(exchange, store, route?.pattern?.matchEntire(path)?.groupValues?.drop(1)?.map { URLDecoder.decode(it, Charsets.UTF_8) }.orEmpty(), body)
        val (status, answer) = try {
            synchronized(store) {
                if (route == null) {
                    println("[stand-in server] no endpoint ${exchange.requestMethod} $path")
                    // a signed call gets its refusal signed, as the Auth+ client checks every answer
                    if (call.header("Authorization") != null) runCatching { authenticate(call, path) }
                    Refuse.notFound("${exchange.requestMethod} $path")
                }
                if (route.authPlus) authenticate(call, path)
                when (val result = route.handler(call)) {
                    null, Unit -> 204 to ByteArray(0)
                    is ByteArray -> 200 to result
                    else -> 200 to gson.toJson(result).toByteArray()
                }
            }
        } catch (refusal: Refusal) {
            val info = mapOf("code" to refusal.code, "message" to refusal.message, "wlt" to "WLT-${refusal.code}", "data" to refusal.data)
            refusal.status to gson.toJson(info).toByteArray()
        }
        call.signingKey?.let {
            exchange.responseHeaders.add("WWW-Authenticate", "Signature algorithm=\"hmac-sha256\",signature=\"${Crypto.base64(Crypto.hmacSha256(it, answer))}\"")
        }
        exchange.responseHeaders.add("x-ralvivel-cid", UUID.randomUUID().toString())
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, if (answer.isEmpty()) -1 else answer.size.toLong())
        if (answer.isNotEmpty()) exchange.responseBody.write(answer)
    }

    /**
     * Checks an Auth+ call: the device of the access key, a client certificate that the server issued, the
     * session's sequence and the request's signature.
     */
    private fun authenticate(call: Call, path: String) {
        val authorization = call.header("Authorization").orEmpty()
        fun field(name: String) = Regex("$name=\"([^\"]*)\"").find(authorization)?.groupValues?.get(1)
        val device = store.devices[call.header("x-ralvivel-access-key") ?: field("keyId")] ?: Refuse.unauthorized()
        val sequence = field("sequence")?.toLongOrNull() ?: Refuse.unauthorized()
        val kAuth = device.keys(sequence).kAuth
        call.signingKey = kAuth
        // a device that the server no longer takes (logged out elsewhere) is refused, signed with its own key
        if (!device.registered) Refuse.unauthorized()
        val certificate = try {
            (call.exchange as HttpsExchange).sslSession.peerCertificates.firstOrNull() as? X509Certificate
        } catch (e: SSLPeerUnverifiedException) {
            null
        }
        // the connection's certificate is one that the server issued (the app keeps its connection across a logout, so
        // the next user's first calls come with the previous user's); the call's device is the signature's
        if (certificate == null || store.devices.values.none { certificate.serialNumber in it.sslCertificates }) Refuse.unauthorized()
        if (sequence != device.sequence) Refuse.invalidSequence()
        val digest = Crypto.base64(Crypto.sha256(call.body))
        val waf = call.header("Cookie")?.substringAfter("aws-waf-token=", "")?.substringBefore(';').orEmpty()
        val signed = listOf(call.exchange.requestMethod, path, call.header("x-ralvivel-time").orEmpty(), digest, waf).joinToString("\n")
        val expected = Crypto.base64(Crypto.hmacSha256(kAuth, signed.toByteArray()))
        if (!MessageDigest.isEqual(expected.toByteArray(), field("signature").orEmpty().toByteArray())) Refuse.unauthorized()
        call.device = device
    }
}
