package unnamed

import android.content.Context
import com.hjq.http.EasyHttp
import com.hjq.http.utils.Static_url
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

/**
 * Starts the app's network once the user has agreed to the privacy terms: one HTTP client for
 * every request. When the system property [SERVER_PROPERTY] holds a base URL such as
 * http://127.0.0.1:8080, every request goes to that server instead of the host the code names,
 * with its path kept.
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
    }

    private fun toServer(request: Request, server: okhttp3.HttpUrl?): Request {
        if (server == null) return request
        val url = request.url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
        return request.newBuilder().url(url).build()
    }

    companion object {
        const val SERVER_PROPERTY = "dream.server"
        private val instance = AppInitializer()

        @JvmStatic
        fun getInstance() = instance
    }
}
