/*
 * Static factories that create a logger builder for a source class: ReceiverBuilder accepts any
 * class and creates its ActivityLogger with 2048, and ServiceBuilder accepts only LogFormatter
 * subclasses and uses 1024. Both let callers chain addField calls and finish with log or logEmpty.
 */
package unnamed;

public class ComponentBuilders {

    public static ReceiverBuilder newReceiverBuilder(Class<?> pClass) {
        return new ReceiverBuilder(pClass);
    }

    public static ServiceBuilder newServiceBuilder(Class<? extends LogFormatter> pClass) {
        return new ServiceBuilder(pClass);
    }

    public static class ReceiverBuilder {
        public ActivityLogger logger = ActivityLogger.create(2048);

        public ReceiverBuilder(Class<?> pClass) {
            logger.setSource(pClass);
        }

        public void logEmpty() {
            logger.log("");
        }

        public void log(String pMessage) {
            logger.log(pMessage);
        }

        /**
         * Returns this so calls chain, e.g. addField(a, x).addField(b, y).log(message).
         */
        public ReceiverBuilder addField(String pName, Object pValue) {
            logger.addField(pName, pValue);
            return this;
        }
    }

    public static class ServiceBuilder {
        public ActivityLogger logger = ActivityLogger.create(1024);

        public ServiceBuilder(Class<? extends LogFormatter> pClass) {
            logger.setSource(pClass);
        }

        public void logEmpty() {
            logger.log("");
        }

        public void log(String pMessage) {
            logger.log(pMessage);
        }

        /**
         * Same chaining as ReceiverBuilder.addField, with this builder's own logger.
         */
        public ServiceBuilder addField(String pName, Object pValue) {
            logger.addField(pName, pValue);
            return this;
        }

    }
}
