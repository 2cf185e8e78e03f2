package com.prinovo.maineditor.pririno.ui;

/**
 * Entry point that injects the members of a PririNoActivity.
 */
public interface PririNoActivityInjector {
    void injectPririNo(PririNoActivity pririNoActivity);
}
