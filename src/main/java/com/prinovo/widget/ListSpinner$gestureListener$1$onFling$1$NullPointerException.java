/*
 * Plain unchecked exception that declares no constructors, fields or methods.
 */
package com.prinovo.widget;

public class ListSpinner$gestureListener$1$onFling$1$NullPointerException extends RuntimeException {
}
