/*
 * Exposes the Play services advertising ID lookup as a zero-argument function returning its Info
 * object.
 */
package ads.identity

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

class AdvertisingInfoFetcher(private val context: Context) : () -> AdvertisingIdClient.Info {
    override fun invoke(): AdvertisingIdClient.Info {
        return AdvertisingIdClient.getAdvertisingIdInfo(context)
    }
}
