/*
 * RuntimeException subclass with no members; message and cause stay unset.
 */
package com.prinovo.app.motion.activities.main.maintabs;

public class MainTabTutorialFragment$loadList$1$Exception extends RuntimeException {}
