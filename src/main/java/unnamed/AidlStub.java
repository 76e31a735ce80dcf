/*
 * Abstract base that combines Android's Binder with IInterface and declares no members of its own.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class AidlStub extends Binder implements IInterface {
}
