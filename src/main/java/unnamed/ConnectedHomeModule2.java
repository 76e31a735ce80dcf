/*
 * Registers the connected home components in the default scope in one fluent chain, as plain
 * classes, prebuilt instances, shared instances and one startup class.
 */
package unnamed;

import com.quanorix.ems.connectedhome.core.db.ConnectedHomeDbController;

public class ConnectedHomeModule2 extends BaseModule {
    @Override
    public boolean registerComponents() {
        // The instance and shared-instance objects are constructed right here, each time
        // registerComponents runs.
        scope(ComponentScope.DEFAULT).registerClasses(DeviceScanPresenter.class, ConnectedHomeDbController.class, ConnectedHomePromoScreen.class).registerClasses(ConnectedHomeStatusProvider.class, ConnectedHomeDeviceRepository.class).registerClass(ConnectedHomeFeature.class).registerInstance(ActivityLogStore.class, new ActivityLogStore()).registerInstance(NativeCommandClient.class, new NativeCommandClient()).registerSharedInstance(ConnectedHomeDao.class, new ConnectedHomeDao()).registerSharedInstance(ConnectedHomeNetworkStore.class, new ConnectedHomeNetworkStore()).registerSharedInstance(NativeScanService.class, new NativeScanService()).registerStartup(ConnectedHomeScanTracker.class);
        return true;
    }
}
