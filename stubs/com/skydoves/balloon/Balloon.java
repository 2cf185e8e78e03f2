// Stand-in for the Balloon tooltip library (com.skydoves:balloon, not served here): a small
// tooltip in a PopupWindow beside its anchor view, showing a text or a given layout, dismissed by
// a touch outside it.
package com.skydoves.balloon;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

/**
 * A plain PopupWindow holding a text view or an inflated layout on a rounded background. Unlike
 * the library it draws no arrow: the arrow size and position are kept but never read. It also
 * never dismisses itself when its lifecycle owner ends.
 */
public class Balloon {
    private final PopupWindow popup;
    private final View content;

    private Balloon(Builder builder) {
        Context context = builder.context;
        if (builder.layoutRes != 0) {
            content = LayoutInflater.from(context).inflate(builder.layoutRes, null, false);
        } else {
            TextView text = new TextView(context);
            text.setText(builder.text);
            content = text;
        }
        if (content instanceof TextView && builder.textColorRes != 0) {
            ((TextView) content).setTextColor(ContextCompat.getColor(context, builder.textColorRes));
        }
        int padding = dp(context, builder.paddingDp);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(context, builder.cornerRadiusDp));
        if (builder.backgroundColorRes != 0) {
            background.setColor(ContextCompat.getColor(context, builder.backgroundColorRes));
        }
        content.setBackground(background);
        int width = builder.widthDp == Integer.MIN_VALUE ? ViewGroup.LayoutParams.WRAP_CONTENT : dp(context, builder.widthDp);
        int height = builder.heightDp == Integer.MIN_VALUE ? ViewGroup.LayoutParams.WRAP_CONTENT : dp(context, builder.heightDp);
        popup = new PopupWindow(content, width, height);
        popup.setOutsideTouchable(builder.dismissWhenTouchOutside);
        popup.setFocusable(builder.dismissWhenTouchOutside);
        // Only FADE maps to a window animation; any other BalloonAnimation shows with none, where
        // the library animates each.
        if (builder.animation == BalloonAnimation.FADE) {
            popup.setAnimationStyle(android.R.style.Animation_Toast);
        }
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    private int measuredHeight() {
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return content.getMeasuredHeight();
    }

    /** Shows the balloon above the anchor. */
    public void showAlignTop(@NonNull View anchor) {
        // Both show methods pass an x offset of 0, which lines up the left edges, whereas the
        // library centres the balloon on the anchor.
        popup.showAsDropDown(anchor, 0, -(anchor.getHeight() + measuredHeight()));
    }

    /** Shows the balloon below the anchor. */
    public void showAlignBottom(@NonNull View anchor) {
        popup.showAsDropDown(anchor, 0, 0);
    }

    public static class Builder {
        private final Context context;
        @Nullable
        public LifecycleOwner lifecycleOwner;
        private int layoutRes;
        private CharSequence text = "";
        private int textColorRes;
        private int arrowSizeDp;
        private int widthDp = Integer.MIN_VALUE;
        private int heightDp = Integer.MIN_VALUE;
        private int paddingDp;
        private float arrowPosition = 0.5f;
        private float cornerRadiusDp;
        private boolean dismissWhenTouchOutside;
        private int backgroundColorRes;
        private BalloonAnimation animation = BalloonAnimation.NONE;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        @NonNull
        public Builder setLayout(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        @NonNull
        public Builder setText(@NonNull CharSequence text) {
            this.text = text;
            return this;
        }

        @NonNull
        public Builder setTextColorResource(int colorRes) {
            textColorRes = colorRes;
            return this;
        }

        @NonNull
        public Builder setArrowSize(int sizeDp) {
            arrowSizeDp = sizeDp;
            return this;
        }

        @NonNull
        public Builder setWidth(int widthDp) {
            this.widthDp = widthDp;
            return this;
        }

        @NonNull
        public Builder setHeight(int heightDp) {
            this.heightDp = heightDp;
            return this;
        }

        @NonNull
        public Builder setPadding(int paddingDp) {
            this.paddingDp = paddingDp;
            return this;
        }

        @NonNull
        public Builder setArrowPosition(float position) {
            arrowPosition = position;
            return this;
        }

        @NonNull
        public Builder setCornerRadius(float radiusDp) {
            cornerRadiusDp = radiusDp;
            return this;
        }

        @NonNull
        public Builder setDismissWhenTouchOutside(boolean dismiss) {
            dismissWhenTouchOutside = dismiss;
            return this;
        }

        @NonNull
        public Builder setBackgroundColorResource(int colorRes) {
            backgroundColorRes = colorRes;
            return this;
        }

        @NonNull
        public Builder setBalloonAnimation(@NonNull BalloonAnimation animation) {
            this.animation = animation;
            return this;
        }

        @NonNull
        public Builder setLifecycleOwner(@Nullable LifecycleOwner owner) {
            lifecycleOwner = owner;
            return this;
        }

        @NonNull
        public Balloon build() {
            return new Balloon(this);
        }
    }
}
