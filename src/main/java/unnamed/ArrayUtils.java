/*
 * Static helpers that report whether an int or object array holds a given value, treating a null
 * array as empty.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import androidx.annotation.VisibleForTesting;

@KeepForSdk
@VisibleForTesting
public final class ArrayUtils
{
	@KeepForSdk
	public static boolean containsInt(@RecentlyNonNull int[] array, int value)
	{
		if(array == null)
		{
			return false;
		}
		for(int element : array)
		{
			if(element == value)
			{
				return true;
			}
		}
		return false;
	}

	@KeepForSdk
	public static <T> boolean containsObject(@RecentlyNonNull T[] array, @RecentlyNonNull T value)
	{
		int length = array != null ? array.length : 0;
		int index = 0;
		while(true)
			if(index < length)
			{
				// Elements are compared with ObjectHelper.equal, not by reference.
				if(ObjectHelper.equal(array[index], value))
					break;
				index++;
			}
			else
			{
				// -1 marks no match; a null array has length 0 and arrives here at once, so the
				// result is false.
				index = -1;
				break;
			}
		return index >= 0;
	}
}
