/*
 * Activity whose refresh and runAsync both forward to the SettingsView resolved from its parent
 * component on each call.
 */
package unnamed;

public class ComponentHolder5 extends BaseComponentActivity {

    public void refresh() {
        getSettingsView().refresh();
    }

    public ObservableData<Void> runAsync() {
        return getSettingsView().runAsync();
    }

    public final SettingsView getSettingsView() {
        return resolveParentComponent(SettingsView.class);
    }

}
