// Stand-in for J2V8 (com.eclipsesource.v8), whose native V8 engine does not load on this host:
// the JavaScript runs in Mozilla Rhino. Only the members that the app calls.
package com.eclipsesource.v8;

import java.io.Closeable;

/** A handle that holds a script-engine value until it is released. */
public interface Releasable extends Closeable {
    void release();

    @Override
    void close();
}
