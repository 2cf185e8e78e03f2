/*
 * Describes one keyframe: start and end values over a frame span, with up to three interpolators
 * chosen by constructor. Progress is the keyframe's frame position as a fraction of the
 * composition's duration, computed lazily and cached in fields that start at sentinel values. A
 * keyframe without a composition, built by the single-value or two-value constructors, reports
 * progress from 0 to 1. The numeric getters unbox the generic values once and reuse the cached
 * result.
 */
package animation3;

import audio.AudioMath;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class Keyframe2<T> {
    /**
     * Keyframe start value.
     */
    public final T startValue;
    /**
     * Keyframe end value.
     */
    public T endValue;
    /**
     * The frame that the animation for the wrapped value should start from.
     */
    public final float startFrame;
    /**
     * The frame that the animation for the wrapped value should end at.
     */
    public Float endFrame;
    /**
     * Interpolator set by the single-interpolator constructor.
     */
    public final Interpolator startInterpolator;
    /**
     * First of the paired interpolators.
     */
    public final Interpolator endInterpolator;
    /**
     * Second of the paired interpolators.
     */
    public final Interpolator pathInterpolator;
    /**
     * Timing reference used to convert frames to progress.
     */
    private final AudioMath composition;
    /**
     * Cached progress values; Float.MIN_VALUE means not yet computed.
     */
    private float startProgress = Float.MIN_VALUE;
    private float endProgress = Float.MIN_VALUE;

    /**
     * Cached start and end values; the sentinel values mean not yet read.
     */
    private float startFloatValue = -3987645.8f;
    private float endFloatValue = -3987645.8f;
    private int startIntValue = 784923401;
    private int endIntValue = 784923401;

    public PointF startPoint = null;
    public PointF endPoint = null;


    /**
     * Keyframe with all three interpolators.
     */
    protected Keyframe2(AudioMath composition,
                    T startValue,
                    T endValue,
                    Interpolator startInterpolator,
                    Interpolator endInterpolator,
                    Interpolator pathInterpolator,
                    float startFrame,
                    Float endFrame) {
        // Sets all three interpolators as given; being protected, it is reachable only from
        // subclasses and this package.
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = startInterpolator;
        this.endInterpolator = endInterpolator;
        this.pathInterpolator = pathInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Keyframe with a single interpolator.
     */
    public Keyframe2(AudioMath composition,
                    T startValue,
                    T endValue,
                    Interpolator interpolator,
                    float startFrame,
                    Float endFrame) {
        // The lone interpolator goes into startInterpolator and the other two stay null, so
        // toString shows it and hasNoInterpolator is false when it is non-null.
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = interpolator;
        this.endInterpolator = null;
        this.pathInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Keyframe with a pair of interpolators.
     */
    public Keyframe2(AudioMath composition,
                    T startValue,
                    T endValue,
                    Interpolator endInterpolator,
                    Interpolator pathInterpolator,
                    float startFrame,
                    Float endFrame) {
        // Leaves startInterpolator null and fills the pair, which toString does not print.
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = null;
        this.endInterpolator = endInterpolator;
        this.pathInterpolator = pathInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe2(T value) {
        // With a null composition, getStartProgress returns 0 and getEndProgress returns 1, so
        // this keyframe covers every progress in [0, 1); the extreme frame values are not used for
        // progress.
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        startInterpolator = null;
        endInterpolator = null;
        pathInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Creates a keyframe with the given values and no interpolators.
     */
    public Keyframe2<T> withValues(T startValue, T endValue) {
        // The result has no composition or interpolators and spans all progress; this keyframe's
        // frames are not carried over.
        return new Keyframe2<>(startValue, endValue);
    }

    private Keyframe2(T startValue, T endValue) {
        this.composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        startInterpolator = null;
        endInterpolator = null;
        pathInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public float getStartFloatValue() {
        // The cast unboxes through Float, so startValue must be a Float: another type throws
        // ClassCastException and null throws NullPointerException. A value equal to the sentinel
        // is re-read on each call.
        if (startFloatValue == -3987645.8f)
            startFloatValue = (float) startValue;
        return startFloatValue;
    }

    public float getEndFloatValue() {
        // Same lazy unboxing as the start value, applied to endValue.
        if (endFloatValue == -3987645.8f)
            endFloatValue = (float) endValue;
        return endFloatValue;
    }

    public int getStartIntValue() {
        // Unboxes through Integer, so a non-Integer value throws ClassCastException.
        if (startIntValue == 784923401)
            startIntValue = (int) startValue;
        return startIntValue;
    }

    public int getEndIntValue() {
        if (endIntValue == 784923401)
            endIntValue = (int) endValue;
        return endIntValue;
    }

    public float getStartProgress() {
        if (composition == null) {
            // A keyframe without a composition starts at progress 0.
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            // Example: composition start frame 10, duration 100 frames, startFrame 30 gives (30 -
            // 10) / 100 = 0.2.
            startProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
        }
        return startProgress;
    }

    public float getEndProgress() {
        if (composition == null) {
            // Without a composition the keyframe ends at progress 1.
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            // A null endFrame makes the keyframe run to the end of the composition.
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                // Continuing the example, endFrame 55 gives 25 frames, 25 / 100 = 0.25, so end
                // progress is 0.2 + 0.25 = 0.45.
                float durationFrames = endFrame - startFrame;
                float durationProgress = durationFrames / composition.getDurationFrames();
                endProgress = getStartProgress() + durationProgress;
            }
        }
        return endProgress;
    }

    /**
     * Whether the progress is in the range of this keyframe.
     */
    public boolean containsProgress(float progress) {
        // The range is half-open, start included and end excluded, so with adjacent keyframes the
        // shared boundary belongs to the later one.
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    @Override
    public String toString() {
        // Only startInterpolator is printed; a keyframe built with the paired interpolators shows
        // null here.
        return "Keyframe{" + "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + startInterpolator +
                '}';
    }

    public boolean hasNoInterpolator() {
        // True only when all three interpolators are null, as with the single-value and two-value
        // constructors.
        if (startInterpolator != null ||
                endInterpolator != null ||
                pathInterpolator != null) {
            return false;
        }
        return true;
    }
}
