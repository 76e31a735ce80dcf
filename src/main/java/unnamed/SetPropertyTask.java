/*
 * When executed, opens ExternalMediaOptionsDialog as a page, with arguments built from the stored
 * name and value.
 */
package unnamed;

public class SetPropertyTask extends BaseScopedTask {

    public String name;

    public String value;

    public SetPropertyTask(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public void execute() {
        PageNavigator.startPageWithArgs(ExternalMediaOptionsDialog.class, ExternalMediaOptionsDialog.newArguments(name, value));
    }
}
