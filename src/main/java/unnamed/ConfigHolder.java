/*
 * Deprecated holder for one StartPage config, filled through its nested Builder.
 */
package unnamed;

/**
 * Object for holding a start page config
 */
@Deprecated
public class ConfigHolder {
    public StartPage config;

    public static class Builder {
        public ConfigHolder holder;

        public Builder() {
            holder = new ConfigHolder();
        }

        /**
         * Returns the holder the builder itself keeps, not a copy. A withConfig call made after
         * build() therefore changes the instance already returned.
         */
        public ConfigHolder build() {
            return holder;
        }

        public Builder withConfig(StartPage config){
            holder.config = config;
            return this;
        }
    }
}
