/*
 * Takes a TutorialFragment; HiltTutorialFragmentBase casts its generated component to this type
 * and calls it once during injection.
 */
package app.feed;

public interface TutorialCallback {
    void onTutorialAttached(TutorialFragment tutorialFragment);
}
