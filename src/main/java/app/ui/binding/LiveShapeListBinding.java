/*
 * Binds a layout whose root is a ConstraintLayout to a holder that exposes its single RecyclerView
 * child. bind finds that child by id and wraps both views. If the child is absent, it throws a
 * NullPointerException whose message ends with the id's resource name. If a
 * FragmentLiveShapeBinding$ArrayOutOfBoundsException escapes, bind returns null instead.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;
import text.StringTable;
import com.prinovo.app.motion.databinding.FragmentLiveShapeBinding$ArrayOutOfBoundsException;

public final class LiveShapeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView shapeList;

  private LiveShapeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView shapeList) {
    this.rootView = rootView;
    this.shapeList = shapeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LiveShapeListBinding bind(@NonNull View rootView) {
    int id;
    try {
      missingId: {
        id = R.id.shapeList;
        RecyclerView shapeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (shapeList == null) {
          break missingId;
        }

        return new LiveShapeListBinding((ConstraintLayout) rootView, shapeList);
      }
      String missingId = rootView.getResources().getResourceName(id);
      int key;
      // The operand passed to decode is chosen by a test on key(). For key 2, 2 * 3 = 6 and 6 % 2
      // = 0, so the literal empty string is passed. A key of 0 makes the modulo throw
      // ArithmeticException before any exception is built.
      throw new NullPointerException(TextTable.TextDecoder.decode(66,
          (key = TextTable.TextDecoder.key()) * 3 % key != 0 ? StringTable.StringDecoder.decode("", 29)
          : "").concat(missingId));
    } catch (FragmentLiveShapeBinding$ArrayOutOfBoundsException e) {
      return null;
    }
  }
}
