/*
 * Static setters that each write one given object straight into one field of an
 * ExportOptionsFragment, so those fields must stay visible to this package. Nothing is checked: a
 * null argument is stored as null, and a later call replaces the earlier value. Each assignment
 * sits in a try whose catch does nothing.
 */
package app.export6;

import ads.trial.AdController;
import app.export2.EventListener;
import app.monetization.WindowSizeRules;
import app.settings2.OracleResultHandler;
import com.prinovo.account.LicenseManager;

import com.prinovo.app.motion.activities.edit.fragments.export.ExportListFragment_MembersInjector$ParseException;

public final class ExportOptionsFieldSetters {
  /**
   * Field names and argument types differ, for example trialState holds an AdController, so match
   * setters by type when wiring.
   */
  public static void setTrialState(ExportOptionsFragment fragment, AdController ads) {
    try {
      fragment.trialState = ads;
    } catch (ExportListFragment_MembersInjector$ParseException ignored) {
    }
  }

  public static void setExportSettings(ExportOptionsFragment fragment, WindowSizeRules settings) {
    try {
      fragment.exportSettings = settings;
    } catch (ExportListFragment_MembersInjector$ParseException ignored) {
    }
  }

  public static void setCallback(ExportOptionsFragment fragment, EventListener callback) {
    try {
      fragment.callback = callback;
    } catch (ExportListFragment_MembersInjector$ParseException ignored) {
    }
  }

  public static void setAccount(ExportOptionsFragment fragment, LicenseManager account) {
    try {
      fragment.account = account;
    } catch (ExportListFragment_MembersInjector$ParseException ignored) {
    }
  }

  public static void setPresetStore(ExportOptionsFragment fragment, OracleResultHandler presetStore) {
    try {
      fragment.presetStore = presetStore;
    } catch (ExportListFragment_MembersInjector$ParseException ignored) {
    }
  }
}
