/*
 * Unchecked exception that declares nothing, so only the implicit no-argument constructor exists.
 */
package com.prinovo.widget;

public class AlightMenu$PopupListAdapter$getView$3$IOException extends RuntimeException {
}
