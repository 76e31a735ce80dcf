package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Interface for factory creates view holders.
 */
public interface ViewHolderFactory {
	/**
	 * Creates a holder for the given container.
	 *
	 * @param containerViewGroup parent view group that contains this view holder.
	 * @return the created holder
	 */
	@NonNull
	androidx.fragment.app.n createViewHolder(@NonNull ViewGroup containerViewGroup);
}
