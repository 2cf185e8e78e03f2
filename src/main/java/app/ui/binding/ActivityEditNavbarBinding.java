/*
 * Looks up seven child views by id inside an already-inflated root view and, once all are found,
 * wraps them with the root in a holder whose public final fields give typed access. The
 * constructor is private, so bind is the only way to build an instance. bind checks the children
 * in a fixed order, and the first one that is absent ends the search with a NullPointerException
 * that names that id's resource name. If a ParseException reaches the catch, bind returns null
 * instead.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.databinding.ActivityEditNavbarBinding$ParseException;
import com.prinovo.widget.SettingEditText;

public final class ActivityEditNavbarBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it as the LinearLayout type that bind
   * casts the root to.
   */
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public final ImageButton addButton;

  public final ImageButton backButton;

  public final ImageButton deleteButton;

  public final SettingEditText nameInput;

  public final ImageButton moveButton;

  private ActivityEditNavbarBinding(LinearLayout rootView, RecyclerView recyclerView,
      TextView titleText, ImageButton addButton, ImageButton backButton,
      ImageButton deleteButton, SettingEditText nameInput, ImageButton moveButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.addButton = addButton;
    this.backButton = backButton;
    this.deleteButton = deleteButton;
    this.nameInput = nameInput;
    this.moveButton = moveButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityEditNavbarBinding bind(View rootView) {
    // Starts at the first id looked up, so the error path names it if the RecyclerView lookup
    // fails. Each later step overwrites id just before its own lookup.
    int id = 2131362653;
    try {
      // Breaks out with id set to the first required view that is missing.
      missingId: {
        // ViewBindings.findChildViewById searches the root's descendants, not the root itself. It
        // returns null when the id is absent or rootView is not a ViewGroup.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362653);
        if (recyclerView == null) {
          break missingId;
        }

        id = 2131362658;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362658);
        if (titleText == null) {
          break missingId;
        }

        id = 2131362749;
        ImageButton addButton = (ImageButton) ViewBindings.findChildViewById(rootView, 2131362749);
        if (addButton == null) {
          break missingId;
        }

        id = 2131362934;
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, 2131362934);
        if (backButton == null) {
          break missingId;
        }

        id = 2131363441;
        ImageButton deleteButton = (ImageButton) ViewBindings.findChildViewById(rootView, 2131363441);
        if (deleteButton == null) {
          break missingId;
        }

        id = 2131363448;
        SettingEditText nameInput = (SettingEditText) ViewBindings.findChildViewById(rootView, 2131363448);
        if (nameInput == null) {
          break missingId;
        }

        id = 2131363663;
        ImageButton moveButton = (ImageButton) ViewBindings.findChildViewById(rootView, 2131363663);
        if (moveButton == null) {
          break missingId;
        }

        // The cast runs only after all seven children are found. A root that is not a LinearLayout
        // therefore fails here with a ClassCastException rather than with the missing-view error.
        return new ActivityEditNavbarBinding((LinearLayout) rootView, recyclerView, titleText,
            addButton, backButton, deleteButton, nameInput, moveButton);
      }
      // Example: if the list and title exist but the add button does not, id is still 2131362749
      // here, so the message ends with that id's resource name.
      String missingId = rootView.getResources().getResourceName(id);
      int seed;
      throw new NullPointerException(codec.StringCodec.decode(289,
          (seed = codec.StringCodec.seed()) * 4 % seed == 0
              ? "Lkpwlh`({ozyd|jt1dzqb6`qmr;UY$?"
              : cipher.StringCipher.decode("oh2/04*22)9:3", 126)).concat(missingId));
    } catch (ActivityEditNavbarBinding$ParseException e) {
      // A ParseException thrown anywhere in the try block ends bind with null instead of a
      // binding, so callers of bind must be ready for a null result.
      return null;
    }
  }
}
