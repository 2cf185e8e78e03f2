/*
 * Three static setters that fill a PointEditor's viewModel, presenter and accountManager fields
 * after the editor has been created. Each method is one unguarded field write, so the calls may
 * run in any order. A null argument stores null, and a repeated call replaces the earlier value.
 */
package app.editor.params;

import com.prinovo.account.AccountManager;
import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragment_MembersInjector$NullPointerException;

import presenter.ElementPresenter;
import viewmodel.EditorViewModel;

public final class PointsSetters {
    public static void injectViewModel(PointEditor pointEditor, EditorViewModel editorViewModel) {
        try {
            pointEditor.viewModel = editorViewModel;
        } catch (EditPointsFragment_MembersInjector$NullPointerException unused) {
        }
    }

    public static void injectPresenter(PointEditor pointEditor, ElementPresenter elementPresenter) {
        try {
            pointEditor.presenter = elementPresenter;
        } catch (EditPointsFragment_MembersInjector$NullPointerException unused) {
        }
    }

    public static void injectAccountManager(PointEditor pointEditor, AccountManager accountManager) {
        try {
            pointEditor.accountManager = accountManager;
        } catch (EditPointsFragment_MembersInjector$NullPointerException unused) {
        }
    }
}
