/*
 * Returns the Kotlin runtime's version text, or null when Kotlin classes are missing at run time.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class AppVersion
{

@Nullable
public static String getVersionName()
{
    try
    {
        return kotlin.KotlinVersion.CURRENT.toString();
    }
    catch ( NoClassDefFoundError ignored )
    {
    }

    return null;
}

}
