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
@Override
public void attach( CacheKey<?> key, ItemValue object )
{
    ItemStoreUtils.attach( key, object );
}

@Override
public <T> void detach( CacheKey<T> key )
{
    ItemStoreUtils.detach( key );
}

@Override
public <T extends ListValued> void replaceItem( CacheKey<T> key, T object )
{
    ItemStoreUtils.replaceItem( key, object );
}

@Override
public <T extends ListValued> void addItem( CacheKey<T> key, T object )
{
    ItemStoreUtils.addItem( key, object );
}

@Override
public <T extends ListValued> void removeItem( CacheKey<T> key )
{
    ItemStoreUtils.removeItem( key );
}

@Override
public <T> T getItem( CacheKey<T> key )
{
    return ItemStoreUtils.getItem( key );
}

@Override
public <T> void setItem( CacheKey<T> key, T object )
{
    ItemStoreUtils.setItem( key, object );
}

/**
 * Returns whatever ItemStoreUtils returns; nothing is copied here.
 */
@Override
public <T extends ListValued> List<T> getItems( CacheKey<T> key )
{
    return ItemStoreUtils.getItems( key );
}

@Override
public void putAll( Map<CacheKey<?>, Object> objectsMap )
{
    ItemStoreUtils.putAll( objectsMap );
}

@Override
public boolean containsKey( CacheKey<?> key )
{
    return ItemStoreUtils.containsKey( key );
}

@Override
public <T extends ListValued> void updateItem( CacheKey<T> key, T object )
{
    ItemStoreUtils.updateItem( key, object );
}
}
