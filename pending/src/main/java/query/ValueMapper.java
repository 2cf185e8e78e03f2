package query;

import util.Mapper;

/** [Mapper] that converts a [SortField] with [CategoryClickListener.fromSortField]. */
public final class ValueMapper implements Mapper {
    @Override
    public final Object apply(Object obj) {
        // Each element must be a SortField, otherwise a ClassCastException is thrown.
        return CategoryClickListener.fromSortField((SortField) obj);
    }
}
