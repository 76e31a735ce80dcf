package unnamed;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * Hands the call filter bindings that legacy code looks up by class to the module registry.
 */
public class CallFilterStatus extends ComponentNode {
    @Inject
    public Lazy<CallScreeningStatusProvider> antispamFeatureLazy;
    @Inject
    public Lazy<AntispamCallBlocker> antispamLazy;
    @Inject
    public Lazy<DeviceItemRepository> antispamLogsModuleLazy;
    @Inject
    public Lazy<CallFilterSettings> antispamRulesLazy;
    @Inject
    public Lazy<ProtectionStatusPresenter> antispamStatusModuleLazy;
    @Inject
    public Lazy<CallLogAccess> antispamUIModuleLazy;
    @Inject
    public Lazy<ContactsPermissionState> contactGroupsLazy;
    @Inject
    public Lazy<NotificationAccessState> notificationAccessPermissionLazy;
    @Inject
    public Lazy<RoleSelectionScreen> rolesLazy;

    @Inject
    public CallFilterStatus() {
    }

    @Override
    public void injectSelf() {
    }

    /**
     * Runs after injection has filled the providers. Registering earlier would register null
     * providers.
     */
    @Override
    public void afterInject() {
        registerModule(CallScreeningStatusProvider.class, antispamFeatureLazy);
        registerModule(AntispamCallBlocker.class, antispamLazy);
        registerModule(DeviceItemRepository.class, antispamLogsModuleLazy);
        registerModule(CallFilterSettings.class, antispamRulesLazy);
        registerModule(ProtectionStatusPresenter.class, antispamStatusModuleLazy);
        registerModule(CallLogAccess.class, antispamUIModuleLazy);
        registerModule(ContactsPermissionState.class, contactGroupsLazy);
        registerModule(NotificationAccessState.class, notificationAccessPermissionLazy);
        registerModule(RoleSelectionScreen.class, rolesLazy);
    }
}
