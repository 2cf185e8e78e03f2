/*
 * Forwards a click on a blend-mode category row to BlendModeAdapter.onCategoryClick with the
 * BlendCategory, adapter and holder captured at construction. The class also carries static
 * setters that write dependencies straight into an EasingCurveFragment's fields.
 */
package app.editor.params;

import android.view.View;

import app.editor.params.BlendModeAdapter.CategoryViewHolder;
import app.presenter.ElementPresenter;
import app.viewmodel.EditorViewModel;
import com.prinovo.account.LicenseManager;
import com.prinovo.app.motion.activities.edit.fragments.AnimationCurveFragment_MembersInjector$Exception;
import com.prinovo.app.motion.persist.PersistSettings;

public final class CategoryClickListener implements View.OnClickListener {
   public final BlendCategory owner;
   public final BlendModeAdapter adapter;
   public final CategoryViewHolder holder;

   public CategoryClickListener(BlendCategory owner, BlendModeAdapter adapter, CategoryViewHolder holder) {
      this.owner = owner;
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      BlendModeAdapter.onCategoryClick(this.owner, this.adapter, this.holder, view);
   }

   // EasingCurveFragment's members injector (the piece CategoryClickListener.2): each setter stores
   // one dependency in the fragment's field; calling it again replaces what the fragment sees.

   public static void injectSceneRepository(EasingCurveFragment fragment, EditorViewModel sceneRepository) {
      // Assigns the field directly, so EasingCurveFragment must keep sceneRepository visible
      // within this package. A null argument is stored as is.
      try {
         fragment.sceneRepository = sceneRepository;
      } catch (AnimationCurveFragment_MembersInjector$Exception e) {}
   }

   /**
    * No setter checks its argument or returns a value, so a missing dependency is only met when
    * the fragment reads the field.
    */
   public static void injectAccountManager(EasingCurveFragment fragment, LicenseManager accountManager) {
      try {
         fragment.accountManager = accountManager;
      } catch (AnimationCurveFragment_MembersInjector$Exception e) {}
   }

   public static void injectPresenter(EasingCurveFragment fragment, ElementPresenter presenter) {
      try {
         fragment.presenter = presenter;
      } catch (AnimationCurveFragment_MembersInjector$Exception e) {}
   }

   /**
    * injectPrefs and injectSceneStore both take PersistSettings, so passing the two in the wrong
    * order compiles and fills the wrong fields.
    */
   public static void injectPrefs(EasingCurveFragment fragment, PersistSettings prefs) {
      try {
         fragment.prefs = prefs;
      } catch (AnimationCurveFragment_MembersInjector$Exception e) {}
   }

   public static void injectSceneStore(EasingCurveFragment fragment, PersistSettings sceneStore) {
      try {
         fragment.sceneStore = sceneStore;
      } catch (AnimationCurveFragment_MembersInjector$Exception e) {}
   }
}
