package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.Labels.LabelTable;
import util.StringDecoder.PrimaryTable;

import com.prinovo.app.motion.activities.edit.TryIcon;
import com.prinovo.widget.SettingEditText;

/**
 * A view binding class for a layout.
 */
public final class TryIconBinding implements ViewBinding {

    /**
     * The root view of this binding.
    */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The ImageButton view.
    */
    @NonNull
    public final ImageButton actionButton;

    /**
     * The SettingEditText view.
    */
    @NonNull
    public final SettingEditText searchText;

    /**
     * The ConstraintLayout view.
    */
    @NonNull
    public final ConstraintLayout layout;

    /**
     * The first AppCompatImageView view.
    */
    @NonNull
    public final AppCompatImageView previewImage;

    /**
     * The second AppCompatImageView view.
    */
    @NonNull
    public final AppCompatImageView overlayImage;

    /**
     * The first ImageButton view after the image views.
    */
    @NonNull
    public final ImageButton primaryButton;

    /**
     * The second ImageButton view after the image views.
    */
    @NonNull
    public final ImageButton secondaryButton;

    /**
     * The TryIcon view.
    */
    @NonNull
    public final TryIcon tryIcon;

    private TryIconBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageButton actionButton,
            @NonNull SettingEditText searchText,
            @NonNull ConstraintLayout layout,
            @NonNull AppCompatImageView previewImage,
            @NonNull AppCompatImageView overlayImage,
            @NonNull ImageButton primaryButton,
            @NonNull ImageButton secondaryButton,
            @NonNull TryIcon tryIcon) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.searchText = searchText;
        this.layout = layout;
        this.previewImage = previewImage;
        this.overlayImage = overlayImage;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tryIcon = tryIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Binds views of the specified root view to the returned TryIconBinding.
     *
     * @param view the root view.
     * @return the bound TryIconBinding object.
     * @throws NullPointerException if missed some views.
     */
    @NonNull
    public static TryIconBinding bind(@NonNull View view) {
        int id = 0;
        missingId:
        {
            id = 2131362562;
            ImageButton actionButton = (ImageButton) ViewBindings.findChildViewById(view, id);
            if(actionButton == null) {
                break missingId;
            }
            id = 2131362701;
            SettingEditText searchText = (SettingEditText) ViewBindings.findChildViewById(view, id);
            if(searchText == null) {
                break missingId;
            }
            id = 2131363084;
            ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if(layout == null) {
                break missingId;
            }
            id = 2131363085;
            AppCompatImageView previewImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if(previewImage == null) {
                break missingId;
            }
            id = 2131363191;
            AppCompatImageView overlayImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if(overlayImage == null) {
                break missingId;
            }
            id = 2131363260;
            ImageButton primaryButton = (ImageButton) ViewBindings.findChildViewById(view, id);
            if(primaryButton == null) {
                break missingId;
            }
            id = 2131363339;
            ImageButton secondaryButton = (ImageButton) ViewBindings.findChildViewById(view, id);
            if(secondaryButton == null) {
                break missingId;
            }
            id = 2131363949;
            TryIcon tryIcon = (TryIcon) ViewBindings.findChildViewById(view, id);
            if(tryIcon == null) {
                break missingId;
            }

            return new TryIconBinding(
                    (LinearLayout) view,
                    actionButton,
                    searchText,
                    layout,
                    previewImage,
                    overlayImage,
                    primaryButton,
                    secondaryButton,
                    tryIcon);
        }

        String missingId = view.getResources().getResourceName(id);
        // The message prefix is decoded at runtime.
        int primesTotal = PrimaryTable.nextInt();
        throw new NullPointerException(PrimaryTable.decode(primesTotal * 5 % primesTotal != 0 ? LabelTable.xorChars(67, "") : "", -46)
                .concat(missingId));
    }

    /**
     * Inflates a TryIconBinding for the specified <code>LayoutInflater</code>.
     *
     * @param inflater the specified <code>LayoutInflater</code>.
     * @param root an optional parent view
     * @param attachToRoot whether to add the inflated view to the specified parent view.
     * @return a TryIconBinding
     * @throws NullPointerException if missed some views.
     */
    @NonNull
    public static TryIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        int resource = 2131558605;
        View rootView = inflater.inflate(resource, root, false);
        if(attachToRoot) {
            root.addView(rootView);
        }
        TryIconBinding binding = bind(rootView);
        return binding;
    }
}
