package sequence3;

import java.util.ArrayList;
import java.util.List;

/**
 * Package-private mutable state: a list of SequenceItem records, an int buffer starting null,
 * counters, and marker starting at -1.
 */
public class SequenceState {
    boolean ready;
    int depth;
    int[] buffer = null;
    int index = 0;
    int limit = 0;
    final List<SequenceItem> items = new ArrayList<>();
    int marker = -1;
    int mode;
    int flags;
    int start;

    int count;
    int size;
    SequenceItem current;
}
