package media3;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.flv.lf;

import extractor.CategoryClickListener;
import extractor.MediaItem;
import extractor.SortField;

import java.util.Map;

/**
 * getExtractors passes this factory, the uri and the map to SortField; createExtractors returns
 * lf.r5() on every call.
 */
public final class FlvExtractorsFactory implements MediaItem {
    @Override
    public CategoryClickListener[] getExtractors(Uri uri, Map map) {
        return SortField.getExtractors(this, uri, map);
    }

    @Override
    public final CategoryClickListener[] createExtractors() {
        return lf.r5();
    }
}
