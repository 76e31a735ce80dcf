/*
 * Builds the application object by reflection. The boot mode picks a string resource, the resource
 * is read through the Context to get a class name, and that class's no-argument constructor
 * creates the Outcome.
 */
package unnamed;

import android.content.Context;

public class ApplicationFactory {

    public BootMode mode;

    public ApplicationFactory(BootMode mode) {
        this.mode = mode;
    }

    public ApplicationFactory() {
        this.mode = BootMode.DEFAULT;
    }

    public Outcome createApplication(Context context) {
        Outcome app;
        try {
            Class<?> appObjClass = Class.forName(getApplicationClassName(context));
            app = (Outcome) appObjClass.newInstance();
        } catch (Exception ex) {
            // Any lookup, instantiation or cast failure (class not found, no accessible
            // no-argument constructor, wrong type) becomes one unchecked exception that keeps the
            // cause.
            throw new RuntimeException("Unable to initialize application", ex);
        }

        return app;
    }

    public String getApplicationClassName(Context context) {
        return context.getString(getModeStringResId());
    }

    // String resource holding the application class name for the boot mode.
    public final int getModeStringResId(){
        switch(mode){
            case RECOVERY:
                return AppClassNames.recovery;
            case DIRECT_BOOT:
                return AppClassNames.directBoot;
            default:
                return AppClassNames.standard;
        }
    }
}
