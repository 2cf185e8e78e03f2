/*
 * Callback that writes content into a stream the caller supplies and reports failures as
 * IOException.
 */
package cache2;

import java.io.IOException;
import java.io.OutputStream;

public interface StreamWriter {
    void writeTo(OutputStream outputStream) throws IOException;
}
