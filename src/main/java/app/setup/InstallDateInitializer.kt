/*
 * Records install-related state whenever prices are synced. It reads the app's first install time,
 * conditionally appends entries to the persisted installed-version list, writes a debug log, and
 * stores an install timestamp only if none is saved. Any exception inside the block becomes a
 * failure value, which is mapped to the initialization code and category and then logged through
 * the event listener.
 */
package app.setup


import app.export2.EventListener
import android.content.Context
import com.prinovo.app.motion.persist.PersistSettings
import errors.Result2
import functional.Either
import functional.runCatching
import app.logging2.TaggedLog
import reporting.logFailure
import reporting.mapFailure
import text.StringTable
import util.StringDecoder

class InstallDateInitializer(private val appContext: Context, private val eventLogger: EventListener) : RewardPriceSource {
  companion object {}

  override suspend fun syncPrices(): Either<Result2, Unit> =
    runCatching {
            // Flags 0 asks for no extra package details, since only firstInstallTime is read.
            val packageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
            val firstInstallTime = packageInfo.firstInstallTime
            // Installs that predate the cutoff timestamp get an extra version entry.
            if (!PersistSettings.installedAppVersions.contains(StringTable.decode("", 129)) && firstInstallTime < 1607270000000L)
              PersistSettings.installedAppVersions += StringTable.decode("", 5)
            if (!PersistSettings.installedAppVersions.contains(StringTable.decode("", 6))) PersistSettings.installedAppVersions += StringTable.decode("", 3)
            TaggedLog.logDebugObject(this) { "${StringDecoder.decode(1029, "")}${PersistSettings.installedAppVersions}${StringDecoder.decode(1029, "")}$firstInstallTime${StringDecoder.decode(4, "")}" }
            val timestamp = PersistSettings.installDateTimestamp
            // A stored zero counts as unset, so the current time is written on the first sync and
            // later syncs leave it unchanged.
            if (timestamp == 0L) PersistSettings.installDateTimestamp = System.currentTimeMillis()
          }
      .mapFailure(Result2.Code.INITIALIZATION, Result2.Category.INITIALIZATION)
      .logFailure(eventLogger)
}
