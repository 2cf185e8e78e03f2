/*
 * Deprecated subclass that adds no members, so it behaves exactly as primary.PrimaryBase.
 */
package legacy;

@Deprecated
public class LegacyPrimaryBase extends primary.PrimaryBase {
}
