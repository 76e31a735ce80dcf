/*
 * Describes a bound method: the reflective Method, a target object, argument specs, a handler, a
 * validator and four flags. Builder fills one instance through chained with* calls, and build
 * returns that same instance. Calling a with* method after build therefore still changes the
 * returned binding, and building twice yields the same object. optional starts false and enabled
 * starts true, while cacheable and retained start false by default. toString needs target and
 * method to be set.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.List;

public class MethodBinding {

    public static class Builder {
        /**
         * Created once per Builder, so every with* call writes into the object that build later
         * returns.
         */
        public MethodBinding binding = new MethodBinding();

        public MethodBinding build() {
            return binding;
        }

        public Builder withHandler(CallbackHandler handler) {
            binding.handler = handler;

            return this;
        }

        public Builder withParameters(List<ArgumentSpec> parameters) {
            binding.setParameters(parameters);

            return this;
        }

        public Builder withCacheable(boolean cacheable) {
            binding.cacheable = cacheable;

            return this;
        }

        public Builder withRetained(boolean retained) {
            binding.retained = retained;

            return this;
        }

        public Builder withOptional(boolean optional) {
            binding.optional = optional;

            return this;
        }

        public Builder withEnabled(boolean enabled) {
            binding.enabled = enabled;

            return this;
        }

        /**
         * Validator and target can only be set together through the builder.
         */
        public Builder withValidatorAndTarget(ModuleType validator, LegacyMarker target) {
            binding.validator = validator;
            binding.target = target;

            return this;
        }

        public Builder withMethod(Method method) {
            binding.method = method;

            return this;
        }
    }

    public LegacyMarker target;
    public Method method;
    public ModuleType validator;
    public List<ArgumentSpec> parameters;
    public CallbackHandler handler;
    public boolean optional = false;
    public boolean enabled = true;
    public boolean cacheable;
    public boolean retained;

    public Method getMethod() {
        return method;
    }

    public List<ArgumentSpec> getParameters() {
        return parameters;
    }

    public void setParameters(List<ArgumentSpec> parameters) {
        this.parameters = parameters;
    }

    public CallbackHandler getHandler() {
        return handler;
    }

    public ModuleType getValidator() {
        return validator;
    }

    public LegacyMarker getTarget() {
        return target;
    }

    public boolean isOptional() {
        return optional;
    }

    public boolean isEnabled() { return enabled; }

    /**
     * enabled stays mutable after building, unlike the other fields, which the builder sets and
     * this class exposes only through getters.
     */
    public void setEnabled(boolean value) { enabled = value; }

    public boolean isCacheable() {
        return cacheable;
    }

    public boolean isRetained() {
        return retained;
    }

    /**
     * True only when the handler is a ServiceHandler instance, so a null handler gives false.
     */
    public boolean hasServiceHandler() { return handler instanceof ServiceHandler; }

    @Override
    public String toString() {
        // Renders the target's simple class name and the method name; for example, a target of
        // class Foo and a method bar give "Foo.bar()".
        return StringUtils.format("%1$s.%2$s()", target.getClass().getSimpleName(), method.getName());
    }

    public MethodBinding() {
    }

}
