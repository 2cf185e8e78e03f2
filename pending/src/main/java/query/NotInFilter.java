/*
 * Filter matching documents whose field is present and whose value is absent from the filter's
 * array.
 */
package query;

import model.Document;
import model.Field;
import model.Values;

import proto.Value;

import util.Checks;

/** Filter that implements NOT_IN. */
public class NotInFilter extends SortField {
    NotInFilter(Field field, Value value) {
        super(field, Operator.NOT_IN, value);
        Checks.check(Values.isArray(value), "NotInFilter expects an ArrayValue");
    }

    @Override
    public boolean matches(Document doc) {
        // Any null element in the array makes the filter reject every document before the field is
        // read.
        if (Values.contains(getExpression().getArrayValue(), Values.NULL_VALUE)) {
            return false;
        }
        Value fieldValue = doc.getValue(getField());
        // For array [1, 2], a value of 3 matches, but a value of 2 or a missing field does not.
        return fieldValue != null && !Values.contains(getExpression().getArrayValue(), fieldValue);
    }
}
