/*
 * Thin layer over ActivityLogger in which each entry point creates a logger with its own numeric
 * category (128 screen view, 256 wizard step, 64 screen event, 512 action event) and logs through
 * it. The two builders collect key/value parameters with put and write a single entry on send,
 * using the screen's name or the item's title as the message.
 */
package unnamed;

public class Analytics {

    public static ScreenEventBuilder newScreenEvent() {
        return new ScreenEventBuilder();
    }

    public static ActionEventBuilder newActionEvent() {
        return new ActionEventBuilder();
    }

    public static void logScreenView(Class<?> pageClass) {
        ActivityLogger
            .create(128)
            .source(pageClass)
            .log("");
    }

    public static void logWizardStep(Class<?> wizard, Class<?> pageClass) {
        ActivityLogger
            .create(256)
            .param("wizard_page", wizard)
            .param("step_page", pageClass)
            .log("");
    }

    public static class ScreenEventBuilder {
        public ActivityLogger logger = ActivityLogger.create(64);

        public ScreenEventBuilder put(String key, Object value) {
            logger.param(key, value);
            return this;
        }
        /**
         * Call put for every parameter first, because send writes the entry immediately using
         * whatever the logger holds at that moment.
         */
        public void send(NamedItem screen) {
            logger.log(screen.getName());
        }
    }

    public static class ActionEventBuilder {
        public ActivityLogger logger = ActivityLogger.create(512);

        public ActionEventBuilder put(String key, Object value) {
            logger.param(key, value);
            return this;
        }

        public void send(HasTitle hasTitle) {
            logger.log(hasTitle.getTitle());
        }
    }

}
