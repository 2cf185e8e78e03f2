/*
 * Keeps a single Volley RequestQueue, built from the application context on first access, and
 * returns it.
 */
package app.network2

import app.di.AppContextHolder
import com.android.volley.RequestQueue
import nettools.RequestQueueFactory

object RequestQueueHolder {
    private val requestQueue: RequestQueue = RequestQueueFactory.create(AppContextHolder.application.applicationContext)

    fun getRequestQueue(): RequestQueue = requestQueue
}
