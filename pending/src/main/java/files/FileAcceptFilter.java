package files;

import java.io.File;
import java.io.FilenameFilter;

/** Filename filter delegating to CancelClickListener.matches(File, String). */
public final class FileAcceptFilter implements FilenameFilter {
  @Override
  public boolean accept(File dir, String name) {
    // Holds no state; every decision comes from CancelClickListener.matches.
    return CancelClickListener.matches(dir, name);
  }
}
