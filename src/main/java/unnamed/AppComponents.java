/*
 * Bundles an app's display name, source, package name, manifest and two sub-builders into one
 * mutable object. The nested Builder creates a single instance up front and forwards each setter
 * to the matching static helper on the outer class, which assigns the field and returns the
 * assigned value. getDescriptor and getProvider build fresh objects from the stored builders on
 * every call, while the other getters return the fields as they are stored.
 */
package unnamed;

public class AppComponents {

    public String displayName;

    public SourceInfo source;

    public String packageName;

    public AccountInfo2 manifest;

    public ProviderConfig.Builder provider;

    public NetworkProfile.Builder descriptorBuilder;

    public static class Builder {
        /**
         * The one instance that build hands out; setters called after build keep changing that
         * same object.
         */
        public AppComponents result;

        public Builder() {
            result = new AppComponents();
        }

        /**
         * Returns the shared instance itself, so one Builder should not be reused to make a
         * second, independent object.
         */
        public AppComponents build() {
            return result;
        }

        /**
         * Returns the stored NetworkProfile.Builder itself, so edits made to it show up in later
         * getDescriptor results.
         */
        public NetworkProfile.Builder getDescriptorBuilder(){
            return AppComponents.readDescriptorBuilder(result);
        }
        public ProviderConfig.Builder getProviderBuilder() {
            return AppComponents.readProvider(result);
        }


        public Builder setDescriptorBuilder(NetworkProfile.Builder builder) {
            AppComponents.setDescriptorBuilder(result, builder);
            return this;
        }

        public Builder setManifest(AccountInfo2 manifest) {
            AppComponents.setManifest(result, manifest);
            return this;
        }


        public Builder setSource(SourceInfo source) {
            AppComponents.setSource(result, source);
            return this;
        }

        public Builder setProvider(ProviderConfig.Builder provider) {
            AppComponents.setProvider(result, provider);

            return this;
        }

        public Builder setDisplayName(String displayName) {
            AppComponents.setDisplayName(result, displayName);

            return this;
        }

    }

    /**
     * Each static setter assigns the field and returns the value just assigned, which lets the
     * Builder methods stay one-liners.
     */
    public static AccountInfo2 setManifest(AppComponents component, AccountInfo2 manifest) {
        return component.manifest = manifest;
    }

    public static String setDisplayName(AppComponents component, String name) {
        return component.displayName = name;
    }

    public static ProviderConfig.Builder readProvider(AppComponents component) {
        return component.provider;
    }

    public static ProviderConfig.Builder setProvider(AppComponents component, ProviderConfig.Builder provider) {
        return component.provider= provider;
    }

    public static NetworkProfile.Builder readDescriptorBuilder(AppComponents component) {
        return component.descriptorBuilder;
    }


    public static NetworkProfile.Builder setDescriptorBuilder(AppComponents component, NetworkProfile.Builder builder) {
        return component.descriptorBuilder = builder;
    }

    public static SourceInfo setSource(AppComponents component, SourceInfo source) {
        return component.source = source;
    }


    public AccountInfo2 getManifest() {
        return manifest;
    }

    /**
     * Calls build on the stored builder each time, so setDescriptorBuilder must have been called
     * first; the same holds for getProvider and setProvider.
     */
    public NetworkProfile getDescriptor() {
        return descriptorBuilder.build();
    }

    public ProviderConfig getProvider() {
        return provider.build();
    }

    public String getDisplayName() {
        return displayName;
    }

    public SourceInfo getSource() {
        return source;
    }

    public String getPackageName() {
        return packageName;
    }
}
