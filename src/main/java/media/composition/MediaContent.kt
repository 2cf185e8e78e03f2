package media.composition

import android.graphics.Bitmap
import android.view.Surface
import app.imaging.SuspendProducer
import media.geometry.Resolution

/**
 * The content abstraction.
 *
 * [value] property can be read to extract current content from the [MediaContent].
 */
interface MediaContent<out T> : SuspendProducer {

    /**
     * Exposes information to the consumer.
     */
    val value: T

    /**
     * Duration of this content.
     */
    val duration: Long

    /**
     * Factory interface for creating [ContentConsumer]s and [SurfaceContent]s.
     */
    interface ContentFactory<T> {
        /**
         * Size of the content that will be produced with [createSurfaceContent] and [createContent].
         */
        val size: Resolution

        /**
         * Creates a [ContentConsumer] from the given [InitialContent].
         */
        suspend fun createContent(initialContent: InitialContent): ContentConsumer<T>

        /**
         * Creates a [SurfaceContent].
         */
        suspend fun createSurfaceContent(): SurfaceContent<T>
    }

    /**
     * Represents an abstraction over [T] that can be updated as time goes
     * on with [ContentConsumer.updateContent].
     */
    interface ContentConsumer<out T> : MediaContent<T> {
        /**
         * Updates [value] with the given [content].
         */
        suspend fun updateContent(content: InitialContent)
    }

    /**
     * Represents a [MediaContent] that is controlled with [SurfaceContent.render].
     */
    interface SurfaceContent<out T> : MediaContent<T> {
        /**
         * Target [Surface] that this [SurfaceContent] will be rendered onto
         * with [render].
         */
        val surface: Surface

        /**
         * Renders [time] to [surface].
         */
        suspend fun render(time: Long, size: Resolution)
    }

    /**
     * Representation of the initial data to be set into the newly
     * created [ContentConsumer].
     */
    sealed class InitialContent {
        /**
         * [InitialContent] representing [bitmap] in a [ContentConsumer].
         */
        data class BitmapContent(val bitmap: Bitmap) : InitialContent()

        /**
         * [InitialContent] representing an empty [ContentConsumer].
         */
        data class EmptyContent(val size: Resolution) : InitialContent()
    }
}
