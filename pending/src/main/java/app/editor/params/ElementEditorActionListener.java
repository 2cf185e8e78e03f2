/*
 * Passes each editor action from a text field, such as the keyboard's action key, to
 * ElementViewHolder.handleEditorAction for the captured row holder. Its boolean result tells
 * Android whether the action was handled.
 */
package app.editor.params;

import android.view.KeyEvent;
import android.widget.TextView;

import app.editor.params.ElementListFragment.ElementAdapter.ElementViewHolder;

public final class ElementEditorActionListener implements TextView.OnEditorActionListener {
   public final ElementViewHolder owner;
   public ElementEditorActionListener(ElementViewHolder owner) {
      this.owner = owner;
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      return ElementViewHolder.handleEditorAction(this.owner, view, actionId, event);
   }
}
