/*
 * Runs with a plain Application, so none of the app's own startup code runs, and reads resources
 * by numeric id and through a theme.
 */
package com.prinovo.app.motion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.animation.AnimationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The numbers the code uses keep their resource types, attrs (0x7f04) and anims (0x7f01) included,
 * which aapt can only place the other way round, and themes still resolve attrs through R.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceIdsTest {

  @Test
  public void numericIdsKeepTheirTypesAndThemesResolveThroughR() {
    Context app = RuntimeEnvironment.getApplication();
    Resources res = app.getResources();
    // Type names come from the resource table, so each id must sit in the named type; the anim is
    // also loaded to show that it parses.
    assertEquals("attr", res.getResourceTypeName(navigation.StyleableIds.secondaryAttrs[0]));
    assertEquals("anim", res.getResourceTypeName(2130772028));
    assertEquals("layout", res.getResourceTypeName(2131558541));
    assertEquals("string", res.getResourceTypeName(2132017417));
    assertNotNull(AnimationUtils.loadAnimation(app, 2130772028));

    // resolveAttribute with resolveRefs true follows references, so value.data holds the final
    // colour; value is then reused for the second attribute.
    Context themed = new ContextThemeWrapper(app, R.style.AppTheme);
    TypedValue value = new TypedValue();
    assertTrue(themed.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true));
    assertEquals(0xFF3D7BF7, value.data);
    assertTrue(themed.getTheme().resolveAttribute(com.google.android.material.R.attr.isMaterialTheme, value, true));
  }
}
