package app.wellafen

import com.prinovo.account.`IAPManagerImplKt$IOException`
import com.prinovo.account.LicenseInfo
import com.prinovo.account.LicenseManager

/** A license has expired when it carries an expiry time that is already in the past. */
private fun hasExpired(info: LicenseInfo, manager: LicenseManager): Boolean =
    info.expires != null && info.expires!! < manager.nowMillis()

/** Like [hasExpired], but a failed check counts as not expired. */
fun isExpired(info: LicenseInfo, manager: LicenseManager): Boolean {
    return try {
        hasExpired(info, manager)
    } catch (e: `IAPManagerImplKt$IOException`) {
        false
    }
}

/** A license is entitled when it is valid, unexpired and has at least one benefit. */
private fun isEntitled(info: LicenseInfo, manager: LicenseManager): Boolean =
    info.valid && !hasExpired(info, manager) && info.benefits.isNotEmpty()

/** Like [isEntitled], but a failed check counts as not active. */
fun isActive(info: LicenseInfo, manager: LicenseManager): Boolean =
    try {
        isEntitled(info, manager)
    } catch (e: `IAPManagerImplKt$IOException`) {
        false
    }

/** One hour in milliseconds. */
val HOUR_MS: Long = 60L * 60L * 1000L
