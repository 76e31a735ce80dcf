/*
 * Sort choices, each pairing a view id from the sort menu with the string resource for its label.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.quanorix.ems2.megafon.R;

public enum SortOrder2
{
	NEWEST(R.id.sort_newest, R.string.activity_log_sort_newest),
	NAME(R.id.sort_name, R.string.user_samples_sort_by_name);

	public int viewId;

	@StringRes
	public int labelRes;

	SortOrder2(int viewId, @StringRes int labelRes)
	{
		this.viewId = viewId;
		this.labelRes = labelRes;
	}

	/**
	 * Scans the values in declaration order and returns the first whose view id matches, or null
	 * when none does.
	 */
	@Nullable
	public static SortOrder2 fromViewId(int viewId)
	{
		for (SortOrder2 sortOrder : values())
		{
			if (viewId == sortOrder.getViewId())
			{
				return sortOrder;
			}
		}
		return null;
	}

	public int getViewId()
	{
		return viewId;
	}

	@StringRes
	public int getLabelRes()
	{
		return labelRes;
	}
}
