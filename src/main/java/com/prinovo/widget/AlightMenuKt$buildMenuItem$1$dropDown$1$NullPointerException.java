/*
 * Bare RuntimeException subclass, so it is unchecked and takes no message or cause.
 */
package com.prinovo.widget;

public class AlightMenuKt$buildMenuItem$1$dropDown$1$NullPointerException extends RuntimeException {
}
