// Stand-in for Zendesk Support's Help Center provider (zendesk.support:support), which no registry
// serves. It fetches the Help Center API over HTTP from the base address that the system property
// zendesk.url gives, and reports an error, as the SDK does, when nothing answers there.
package zendesk.support

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import java.io.IOException
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.Executors

/**
 * Each provider call runs on a single background thread: it turns its arguments into a Help Center
 * path and JSON member, reads that member with Gson, and posts either the result or a Failure to
 * the main looper's callback. listArticles and searchArticles wrap each Article in a
 * SearchArticle.
 */
object Support {
    const val URL_SETTING = "zendesk.url"

    /** The language of the Help Center content; null for the account's default. */
    var helpCenterLocaleOverride: Locale? = null

    private val store = ProviderStore(HelpCenterProvider())

    /**
     * Always returns the same store, with no initialisation step; the Zendesk SDK gives null here
     * until Support has been initialised.
     */
    fun provider(): ProviderStore? = store
}

class ProviderStore internal constructor(private val helpCenter: HelpCenterProvider) {
    fun helpCenterProvider(): HelpCenterProvider = helpCenter
}

class HelpCenterProvider internal constructor() {
    private val gson = Gson()
    private val executor = Executors.newSingleThreadExecutor()
    private val mainThread = Handler(Looper.getMainLooper())

    fun getCategories(callback: ZendeskCallback<List<Category>>) =
        get<List<Category>>("categories.json", "categories", callback)

    fun getSections(categoryId: Long, callback: ZendeskCallback<List<Section>>) =
        get<List<Section>>("categories/$categoryId/sections.json", "sections", callback)

    fun getSection(sectionId: Long, callback: ZendeskCallback<Section>) =
        get<Section>("sections/$sectionId.json", "section", callback)

    fun getArticles(sectionId: Long, callback: ZendeskCallback<List<Article>>) =
        get<List<Article>>("sections/$sectionId/articles.json", "articles", callback)

    fun getArticle(articleId: Long, callback: ZendeskCallback<Article>) =
        get<Article>("articles/$articleId.json", "article", callback)

    fun listArticles(query: ListArticleQuery, callback: ZendeskCallback<List<SearchArticle>>) =
        fetchArticles("articles.json?label_names=${encode(query.labelNames)}", "articles", callback)

    fun searchArticles(search: HelpCenterSearch, callback: ZendeskCallback<List<SearchArticle>>) =
        fetchArticles("articles/search.json?query=${encode(search.query)}", "results", callback)

    private fun encode(value: String?) = URLEncoder.encode(value.orEmpty(), "UTF-8")

    private fun fetchArticles(path: String, key: String, callback: ZendeskCallback<List<SearchArticle>>) =
        get(path, key, object : ZendeskCallback<List<Article>>() {
            override fun onSuccess(result: List<Article>?) {
                callback.onSuccess(result.orEmpty().map { SearchArticle(it) })
            }

            override fun onError(error: ErrorResponse?) {
                callback.onError(error)
            }
        })

    /** Reads the member [key] of the JSON object at [path] as a T. */
    private inline fun <reified T> get(path: String, key: String, callback: ZendeskCallback<T>) =
        fetch(path, key, object : TypeToken<T>() {}.type, callback)

    private fun <T> fetch(path: String, key: String, type: Type, callback: ZendeskCallback<T>) {
        val base = System.getProperty(Support.URL_SETTING).orEmpty().trimEnd('/')
        val locale = Support.helpCenterLocaleOverride?.let { "${it.toLanguageTag().lowercase()}/" }.orEmpty()
        executor.execute {
            val outcome: Any? = try {
                val connection = URL("$base/api/v2/help_center/$locale$path").openConnection() as HttpURLConnection
                try {
                    val status = connection.responseCode
                    if (status !in 200..299) {
                        Failure(http = true, code = status, message = connection.responseMessage)
                    } else {
                        val json = connection.inputStream.reader().use { JsonParser.parseReader(it) }
                        gson.fromJson<T>(json.asJsonObject.get(key), type)
                    }
                } finally {
                    connection.disconnect()
                }
            } catch (e: IOException) {
                Failure(http = false, code = -1, message = e.message)
            } catch (e: JsonParseException) {
                Failure(http = false, code = -1, message = e.message)
            } catch (e: IllegalStateException) {
                Failure(http = false, code = -1, message = e.message)
            }
            mainThread.post {
                @Suppress("UNCHECKED_CAST")
                if (outcome is Failure) callback.onError(outcome) else callback.onSuccess(outcome as T)
            }
        }
    }

    private class Failure(
        private val http: Boolean,
        private val code: Int,
        private val message: String?
    ) : ErrorResponse {
        override fun isNetworkError() = !http

        override fun isHttpError() = http

        override fun getReason() = message

        override fun getStatus() = code
    }
}
