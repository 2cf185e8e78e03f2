/*
 * Reads a File through a file source and takes its MIME type from the file extension via
 * MimeTypeMap, returning both in a DataStore from DISK.
 */
package fetch

import android.webkit.MimeTypeMap
import loader.ImageLoader
import image.AddClickListener
import image.CardComponents
import stream.Path2
import tags.ConverterType
import java.io.File

/** A [Fetcher] that fetches data from a [File]. */
internal class FileFetcher(
    private val file: File,
) : Fetcher {

    override suspend fun fetch(): AudioMath {
        val source = AddClickListener.createFileSource(Path2.fromFile(file))

        // An extension that MimeTypeMap does not know yields a null MIME type.
        val mimeType = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(file.extension)

        return DataStore(
            source = source,
            mimeType = mimeType,
            dataSource = CardComponents.DISK,
        )
    }

    class FileFactory : Fetcher.Factory<File> {
        /**
         * The factory accepts every File and ignores options and imageLoader.
         */
        override fun create(data: File, options: ConverterType, imageLoader: ImageLoader): Fetcher =
            FileFetcher(data)
    }
}
