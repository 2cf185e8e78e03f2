/*
 * Turns cache keys into strings by encoding each key's URI string, as UTF-8 bytes, through
 * AudioGraph.encode. toEncodedString yields a single string and uses only the first key of a
 * MultiCacheKey. toEncodedStringList yields one entry per key of a MultiCacheKey, or a single
 * entry for any other key.
 */
package cache2;

import digest.AudioGraph;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public final class CacheKeyEncoder {
    private static String encodeKey(CacheKey key) throws UnsupportedEncodingException {
        return AudioGraph.encode(key.getUriString().getBytes("UTF-8"));
    }

    public static String toEncodedString(CacheKey key) {
        try {
            if (key instanceof MultiCacheKey) {
                // Only the first sub-key counts here, and an empty key list makes get(0) throw.
                return encodeKey((CacheKey) ((MultiCacheKey) key).getKeys().get(0));
            }
            return encodeKey(key);
        } catch (UnsupportedEncodingException e) {
            // Java platforms must support UTF-8, so this checked exception is wrapped instead of
            // being declared.
            throw new RuntimeException(e);
        }
    }

    public static List<String> toEncodedStringList(CacheKey key) {
        try {
            List<String> result;
            if (key instanceof MultiCacheKey) {
                List<CacheKey> keys = ((MultiCacheKey) key).getKeys();
                result = new ArrayList<>(keys.size());
                for (int i = 0; i < keys.size(); i++) {
                    result.add(encodeKey(keys.get(i)));
                }
            } else {
                result = new ArrayList<>(1);
                // A debug key keeps its raw URI string. A MultiCacheKey never reaches this line
                // because its branch comes first.
                result.add(key.isDebug() ? key.getUriString() : encodeKey(key));
            }
            return result;
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
