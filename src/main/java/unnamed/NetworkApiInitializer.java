/*
 * Background condition that registers the native network handler as a side effect each time it is
 * checked and always reports the condition as met.
 */
package unnamed;

import com.quanorix.nativeapi.common.NetworkApi;

public class NetworkApiInitializer implements BackgroundCondition {
    @Override
    public boolean isConditionMet() {
        NetworkApi.registerNativeHandler();
        return true;
    }
}
