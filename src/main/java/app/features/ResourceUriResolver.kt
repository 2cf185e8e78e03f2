/*
 * Resolves a resource ID to a Uri by joining a decoded prefix with the resource's package, type
 * and entry names, then parsing the result; failures are mapped to a generic error in the
 * resources category at error severity.
 */
package app.features

import android.content.Context
import android.net.Uri
import app.export2.EventListener
import cipher.StringCipher
import errors.Result2
import functional.Either
import functional.runCatching
import reporting.logFailure
import reporting.mapFailure
import util.StringDecoder

class ResourceUriResolver(private val context: Context, private val eventLogger: EventListener){
    // Builds the URI of a resource; a failed lookup becomes a Result that is reported to the logger
    fun resourceUri(resourceId: Int): Either<Result2, Uri> =
        runCatching {
            Uri.parse(buildString {
                context.resources.run {
                    append(StringDecoder.decode(-107, ""))
                    // Each name lookup throws Resources.NotFoundException for an unknown ID, which
                    // ends the build before Uri.parse runs.
                    append(getResourcePackageName(resourceId))
                    append('/')
                    append(getResourceTypeName(resourceId))
                    append('/')
                    append(getResourceEntryName(resourceId))

                }

            })
        }.mapFailure(
            code = Result2.Code.GENERIC,
            category = Result2.Category.RESOURCES,
            severity = Result2.ErrorSeverity.ERROR,
            description = StringCipher.decode("", -62),
        ).logFailure(eventLogger)

}
