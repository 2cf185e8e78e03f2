/*
 * Builds a colon-separated string of Base64 SHA-1 digests, one per signing certificate of the app.
 * It returns an empty string if the package lookup fails or SHA1 is unavailable.
 */
package app.signing

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.jvm.JvmStatic

object SignatureHasher {
    @JvmStatic
    fun getSignatureHash(ctx: Context): String {
        try {
            val packageInfo =
                ctx.packageManager.getPackageInfo(ctx.packageName, PackageManager.GET_SIGNATURES)
            val signatures = packageInfo.signatures
            val cert = StringBuilder()
            val md = MessageDigest.getInstance("SHA1")
            for (signature in signatures!!) {
                md.update(signature.toByteArray())
                // digest() resets md, so each entry covers only its own signature. Base64.DEFAULT
                // ends each entry with a newline.
                cert.append(Base64.encodeToString(md.digest(), Base64.DEFAULT))
                cert.append(":")
            }

            if (cert.isNotEmpty()) {
                // Drops the trailing colon; this is skipped when no signature was appended.
                cert.setLength(cert.length - 1)
            }

            return cert.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            return ""
        } catch (e: NoSuchAlgorithmException) {
            return ""
        }

    }
}
