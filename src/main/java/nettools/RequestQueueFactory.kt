package nettools

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack
import java.io.File

/**
 * Makes the app's Volley request queue, as Volley's own factory does on every Android version the
 * app runs on (its cache in the app's cache folder, requests over HttpURLConnection); the factory's
 * branch for old versions names the Apache HTTP client, which the JVM host can't load.
 */
object RequestQueueFactory {
    fun create(context: Context): RequestQueue =
        RequestQueue(DiskBasedCache(File(context.cacheDir, "volley")), BasicNetwork(HurlStack())).apply { start() }
}
