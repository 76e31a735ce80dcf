/*
 * Immutable holder of an id, an icon resource and three optional strings. The two shorter
 * constructors fill in defaults and delegate to the five-argument one.
 */
package unnamed;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/**
 * Holds an id, an optional title and icon, and two optional texts.
 */
public class ResourceItem
{
    @IdRes
    public final int resourceId;

    @Nullable
    public final String title;
    @DrawableRes
    public final int iconRes;
    @Nullable
    public final String summary;
    @Nullable
    public final String description;

    public ResourceItem(@IdRes int resourceId, @Nullable String text, @Nullable String description)
    {
        // Passes text as the title, 0 as the icon, and description as both summary and
        // description.
        this(resourceId, text, 0, description, description);
    }

    public ResourceItem(@IdRes int resourceId, @DrawableRes int iconRes, @Nullable String summary, @Nullable String description)
    {
        // Leaves the title null.
        this(resourceId, null, iconRes, summary, description);
    }

    @DrawableRes
    public int getIconRes()
    {
        return iconRes;
    }

    @IdRes
    public int getResourceId()
    {
        return resourceId;
    }

    @Nullable
    public String getTitle()
    {
        return title;
    }

    @Nullable
    public String getSummary()
    {
        return summary;
    }

    @Nullable
    public String getDescription()
    {
        return description;
    }

    public ResourceItem(@IdRes int imageResId, @Nullable String description, @DrawableRes int text, @Nullable String label, @Nullable String imageResourceId)
    {
        // Parameters map by position, not by name: description becomes title, text becomes
        // iconRes, label becomes summary and imageResourceId becomes description.
        this.resourceId = imageResId;
        this.title = description;
        this.iconRes = text;
        this.summary = label;
        this.description = imageResourceId;
    }
}
