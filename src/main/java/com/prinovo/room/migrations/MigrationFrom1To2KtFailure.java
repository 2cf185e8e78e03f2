/*
 * A bare RuntimeException subclass, created only through the default no-argument constructor.
 */
package com.prinovo.room.migrations;

public class MigrationFrom1To2KtFailure extends RuntimeException {
}
