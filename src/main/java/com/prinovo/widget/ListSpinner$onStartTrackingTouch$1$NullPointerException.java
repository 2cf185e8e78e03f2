/*
 * Plain unchecked exception that declares no constructors, fields or methods.
 */
package com.prinovo.widget;

public class ListSpinner$onStartTrackingTouch$1$NullPointerException extends RuntimeException {
}
