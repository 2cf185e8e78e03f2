/*
 * Turns the two-step timing of an install entry into an installer configuration whose two steps
 * carry its names and its durations as whole milliseconds. It yields null if building it throws
 * the caught exception type.
 */
package install

import com.dormevan.brimedex.`BrimeDexImplKt$NullPointerException`
import installer.Installer

fun Analytics.TrackEntry.Timing.toInstallType() =
    try {
        Installer.InstallerConfig(
            phase1Config = Installer.Step(
                name = firstName,
                timeoutMillis = firstDuration.inWholeMilliseconds
            ),
            phase2Config = Installer.Step(
                name = secondName,
                timeoutMillis = secondDuration.inWholeMilliseconds
            )
        )
    } catch (ignored: `BrimeDexImplKt$NullPointerException`) {
        // A null result is what the install calls receive as installType when mapping fails.
        null
    }
