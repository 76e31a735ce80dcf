/*
 * Binder interface whose nested stub passes the dynamic IObjectWrapper interface descriptor string
 * to RemoteInterfaceStub.
 */
package unnamed;

import android.os.IInterface;

public interface ObjectWrapper extends IInterface {
    public static class ObjectWrapperStub extends RemoteInterfaceStub implements ObjectWrapper {
        public ObjectWrapperStub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }
    }
}
