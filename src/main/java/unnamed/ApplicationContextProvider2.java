/*
 * Returns the application context held by the ProviderHolder singleton; the componentHolder
 * argument is not read.
 */
package unnamed;

import android.content.Context;

public final class ApplicationContextProvider2 {

    @Deprecated
    public static Context getApplicationContext2(ComponentHolder componentHolder) {
        return ProviderHolder.getInstance().getApplicationContext();
    }
}
