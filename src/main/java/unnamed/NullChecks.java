/*
 * Null-check helpers that throw NullPointerException, with messages naming the null value or
 * parameter. They cut the exception's stack trace so it begins at the caller rather than inside
 * this class. Null-safe equality and integer comparison are also provided.
 */
package unnamed;

import java.util.Arrays;

import kotlin.SinceKotlin;

public class NullChecks
{

/**
 * Null equals only null; otherwise a's equals method decides.
 */
public static boolean areEqual( Object a, Object b )
{
    return a == null ? b == null : a.equals( b );
}

public static void checkNotNull( Object object )
{
    if ( object == null )
    {
        throwNpe();
    }
}

public static void checkNotNullWithMessage( Object object, String message )
{
    if ( object == null )
    {
        throw sanitizeStackTrace( new NullPointerException( message + " must not be null" ) );
    }
}

public static void checkNotNullParameter( Object object, String parameterName )
{
    if ( object == null )
    {
        throwParamNpe( parameterName );
    }
}

/**
 * The fixed index 4 counts frames through checkNotNullParameter, throwParamNpe and this method, so
 * calling it through a different chain names a different frame.
 */
public static String buildParamNullMessage( String parameterName )
{
    // frame of the method whose parameter was null
    StackTraceElement stackTraceElement = Thread
            .currentThread()
            .getStackTrace()[4];
    return "Parameter specified as non-null is null: method " + stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName() + ", parameter " + parameterName;
}

public static <T extends Throwable> T sanitizeStackTrace( T throwable )
{
    return trimStackTrace( throwable, NullChecks.class.getName() );
}

public static <T extends Throwable> T trimStackTrace( T throwable, String classname )
{
    StackTraceElement[] stackTrace = throwable.getStackTrace();
    int size = stackTrace.length;
    // Stays -1 when no frame belongs to classname, and the copy then keeps the whole trace.
    int lastIntrinsic = -1;
    for ( int i = 0; i < size; i++ )
    {
        if ( classname.equals( stackTrace[i].getClassName() ) )
        {
            lastIntrinsic = i;
        }
    }

    // Keeps the frames after the last matching one: for [NullChecks.throwNpe,
    // NullChecks.checkNotNull, Caller.run, ...] the trace starts at Caller.run.
    StackTraceElement[] newStackTrace = Arrays.copyOfRange( stackTrace, lastIntrinsic + 1, size );
    throwable.setStackTrace( newStackTrace );
    return throwable;
}

@SinceKotlin( version = "1.4" )
public static void throwNpe()
{
    throw sanitizeStackTrace( new NullPointerException() );
}

public static void throwParamNpe( String parameterName )
{
    throw sanitizeStackTrace( new NullPointerException( buildParamNullMessage( parameterName ) ) );
}

public static int compareInts( int a, int b )
{
    // Only the sign of the result carries meaning.
    return Integer.compare( a, b );
}

}
