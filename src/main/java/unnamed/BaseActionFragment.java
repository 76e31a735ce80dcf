/*
 * Wizard step base that turns action clicks into posted results. Purchase and restore post their
 * own ConnectionState, while back and next both call proceed, which wraps the subclass's
 * createResult in a SUCCESS SettingItem; any other id goes to the superclass. The license mode
 * defaults to LICENSE, can be seeded by createArguments, and is written and read under the same
 * activation-mode key by saveState and restoreState.
 */
package unnamed;

import com.quanorix.commongui.gui.common.fragments.FragmentView;

/**
 * Abstract wizard screen for choosing an action.
 */
public abstract class BaseActionFragment extends WizardStepFragment {
    /**
     * LICENSE holds only until restoreState overwrites it with the stored mode.
     */
    public BaseActionFragment() {
        licenseMode = ActivationSource.LICENSE;
    }

    public static final GridCell backAction = MessageFactory.createWithSource(0, ActionResources.BACK);

    public static final GridCell nextAction = MessageFactory.createWithSource(0, ActionResources.NEXT);

    static {
        MessageFactory.createWithSource(0, ActionResources.SUBSCRIPTION_AVAILABLE);
    }

    public static final GridCell purchaseAction =
        MessageFactory.createWithSource(0, ActionResources.PURCHASE);

    public static final GridCell restoreAction =
        MessageFactory.createWithSource(0, ActionResources.RESTORE);

    public static final ArgumentKey activationModeKey = ArgumentKey.ACTIVATION_MODE;

    public ActivationSource licenseMode;

    /**
     * @return create result
     */
    public abstract Object createResult();

    /**
     * The writer carries only the activation mode, under the key restoreState reads, so a fragment
     * restored from these arguments starts in that mode.
     */
    public static StateWriter<ArgumentKey> createArguments(ActivationSource licenseState) {
        StateWriter<ArgumentKey> arguments = new StateWriter<>();
        arguments.put(activationModeKey, licenseState);
        return arguments;
    }

    @Override
    public void onActionClicked(int actionId) {
        // Ids are matched against each cell's getRow(); purchase and restore are tested first, so
        // they win if their row equals the back or next row.
        if (actionId == purchaseAction.getRow()) {
            postResult(ConnectionState.PURCHASE);
        } else if (actionId == restoreAction.getRow()) {
            postResult(ConnectionState.RESTORE);
        } else if (actionId != backAction.getRow() && actionId != nextAction.getRow()) {
            // Any id matching none of the four cells falls through to the inherited handling.
            super.onActionClicked(actionId);
        } else {
            // Back and next take the same path here and both finish the step with a SUCCESS
            // result.
            proceed();
        }
    }

    public void proceed() {
        SessionState state = new SettingItem<>(ConnectionState.SUCCESS, createResult());
        postResult(state);
    }

    @Override
    public boolean canHandle(SessionState state) {
        // Accepts every state unconditionally.
        return true;
    }

    @Override
    public void restoreState(EnumKeyedStorage<ArgumentKey> storage) {
        super.restoreState(storage);
        // Read after the superclass restore, using the key that saveState writes.
        licenseMode = storage.getEnum(activationModeKey, ActivationSource.class);
    }

    @Override
    public void saveState(StateWriter<ArgumentKey> arguments) {
        super.saveState(arguments);
        arguments.put(activationModeKey, licenseMode);
    }

    @Override
    public void onFragmentReady(FragmentView presenter) {
        super.onFragmentReady(presenter);

        // The listener is attached only for a padded layout whose presenter is an
        // AbstractPoJoBase; otherwise nothing is wired.
        if (isPaddedLayout()) {
            PaddedFragment itemListView = getPresenter();
            if (itemListView instanceof AbstractPoJoBase) {
                itemListView.setListener(getListenerSource().getListener());
            }
        }
    }
}
