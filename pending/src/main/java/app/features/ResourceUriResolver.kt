package app.features

import android.content.Context
import android.net.Uri
import app.export2.EventListener
import cipher.StringCipher
import errorhandling.ErrorFactory
import errorhandling.ErrorUtils
import errors.Result2
import functional.Either
import functional.EitherKt
import util.StringDecoder

class ResourceUriResolver(private val context: Context, private val eventLogger: EventListener){
    // Builds the URI of a resource; a failed lookup becomes a Result that is reported to the logger
    fun resourceUri(resourceId: Int): Either<Result2, Uri> =
        ErrorUtils.logFailure(
            ErrorFactory.toResult(
                EitherKt.catching {
                    Uri.parse(buildString {
                        context.resources.run {
                            append(StringDecoder.decode(-107, ""))
                            append(getResourcePackageName(resourceId))
                            append('/')
                            append(getResourceTypeName(resourceId))
                            append('/')
                            append(getResourceEntryName(resourceId))

                        }

                    })
                },
                Result2.Category.RESOURCES,
                Result.Reason.NOT_FOUND,
                Result.Level.ERROR,
                StringCipher.decode("", -62),
            ),
            eventLogger,
        )

}
