/*
 * Holds a value and one reusable FrameValues; update packs its arguments into that shared instance
 * and passes it to computeValue, which by default ignores it and returns the stored value, so
 * subclasses override computeValue to derive a result.
 */
package animation3;

public class AnimatableValue<T> {
    protected T value;
    private final FrameValues<T> transform = new FrameValues<>();
    private billing.BillingResult<?, ?> listener;

    public AnimatableValue() {
        this.value = null;
    }

    public AnimatableValue(T value) {
        this.value = value;
    }

    public T computeValue(FrameValues<T> frameValues) {
        return this.value;
    }

    /**
     * The same FrameValues instance is overwritten on every call, so an override must read it
     * before the next update rather than keep a reference.
     */
    public final T update(float x, float y, T startValue, T endValue, float rotation, float scale, float z) {
        return computeValue(transform.setValues(x, y, startValue, endValue, rotation, scale, z));
    }

    public final void setListener(billing.BillingResult<?, ?> listener) {
        this.listener = listener;
    }
}
