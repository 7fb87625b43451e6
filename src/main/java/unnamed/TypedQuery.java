/*
 * Marks an ORMLite prepared statement with its result type T, adding no members.
 */
package unnamed;

public interface TypedQuery<T> extends com.j256.ormlite.stmt.PreparedStmt<T> {
}
