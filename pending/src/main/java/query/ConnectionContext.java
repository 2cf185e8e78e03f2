/*
 * Immutable holder for an ItemBinder, an integer target id and a TouchListener; each getter
 * returns the value given to the constructor, and no argument is checked for null.
 */
package query;

/** Tuple holding a connection, a target id and a schema. */
final class ConnectionContext {

    private final ItemBinder connection;
    private final int targetId;
    private final TouchListener schema;

    ConnectionContext(ItemBinder connection, int targetId, TouchListener schema) {
        this.connection = connection;
        this.targetId = targetId;
        this.schema = schema;
    }

    public ItemBinder getConnection() {
        return connection;
    }

    public int getTargetId() {
        return targetId;
    }

    public TouchListener getSchema() {
        return schema;
    }
}
