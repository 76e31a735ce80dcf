/*
 * Orders ScoredItem objects by score, highest first, with ties broken by ascending index. Items
 * 5/index 2, 7/index 3 and 5/index 1 sort as 7/3, 5/1, 5/2.
 */
package unnamed;

import java.util.Comparator;

public final class ScoreComparator implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        ScoredItem item1 = (ScoredItem) o1;
        ScoredItem item2 = (ScoredItem) o2;
        int scoreComparison = Integer.valueOf(item2.getScore()).compareTo(Integer.valueOf(item1.getScore()));

        if (scoreComparison == 0) {
            return Integer.valueOf(item1.getIndex()).compareTo(Integer.valueOf(item2.getIndex()));
        }

        return scoreComparison;
    }
}
