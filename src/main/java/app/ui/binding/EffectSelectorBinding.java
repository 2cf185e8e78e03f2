package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;
import codec.TextCodec;
import com.prinovo.app.motion.databinding.EffectSettingSelectorBinding$NullPointerException;

public final class EffectSelectorBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Button buttonA;

  @NonNull
  public final Button buttonB;

  @NonNull
  public final Button buttonC;

  @NonNull
  public final Button buttonD;

  @NonNull
  public final Button buttonE;

  @NonNull
  public final Button buttonF;

  @NonNull
  public final Button buttonG;

  @NonNull
  public final CardView cardView;

  private EffectSelectorBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView titleText,
      @NonNull TextView subtitleText, @NonNull Button buttonA, @NonNull Button buttonB,
      @NonNull Button buttonC, @NonNull Button buttonD, @NonNull Button buttonE,
      @NonNull Button buttonF, @NonNull Button buttonG, @NonNull CardView cardView) {
    this.rootLayout = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.buttonA = buttonA;
    this.buttonB = buttonB;
    this.buttonC = buttonC;
    this.buttonD = buttonD;
    this.buttonE = buttonE;
    this.buttonF = buttonF;
    this.buttonG = buttonG;
    this.cardView = cardView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  private final LinearLayout rootLayout;

  public static EffectSelectorBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error below can name the missing one.
    int id = R.id.title_text;
    try {
      missingId: {
        id = R.id.title_text;
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        id = R.id.subtitle_text;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
          break missingId;
        }

        id = R.id.button_a;
        Button buttonA = ViewBindings.findChildViewById(rootView, id);
        if (buttonA == null) {
          break missingId;
        }

        id = R.id.button_b;
        Button buttonB = ViewBindings.findChildViewById(rootView, id);
        if (buttonB == null) {
          break missingId;
        }

        id = R.id.button_c;
        Button buttonC = ViewBindings.findChildViewById(rootView, id);
        if (buttonC == null) {
          break missingId;
        }

        id = R.id.button_d;
        Button buttonD = ViewBindings.findChildViewById(rootView, id);
        if (buttonD == null) {
          break missingId;
        }

        id = R.id.button_e;
        Button buttonE = ViewBindings.findChildViewById(rootView, id);
        if (buttonE == null) {
          break missingId;
        }

        id = R.id.button_f;
        Button buttonF = ViewBindings.findChildViewById(rootView, id);
        if (buttonF == null) {
          break missingId;
        }

        id = R.id.button_g;
        Button buttonG = ViewBindings.findChildViewById(rootView, id);
        if (buttonG == null) {
          break missingId;
        }

        id = R.id.card_view;
        CardView cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView == null) {
          break missingId;
        }

        return new EffectSelectorBinding((LinearLayout) rootView, titleText, subtitleText, buttonA,
            buttonB, buttonC, buttonD, buttonE, buttonF, buttonG, cardView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      int modulus;
      throw new NullPointerException(LabelCodec.LabelTable.xorChars(589,
          (modulus = LabelCodec.LabelTable.randomInt()) * 4 % modulus != 0
              ? TextCodec.PrimaryTable.decode("cb5?32>>:4=urs)%& !\"-,z*')'a`8e7`4=01i9", 5)
              : "\0'<#8<4t'3&-0(>8}(6%6b4-1.g\u0001\rpk").concat(missingId));
    } catch (EffectSettingSelectorBinding$NullPointerException e) {
      return null;
    }
  }

  public static EffectSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558562, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
