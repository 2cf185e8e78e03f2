package versioninfo

/** The installed app's version, as the package manager reports it. */
data class AppVersionInfo(val versionName: String, val versionCode: Long)

/** Reads the installed app's version; null when it can't be read. */
interface AppVersionInfoUseCase {
    operator fun invoke(): AppVersionInfo?
}
