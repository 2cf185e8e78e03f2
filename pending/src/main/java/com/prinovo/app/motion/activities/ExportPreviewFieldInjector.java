/*
 * Static setters that each assign one dependency to a field of ExportPreviewActivity, with no
 * required order between calls. frameCache receives an AdController, viewModelFactory an
 * EventListener, accountManager a LicenseManager and dialogHelper an OracleResultHandler, as
 * typed. Each assignment swallows ExportPreviewActivityMembersInjectorFailure. A null argument is
 * stored as it is.
 */
package com.prinovo.app.motion.activities;

import app.settings2.OracleResultHandler;
import app.export2.EventListener;
import com.prinovo.account.LicenseManager;

public final class ExportPreviewFieldInjector {
    public static void injectFrameCache(ExportPreviewActivity exportPreviewActivity, ads.trial.AdController adController) {
        try {
            exportPreviewActivity.frameCache = adController;
        } catch (ExportPreviewActivityMembersInjectorFailure e) {
        }
    }

    public static void injectViewModelFactory(ExportPreviewActivity exportPreviewActivity, EventListener eventListener) {
        try {
            exportPreviewActivity.viewModelFactory = eventListener;
        } catch (ExportPreviewActivityMembersInjectorFailure e) {
        }
    }

    public static void injectAccountManager(ExportPreviewActivity exportPreviewActivity, LicenseManager accountManager) {
        try {
            exportPreviewActivity.accountManager = accountManager;
        } catch (ExportPreviewActivityMembersInjectorFailure e) {
        }
    }

    public static void injectDialogHelper(ExportPreviewActivity exportPreviewActivity, OracleResultHandler dialogHelper) {
        try {
            exportPreviewActivity.dialogHelper = dialogHelper;
        } catch (ExportPreviewActivityMembersInjectorFailure e) {
        }
    }
}
