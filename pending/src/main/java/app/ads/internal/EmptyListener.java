/*
 * Package-private SizeFormatter implementation that declares no members of its own.
 */
package app.ads.internal;

final class EmptyListener implements SizeFormatter {
}
