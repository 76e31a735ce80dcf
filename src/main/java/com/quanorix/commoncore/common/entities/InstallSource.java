package com.quanorix.commoncore.common.entities;

/**
 * The push-messaging registration of this installation: the store whose messaging service issued
 * it and the registration token. EMPTY stands for no registration yet.
 */
public class InstallSource {
    public static final InstallSource EMPTY = new InstallSource(Store.GOOGLE, "");

    public final Store store;
    public final String source;

    public InstallSource(Store store, String source) {
        this.store = store;
        this.source = source;
    }

    public Store getStore() {
        return store;
    }

    /** The registration token. */
    public String getSource() {
        return source;
    }

    public enum Store {
        GOOGLE, AMAZON
    }
}
