/*
 * Reads a sequence of files as one continuous byte stream. The constructor opens the first file;
 * each read drains the current file and, at its end, advance() closes it and opens the next one
 * from the enumeration. Only one file is open at a time, and current turning null marks the end of
 * the whole stream.
 */
package app.assetpack;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

public final class MultiFileInputStream extends InputStream {
    /**
     * Elements must be File objects; any other type fails with ClassCastException when advance()
     * reaches it.
     */
    private final Enumeration files;
    private InputStream current;

    public MultiFileInputStream(Enumeration files) throws IOException {
        this.files = files;
        // Opens the first file at once, so a missing first file throws here; an empty enumeration
        // leaves current null and every read returns -1.
        advance();
    }

    @Override
    public final void close() throws IOException {
        // InputStream.close() does nothing itself; the real work is closing the one open file,
        // since later files were never opened.
        super.close();
        InputStream inputStream = this.current;
        if (inputStream != null) {
            inputStream.close();
            this.current = null;
        }
    }

    final void advance() throws IOException {
        InputStream inputStream = this.current;
        if (inputStream != null) {
            inputStream.close();
        }
        this.current = this.files.hasMoreElements() ? new FileInputStream((File) this.files.nextElement()) : null;
    }

    @Override
    public final int read() throws IOException {
        while (this.current != null) {
            int read = this.current.read();
            if (read != -1) {
                return read;
            }
            advance();
        }
        return -1;
    }

    @Override
    public final int read(byte[] buffer, int off, int len) throws IOException {
        // At end of stream this returns -1 before any argument check, so a null buffer or bad
        // range goes unreported then.
        if (this.current == null) {
            return -1;
        }
        // Dereferences buffer so a null one throws NullPointerException before the bounds check.
        buffer.getClass();
        if (off < 0 || len < 0 || len > buffer.length - off) {
            throw new IndexOutOfBoundsException();
        } else if (len == 0) {
            return 0;
        } else {
            // A call never spans two files: files of 3 and 2 bytes read with len 10 return 3, then
            // 2, then -1.
            do {
                int read = this.current.read(buffer, off, len);
                if (read > 0) {
                    return read;
                }
                advance();
            } while (this.current != null);
            return -1;
        }
    }
}
