/*
 * Opens a wizard page of the given class and carries its saved state as a byte payload.
 * buildPayload asks the wizard state for controller and fragment bundles and nests each under its
 * own key, and onWrite unpacks the same keys into readers before showing the page, so both sides
 * must use the same StateKey names. The class also holds the page id, side actions, presenter
 * class and page arguments for the page to read.
 */
package unnamed;

/**
 * Task to open generic page.
 */
public class PageOpener<T extends FragmentHostActivity> extends WizardControllerHandler {
    /**
     * Bit values 2 and 4; the constructor sets the flags to 1.
     */
    public static int FLAG_ONE = 1 << 1;
    public static int FLAG_TWO = 1 << 2;

    public final Class<T> pageClass;
    public int pageId;
    public GuiAction leftAction = null;
    public GuiAction rightAction = null;
    public StateWriter<ArgumentKey> pageArgs;
    public Class<? extends WizardPresenter> presenterClass;

    public PageOpener(Class<T> pageClass, int pageId) {
        if (pageClass == null) {
            // A null class is only logged; construction continues with it.
            Logger2.logErrorValues(PageOpener.class, "${1027}");
        }

        this.pageClass = pageClass;
        this.pageId = pageId;
        setFlags(1);
    }

    @Override
    public String describe() {
        return "OpenPage " + pageClass.getSimpleName();
    }

    @Override
    public void onWrite(KeyValueStorage store, SessionState state, byte[] data) {
        WizardFragment wizardState = getWizardState(store);

        StateReader<StateKey> dataReader = null;
        StateReader controllerReader = null;
        StateReader fragmentReader = null;
        // Without data, or when a section is missing, the matching reader stays null and the page
        // is shown without that state.
        if (data != null) {
            dataReader = new StateReader<StateKey>(data);

            byte[] controller = dataReader.getBytes(StateKey.CONTROLLER_STATE);
            if (controller != null) {
                controllerReader = new StateReader(controller);
            }

            byte[] fragment = dataReader.getBytes(StateKey.FRAGMENT_STATE);
            if (fragment != null) {
                fragmentReader = new StateReader(fragment);
            }
        }

        wizardState.showScreen(pageClass, this, store, controllerReader, fragmentReader);
    }


    @Override
    public void onRead(KeyValueStorage store, byte[] data) {
        // Reads use the same path as writes, with no session state.
        onWrite(store, null, data);
    }

    public enum StateKey {
        CONTROLLER_STATE,
        FRAGMENT_STATE
    }

    @Override
    public byte[] buildPayload(KeyValueStorage store) {
        StateWriter controllerBundle = new StateWriter();
        StateWriter fragmentBundle = new StateWriter();

        getWizardState(store).saveStateTo(controllerBundle, fragmentBundle);

        StateWriter<StateKey> content = new StateWriter<StateKey>();

        byte[] controllerData = controllerBundle.toByteArray();
        byte[] fragmentData = fragmentBundle.toByteArray();

        // A section whose writer gives null bytes is left out, which onWrite reads back as a null
        // reader.
        if (controllerData != null) {
            content.putBytes(StateKey.CONTROLLER_STATE, controllerData);
        }

        if (fragmentData != null) {
            content.putBytes(StateKey.FRAGMENT_STATE, fragmentData);
        }

        return content.toByteArray();
    }

    public GuiAction getRightAction() {
        return rightAction;
    }

    public GuiAction getLeftAction() {
        return leftAction;
    }

    public int getPageId() {
        return pageId;
    }

    public Class<? extends WizardPresenter> getPresenterClass() {
        return presenterClass;
    }

    public StateWriter<ArgumentKey> getPageArgs() {
        return pageArgs;
    }

    @Override
    public String toString() {
        return PageOpener.class.getSimpleName() + "[" + pageClass.getName() + "]\n";
    }

    /**
     * Returns this so setters can be chained after construction.
     */
    public PageOpener<T> setPageArgs(StateWriter<ArgumentKey> pageArgs) {
        this.pageArgs = pageArgs;
        return this;
    }

    @Override
    public PageOpener<T> setSecondaryFilter(Filter4 condition) {
        // Overridden only to return PageOpener for chaining.
        super.setSecondaryFilter(condition);
        return this;
    }
}
