/*
 * Background condition that holds when NativeLibraryLoader.loadNativeLibrary() returns true.
 */
package unnamed;

public class SupportChecker implements BackgroundCondition {

    @Override
    public boolean isConditionMet() {
        return NativeLibraryLoader.loadNativeLibrary();
    }
}
