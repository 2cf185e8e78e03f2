package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;
import com.prinovo.app.motion.activities.edit.widgets.ColorPickerWidget;

/** The border and shadow panel: the stroke's colour and width, and the shadow's panel. */
public final class EditParamBorderAndShadowBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout strokePanel;
    public final FrameLayout shadowPanel;
    public final ColorPickerWidget colorView;
    public final TextView unitText;

    private EditParamBorderAndShadowBinding(LinearLayout rootView, LinearLayout strokePanel, FrameLayout shadowPanel,
            ColorPickerWidget colorView, TextView unitText) {
        this.rootView = rootView;
        this.strokePanel = strokePanel;
        this.shadowPanel = shadowPanel;
        this.colorView = colorView;
        this.unitText = unitText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static EditParamBorderAndShadowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.edit_param_border_and_shadow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditParamBorderAndShadowBinding bind(View rootView) {
        LinearLayout strokePanel = ViewBindings.findChildViewById(rootView, R.id.strokePanel);
        FrameLayout shadowPanel = ViewBindings.findChildViewById(rootView, R.id.shadowPanel);
        ColorPickerWidget colorView = ViewBindings.findChildViewById(rootView, R.id.colorView);
        TextView unitText = ViewBindings.findChildViewById(rootView, R.id.unitText);
        if (strokePanel == null || shadowPanel == null || colorView == null || unitText == null) {
            throw new NullPointerException("Missing required view in edit_param_border_and_shadow");
        }
        return new EditParamBorderAndShadowBinding((LinearLayout) rootView, strokePanel, shadowPanel, colorView, unitText);
    }
}
