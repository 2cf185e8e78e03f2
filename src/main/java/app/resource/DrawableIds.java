/*
 * Holds two int constants named as drawable icon identifiers.
 */
package app.resource;

public final class DrawableIds
{
    public static final int ICON_PRIMARY = 2131231140;

    public static final int ICON_SECONDARY = 2131231141;
}
