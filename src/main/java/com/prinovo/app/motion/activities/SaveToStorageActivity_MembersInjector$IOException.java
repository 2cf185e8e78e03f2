/*
 * RuntimeException subclass that declares no members of its own.
 */
package com.prinovo.app.motion.activities;

public class SaveToStorageActivity_MembersInjector$IOException extends RuntimeException {
}
