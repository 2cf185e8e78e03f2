/*
 * Takes a HomeFeedFragment in bind; HiltHomeFeedFragmentBase casts its generated component to this
 * type when injecting.
 */
package app.feed;

public interface TabBindingCallback {
    void bind(HomeFeedFragment homeFeedFragment);
}
