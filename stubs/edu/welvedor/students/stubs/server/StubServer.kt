/*
 * Stand-in for the app's back ends (not the real services). One HTTPS server on 127.0.0.1:443 answers, for every host
 * name in the hosts file beside this file, the calls the app's jobs make (StubRoutes.kt). Answers are computed from the
 * request and from the data in stub-data.json, and what is written is kept until the next start() (each start begins
 * from a fresh copy of the data). It is also the sign-in stand-in: POST pingfed/as/token.oauth2 issues JWT-shaped tokens
 * signed with a key made at each start, and every other call needs one of them as its Bearer token.
 *
 * The JVM reaches it through two settings (pom.xml's stub.server.args, on surefire's argLine and the README's start
 * command): -Djdk.net.hosts.file=target/stub-server/hosts and -Djavax.net.ssl.trustStore=target/stub-server/truststore.p12.
 * keys.sh makes both at build time from the hosts file beside this file, with the server's own key store (server.p12,
 * read from beside the trust store).
 */
package edu.welvedor.students.stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

object StubServer {
    const val PORT = 443
    private const val STORE_PASSWORD = "stubpass"
    private const val TOKEN_SECONDS = 3600L

    private var server: HttpsServer? = null
    private val signingKey = ByteArray(32).also { SecureRandom().nextBytes(it) }
    private val refreshTokens = mutableMapOf<String, String>()
    private var routes = StubRoutes(loadData())

    /** Runs the server until the process ends (the README's start command). */
    @JvmStatic
    fun main(args: Array<String>) {
        start()
        println("Stand-in server on https://127.0.0.1:$PORT")
    }

    /** Starts the server if it is not running, and gives it a fresh copy of the data either way. */
    @JvmStatic
    @Synchronized
    fun start() {
        routes = StubRoutes(loadData())
        refreshTokens.clear()
        if (server != null) return
        server = HttpsServer.create(InetSocketAddress("127.0.0.1", PORT), 0).apply {
            httpsConfigurator = HttpsConfigurator(sslContext())
            executor = Executors.newCachedThreadPool()
            createContext("/") { exchange -> try { handle(exchange) } finally { exchange.close() } }
            start()
        }
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.run {
            stop(0)
            (executor as ExecutorService).shutdown()
        }
        server = null
    }

    private fun sslContext(): SSLContext {
        val trustStore = System.getProperty("javax.net.ssl.trustStore")
            ?: error("-Djavax.net.ssl.trustStore is not set (see pom.xml)")
        val keyStore = KeyStore.getInstance("PKCS12").apply {
            File(trustStore).resolveSibling("server.p12").inputStream().use { load(it, STORE_PASSWORD.toCharArray()) }
        }
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        keys.init(keyStore, STORE_PASSWORD.toCharArray())
        return SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) }
    }

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.trimStart('/')
        val body = exchange.requestBody.readBytes()
        val route = routes.table.firstNotNullOfOrNull { r -> r.match(exchange.requestMethod, path)?.let { r to it } }
        val reply = try {
            when {
                route == null -> Reply.error(404, "No such resource: ${exchange.requestMethod} /$path")
                route.first.open -> Reply.of(route.first.handler(Call(exchange, route.second, body, null)))
                else -> {
                    val claims = claims(exchange.requestHeaders.getFirst("Authorization"))
                    if (claims == null) Reply.error(401, "invalid_token", "The access token is missing, invalid or expired")
                    else Reply.of(route.first.handler(Call(exchange, route.second, body, claims)))
                }
            }
        } catch (e: RuntimeException) {
            // a body or query that does not hold what the call needs
            Reply.error(400, "invalid_request", e.message ?: e.toString())
        }
        exchange.responseHeaders.add("Content-Type", reply.type)
        exchange.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        if (reply.body.isNotEmpty()) exchange.responseBody.write(reply.body)
    }

    /**
     * A long poll: waits, at most [millis], until [ready] holds. Calls are handled one at a time under this object's
     * lock (handle); the wait lets the others in meanwhile, and a handler whose write may make [ready] hold calls [wake].
     */
    @Synchronized
    internal fun await(millis: Long, ready: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!ready()) {
            val left = end - System.currentTimeMillis()
            if (left <= 0) return
            (this as Object).wait(left)
        }
    }

    @Synchronized
    internal fun wake() = (this as Object).notifyAll()

    // Sign-in stand-in: the OAuth token endpoint (password and refresh_token grants). The Basic key is not checked.
    internal fun token(form: Map<String, String>, students: JsonObject): Reply {
        val username = when (form["grant_type"]) {
            "password" -> form["username"]?.takeIf { u ->
                students.get(u)?.asJsonObject?.get("password")?.asString == form["password"]
            } ?: return Reply.error(400, "invalid_grant", "Authentication failed: wrong username or password")
            "refresh_token" -> refreshTokens.remove(form["refresh_token"])
                ?: return Reply.error(400, "invalid_grant", "The refresh token is invalid or has expired")
            else -> return Reply.error(400, "unsupported_grant_type", "grant_type must be password or refresh_token")
        }
        val student = students.getAsJsonObject(username)
        val profile = student.getAsJsonObject("profile")
        val payload = JsonObject().apply {
            addProperty("username", username)
            addProperty("pidm", profile.get("pidm").asString)
            addProperty("wguPIDM", profile.get("pidm").asString)
            addProperty("wguUUID", student.get("wguUUID").asString)
            addProperty("banner_id", profile.get("studentId").asString)
            addProperty("givenName", profile.get("firstName").asString)
            addProperty("sn", profile.get("lastName").asString)
            addProperty("mail", profile.get("wguEmail").asString)
            addProperty("client_id", "mobile")
            add("scope", JsonArray().apply { add("openid"); add("profile") })
            addProperty("exp", Instant.now().epochSecond + TOKEN_SECONDS)
        }
        val unsigned = base64("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." + base64(payload.toString().toByteArray())
        val refresh = base64(ByteArray(24).also { SecureRandom().nextBytes(it) })
        refreshTokens[refresh] = username
        return Reply.of(JsonObject().apply {
            addProperty("access_token", unsigned + "." + base64(sign(unsigned)))
            addProperty("refresh_token", refresh)
            addProperty("token_type", "Bearer")
            addProperty("expires_in", TOKEN_SECONDS)
        })
    }

    /** The payload of a valid, unexpired Bearer token, else null. */
    private fun claims(authorization: String?): JsonObject? {
        val parts = authorization?.removePrefix("Bearer ")?.split('.')?.takeIf { it.size == 3 } ?: return null
        val signature = base64(sign(parts[0] + "." + parts[1]))
        if (!MessageDigest.isEqual(signature.toByteArray(), parts[2].toByteArray())) return null
        val payload = JsonParser.parseString(String(Base64.getUrlDecoder().decode(parts[1]))).asJsonObject
        return payload.takeIf { it.get("exp").asLong > Instant.now().epochSecond && it.get("username").asString in routes.usernames }
    }

    private fun sign(text: String): ByteArray =
        Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(signingKey, "HmacSHA256")) }.doFinal(text.toByteArray())

    private fun base64(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    /**
     * stub-data.json with its date marks resolved against now: "{{day+N}}" (yyyy-MM-dd), "{{time+N}}" (an ISO instant),
     * and, as whole values, "{{seconds+N}}" / "{{millis+N}}" (epoch numbers); N is a number of days, + or -.
     */
    private fun loadData(): JsonObject {
        val now = Instant.now().truncatedTo(ChronoUnit.HOURS)
        val text = StubServer::class.java.getResourceAsStream("stub-data.json")!!.reader().readText()
        val mark = Regex("""\{\{(day|time|seconds|millis)([+-]\d+)}}""")
        fun value(kind: String, days: Long): Any = now.plus(days, ChronoUnit.DAYS).let {
            when (kind) {
                "day" -> LocalDate.ofInstant(it, ZoneOffset.UTC).toString()
                "time" -> it.toString().replace("Z", ".000Z")
                "seconds" -> it.epochSecond
                else -> it.toEpochMilli()
            }
        }
        fun resolve(e: JsonElement): JsonElement = when {
            e.isJsonObject -> JsonObject().also { o -> e.asJsonObject.entrySet().forEach { (k, v) -> o.add(k, resolve(v)) } }
            e.isJsonArray -> JsonArray().also { a -> e.asJsonArray.forEach { a.add(resolve(it)) } }
            e.isJsonPrimitive && e.asJsonPrimitive.isString -> {
                val whole = mark.matchEntire(e.asString)
                if (whole != null && whole.groupValues[1] in listOf("seconds", "millis")) {
                    JsonPrimitive(value(whole.groupValues[1], whole.groupValues[2].toLong()) as Long)
                } else {
                    JsonPrimitive(mark.replace(e.asString) { m -> value(m.groupValues[1], m.groupValues[2].toLong()).toString() })
                }
            }
            else -> e
        }
        return resolve(JsonParser.parseString(text)).asJsonObject
    }
}

/** One route: a method and a path pattern whose {name} segments become parameters ({name?}: one that may be empty). */
internal class Route(val method: String, pattern: String, val open: Boolean = false, val handler: (Call) -> Any?) {
    private val names = Regex("""\{(\w+)\??}""").findAll(pattern).map { it.groupValues[1] }.toList()
    private val regex = Regex("^" + pattern.split('/').joinToString("/") {
        if (it.startsWith("{")) (if (it.endsWith("?}")) "([^/]*)" else "([^/]+)") else Regex.escape(it)
    } + "/?$")

    fun match(method: String, path: String): Map<String, String>? =
        if (method != this.method) null
        else regex.matchEntire(path)?.let { m -> names.zip(m.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }).toMap() }
}

/** What a handler sees: the path parameters, the query, the headers, the body and the signed-in student's token claims. */
internal class Call(exchange: HttpExchange, val params: Map<String, String>, val body: ByteArray, val claims: JsonObject?) {
    val query: Map<String, String> = form(exchange.requestURI.rawQuery)
    val contentType: String = exchange.requestHeaders.getFirst("Content-Type") ?: "application/octet-stream"
    private val headers = exchange.requestHeaders

    operator fun get(name: String): String = params.getValue(name)
    fun header(name: String): String? = headers.getFirst(name)
    val json: JsonElement get() = JsonParser.parseString(String(body, Charsets.UTF_8))
    val username: String get() = claims!!.get("username").asString

    companion object {
        fun form(text: String?): Map<String, String> = text.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
    }
}

/** A response: JSON for a JsonElement, an empty 200 for Unit, 404 for null. */
internal class Reply(val status: Int, val body: ByteArray, val type: String = "application/json") {
    companion object {
        fun of(value: Any?): Reply = when (value) {
            is Reply -> value
            is JsonElement -> Reply(200, value.toString().toByteArray())
            Unit -> Reply(200, ByteArray(0))
            null -> error(404, "Not found")
            else -> throw IllegalStateException("Unexpected handler result $value")
        }

        fun error(status: Int, error: String, description: String? = null) = Reply(status, JsonObject().apply {
            addProperty("error", error)
            description?.let { addProperty("error_description", it) }
        }.toString().toByteArray())
    }
}
