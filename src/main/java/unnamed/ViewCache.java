package unnamed;

import android.util.SparseArray;
import android.view.View;

/**
 * Lookup tables for the views of one hierarchy.
 */
public class ViewCache {
	/**
	 * The fields are final but their contents stay mutable. viewsById is keyed by int view id.
	 */
	public final f30<View, id6> viewInfos =
		new f30<View, id6>();
	public final SparseArray<View> viewsById = new SparseArray<View>();
	public final o04<View> views = new o04<View>();
	public final f30<String, View> viewsByTag = new f30<String, View>();

}
