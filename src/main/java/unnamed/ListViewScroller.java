/*
 * Scrolls a ListView's content by a pixel distance on any API level. It uses the platform method
 * where available and otherwise repositions the first visible row.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

public final class ListViewScroller {

	/**
	 * 支持在任意版本微调 ListView 内容向上滚动
	 *
	 * @param pList     ListView 对象
	 * @param pScrollBy 需要移动的距离像素
	 */
	public static void scrollListBy(@NonNull ListView pList, int pScrollBy) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			pList.scrollListBy(pScrollBy);
		} else {
			//is ListView empty
			int firstVisibleItem = pList.getFirstVisiblePosition();
			if (firstVisibleItem == AdapterView.INVALID_POSITION) {
				return;
			}

			// An index of 0 is the first attached child, which matches getFirstVisiblePosition;
			// with no children there is nothing to move.
			final View firstItemView = pList.getChildAt(0);
			if (firstItemView == null) {
				return;
			}

			// Example: first row top at -10 and pScrollBy 30 gives newTop -40, so the content
			// moves 30 pixels up.
			final int newTop = firstItemView.getTop() - pScrollBy;
			pList.setSelectionFromTop(firstVisibleItem, newTop);
		}
	}
}
