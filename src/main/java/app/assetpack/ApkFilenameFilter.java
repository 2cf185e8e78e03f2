/*
 * Lets a directory listing keep only names that start with the stored prefix plus "-" and end in
 * ".apk".
 */
package app.assetpack;

import java.io.File;
import java.io.FilenameFilter;

public final class ApkFilenameFilter implements FilenameFilter {
    public final String prefix;

    public ApkFilenameFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final boolean accept(File dir, String name) {
        // Prefix "base" accepts "base-1.apk" but not "base.apk"; a null prefix is turned into
        // "null" and so matches "null-…".
        return name.startsWith(String.valueOf(prefix).concat("-")) && name.endsWith(".apk");
    }
}
