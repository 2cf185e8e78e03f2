// Stand-in for J2V8 (com.eclipsesource.v8): see Releasable.
package com.eclipsesource.v8;

/** Thrown when a value is read as a type that it does not have. */
public class V8ResultUndefined extends V8RuntimeException {
    public V8ResultUndefined(String message) {
        super(message);
    }
}
