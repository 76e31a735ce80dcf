package unnamed;

import android.widget.ListView;

import androidx.annotation.NonNull;

public class ListViewScrollHandler extends ScrollHelperBase {

    public final ListView listView;

    public ListViewScrollHandler(@NonNull ListView listView) {
        super(listView);
        this.listView = listView;
    }

    @Override
    public boolean canTargetScrollVertically(int direction) {
        // An empty list cannot scroll either way.
        final int itemCount = listView.getCount();

        if (itemCount == 0) {
            return false;
        }

        final int childCount = listView.getChildCount();
        final int firstVisible = listView.getFirstVisiblePosition();
        // One past the last visible position. First visible 5 with 4 children gives 9, so with 9
        // items the last item is on screen.
        final int lastVisible = firstVisible + childCount;
        if (direction > 0) { // if scroll down.
            // Don't scroll if the last item is visible and fully displayed.
            return lastVisible < itemCount || listView.getChildAt(childCount - 1).getBottom() > listView.getHeight();
        }

        if (direction < 0) { // if scroll up.
            // Don't scroll if the first item is visible and fully displayed.
            return firstVisible > 0 || listView.getChildAt(0).getTop() < 0;
        }

        // A direction of 0 never scrolls.
        return false;
    }

    @Override
    public void scrollTargetBy(int direction, int distance) {
        ListViewScroller.scrollListBy(listView, distance);
    }

    @Override
    public boolean canTargetScrollHorizontally(int direction) {
        // Horizontal scrolling is never reported.
        return false;
    }
}
