package VI7;

import collection.SortedKeySet;
import com.google.protobuf.ByteString;
import java.util.HashMap;
import java.util.Map;
import model.EntryKey;
import util.Checks;

/**
 * Collects per-key view changes between clears, so a later change for the same key replaces the
 * earlier one.
 */
final class PendingChanges {
    /** The batch nesting depth of the changes. */
    private int batchDepth = 0;

    /** Mapping between keys and their current change type. */
    private final Map<EntryKey, query.ViewChange.ChangeType> changes = new HashMap<>();

    /** Indicates if there were any changes since the changes were last cleared. */
    private boolean dirty = true;

    /** The most recent non-empty resume token. */
    private ByteString resumeToken = ByteString.EMPTY;

    /** Set once markSnapshotReady() has been called. */
    private boolean sealed = false;

    void endBatch() {
      // This is not clamped at zero, so each call must pair with an earlier beginBatch.
      batchDepth--;
    }

    void markSnapshotReady() {
      // Marks dirty so the sealed state gets built even when no key changed.
      dirty = true;
      sealed = true;
    }

    /**
     * This leaves the changes and the dirty flag intact, and each key lands in exactly one set.
     */
    ScrollKeyboardHider buildChanges() {
      SortedKeySet addedDocuments = EntryKey.emptySet();
      SortedKeySet modifiedDocuments = EntryKey.emptySet();
      SortedKeySet removedDocuments = EntryKey.emptySet();

      for (Map.Entry<EntryKey, query.ViewChange.ChangeType> entry : changes.entrySet()) {
        EntryKey key = entry.getKey();
        query.ViewChange.ChangeType type = entry.getValue();
        switch (type) {
          case ADDED:
            addedDocuments = addedDocuments.insert(key);
            break;
          case MODIFIED:
            modifiedDocuments = modifiedDocuments.insert(key);
            break;
          case REMOVED:
            removedDocuments = removedDocuments.insert(key);
            break;
          default:
            throw Checks.fail("Encountered invalid change type: %s", type);
        }
      }

      return new ScrollKeyboardHider(
          resumeToken, sealed, addedDocuments, modifiedDocuments, removedDocuments);
    }

    void recordChange(EntryKey key, query.ViewChange.ChangeType changeType) {
      dirty = true;
      changes.put(key, changeType);
    }

    boolean isBatching() {
      return batchDepth != 0;
    }

    void removeChange(EntryKey key) {
      dirty = true;
      changes.remove(key);
    }

    void setResumeToken(ByteString resumeToken) {
      if (!resumeToken.isEmpty()) {
        // Update the resume token if the change includes one. Don't clear any preexisting value.
        dirty = true;
        this.resumeToken = resumeToken;
      }
    }

    void beginBatch() {
      batchDepth++;
    }

    /**
     * The resume token and sealed flag are kept across clears.
     */
    void clearChanges() {
      dirty = false;
      changes.clear();
    }

    boolean isSealed() {
      return sealed;
    }

    /**
     * Starts true, so a fresh instance reports dirty before any change is recorded.
     */
    boolean isDirty() {
      return dirty;
    }
  }
