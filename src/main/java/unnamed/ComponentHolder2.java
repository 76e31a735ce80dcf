/*
 * Gives implementers default lookups that each forward to a LegacyExtensionsKt helper, with this
 * as the receiver. Two of them return the context and the shared environment. The rest are lookups
 * keyed by class and bounded to ObjectResolver subtypes. Most aliases go through getComponent.
 * getChecker and getManager go through getRepository, and getProvider goes through
 * getCallComponent. Every member has a body, so an implementer writes no code. Overriding one
 * alias changes only the callers of that name.
 */
package unnamed;

import android.content.Context;

/**
 * Legacy access to the shared {@link ComponentHolder}; every member defaults to the matching
 * helper of {@link LegacyExtensionsKt}.
 */
@Deprecated
public interface ComponentHolder2 {

    default Context getApplicationContext() {
        // Passing this means the result depends on the object that implements the interface.
        return LegacyExtensionsKt.getContext(this);
    }

    default <T extends ObjectResolver> T getComponent(Class<T> clazz) {
        // The class argument picks the binding, and T only lets the result be typed without a
        // cast.
        return LegacyExtensionsKt.getComponent(this, clazz);
    }

    default ComponentHolder getEnvironment() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    default <T extends ObjectResolver> T getRepository(Class<T> clazz) {
        return LegacyExtensionsKt.getRepository(this, clazz);
    }

    default <T extends ObjectResolver> T getSettingsComponent(Class<T> clazz) {
        return LegacyExtensionsKt.getSettingsComponent(this, clazz);
    }

    default <T extends ObjectResolver> T getCallComponent(Class<T> clazz) {
        // This is the only call lookup apart from the getProvider alias further down.
        return LegacyExtensionsKt.getCallComponent(this, clazz);
    }

    // The same lookups under the names other files call them by.
    default <T extends ObjectResolver> T getModule(Class<T> clazz) {
        // Each alias from here through obtain returns exactly what getComponent returns for the
        // same class.
        return LegacyExtensionsKt.getComponent(this, clazz);
    }

    default <T extends ObjectResolver> T getService(Class<T> clazz) {
        return LegacyExtensionsKt.getComponent(this, clazz);
    }

    default <T extends ObjectResolver> T getFeature(Class<T> clazz) {
        return LegacyExtensionsKt.getComponent(this, clazz);
    }

    default <T extends ObjectResolver> T findComponent(Class<T> clazz) {
        return LegacyExtensionsKt.getComponent(this, clazz);
    }

    default <T extends ObjectResolver> T getDependency(Class<T> clazz) {
        return LegacyExtensionsKt.getComponent(this, clazz);
    }

    default <T extends ObjectResolver> T resolveComponent(Class<T> clazz) {
        return LegacyExtensionsKt.getComponent(this, clazz);
    }

    default <T extends ObjectResolver> T resolve(Class<T> clazz) {
        return LegacyExtensionsKt.getComponent(this, clazz);
    }

    default <T extends ObjectResolver> T getHelper(Class<T> clazz) {
        return LegacyExtensionsKt.getComponent(this, clazz);
    }

    default <T extends ObjectResolver> T requireComponent(Class<T> clazz) {
        return LegacyExtensionsKt.getComponent(this, clazz);
    }

    default <T extends ObjectResolver> T getController(Class<T> clazz) {
        return LegacyExtensionsKt.getComponent(this, clazz);
    }

    default <T extends ObjectResolver> T getEntry(Class<T> clazz) {
        return LegacyExtensionsKt.getComponent(this, clazz);
    }

    default <T extends ObjectResolver> T getBinding(Class<T> clazz) {
        return LegacyExtensionsKt.getComponent(this, clazz);
    }

    default <T extends ObjectResolver> T lookupService(Class<T> clazz) {
        return LegacyExtensionsKt.getComponent(this, clazz);
    }

    default <T extends ObjectResolver> T getCoreComponent(Class<T> clazz) {
        return LegacyExtensionsKt.getComponent(this, clazz);
    }

    default <T extends ObjectResolver> T getSingleton(Class<T> clazz) {
        return LegacyExtensionsKt.getComponent(this, clazz);
    }

    /**
     * The name aside, it calls the same getComponent helper, and nothing here treats an absent
     * result differently.
     */
    default <T extends ObjectResolver> T getOptional(Class<T> clazz) {
        return LegacyExtensionsKt.getComponent(this, clazz);
    }

    default <T extends ObjectResolver> T resolveModule(Class<T> clazz) {
        return LegacyExtensionsKt.getComponent(this, clazz);
    }

    default <T extends ObjectResolver> T getHandler(Class<T> clazz) {
        return LegacyExtensionsKt.getComponent(this, clazz);
    }

    default <T extends ObjectResolver> T lookupComponent(Class<T> clazz) {
        return LegacyExtensionsKt.getComponent(this, clazz);
    }

    /**
     * Like requireComponent, it adds no check of its own on the result.
     */
    default <T extends ObjectResolver> T require(Class<T> clazz) {
        return LegacyExtensionsKt.getComponent(this, clazz);
    }

    default <T extends ObjectResolver> T obtainComponent(Class<T> clazz) {
        return LegacyExtensionsKt.getComponent(this, clazz);
    }

    default <T extends ObjectResolver> T obtain(Class<T> clazz) {
        return LegacyExtensionsKt.getComponent(this, clazz);
    }

    /**
     * This and getManager resolve through getRepository, not getComponent. A change to either
     * helper therefore affects a different set of callers.
     */
    default <T extends ObjectResolver> T getChecker(Class<T> clazz) {
        return LegacyExtensionsKt.getRepository(this, clazz);
    }

    default <T extends ObjectResolver> T getManager(Class<T> clazz) {
        return LegacyExtensionsKt.getRepository(this, clazz);
    }

    /**
     * getProvider is routed to getCallComponent, so it behaves like getCallComponent and not like
     * the general aliases.
     */
    default <T extends ObjectResolver> T getProvider(Class<T> clazz) {
        return LegacyExtensionsKt.getCallComponent(this, clazz);
    }
}
