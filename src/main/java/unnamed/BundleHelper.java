/*
 * Stores an object in a Bundle as a serialized byte array, and fills an existing instance back
 * from it.
 */
package unnamed;

import android.os.Bundle;

public class BundleHelper {
    public static void writeToBundle(Bundle bundle, String fieldname, ResultListener6 serializable)
    {
        TlvWriter2 protoOut = new TlvWriter2();
        // The object is written under tag 0, which readFromBundle relies on when it reads with
        // setObject(0, ...).
        protoOut.writeObject(0, serializable);
        bundle.putByteArray(fieldname, protoOut.toByteArray());
    }

    public static void readFromBundle(Bundle bundle, String fieldname, ResultListener6 serializable)
    {
        BinaryReader protoIn = new BinaryReader(bundle.getByteArray(fieldname));
        // The bytes fill the caller's instance in place; nothing new is returned, so the caller
        // must pass the object to fill.
        protoIn.setObject(0, serializable);
    }
}
