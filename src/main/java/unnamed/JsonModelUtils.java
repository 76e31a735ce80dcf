/*
 * Converts between JSONObject data and models that accept a config source or serializer as a
 * callback. Reading parses JSON into a JsonConfigSource and hands it to a new model instance.
 * Writing lets the model push its values into a JsonConfigSerializer bound to a JSONStringer.
 * Failures are swallowed: a read yields null or skips the item, and a write leaves the stringer as
 * far as it got.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONStringer;

public class JsonModelUtils
{


public static <T extends CallbackRegistry2> T parseModel( Class<T> tClass, JSONObject decoded )
{
    // Stays null when the input is null or any step throws.
    T result = null;
    if ( decoded != null )
    {
        JsonConfigSource source = new JsonConfigSource();
        try
        {
            source.parseConfig( decoded );
            result = tClass.newInstance();
            result.removeCallback( source );
        }
        catch ( Exception e )
        {
            Logger2.logErrorValues( JsonModelUtils.class, "${1332}", e );
        }
    }
    return result;
}

public static <T extends CallbackRegistry2> LinkedList<T> parseModelList( Class<ReadyState> modelClass, List<Object> json )
{
    LinkedList<T> result = new LinkedList<>();
    if ( json != null )
    {
        int index = 0;
        for ( Object object : json )
        {
            try
            {
                if ( object instanceof JSONObject )
                {
                    ReadyState item = parseModel( modelClass, (JSONObject) object );
                    // The index counts every input element, including non-objects and failed
                    // items, so it keeps the original position; e.g. a string at position 0 gives
                    // the first model state 1.
                    item.setState( index );
                    result.add( (T) item );
                }
            }
            catch ( Exception e )
            {
                /*
                 * Ignore erroneous items.
                 */
            }
            index++;
        }
    }
    return result;
}

public static <T extends CallbackRegistry2> void writeModel( JSONStringer stringer, T model, Class<T> tClass )
{
    try
    {
        T toStringify = model;
        if ( toStringify == null )
        {
            // A null model is written from a default instance, so an object is still emitted.
            toStringify = tClass.newInstance();
        }
        stringer.object();
        toStringify.addCallback( new JsonConfigSerializer( stringer ) );
        stringer.endObject();
    }
    catch ( Exception e )
    {
    }
}

public static <T extends ReadyState> void writeModelList( String listName, JSONStringer stringer, List<T> modelList )
{
    try
    {
        stringer.key( listName );
        if ( modelList != null )
        {
            stringer.array();
            for ( T model : modelList )
            {
                writeModel( stringer, model, ReadyState.class );
            }
            stringer.endArray();
        }
        else
        {
            // A null list is written as an empty string value rather than an empty array, so the
            // key still gets a value.
            stringer.value( "" );
        }
    }
    catch ( Exception e )
    {
    }
}
}
