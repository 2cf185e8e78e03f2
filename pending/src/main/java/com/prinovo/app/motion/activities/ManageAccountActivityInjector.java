package com.prinovo.app.motion.activities;

import com.prinovo.account.AccountService;
import dependencies.InjectedService;

/**
 * Static setters that write injected dependencies straight into ManageAccountActivity fields.
 */
public final class ManageAccountActivityInjector {
    /**
     * Stores injectedService in resultHelper and overwrites any earlier value.
     */
    public static void setLifecycleOwner(ManageAccountActivity manageAccountActivity, InjectedService injectedService) {
        try {
            // This has to happen before the activity reads resultHelper, or it will see the
            // previous value.
            manageAccountActivity.resultHelper = injectedService;
        } catch (ManageAccountActivity_MembersInjectorIOFailure e) {
        }
    }

    /**
     * Stores accountService in accountManager and overwrites any earlier value; null is accepted.
     */
    public static void setAccountManager(ManageAccountActivity manageAccountActivity, AccountService accountService) {
        try {
            manageAccountActivity.accountManager = accountService;
        } catch (ManageAccountActivity_MembersInjectorIOFailure e) {
        }
    }
}
