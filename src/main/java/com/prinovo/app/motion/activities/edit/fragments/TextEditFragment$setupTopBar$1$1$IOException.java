/*
 * RuntimeException subclass with an implicit no-argument constructor and no other members.
 */
package com.prinovo.app.motion.activities.edit.fragments;

public class TextEditFragment$setupTopBar$1$1$IOException extends RuntimeException {
}
