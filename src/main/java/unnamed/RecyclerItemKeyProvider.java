package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Looks up the item details under a touch event in a RecyclerView.
 */
public class RecyclerItemKeyProvider extends TouchItemDetector<Long> {

	public final RecyclerView recyclerView;

	public RecyclerItemKeyProvider(RecyclerView recyclerView) {
		this.recyclerView = recyclerView;
	}

	@Nullable
	@Override
	public TouchItemDetector.ItemDetails<Long> getItemDetails(@NonNull MotionEvent e) {
		// Find the view under the pointer, and if there is one, get its ViewHolder.
		RecyclerView recyclerView = this.recyclerView;
		// Coordinates from the event are used in the RecyclerView's coordinate space.
		View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
		// Touches over empty space, with no child view, return null details.
		if (view != null) {
			// Assumes every child view belongs to a NetworkViewHolder; any other holder type fails
			// the cast.
			NetworkViewHolder holder = (NetworkViewHolder) recyclerView.getChildViewHolder(view);
			return holder.getItemDetails();
		}
		return null;
	}
}
