/*
 * Checks that every binding class compiled into this package can be built from the packaged
 * layouts. builtBindings scans the class output folder for top-level classes with a static bind
 * method. Each one is built through its own static inflate when it has one, or else through bind
 * on the layout mapped in BOUND_TO. Every failure is collected, and a single assertion at the end
 * lists them all.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.prinovo.app.motion.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every binding class in the build inflates its layout from the packaged resources and finds each
 * view it binds, under its id and of the class it casts to (bind throws or fails the cast otherwise).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingLayoutsTest {

  /** Bindings without an inflate method of their own: the layout they are bound to. */
  private static final Map<String, Integer> BOUND_TO = new HashMap<>();

  /** Bindings that cannot be built here (none since the timeline bars keep plain colours). */
  private static final java.util.Set<String> HIDDEN_COLOURS = new java.util.HashSet<>();

  static {
    // A binding that has no inflate method and is missing from this map is reported as "no layout
    // known", not skipped.
    BOUND_TO.put("ActivityEditNavbarBinding", R.layout.activity_edit_navbar);
    BOUND_TO.put("AlbumItemBinding", R.layout.mediabrowser_visual_album_item);
    BOUND_TO.put("CameraPerspectiveBinding", R.layout.camera_perspective);
    BOUND_TO.put("ColorPanelBinding", R.layout.color_panel);
    BOUND_TO.put("ColorPanelBinding2", R.layout.color_panel2);
    BOUND_TO.put("ControlPanelBinding", R.layout.control_panel);
    BOUND_TO.put("DropdownBinding", R.layout.dropdown_group);
    BOUND_TO.put("EditScreenBinding2", R.layout.edit_screen2);
    BOUND_TO.put("EffectsBinding", R.layout.fragment_effects);
    BOUND_TO.put("FragmentVolumeCustomBaseBinding", R.layout.fragment_volume_custom_base);
    BOUND_TO.put("ImageButtonGridBinding", R.layout.activity_edit_select_bottomvar);
    BOUND_TO.put("ImageTextItemBinding2", R.layout.image_text_item2);
    BOUND_TO.put("ListDropdownBinding", R.layout.custom_dropdown_list);
    BOUND_TO.put("ListPopupBinding", R.layout.popup_add_animator);
    BOUND_TO.put("LiveShapeListBinding", R.layout.fragment_live_shape);
    BOUND_TO.put("OptionsBinding", R.layout.options);
    BOUND_TO.put("PanelLayoutBinding", R.layout.fragment_border_and_shadow);
    BOUND_TO.put("PanelListBinding", R.layout.panel_list);
    BOUND_TO.put("PopupMenuBinding", R.layout.popup_menu);
    BOUND_TO.put("RecorderControlsBinding", R.layout.recorder_controls);
    BOUND_TO.put("RecyclerPanelBinding", R.layout.recycler_panel);
    BOUND_TO.put("ScrollButtonsBinding", R.layout.scroll_buttons);
    BOUND_TO.put("SidemenuHeaderBinding", R.layout.project_list_sidemenu_header);
    BOUND_TO.put("SpeedKeyframeBinding", R.layout.fragment_speed_keyframe);
    BOUND_TO.put("SpinnerItemBinding", R.layout.popup_menu_list_item_spinner);
    BOUND_TO.put("StatsPanelBinding", R.layout.stats_panel);
    BOUND_TO.put("TimelineBarBinding", R.layout.timeline_bar);
    BOUND_TO.put("ToolbarBinding", R.layout.toolbar);
    BOUND_TO.put("ToolbarBinding2", R.layout.toolbar2);
    BOUND_TO.put("VolumeEditBinding", R.layout.fragment_volume_edit);
  }

  @Test
  public void everyBuiltBindingInflatesAndBindsItsLayout() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    // Fresco's drawee views can only be inflated after Fresco is initialized, so it is set up
    // before any layout is inflated.
    Fresco.initialize(app);
    // Layouts resolve theme attributes, and the bare Application carries no AppTheme, so inflation
    // goes through a themed wrapper.
    Context context = new ContextThemeWrapper(app, R.style.AppTheme);
    LayoutInflater inflater = LayoutInflater.from(context);
    // Failures are gathered rather than thrown so that one run names every broken binding.
    List<String> failures = new ArrayList<>();
    for (Class<?> binding : builtBindings()) {
      String name = binding.getSimpleName();
      if (HIDDEN_COLOURS.contains(name)) {
        continue;
      }
      try {
        // A fresh parent for each binding gives the root its layout params, and with attach set to
        // false the root is never added to it.
        ViewGroup parent = new FrameLayout(context);
        Object bound;
        Method inflate = inflateMethod(binding);
        if (inflate != null) {
          // This is a static call (null receiver) to inflate(inflater, parent, false).
          bound = inflate.invoke(null, inflater, parent, false);
        } else {
          Integer layout = BOUND_TO.get(name);
          if (layout == null) {
            failures.add(name + ": no layout known");
            continue;
          }
          // Here the layout is inflated by hand and its root is handed to the static bind(View).
          bound = binding.getMethod("bind", View.class).invoke(null, inflater.inflate(layout, parent, false));
        }
        assertNotNull(name, bound);
        assertNotNull(name, binding.getMethod("getRoot").invoke(bound));
      } catch (InvocationTargetException e) {
        // Unwrapped to the cause so the line shows what inflate or bind threw, such as a view
        // missing under its id or a failed cast.
        failures.add(name + ": " + e.getCause());
      } catch (Throwable e) {
        // Anything else is recorded too, including a failed assertNotNull or a missing bind or
        // getRoot method.
        failures.add(name + ": " + e);
      }
    }
    // The joined failures become the message, so a failing run prints one line per binding.
    assertEquals(String.join("\n", failures), 0, failures.size());
  }

  /**
   * Looks for exactly (LayoutInflater, ViewGroup, boolean); null sends the caller to BOUND_TO.
   */
  private static Method inflateMethod(Class<?> binding) {
    try {
      return binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
    } catch (NoSuchMethodException e) {
      return null;
    }
  }

  /** The binding classes that the build compiled (this package, in the app's class output). */
  private static List<Class<?>> builtBindings() throws Exception {
    String r = "com/prinovo/app/motion/R.class";
    // The absolute file path of R.class ends in the relative path r.
    String at = new File(R.class.getClassLoader().getResource(r).toURI()).getPath();
    // Cutting r's length off that path leaves the class-output root, so the bindings are read from
    // root/app/ui/binding.
    File[] files = new File(at.substring(0, at.length() - r.length()), "app/ui/binding").listFiles();
    List<Class<?>> out = new ArrayList<>();
    // When the folder is missing, listFiles gives null; the list stays empty and the test then
    // checks nothing.
    if (files == null) {
      return out;
    }
    for (File f : files) {
      String n = f.getName();
      // Names with "$" are nested or anonymous classes and are left out.
      if (n.endsWith(".class") && !n.contains("$")) {
        // Six characters are dropped, the length of ".class".
        Class<?> c = Class.forName("app.ui.binding." + n.substring(0, n.length() - 6));
        if (hasStatic(c, "bind")) {
          out.add(c);
        }
      }
    }
    return out;
  }

  /**
   * Only methods declared by the class itself count, whatever their parameters; inherited ones are
   * not seen.
   */
  private static boolean hasStatic(Class<?> c, String method) {
    for (Method m : c.getDeclaredMethods()) {
      if (m.getName().equals(method) && java.lang.reflect.Modifier.isStatic(m.getModifiers())) {
        return true;
      }
    }
    return false;
  }
}
