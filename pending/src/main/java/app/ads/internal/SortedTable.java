/*
 * Keeps parallel lists of names, keys and values, ordered by key and then by value. Each insert
 * does one step of insertion sort. build() wraps the table in a SortedTableSnapshot, and the
 * static getters expose the live lists.
 */
package app.ads.internal;

import java.util.ArrayList;
import java.util.List;

public final class SortedTable {
    private final List names = new ArrayList();
    private final List keys = new ArrayList();
    private final List values = new ArrayList();

    static List getNames(SortedTable table) {
        return table.names;
    }

    static List getKeys(SortedTable table) {
        return table.keys;
    }

    static List getValues(SortedTable table) {
        return table.values;
    }

    public final SortedTable insert(String str, double d, double d2) {
        int i;
        for (i = 0; i < names.size(); i++) {
            double doubleValue = ((Double) keys.get(i)).doubleValue();
            double doubleValue2 = ((Double) values.get(i)).doubleValue();
            // Stops at the first row with a larger key, or an equal key and a larger value, so
            // ties go after equal rows. With rows (1,5),(2,3), inserting (1,7) lands at index 1. A
            // NaN key never breaks the loop and is appended.
            if (d < doubleValue || (doubleValue == d && d2 < doubleValue2)) {
                break;
            }
        }
        names.add(i, str);
        keys.add(i, Double.valueOf(d));
        values.add(i, Double.valueOf(d2));
        return this;
    }

    public final SortedTableSnapshot build() {
        return new SortedTableSnapshot(this, null);
    }
}
