/*
 * Deprecated subclass that adds no members, so it behaves exactly as secondary.SecondaryBase.
 */
package legacy;

@Deprecated
public class LegacySecondaryBase extends secondary.SecondaryBase {
}
