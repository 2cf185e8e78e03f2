/*
 * Record of package-private integer, array and flag fields with no behavior.
 */
package sequence3;

class SequenceItem {
    int order;
    int rank;
    int tag;

    int posX;

    int posY;
    int visible;
    boolean enabled;
    int[] data;
    int width;
    boolean active;

    int height;
}
