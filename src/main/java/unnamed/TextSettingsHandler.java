/*
 * Command handler holding one text value; its two @Handler methods, keyed in TextSettingsCommands,
 * read and replace that value.
 */
package unnamed;

import com.quanorix.framework.commands.Handler;

public class TextSettingsHandler extends BaseCommandHandler {

    public String text;

    @Handler(declaredIn = TextSettingsCommands.class, key = "${645}")
    public String getText() {
        return text;
    }

    @Handler(declaredIn = TextSettingsCommands.class, key = "${646}")
    public void setText(String text) {
        this.text = text;
    }

}
