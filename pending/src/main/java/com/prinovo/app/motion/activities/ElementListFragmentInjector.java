/*
 * Static helper that injects an AccountService by writing it into the accountManager field of an
 * EditActivity.ElementListFragment; any EditActivityElementListFragmentMembersInjectorFailure is
 * caught and ignored.
 */
package com.prinovo.app.motion.activities;

import com.prinovo.account.AccountService;

public final class ElementListFragmentInjector {
    public static void setAccountManager(EditActivity.ElementListFragment fragment, AccountService accountService) {
        try {
            fragment.accountManager = accountService;
        } catch (EditActivityElementListFragmentMembersInjectorFailure e) {
        }
    }
}
