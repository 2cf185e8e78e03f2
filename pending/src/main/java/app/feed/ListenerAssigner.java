/*
 * Stores the given EventListener in the presenter field of a ConverterType, silently ignoring a
 * MainTabRankingFragment_MembersInjector$IOException raised there.
 */
package app.feed;

import com.prinovo.app.motion.activities.main.maintabs.MainTabRankingFragment_MembersInjector$IOException;

import app.export2.EventListener;

public final class ListenerAssigner {
    public static void assign(ConverterType converterType, EventListener listener) {
        try {
            converterType.presenter = listener;
        } catch (MainTabRankingFragment_MembersInjector$IOException e) {
        }
    }
}
