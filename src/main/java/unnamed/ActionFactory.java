/*
 * Builds scoped tasks that each send one settings-registry command over the event bus when
 * executed. Each factory call returns a new anonymous task, and nothing is sent at creation time.
 * The command goes out only when a caller runs execute.
 */
package unnamed;

public class ActionFactory {

    public static BaseScopedTask createThirdSettingAction() {
        return new BaseScopedTask() {
            @Override
            public void execute() {
                EventBus.sendCommand(SettingsRegistry.THIRD_SETTING);
            }
        };
    }

    public static BaseScopedTask createFirstSettingAction() {
        return new BaseScopedTask() {
            @Override
            public void execute() {
                EventBus.sendCommand(SettingsRegistry.FIRST_SETTING);
            }
        };
    }

    public static BaseScopedTask createSecondSettingAction() {
        return new BaseScopedTask() {
            @Override
            public void execute() {
                EventBus.sendCommand(SettingsRegistry.SECOND_SETTING);
            }
        };
    }
}
