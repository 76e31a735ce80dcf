package unnamed;

import android.os.Bundle;

/**
 * Stores a ResultListener6 as a byte array under one Bundle key, written with field number 0.
 */
public class BundleHelper {
    public static void writeToBundle(Bundle bundle, String fieldname, ResultListener6 serializable)
    {
        ProtoWriter protoOut = new ProtoWriter();
        protoOut.write(0, serializable);
        bundle.putByteArray(fieldname, protoOut.toByteArray());
    }

    public static void readFromBundle(Bundle bundle, String fieldname, ResultListener6 serializable)
    {
        // Reading must use the same key and field number 0 that writeToBundle used.
        ProtoReader protoIn = new ProtoReader(bundle.getByteArray(fieldname));
        protoIn.read(0, serializable);
    }
}
