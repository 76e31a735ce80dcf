/*
 * Sends native command 1201 with a boolean at tag 9 through NativeCommandHandler and returns the
 * int at tag 10 of the reply, or 0 when that tag is absent.
 */
package unnamed;

import com.quanorix.nativeapi.framework.NativeCommandHandler;

public class NativeQueries {
    public static int queryStatusDefault() {
        return queryStatus(false);
    }

    public static int queryStatus(boolean flag) {
        TlvWriter writer = new TlvWriter();
        writer.putBoolean(9, flag);
        NativeResponse nativeResponse = new NativeResponse();
        NativeCommandHandler.executeLegacy(1201, writer, nativeResponse);
        // Falls back to 0 if the reply has no valid INT entry at tag 10.
        return nativeResponse.getInt(10, 0);
    }

    public static int queryStatusWithFlag() {
        return queryStatus(true);
    }

}
