/*
 * Holds the request code, result code and Intent of an activity result in final fields and exposes
 * them through getters.
 */
package unnamed;

import android.content.Intent;

public class ActivityResult
{
public final Intent data;
public final int requestCode;
public final int resultCode;

public ActivityResult( int requestCode, int resultCode, Intent data )
{
    this.requestCode = requestCode;
    this.resultCode = resultCode;
    this.data = data;
}

public String getDataString()
{
    // A null Intent gives a null data string instead of throwing.
    return data != null ? data.getDataString() : null;
}

public Intent getData()
{
    return data;
}

public int getRequestCode()
{
    return requestCode;
}

public int getResultCode()
{
    return resultCode;
}
}
