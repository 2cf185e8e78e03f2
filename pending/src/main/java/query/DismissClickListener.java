package query;

import util.ValueConsumer;

/**
 * Passes each string it receives to [AdjustSecretFactory.register].
 */
public final class DismissClickListener implements ValueConsumer {
    @Override
    public final void accept(Object obj) {
        // Non-String values throw ClassCastException before anything is registered.
        AdjustSecretFactory.register((String) obj);
    }
}
