/*
 * Contract for titled, keyed list items that carry a view type, group id and position; getType
 * defaults to the view type.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface GroupedItem2
{
	int GROUP_DEFAULT = 0;
	int GROUP_ALTERNATIVE = 1;
	int POSITION_DEFAULT = 0;

	@NonNull
	String getTitle();

	String getKey();

	int getViewType();

	default int getType() {
		return getViewType();
	}

	int getGroupId();

	int getPosition();

	boolean matches(String str);

	int compareWith(GroupedItem2 other);
}
