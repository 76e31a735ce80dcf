/*
 * Activates and authorizes a license from a name and password pair, and returns Operation objects
 * that later complete with an account state or with a Long error code passed to setTimeout.
 * activate first tries the credentials as given. If that attempt fails with INVALID_CREDENTIALS
 * and lowercasing changes the name, a second attempt runs with the lowercased name. Both attempts
 * go through loadLicense, which derives keys and calls authorizeLicense; on an ACTIVE or
 * UNCONFIRMED state that method saves the keys to licenseStore. checkVersionChange compares
 * supplied credentials with the stored keys and reactivates only when it cannot confirm them
 * locally.
 */
package unnamed;

import android.content.Context;

import java.util.Locale;

/**
 * Activates and authorizes the license.
 */
public class LicenseManager2 implements ComponentHolder2
{

    /**
     * Error code used for null credentials and for a stored name that differs. It is also the one
     * code that triggers the lowercase retry in handleActivationResponse.
     */
    static final long INVALID_CREDENTIALS = 542183426L;

    /**
     * Receives the derived key pair after a successful authorization, and supplies the stored keys
     * to authorizeCurrentLicense and checkVersionChange.
     */
    public final LicenseStore licenseStore;

    public LicenseManager2(LicenseStore licenseStore)
    {
        this.licenseStore = licenseStore;
    }

    /**
     * Activates the license. On invalid credentials the activation is retried once with the lowercase user name.
     * @param credentials username and password
     * @return {@link Operation} async operation.
     */
    public Operation<AccountStatus.AccountState> activate(final StringPair2 credentials)
    {
        // Returned to the caller and completed either by the first attempt or, when the retry
        // runs, by the second.
        final Operation<AccountStatus.AccountState> activationOperation = new Operation<>();
        final OperationBuilder<AccountStatus.AccountState, AccountStatus.AccountState> loadLicenseOperationBuilder = new OperationBuilder<>();
        // Retry attempt with the lowercased name. It is executed only from the first attempt's
        // failure handler, so it is configured before the first attempt executes.
        final OperationBuilder<AccountStatus.AccountState, Long> checkLicenseOperationBuilder = new OperationBuilder<>();

        // Null credentials fail at once with INVALID_CREDENTIALS, with no request and no retry.
        if (credentials == null)
        {
            ActivityLogger.getInstance().forClass(LicenseManager2.class).error("${1356}");
            activationOperation.setTimeout(INVALID_CREDENTIALS);
            return activationOperation;
        }

        // fix username to all lowercase
        final String fixedName = credentials.getFirst().toLowerCase(Locale.ROOT);

        // check license default op
        loadLicenseOperationBuilder.setAction(() -> loadLicenseFromCredentials(credentials)).onSuccess(activationOperation::add)
                .onFailure((Long errorCode) -> handleActivationResponse(credentials, fixedName, checkLicenseOperationBuilder, activationOperation,
                        errorCode));

        // check license special op
        checkLicenseOperationBuilder.setAction(() -> checkLicenseWithName(fixedName, credentials)).onSuccess(activationOperation::add)
                .onFailure(activationOperation::setTimeout);

        // execute activation operation
        loadLicenseOperationBuilder.execute();
        // Returned before any attempt completes, so callers see the outcome only through the
        // Operation's callbacks.
        return activationOperation;
    }

    private Operation<AccountStatus.AccountState> loadLicenseFromCredentials(StringPair2 credentials)
    {
        return loadLicense(credentials);
    }

    private Operation<AccountStatus.AccountState> checkLicenseWithName(String newName, StringPair2 credentials)
    {
        // Replaces only the name and keeps the password; for example ("User", pw) becomes ("user",
        // pw).
        return loadLicense(new StringPair2(newName, credentials.getSecond()));
    }

    public final Operation<AccountStatus.AccountState> loadLicense(StringPair2 credentials)
    {
        DerivedKeyPair derivedKeys = DerivedKeyPair.fromCredentials(credentials);

        // Key derivation can yield null; the operation then fails with -1 and no authorization
        // request is sent.
        if (derivedKeys == null)
        {
            final Operation<AccountStatus.AccountState> invalidCredentialsError = new Operation<>();
            invalidCredentialsError.setTimeout(-1L);
            return invalidCredentialsError;
        }

        return authorizeLicense(derivedKeys, false);
    }

    public Operation<AccountStatus.AccountState> authorizeCurrentLicense(boolean resend)
    {
        // Reuses the keys that an earlier successful authorization saved.
        DerivedKeyPair derivedKeys = licenseStore.load();
        return authorizeLicense(derivedKeys, resend);
    }

    public final Operation<AccountStatus.AccountState> authorizeLicense(final DerivedKeyPair derivedKeys, boolean resend)
    {
        final Operation<AccountStatus.AccountState> authorizationOperation = new Operation<>();

        // Emits the AU tag through CommandDispatcher before the request is built.
        getComponentOf(CommandDispatcher.class).send(LogTag.class, "AU");

        AuthorizationParams params = new AuthorizationParams(derivedKeys.toPair(), "SHA256", AuthorizationParams.Mode.AUTHORIZE_ONLY);

        // The result callback decides success from the account state, while request errors pass
        // their Long code straight to setTimeout.
        CallbackBuilder<CommandResult<AccountStatus>> responseListener = new CallbackBuilder<CommandResult<AccountStatus>>()
                .onResult(accountStatusCommandResult -> handleAuthorizationResult(derivedKeys, authorizationOperation, accountStatusCommandResult))
                .onError(authorizationOperation::setTimeout);

        AuthenticationRequest request = new AuthenticationRequest(responseListener);
        request.applyCredentials(params);

        // Only a true resend flag marks the request for resending verification; otherwise the
        // request keeps its default.
        if (resend)
        {
            request.setResendVerification(true);
        }

        // Submitted under ACTIVATE_REQUEST; authorizationOperation completes later from the
        // response callback.
        getComponentOf(ApkScanTask.class).submit(BaseSettings.ACTIVATE_REQUEST, request);

        return authorizationOperation;
    }

    /**
     * Every path reports its outcome through setTimeout: -1 for a local key match or a successful
     * reactivation, INVALID_CREDENTIALS for a different stored name, and otherwise the
     * activation's error code.
     */
    public Operation<Long> checkVersionChange(StringPair2 initialCredentials)
    {
        final DerivedKeyPair current = licenseStore.load();
        StringPair2 credentials = initialCredentials;

        getComponentOf(CommandDispatcher.class).send(LogTag.class, "VER");

        Operation<Long> result = null;

        if (current != null)
        {
            // Names are compared after lowercasing, so "User" matches a stored "user". A different
            // name fails without any request.
            if (!credentials.getFirst().toLowerCase(Locale.ROOT).equals(current.getFirst().toLowerCase(Locale.ROOT)))
            {
                getComponentOf(CommandDispatcher.class).send(LogTag.class, "VERWR");

                result = new Operation<>();
                result.setTimeout(INVALID_CREDENTIALS);
            }
            else
            {
                // The stored name's exact casing replaces the supplied one, so key derivation and
                // any reactivation use it.
                credentials = new StringPair2(current.getFirst(), credentials.getSecond());
                final DerivedKeyPair keys = DerivedKeyPair.derive(current.getFirst(), credentials.getSecond());
                // True only when derivation succeeded and the derived second part equals the
                // stored one.
                if (!((keys == null) || !keys.getSecond().equals(current.getSecond())))
                {
                    getComponentOf(CommandDispatcher.class).send(LogTag.class, "VERSOFF");

                    // locally derived keys match the stored ones
                    result = new Operation<>();
                    result.setTimeout(-1L);
                }
            }
        }

        // Reached when no key pair is stored, or when derivation failed or gave keys that differ
        // from the stored ones.
        if (result == null)
        {
            result = new Operation<>();
            final Operation<Long> target = result;

            // otherwise activate again
            activate(credentials).whenDone(new ResultHandler<AccountStatus.AccountState>()
                    .onSuccess((AccountStatus.AccountState state) -> handleVersionChanged(target, state)).onError(target::setTimeout));
        }

        return result;
    }

    private void handleAuthorizationResult(DerivedKeyPair derivedKeys, Operation<AccountStatus.AccountState> authorizationOperation,
            CommandResult<AccountStatus> accountStatusCommandResult)
    {
        AccountStatus.AccountState accountState = accountStatusCommandResult.getPayload().getState();
        // Only ACTIVE and UNCONFIRMED count as success. Any other state fails with -1, and the
        // keys are not saved.
        if (accountState == AccountStatus.AccountState.ACTIVE || accountState == AccountStatus.AccountState.UNCONFIRMED)
        {
            getComponentOf(CommandDispatcher.class).send(LogTag.class, "AUS", accountState.ordinal());
            // The cache flag is true only for ACTIVE, so an UNCONFIRMED account succeeds but is
            // recorded as not active.
            getComponentOf(CacheStore.class).setItem(ConfigurationKey.ACCOUNT_ACTIVE, accountState == AccountStatus.AccountState.ACTIVE);

            // persist the DerivedKeyPair
            licenseStore.save(derivedKeys);

            authorizationOperation.add(accountState);
        }
        else
        {
            authorizationOperation.setTimeout(-1L);
        }
    }

    private void handleVersionChanged(Operation<Long> target, AccountStatus.AccountState state)
    {
        getComponentOf(CommandDispatcher.class).send(LogTag.class, "VERSON");

        // The account state is ignored, and -1 tells checkVersionChange's caller that reactivation
        // succeeded.
        target.setTimeout(-1L);
    }

    public ComponentHolder getComponentManager() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    /**
     * Every dispatcher, request and cache call in this class fetches its collaborator through this
     * method.
     */
    public <T extends ObjectResolver> T getComponentOf(Class<T> adapterClass) {
        return LegacyExtensionsKt.getSettingsComponent(this, adapterClass);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public <T extends ObjectResolver> T getComponentForActivity(Class<T> featureClass) {
        return LegacyExtensionsKt.getComponent(this, featureClass);
    }

    public <T extends ObjectResolver> T getComponentForFragment(Class<T> featureClass) {
        return LegacyExtensionsKt.getRepository(this, featureClass);
    }

    public <T extends ObjectResolver> T getComponentForService(Class<T> featureClass) {
        return LegacyExtensionsKt.getCallComponent(this, featureClass);
    }

    public static void handleActivationResponse(StringPair2 credentials, String fixedName,
            OperationBuilder<AccountStatus.AccountState, Long> checkLicenseOperationBuilder,
            Operation<AccountStatus.AccountState> activationOperation, Long errorCode)
    {
        // For example, ("User", pw) failing with INVALID_CREDENTIALS retries as ("user", pw). If
        // the name was already lowercase or the code differs, the error goes straight to the
        // caller.
        if ((errorCode.longValue() == INVALID_CREDENTIALS) && !credentials.getFirst().equals(fixedName))
        {
            // special op when there is need to alter credentials
            checkLicenseOperationBuilder.execute();
        }
        else
        {
            activationOperation.setTimeout(errorCode);
        }
    }
}
