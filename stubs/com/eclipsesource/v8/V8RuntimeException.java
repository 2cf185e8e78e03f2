// Stand-in for J2V8 (com.eclipsesource.v8): see Releasable.
package com.eclipsesource.v8;

public class V8RuntimeException extends RuntimeException {
    public V8RuntimeException() {
    }

    public V8RuntimeException(String message) {
        super(message);
    }
}
