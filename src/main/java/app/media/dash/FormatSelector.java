/*
 * Picks one BaseUrl from a list while honouring timed exclusions. Candidates whose key or
 * group is excluded are dropped, the rest are sorted by group then key, and only the lowest group
 * competes in a weighted random draw. The draw is cached per exact group membership, so the same
 * group keeps the same pick until clearState. Exclusion times use SystemClock.elapsedRealtime
 * milliseconds.
 */
package app.media.dash;

import com.google.android.exoplayer2.util.Assertions;

import android.os.SystemClock;
import android.util.Pair;

import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import com.google.android.exoplayer2.source.dash.manifest.BaseUrl;

public final class FormatSelector {

  private final Random random;

  /**
   * Key to the elapsed-realtime millisecond at which its exclusion ends.
   */
  private final Map<String, Long> blacklistedKeys;

  private final Map<Integer, Long> blacklistedGroups;

  /**
   * Keyed by the ordered (key, weight) pairs of the competing group; List and Pair compare by
   * value, so an identical group finds its earlier pick.
   */
  private final Map<List<Pair<String, Integer>>, BaseUrl> selectionCache = new HashMap<>();

  public FormatSelector() {
    this(new Random());
  }

  FormatSelector(Random random) {
    this.random = random;
    this.blacklistedKeys = new HashMap<>();
    this.blacklistedGroups = new HashMap<>();
  }

  private static <T> void expireEntries(long now, Map<T, Long> map) {
    // Keys are gathered first so the map is not modified while its entries are being iterated.
    List<T> keysToRemove = new ArrayList<>();

    for (Map.Entry<T, Long> entry : map.entrySet()) {
      // An end time equal to now already counts as expired.
      if (entry.getValue() <= now) {
        keysToRemove.add(entry.getKey());
      }
    }

    for (int i = 0; i < keysToRemove.size(); i++) {
      map.remove(keysToRemove.get(i));
    }
  }

  public static int countDistinctGroups(List<BaseUrl> choices) {
    Set<Integer> groupSet = new HashSet<>();
    for (int i = 0; i < choices.size(); i += 1) {
      groupSet.add(choices.get(i).priority);
    }
    return groupSet.size();
  }

  public static int compareCandidates(BaseUrl first, BaseUrl second) {
    return compareByGroupAndId(first, second);
  }

  private BaseUrl pickWeighted(List<BaseUrl> candidates) {
    int total = 0;
    for (int i = 0; i < candidates.size(); i += 1) {
      total += candidates.get(i).weight;
    }
    // Weights must sum above zero or nextInt rejects the bound. Example: weights 1 and 3 give
    // total 4; value 0 picks the first, 1 to 3 the second.
    int value = random.nextInt(total);
    int cumulative = 0;
    for (int i = 0; i < candidates.size(); i += 1) {
      BaseUrl candidate = candidates.get(i);
      cumulative += candidate.weight;
      if (value < cumulative) {
        return candidate;
      }
    }
    return Iterables.getLast(candidates);
  }

  private static <T> void recordBlacklistTime(T key, long exclusionEndTimeMs, Map<T, Long> map) {
    map.put(
        key,
        map.containsKey(key) ? Math.max(exclusionEndTimeMs, Assertions.checkNotNull(map.get(key))) : exclusionEndTimeMs);
  }

  private static int compareByGroupAndId(BaseUrl first, BaseUrl second) {
    int groupComparison = Integer.compare(first.priority, second.priority);
    return groupComparison == 0 ? first.serviceLocation.compareTo(second.serviceLocation) : groupComparison;
  }

  private List<BaseUrl> filterBlacklisted(List<BaseUrl> candidates) {
    long now = SystemClock.elapsedRealtime();
    expireEntries(now, blacklistedKeys);
    expireEntries(now, blacklistedGroups);
    // Builds a new list, so the later sort never reorders the caller's list.
    List<BaseUrl> filteredCandidates = new ArrayList<>();
    for (int i = 0; i < candidates.size(); i += 1) {
      BaseUrl candidate = candidates.get(i);
      if (!blacklistedKeys.containsKey(candidate.serviceLocation)
          && !blacklistedGroups.containsKey(candidate.priority)) {
        filteredCandidates.add(candidate);
      }
    }
    return filteredCandidates;
  }

  public BaseUrl selectCandidate(List<BaseUrl> candidates) {
    // Expired exclusions are purged here before filtering.
    candidates = filterBlacklisted(candidates);
    if (candidates.size() < 2) {
      return Iterables.getFirst(candidates, null);
    }
    Collections.sort(candidates, new FormatComparator());
    List<Pair<String, Integer>> cacheKeys = new ArrayList<>();
    // After sorting, the first candidate holds the lowest group number.
    int selectedGroupIndex = candidates.get(0).priority;
    for (int i = 0; i < candidates.size(); i++) {
      BaseUrl candidate = candidates.get(i);
      if (selectedGroupIndex == candidate.priority) {
        cacheKeys.add(new Pair<>(candidate.serviceLocation, candidate.weight));
        continue;
      }
      // A lone candidate in the lowest group is returned directly, without touching the cache.
      if (cacheKeys.size() == 1) {
        return candidates.get(0);
      }
      break;
    }
    BaseUrl selectedCandidate = selectionCache.get(cacheKeys);
    if (selectedCandidate == null) {
      // Example: groups [1, 1, 2] with keys a, b, c collect two pairs, so only a and b take part
      // in the draw.
      selectedCandidate = pickWeighted(candidates.subList(0, cacheKeys.size()));
      selectionCache.put(cacheKeys, selectedCandidate);
    }
    return selectedCandidate;
  }

  public void blacklist(BaseUrl candidate, long blacklistDurationMs) {
    long exclusionEndTimeMs = SystemClock.elapsedRealtime() + blacklistDurationMs;
    recordBlacklistTime(candidate.serviceLocation, exclusionEndTimeMs, blacklistedKeys);
    // Integer.MIN_VALUE marks a candidate with no group, which excludes only its key.
    if (candidate.priority != Integer.MIN_VALUE) {
      recordBlacklistTime(candidate.priority, exclusionEndTimeMs, blacklistedGroups);
    }
  }

  public void clearState() {
    blacklistedKeys.clear();
    blacklistedGroups.clear();
    selectionCache.clear();
  }

  public int countAvailableGroups(List<BaseUrl> choices) {
    Set<Integer> groupSet = new HashSet<>();
    // Unlike countDistinctGroups, this drops excluded candidates first and purges expired entries.
    List<BaseUrl> filteredCandidates = filterBlacklisted(choices);
    for (int i = 0; i < filteredCandidates.size(); i += 1) {
      groupSet.add(filteredCandidates.get(i).priority);
    }
    return groupSet.size();
  }
}
