package unnamed

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.hjq.http.EasyHttp
import com.hjq.http.utils.Static_url
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.InputStream
import java.util.concurrent.TimeUnit

/**
 * Starts the app's network once the user has agreed to the privacy terms: one HTTP client for
 * every request. When the system property [SERVER_PROPERTY] holds a base URL such as
 * http://127.0.0.1:8080, every request goes to that server instead of the host the code names,
 * with its path kept; so do Glide's image loads.
 */
class AppInitializer private constructor() {
    lateinit var okHttpClient: OkHttpClient
        private set

    fun init(context: Context) {
        val server = System.getProperty(SERVER_PROPERTY)?.toHttpUrlOrNull()
        okHttpClient = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor { chain -> chain.proceed(toServer(chain.request(), server)) }
            .build()
        EasyHttp.init(okHttpClient, Static_url.url_outer)
        if (server != null) Glide.get(context).registry.replace(GlideUrl::class.java, InputStream::class.java, ServerImages(server))
    }

    private fun toServer(request: Request, server: HttpUrl?): Request {
        if (server == null) return request
        return request.newBuilder().url(toServer(request.url, server)).build()
    }

    private fun toServer(url: HttpUrl, server: HttpUrl) = url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()

    /** Glide's loader of web images, fetching each from [server] with its path kept. */
    private inner class ServerImages(private val server: HttpUrl) : ModelLoader<GlideUrl, InputStream>, ModelLoaderFactory<GlideUrl, InputStream> {
        private val http = HttpGlideUrlLoader()

        override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options) = http.buildLoadData(
            model.toStringUrl().toHttpUrlOrNull()?.let { GlideUrl(toServer(it, server).toString()) } ?: model, width, height, options)

        override fun handles(model: GlideUrl) = true

        override fun build(factory: MultiModelLoaderFactory) = this

        override fun teardown() {}
    }

    companion object {
        const val SERVER_PROPERTY = "dream.server"
        private val instance = AppInitializer()

        @JvmStatic
        fun getInstance() = instance
    }
}
