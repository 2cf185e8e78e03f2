// Stand-in for J2V8 (com.eclipsesource.v8): see Releasable.
package com.eclipsesource.v8;

/** A Java method that a script calls; the script receives undefined. */
public interface JavaVoidCallback {
    void invoke(V8Object receiver, V8Array parameters);
}
