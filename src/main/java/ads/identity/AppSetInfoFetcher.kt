/*
 * Fetches App Set ID info by blocking on the Play services task; Tasks.await throws if called from
 * the main thread.
 */
package ads.identity

import android.content.Context
import com.google.android.gms.appset.AppSet
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Tasks

class AppSetInfoFetcher(private val context: Context) : () -> AppSetIdInfo {
    override fun invoke(): AppSetIdInfo {
        val client = AppSet.getClient(context)
        return Tasks.await(client.appSetIdInfo)
    }
}
