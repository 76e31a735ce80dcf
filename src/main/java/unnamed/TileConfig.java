/*
 * Mutable description of a tile: string and drawable resource ids, level, position, label, status
 * icon and a list of item ids. Each setter returns this, so a tile is built by chaining, for
 * example new TileConfig().setTitleRes(id).setLevel(2).setPosition(0). Nothing is validated; unset
 * ints stay 0 and unset references stay null.
 */
package unnamed;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import java.util.List;

public class TileConfig
{

public int position;
@StringRes
public int titleRes;
@StringRes
public int summaryRes;
public int level;
@DrawableRes
public int iconRes;
/**
 * Stored by reference as given, so later changes to the caller's list show through getItemIds.
 */
public List<Integer> itemIds;
/**
 * A CharSequence, so styled text keeps its spans.
 */
public CharSequence label;
@DrawableRes
public int statusIconRes;

@DrawableRes
public int getIconRes()
{
    return iconRes;
}

public List<Integer> getItemIds()
{
    return itemIds;
}

public CharSequence getLabel()
{
    return label;
}

public int getLevel()
{
    return level;
}

@DrawableRes
public int getStatusIconRes()
{
    return statusIconRes;
}

@StringRes
public int getTitleRes()
{
    return titleRes;
}

@StringRes
public int getSummaryRes()
{
    return summaryRes;
}

public int getPosition()
{
    return position;
}

public TileConfig setIconRes( @DrawableRes int iconRes )
{
    this.iconRes = iconRes;
    return this;
}

public TileConfig setItemIds( List<Integer> itemIds )
{
    this.itemIds = itemIds;
    return this;
}

public TileConfig setLabel( CharSequence label )
{
    this.label = label;
    return this;
}

public TileConfig setLevel( int tileLevel )
{
    level = tileLevel;
    return this;
}

public TileConfig setStatusIconRes( @DrawableRes int statusIconRes )
{
    this.statusIconRes = statusIconRes;
    return this;
}

public TileConfig setTitleRes( @StringRes int titleRes )
{
    this.titleRes = titleRes;
    return this;
}

public TileConfig setSummaryRes( @StringRes int summaryRes )
{
    this.summaryRes = summaryRes;
    return this;
}

public TileConfig setPosition( int position )
{
    this.position = position;
    return this;
}
}
