package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Every method hands straight to ItemStoreUtils, so this class holds no state of its own.
 */
@Deprecated
public class CacheStore implements LegacyContract2
{

/**
 * Any value type is accepted here, unlike the list operations, which require ListValued.
 */
public void attach( ConfigSetting<?> key, ItemValue object )
{
    ItemStoreUtils.attach( key, object );
}

public <T> void detach( ConfigSetting<T> key )
{
    ItemStoreUtils.detach( key );
}

public <T extends ListValued> void replaceItem( ConfigSetting<T> key, T object )
{
    ItemStoreUtils.replaceItem( key, object );
}

public <T extends ListValued> void addItem( ConfigSetting<T> key, T object )
{
    ItemStoreUtils.addItem( key, object );
}

public <T extends ListValued> void removeItem( ConfigSetting<T> key )
{
    ItemStoreUtils.removeItem( key );
}

public <T> T getItem( ConfigSetting<T> key )
{
    return ItemStoreUtils.getItem( key );
}

public <T> void setItem( ConfigSetting<T> key, T object )
{
    ItemStoreUtils.setItem( key, object );
}

/**
 * Returns whatever ItemStoreUtils returns; nothing is copied here.
 */
public <T extends ListValued> List<T> getItems( ConfigSetting<T> key )
{
    return ItemStoreUtils.getItems( key );
}

public void putAll( Map<ConfigSetting<?>, Object> objectsMap )
{
    ItemStoreUtils.putAll( objectsMap );
}

public boolean containsKey( ConfigSetting<?> key )
{
    return ItemStoreUtils.containsKey( key );
}

public <T extends ListValued> void updateItem( ConfigSetting<T> key, T object )
{
    ItemStoreUtils.updateItem( key, object );
}
}
