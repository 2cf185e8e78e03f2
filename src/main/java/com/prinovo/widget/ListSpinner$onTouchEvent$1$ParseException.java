/*
 * Plain unchecked exception that declares no constructors, fields or methods.
 */
package com.prinovo.widget;

public class ListSpinner$onTouchEvent$1$ParseException extends RuntimeException {
}
