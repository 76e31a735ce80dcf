/*
 * Growable node array that starts with four slots.
 */
package unnamed;

import java.util.Arrays;

public class NodeList2 extends Node {
    public Node[] mNodes = new Node[4];
    public int mCount = 0;

    public void add(Node node) {
        final int target = mCount + 1;
        // The array doubles when full, so the fifth add grows it from 4 slots to 8. clear only
        // resets the count.
        if (target > mNodes.length) {
            mNodes = Arrays.copyOf(mNodes, mNodes.length * 2);
        }
        mNodes[mCount] = node;
        mCount = target;
    }

    public void clear() {
        mCount = 0;
    }
}
