/*
 * Plain unchecked exception that declares no constructors, fields or methods.
 */
package com.prinovo.widget;

public class ListSpinner$onSelectPosition$1$ArrayOutOfBoundsException extends RuntimeException {
}
