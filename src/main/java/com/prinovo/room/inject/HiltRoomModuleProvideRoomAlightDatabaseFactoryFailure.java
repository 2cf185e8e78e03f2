/*
 * An unchecked exception with only the default constructor, so its message and cause are null.
 */
package com.prinovo.room.inject;

public class HiltRoomModuleProvideRoomAlightDatabaseFactoryFailure extends RuntimeException {
}
