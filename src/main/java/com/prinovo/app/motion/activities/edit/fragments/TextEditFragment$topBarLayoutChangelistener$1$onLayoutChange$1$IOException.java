/*
 * Empty RuntimeException subclass, so methods throwing it need no throws clause.
 */
package com.prinovo.app.motion.activities.edit.fragments;

public class TextEditFragment$topBarLayoutChangelistener$1$onLayoutChange$1$IOException extends RuntimeException {
}
