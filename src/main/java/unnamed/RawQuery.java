/*
 * Holds SQL text with optional arguments and binds them by position through a FieldWriter,
 * choosing the write method from each argument's runtime type.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class RawQuery implements SqlQuery
{

@Nullable
public final Object[] args;
public final String sql;

public RawQuery( String query )
{
    // With no arguments, bind writes nothing.
    this( query, null );
}

public RawQuery( String query, @Nullable Object[] args )
{
    this.sql = query;
    this.args = args;
}

@Override
public String getSql()
{
    return this.sql;
}

@Override
public void bind( FieldWriter writer )
{
    bindArguments( writer, args );
}

public static void bindArguments( FieldWriter writer, Object[] objects )
{
    if ( objects == null ) return;
    int index = 0;
    for ( Object obj : objects )
    {
        // Pre-increment makes positions 1-based: {5, "x", null} binds writeLong(1, 5),
        // writeString(2, "x") and writeNull(3).
        bindArgument( writer, ++index, obj );
    }
}

public static void bindArgument( FieldWriter writer, int position, Object obj )
{
    if ( obj == null )
    {
        writer.writeNull( position );
    }
    else if ( obj instanceof byte[] )
    {
        writer.writeBytes( position, ( (byte[]) obj ) );
    }
    else if ( obj instanceof Float )
    {
        // Float is widened to double, since there is no separate float write.
        writer.writeDouble( position, ( (Float) obj ) );
    }
    else if ( obj instanceof Double )
    {
        writer.writeDouble( position, ( (Double) obj ) );
    }
    else if ( obj instanceof Long )
    {
        writer.writeLong( position, ( (Long) obj ) );
    }
    else if ( obj instanceof Integer )
    {
        // Integer, Short and Byte are all widened to long.
        writer.writeLong( position, ( (Integer) obj ) );
    }
    else if ( obj instanceof Short )
    {
        writer.writeLong( position, ( (Short) obj ) );
    }
    else if ( obj instanceof Byte )
    {
        writer.writeLong( position, ( (Byte) obj ) );
    }
    else if ( obj instanceof String )
    {
        writer.writeString( position, ( (String) obj ) );
    }
    else if ( obj instanceof Boolean )
    {
        // Boolean is stored as the long 1 or 0.
        writer.writeLong( position, ( ( (Boolean) obj ) ) ? 1 : 0 );
    }
    else
    {
        // Any other type, such as a Character or a list, stops binding with
        // IllegalArgumentException, and earlier positions stay written.
        throw new IllegalArgumentException( "Cannot bind " + obj + " at index " + position + " Supported types: " + "null, byte[], float, double, long, int, short, byte, string" );
    }
}

}
