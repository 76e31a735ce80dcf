/*
 * Small helpers for boxing int arrays into lists and for parsing numbers with a fallback value
 * instead of an exception.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class ParseUtils
{
    public static List<Integer> asList(int... array)
    {
        // The list is fixed-size and backed by the new Integer array, so add and remove throw.
        return Arrays.asList(toIntegerArray(array));
    }

    public static Integer[] toIntegerArray(int[] elements)
    {
        Integer[] result = new Integer[elements.length];
        for (int i = 0; i < elements.length; i++)
        {
            result[i] = elements[i];
        }
        return result;
    }

    public static int parseIntOrDefault(String string, int defaultValue)
    {
        int value = defaultValue;

        if (string != null)
        {
            try
            {
                // Non-numeric, empty, space-padded or out-of-range text throws here and keeps the
                // default. For example, "42" gives 42, while " 42" and "3000000000" give the
                // default.
                value = Integer.valueOf(string);
            }
            catch (NumberFormatException e)
            {
                // Value won't be updated
            }
        }

        return value;
    }

    public static long parseLongOrDefault(String string, long defaultValue)
    {
        long value = defaultValue;

        if (string != null)
        {
            try
            {
                value = Long.valueOf(string);
            }
            catch (NumberFormatException e)
            {
                // Value won't be updated
            }
        }

        return value;
    }
}
