/*
 * Plain unchecked exception that declares no constructors, fields or methods.
 */
package com.prinovo.widget;

public class SimpleRecyclerViewAdapter$ArrayOutOfBoundsException extends RuntimeException {
}
