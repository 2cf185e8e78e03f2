/*
 * Immutable value describing a database connection: its id, a name, a host and a secure flag, each
 * returned unchanged by its getter.
 */
package query;

import model.DatabaseId;

/**
 * Database information: the database id, a name, a host and whether the connection is secure.
 */
public final class DatabaseInfo {
    private final DatabaseId databaseId;
    private final String name;
    private final String host;
    private final boolean secure;

    /**
     * No argument is validated; null values are stored as given.
     */
    public DatabaseInfo(DatabaseId databaseId, String name, String host, boolean secure) {
        this.databaseId = databaseId;
        this.name = name;
        this.host = host;
        this.secure = secure;
    }

    public DatabaseId getDatabaseId() {
        return databaseId;
    }

    public String getHost() {
        return host;
    }

    public String getName() {
        return name;
    }

    public boolean isSecure() {
        return secure;
    }

    @Override
    public String toString() {
        // The text shows only the id and the host; name and the secure flag are left out.
        return "DatabaseInfo(databaseId:" + databaseId + " host:" + host + ")";
    }
}
