/*
 * Items factory whose provider is the ArrayList constructor reference; its reset hook does
 * nothing.
 */
package unnamed;

import com.quanorix.framework.proguard.KeepForTests;

import java.util.ArrayList;

@KeepForTests
public class ArrayListFactory extends ItemsFactoryBase {
    @Override
    public ItemsProvider getFactory() {
        return ArrayList::new;
    }

    @Override
    public void onReset() {

    }
}
