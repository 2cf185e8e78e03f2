package nettools

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

/** Makes the app's Volley request queue. */
object RequestQueueFactory {
    fun create(context: Context): RequestQueue = Volley.newRequestQueue(context)
}
