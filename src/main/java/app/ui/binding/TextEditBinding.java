/*
 * Binds a ConstraintLayout-rooted layout holding an EditTextEx and a FrameLayout. inflate creates
 * the tree and passes it to bind, which looks up the editor first and the container second. A
 * missing view raises a NullPointerException naming it, and a
 * FragmentTextEditBinding$NullPointerException raised inside bind makes bind return null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.databinding.FragmentTextEditBinding$NullPointerException;
import com.prinovo.widget.EditTextEx;

import util.StringDecoder;

public final class TextEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditTextEx editText;

  @NonNull
  public final FrameLayout editorContainer;

  private TextEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextEx editText, @NonNull FrameLayout editorContainer) {
    this.rootView = rootView;
    this.editText = editText;
    this.editorContainer = editorContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * May return null, which it passes through from bind.
   */
  public static TextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attaching needs a non-null parent.
    View root = inflater.inflate(2131558615, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TextEditBinding bind(@NonNull View rootView) {
    int id;
    try {
      // id is assigned before each lookup. If only the container is missing, id is 2131362657 when
      // the message is built; if the editor is missing, the container is never looked up.
      missingId: {
        id = 2131362656;
        EditTextEx editText = (EditTextEx) ViewBindings.findChildViewById(rootView, id);
        if (editText == null) {
          break missingId;
        }

        id = 2131362657;
        FrameLayout editorContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (editorContainer == null) {
          break missingId;
        }

        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new TextEditBinding((ConstraintLayout) rootView, editText, editorContainer);
      }
      String missingId = rootView.getResources().getResourceName(id);
      int key;
      throw new NullPointerException(StringDecoder.decode((key = StringDecoder.seed()) * 3 % key == 0
          ? ""
          : StringDecoder.decode("", 105), 49).concat(missingId));
    } catch (FragmentTextEditBinding$NullPointerException e) {
      // Callers of bind and of inflate must check for this null before using the fields.
      return null;
    }
  }
}
