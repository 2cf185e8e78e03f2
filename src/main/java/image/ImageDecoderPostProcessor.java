/*
 * Installs a PostProcessor, which the ImageDecoder runs on the decoded image before returning it.
 */
package image;

import android.graphics.ImageDecoder;
import android.graphics.PostProcessor;

public final class ImageDecoderPostProcessor {
    public static void setPostProcessor(ImageDecoder imageDecoder, PostProcessor postProcessor) {
        imageDecoder.setPostProcessor(postProcessor);
    }
}
