/*
 * Empty interface; implementing it adds a type but no methods.
 */
package mediation;

public interface RequestMarker {
}
