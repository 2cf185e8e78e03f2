/*
 * Comparator that casts both arguments to Row and defers to the static TouchListener.compareRows
 * with the stored owner; a non-Row argument throws ClassCastException.
 */
package query;

import java.util.Comparator;

/**
 * [Comparator] that compares two [Row] instances using [TouchListener.compareRows].
 */
public final class RowComparator implements Comparator {
    public final TouchListener owner;

    public RowComparator(TouchListener owner) {
        this.owner = owner;
    }

    @Override
    public final int compare(Object first, Object second) {
        return TouchListener.compareRows(owner, (Row) first,
                (Row) second);
    }
}
