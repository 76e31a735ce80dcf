/*
 * Manages account association for the anti-theft feature. It keeps an upgrade-state integer, an
 * access token and an active flag in the settings CacheStore. It talks to the server by
 * dispatching request commands on the default channel, and each request returns an Operation that
 * the callbacks complete or fail. On start it runs a throttled upgrade-status check and then
 * normalizes the stored state. resetState clears local key material and settings; it runs after a
 * confirmed disassociation, on an unconfirmed upgrade, on an unusable status response, and before
 * sign-in or signature when stale data is present. Most steps also send a short code through
 * CommandDispatcher for AntiTheftCommand.
 */
package unnamed;

import unnamed.AssociationRequest.AssociationData;

import com.quanorix.framework.commands.Handler;

public class AntiTheftAccountManager extends BaseComponent2 implements AntiTheftAccountService {
    /**
     * Time of the last dispatched upgrade check, taken from FileUtils2's stored timestamp. 0 means
     * no check yet. runUpgradeCheck uses it to keep checks at least five minutes apart.
     */
    public long lastCheckMillis;
    /**
     * Holds the key pair derived during credential activation. requestSignature reads it, each
     * LicenseManager2 receives it, and resetState clears it.
     */
    public ValueStore valueStore = new ValueStore();
    /**
     * Receives the payload of each AUTOMATION_READY push message, for subscribers of
     * getStateStream.
     */
    public SubjectRelay<String> stateStream = SubjectRelay.create();

    @Override
    public void onStart() {
        super.onStart();

        // The check runs first. Its answer arrives asynchronously, and applyUpgradeState
        // normalizes the state again when it does.
        runUpgradeCheck();
        normalizeUpgradeState();
    }

    @Override
    public StateObservable<String> getStateStream() {
        return stateStream;
    }

    @Override
    public boolean isUnmanageSupported() {
        return true;
    }

    @Override
    public boolean isAssociated() {
        // state 3 is stored once the upgrade is confirmed active, 0 after a reset
        return getSettings().getItem(ConfigurationKey.UPGRADE_STATE_KEY) == 3;
    }

    @Override
    public boolean isAccountActive() {
        // resetState and handleActivationResponse write false here. handleUpgradeStatusResponse
        // writes whether the reported state is ACTIVE.
        return getSettings().getItem(ConfigurationKey.ACTIVE_FLAG_KEY);
    }

    public AccountRole.RoleType getAntiTheftFeature() {
        return AccountRole.RoleType.ACCOUNT_OWNER_ANTITHEFT;
    }

    @Override
    public void resetState() {
        // Local key material and the stored association are cleared before the event is fired.
        // Listeners of the disassociation event therefore already see state 0 and an inactive
        // flag.
        valueStore.clear();

        CacheStore store = getSettings();
        store.setItem(ConfigurationKey.UPGRADE_STATE_KEY, 0);
        store.setItem(ConfigurationKey.ACTIVE_FLAG_KEY, false);

        getCommandBus().fire(EventType.ecpDisassociationFinishedEvent);
        getComponent(CommandDispatcher.class).send(AntiTheftCommand.class, "CANC");
    }

    @Override
    public Operation<AccountInfo> activateWithCountryCode(String countryCode) {
        // requestActivation completes the bare country code with the display name, the encoded
        // platform name and the UTC offset.
        AccountInfo accountInfo = new AccountInfo(countryCode);
        return requestActivation(accountInfo);
    }

    @Override
    public Operation<AccountInfo> activateWithCredentials(AccountInfo2 credentials) {
        // Only the two identity parts of the credentials are carried into the request.
        AccountInfo accountInfo = new AccountInfo(credentials.identity.getFirst(), credentials.identity.getSecond());
        return requestActivation(accountInfo);
    }

    @Override
    public Operation<AssociationData> requestSignIn(String token) {
        CacheStore store = getSettings();
        // Stale association data is dropped first. When a token, an account ID and a nonzero state
        // are all present (for example state 3 left from an earlier association), resetState sets
        // the state to 0 and clears the key pair before the new sign-in.
        boolean resetNeeded = !StringUtils.isBlank(store.getItem(SettingKeys2.ECP_MEC_TOKEN))
                && !StringUtils.isBlank(getAccountId())
                && store.getItem(ConfigurationKey.UPGRADE_STATE_KEY) != 0;

        if (resetNeeded) {
            resetState();
        }

        AuthorizationManager authorizationManager = new AuthorizationManager();
        return authorizationManager.requestSignIn(token);
    }

    @Override
    public Operation<AssociationData> requestSignature(String token) {
        CacheStore store = getSettings();
        boolean resetNeeded = !StringUtils.isBlank(store.getItem(SettingKeys2.ECP_MEC_TOKEN))
                && !StringUtils.isBlank(getAccountId())
                && store.getItem(ConfigurationKey.UPGRADE_STATE_KEY) != 0;

        if (resetNeeded) {
            resetState();
        }

        AuthorizationManager authorizationManager = new AuthorizationManager();
        // Signs with the key pair that handleActivationResponse stored in valueStore.
        return authorizationManager.requestSignature(valueStore.getKeyPair(), token, getAntiTheftFeature());
    }

    @Override
    public Operation<SharedInstanceHolder> unmanage() {
        if (isUnmanageSupported()) {
            getComponent(CommandDispatcher.class).send(AntiTheftCommand.class, "DISU");
            return requestDisassociation(DissociationRequest.createUnmanage(getAccountId()));
        } else {
            Operation<SharedInstanceHolder> result = new Operation<>();
            result.setTimeout(-1L);
            return result;
        }
    }

    @Override
    public Operation<SharedInstanceHolder> disassociate(AccountInfo2 credentials) {
        getComponent(CommandDispatcher.class).send(AntiTheftCommand.class, "DIS");
        // The given credentials are wrapped in an ACCOUNT_OWNER role. Signatures use the
        // anti-theft owner role from getAntiTheftFeature instead.
        AccountRole role = new AccountRole(credentials, AccountRole.RoleType.ACCOUNT_OWNER);
        return requestDisassociation(DissociationRequest.createWithCredentials(role, getAccountId()));
    }

    @Override
    public Operation<AccountStatus.AccountState> activateLicense(AccountInfo2 credentials) {
        // A new manager is built per call. It shares this instance's valueStore, so it works with
        // the same key pair.
        LicenseManager2 manager = new LicenseManager2(valueStore);
        return manager.activate(credentials);
    }

    @Override
    public Operation<AccountStatus.AccountState> authorizeCurrentLicense(boolean auto) {
        LicenseManager2 manager = new LicenseManager2(valueStore);
        return manager.authorizeCurrentLicense(auto);
    }

    @Override
    public Operation<UpgradeStatusRequest.UpgradeStatus> checkUpgradeStatus() {
        Operation<UpgradeStatusRequest.UpgradeStatus> result = new Operation<>();
        // Only an associated device (state 3) queries the server. Any other device gets an
        // immediate failure with -1.
        if (isAssociated()) {
            requestUpgradeStatus(result);
        } else {
            result.fail(-1L);
        }

        return result;
    }

    @Override
    public Operation<GetSeatDataCommand.SeatData> getSeatData() {
        Operation<GetSeatDataCommand.SeatData> result = new Operation<>();

        if (isAssociated()) {
            // On success, the seat name becomes the default device name before the payload is
            // delivered. On failure, the code is passed to setTimeout.
            ResultCallback<CommandResult<GetSeatDataCommand.SeatData>> callback = new ResultCallback<CommandResult<GetSeatDataCommand.SeatData>>()
                    .onSuccess(iy -> handleAntiTheftStatus(result, iy))
                    .onFailure(result::setTimeout);

            GetSeatDataCommand command = new GetSeatDataCommand(callback, getAccountId());
            getCommandBus().dispatch(BaseSettings.DEFAULT_CHANNEL, command);

        } else {
            // When not associated, the result gets -1 and no request is sent.
            result.setTimeout(-1L);
        }

        return result;
    }

    @Override
    public Operation<AssociationData> requestDefaultSignature() {
        // A null token is passed on, so the stale-state reset in requestSignature still applies.
        return requestSignature(null);
    }

    @Override
    public Operation<Boolean> validateToken(String token) {
        Operation<Boolean> result = new Operation<>();

        // The boolean is true when the server reports ACTIVE or UNCONFIRMED, and false for any
        // other state.
        ResultCallback<CommandResult<AccountStatus.AccountState>> callback = new ResultCallback<CommandResult<AccountStatus.AccountState>>()
                .onSuccess(iy -> isUpgradeActive(result, iy))
                .onFailure(result::setTimeout);

        ValidateTokenRequest request = new ValidateTokenRequest(callback);
        request.setToken(token);

        getCommandBus().dispatch(BaseSettings.DEFAULT_CHANNEL, request);
        return result;
    }

    @Override
    public Operation<Long> checkVersionChange(AccountInfo2 credentials) {
        LicenseManager2 manager = new LicenseManager2(valueStore);
        return manager.checkVersionChange(credentials);
    }

    @Override
    public String getDeviceName() {
        return getSingleton(SettingsStore.class).getName();
    }

    @Override
    public String getAccessToken() {
        // Returns null unless the device is associated, even if a token is still stored.
        return isAssociated() ? getSettings().getItem(SettingKeys2.ECP_MEC_TOKEN) : null;
    }

    public final String getAccountId() {
        return getSettings().getItem(ConfigurationKey.ACCOUNT_ID_KEY);
    }


    @Override
    public Class<? extends LegacyWizardStep> getStepClass() {
        return AntiTheftAccountService.class;
    }

    @Handler(declaredIn = SecuritySettings.class, key = "${1466}")
    private void onPrimaryEventReceived(StatusResultEvent result) {
        // Any nonzero status code triggers a fresh upgrade-status query. The returned Operation is
        // dropped, but the response handler still updates or resets the stored state.
        if (result.getResult().getCode() != 0) {
            checkUpgradeStatus();
        }
    }

    /**
     * Keeps the stored upgrade state consistent. 3 stays only with a non-blank token, 0 stays as
     * it is, and any other value becomes 0. Example: 3 with a blank token becomes 0, and 2 becomes
     * 0.
     */
    public final void normalizeUpgradeState() {
        CacheStore store = getSettings();
        int state = store.getItem(ConfigurationKey.UPGRADE_STATE_KEY);

        if (state == 3) {
            String token = store.getItem(SettingKeys2.ECP_MEC_TOKEN);
            if (StringUtils.isBlank(token)) {
                Logger2.logWarningValues(getClass(), "${1365}");
                store.setItem(ConfigurationKey.UPGRADE_STATE_KEY, 0);
            }
        } else if (state != 0) {
            Logger2.logWarningValues(getClass(), "${1366}");
            store.setItem(ConfigurationKey.UPGRADE_STATE_KEY, 0);
        }
    }


    @Handler(declaredIn = EventType.class, key = "${1499}")
    private void onUpgradeCheckRequested() {
        runUpgradeCheck();
    }

    @Handler(declaredIn = EventType.class, key = "PUSH_MESSAGE_RECEIVED")
    private void onPushMessageReceived(String message) {
        PushMessageParser.ParsedPush parsedPush = PushMessageParser.parse(message);

        // Other push types are ignored.
        if (parsedPush.getType() == PushMessageType.AUTOMATION_READY) {
            String eventKey = parsedPush.getPayload();
            stateStream.emit(eventKey);
        }
    }

    public final void runUpgradeCheck() {
        CacheStore itemStore = getSettings();
        FileUtils2 fileUtils = getOptional(FileUtils2.class);
        long now = fileUtils.getStoredTimestamp();
        String token = itemStore.getItem(SettingKeys2.ECP_MEC_TOKEN);
        String accountId = getAccountId();
        // A check needs five minutes (300,000 ms) since the last one, or no check yet. It also
        // needs a token and an account ID, and no upgrade state key stored at all. Example: a last
        // check at 1,000,000 and now at 1,200,000 gives 200,000, so the check is skipped.
        boolean refreshNeeded = (lastCheckMillis == 0 || now - lastCheckMillis > 5 * 60_000)
                && !StringUtils.isBlank(token)
                && !StringUtils.isBlank(accountId)
                && !itemStore.containsKey(ConfigurationKey.UPGRADE_STATE_KEY);

        // Nothing is sent while offline, and lastCheckMillis stays unchanged, so a later call can
        // retry.
        if (refreshNeeded && getProvider(NetworkStateProvider.class).isNetworkConnected()) {
            Operation<UpgradeStatusRequest.UpgradeStatus> result = new Operation<>();
            getComponent(CommandDispatcher.class).send(AntiTheftCommand.class, "UPG");
            requestUpgradeStatus(result);

            result.asObservable().subscribe(a -> {
                applyUpgradeState(itemStore, a);
            });

            // This is set when the request is sent, not when it answers, so a pending check still
            // blocks repeats for five minutes.
            lastCheckMillis = now;
        }
    }

    private void applyUpgradeState(CacheStore itemStore, UpgradeStatusRequest.UpgradeStatus upgrade) {
        // ACTIVE stores state 3 and then normalizes, which drops it back to 0 if no token was
        // saved. UNCONFIRMED resets everything. Other states leave storage untouched.
        switch (upgrade.getState()) {
            case ACTIVE:
                getComponent(CommandDispatcher.class).send(AntiTheftCommand.class, "UPGS");
                itemStore.setItem(ConfigurationKey.UPGRADE_STATE_KEY, 3);
                normalizeUpgradeState();
                break;
            case UNCONFIRMED:
                getComponent(CommandDispatcher.class).send(AntiTheftCommand.class, "UPGC");
                resetState();
                break;
        }
    }

    private void handleAntiTheftStatus(Operation<GetSeatDataCommand.SeatData> result, CommandResult<GetSeatDataCommand.SeatData> iy) {
        SettingsStore settingsStore = getSingleton(SettingsStore.class);
        settingsStore.setDefaultName(iy.getPayload().getName());
        result.add(iy.getPayload());
    }

    public static void isUpgradeActive(Operation<Boolean> result, CommandResult<AccountStatus.AccountState> iy) {
        result.complete(iy.getPayload() == AccountStatus.AccountState.ACTIVE || iy.getPayload() == AccountStatus.AccountState.UNCONFIRMED);
    }

    public final void requestUpgradeStatus(Operation<UpgradeStatusRequest.UpgradeStatus> result) {
        getComponent(CommandDispatcher.class).send(AntiTheftCommand.class, "FA");

        // Only a success handler is attached, and the result is completed from
        // handleUpgradeStatusResponse.
        ResultCallback<CommandResult<UpgradeStatusRequest.UpgradeStatus>> callback = new ResultCallback<CommandResult<UpgradeStatusRequest.UpgradeStatus>>()
                .onSuccess(iy -> handleUpgradeStatusResponse(result, iy));

        UpgradeStatusRequest request = new UpgradeStatusRequest(callback, getAccountId());
        getCommandBus().dispatch(BaseSettings.DEFAULT_CHANNEL, request);
    }

    private void handleUpgradeStatusResponse(Operation<UpgradeStatusRequest.UpgradeStatus> result, CommandResult<UpgradeStatusRequest.UpgradeStatus> iy) {
        CacheStore itemStore = getSettings();

        AccountStatus.AccountState state = iy.getData().getState();
        String token = iy.getData().getToken();

        // A blank token or state OTHER means there is no usable association, so local state is
        // reset. Otherwise the token is saved and the active flag records whether the state is
        // ACTIVE. Example: UNCONFIRMED with token "t" saves "t" and sets the flag to false. The
        // upgrade state itself is not written here.
        if (StringUtils.isBlank(token) || state == AccountStatus.AccountState.OTHER) {
            getComponent(CommandDispatcher.class).send(AntiTheftCommand.class, "FAC");
            resetState();
        } else {
            getComponent(CommandDispatcher.class).send(AntiTheftCommand.class, "FAS");
            itemStore.setItem(SettingKeys2.ECP_MEC_TOKEN, token);
            itemStore.setItem(ConfigurationKey.ACTIVE_FLAG_KEY, state == AccountStatus.AccountState.ACTIVE);
        }

        // The result is completed with the server data in both branches.
        result.complete(iy.getData());
    }

    public final Operation<AccountInfo> requestActivation(AccountInfo accountInfo) {
        Operation<AccountInfo> result = new Operation<>();

        // Device details are filled in here, so every activation path sends them.
        accountInfo.setDisplayName(getProvider(CountryCodeProvider.class).getCountryCode());
        accountInfo.setSecret(ValueEncoder.encode(getProvider(LanguageCatalog.class).getPlatformName()));
        accountInfo.setRegion(getOptional(FileUtils2.class).getUtcOffsetString());

        ResultCallback<CommandResult<AccountInfo>> callback = new ResultCallback<CommandResult<AccountInfo>>()
                .onSuccess(iy -> handleActivationResponse(accountInfo, result, iy))
                .onFailure(result::setTimeout);

        ActivationRequest request = new ActivationRequest(callback, accountInfo);
        getCommandBus().dispatch(BaseSettings.DEFAULT_CHANNEL, request);
        return result;
    }

    private void handleActivationResponse(AccountInfo accountInfo, Operation<AccountInfo> result, CommandResult<AccountInfo> iy) {
        // A key pair is derived from the credential ID and account name only when the request
        // carried credentials. It replaces any stored key pair.
        if (accountInfo.getCredentials() != null) {
            DerivedKeyPair keyPair = DerivedKeyPair.derive(accountInfo.getCredentialId(), accountInfo.getAccountName());
            valueStore.storeKeyPair(keyPair);
        }

        // A new activation starts inactive until an upgrade-status response sets the flag.
        getComponent(CacheStore.class).setItem(ConfigurationKey.ACTIVE_FLAG_KEY, false);
        result.add(iy.getPayload());
    }

    private void handleDisassociationResult(Operation<SharedInstanceHolder> result, CommandResult<Long> iy) {
        getComponent(CommandDispatcher.class).send(AntiTheftCommand.class, "DISS");
        // Local state is reset after the server confirms, and the result then completes with
        // SharedInstanceHolder.INSTANCE.
        resetState();
        result.add(SharedInstanceHolder.INSTANCE);
    }

    public final Operation<SharedInstanceHolder> requestDisassociation(DissociationRequest request) {
        Operation<SharedInstanceHolder> result = new Operation<>();

        ResultHandler<CommandResult<Long>> callback = iy -> handleDisassociationResult(result, iy);
        // Errors go through handleRemoveResult, which can still route them to the success handler.
        ResultHandler<Long> errorCallback = iy -> handleRemoveResult(result, callback, iy);
        request.setListener(new ResultCallback<CommandResult<Long>>(callback, errorCallback));

        getCommandBus().dispatch(BaseSettings.DEFAULT_CHANNEL, request);
        return result;
    }


    private void handleRemoveResult(Operation<SharedInstanceHolder> result, ResultHandler<CommandResult<Long>> callback, Long value) {
        // One specific error code is handled like success: "SREM" is sent, and the success handler
        // runs with null, which resets local state and completes the result. Any other code posts
        // the error event with that code and passes it to setTimeout.
        if (542212098L != value) {
            getCommandBus().post(EventType.ecpDisassociationFinishedWithErrorEvent, value);
            result.setTimeout(value);
        } else {
            getComponent(CommandDispatcher.class).send(AntiTheftCommand.class, "SREM");
            callback.handle(null);
        }
    }
}
