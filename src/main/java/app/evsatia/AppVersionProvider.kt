/*
 * Reports the app's version name and code, read through DeviceHelper from the application context.
 * It returns null when either read throws the imported IOException.
 */
package app.evsatia

import android.content.Context
import app.util.DeviceHelper
import com.dormevan.brimedex.domain.usecases.impl.GetAppVersionInfoUseCaseImpl.IOException
import versioninfo.AppVersionInfo
import versioninfo.AppVersionInfoUseCase

class AppVersionProvider(private val applicationContext: Context) : AppVersionInfoUseCase {
    override fun invoke(): AppVersionInfo? {
        return try {
            AppVersionInfo(
                versionName = DeviceHelper.getVersionName(applicationContext),
                versionCode = DeviceHelper.getVersionCode(applicationContext)
            )
        } catch (exception: IOException) {
            null
        }
    }
}
