/*
 * Deprecated facade in which each method forwards to ItemStoreUtils, either directly or through
 * getItem, setItem and containsKey. Single values go through get and set. ReadyState lists go
 * through addItem, removeItem and getItems, and through the repository for clear and per-item
 * remove.
 */
package unnamed;

import java.util.List;
import java.util.Map;

@Deprecated
public class CacheStore implements LegacyContract2
{

/**
 * Any value type is accepted here, unlike the list operations, which require ReadyState.
 */
public void attach( ConfigSetting<?> key, ItemValue object )
{
    ItemStoreUtils.addListener( key, object );
}

public <T> void detach( ConfigSetting<T> key )
{
    ItemStoreUtils.remove( key );
}

public <T extends ReadyState> void replaceItem( ConfigSetting<T> key, T object )
{
    // Makes the same call as updateItem, since both names end in ItemStoreUtils.updateItem.
    ItemStoreUtils.updateItem( key, object );
}

public <T extends ReadyState> void addItem( ConfigSetting<T> key, T object )
{
    ItemStoreUtils.addItem( key, object );
}

public <T extends ReadyState> void removeItem( ConfigSetting<T> key )
{
    ItemStoreUtils.removeItem( key );
}

public <T> T getItem( ConfigSetting<T> key )
{
    return ItemStoreUtils.get( key );
}

public <T> void setItem( ConfigSetting<T> key, T object )
{
    ItemStoreUtils.set( key, object );
}

public <T extends ReadyState> List<T> getItems( ConfigSetting<T> key )
{
    return ItemStoreUtils.getList( key );
}

public void putAll( Map<ConfigSetting<?>, Object> objectsMap )
{
    ItemStoreUtils.putAll( objectsMap );
}

public boolean containsKey( ConfigSetting<?> key )
{
    return ItemStoreUtils.contains( key );
}

public <T extends ReadyState> void updateItem( ConfigSetting<T> key, T object )
{
    ItemStoreUtils.updateItem( key, object );
}

/**
 * get and getValue are aliases of getItem, just as set and setValue alias setItem and contains
 * aliases containsKey.
 */
public <T> T get( ConfigSetting<T> key )
{
    return getItem( key );
}

public <T> T getValue( ConfigSetting<T> key )
{
    return getItem( key );
}

public <T> void set( ConfigSetting<T> key, T object )
{
    setItem( key, object );
}

public <T> void setValue( ConfigSetting<T> key, T object )
{
    setItem( key, object );
}

public boolean contains( ConfigSetting<?> key )
{
    return containsKey( key );
}

public boolean isFlagEnabled( ConfigSetting<Boolean> key )
{
    // The Boolean result is auto-unboxed, so if getItem returns null this throws
    // NullPointerException, and so does getFlag.
    return getItem( key );
}

public boolean getFlag( ConfigSetting<Boolean> key )
{
    return getItem( key );
}

public void setFlag( ConfigSetting<Boolean> key, boolean value )
{
    setItem( key, value );
}

public <T extends ReadyState> void clear( ConfigSetting<T> key )
{
    // Unlike removeItem, clear and remove skip ItemStoreUtils' own list methods and call its
    // repository directly.
    ItemStoreUtils.getRepository().clearList( key );
}

public <T extends ReadyState> void remove( ConfigSetting<T> key, T object )
{
    ItemStoreUtils.getRepository().removeListItem( key, object );
}
}
