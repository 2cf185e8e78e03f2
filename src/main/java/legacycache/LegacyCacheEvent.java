/*
 * Deprecated empty interface with no members, so it requires nothing of implementers.
 */
package legacycache;

@Deprecated
public interface LegacyCacheEvent {
}
