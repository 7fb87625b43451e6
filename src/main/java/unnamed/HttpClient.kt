/*
 * Every static entry point only wraps the URL in a new Request, and every body or preparing alias
 * forwards to body() or prepare(), so the names differ only for callers. A Request keeps its
 * settings in two fields and touches OkHttpRequestBuilder only when build() or create() runs.
 * Setters called after build() change nothing in a builder already returned.
 */
package unnamed

/**
 * Entry to the app's JSON POST requests: give the URL, the body and, to send the session's common
 * headers (token, phone, timeStamp, appFlag), one of the preparing steps; build() makes the
 * request through OkHttpRequestBuilder, ready to enqueue.
 */
object HttpClient {
    @JvmStatic
    fun post(url: String) = Request(url)

    @JvmStatic
    fun request(url: String) = Request(url)

    @JvmStatic
    fun create(url: String) = Request(url)

    @JvmStatic
    fun newRequest(url: String) = Request(url)

    @JvmStatic
    fun postString(url: String) = Request(url)

    @JvmStatic
    fun url(url: String) = Request(url)

    class Request(private val url: String) {
        // Defaults to empty, so a request built without any body call posts an empty content. A
        // later body call replaces the earlier one rather than appending to it.
        private var content = ""
        // Only a flag, so calling prepare() or any of its aliases several times still adds the
        // common params once per build.
        private var commonHeaders = false

        fun body(json: String) = apply { content = json }
        fun json(json: String) = body(json)
        fun jsonBody(json: String) = body(json)
        fun setJsonBody(json: String) = body(json)
        fun content(json: String) = body(json)
        fun setBody(json: String) = body(json)
        fun upJson(json: String) = body(json)

        /** Sends the session's common headers with the request. */
        fun prepare() = apply { commonHeaders = true }
        fun post() = prepare()
        fun json() = prepare()
        fun asJson() = prepare()
        fun jsonType() = prepare()
        fun addHeaders() = prepare()
        fun applyDefaults() = prepare()
        fun withLog() = prepare()
        fun applyHeaders() = prepare()
        fun withDefaults() = prepare()
        fun async() = prepare()
        fun configure() = prepare()

        // Order matters here: URL and content are set first, common params are added only if a
        // preparing step was called, and postBody() comes last.
        fun build(): RequestBuilder2.Builder {
            val builder = OkHttpRequestBuilder.getInstance().setUrl(url).setContent(content)
            if (commonHeaders) builder.addCommonParams()
            return builder.postBody()
        }

        fun create() = build()

        fun withHeaders() = prepare()
    }
}
