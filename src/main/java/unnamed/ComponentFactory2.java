/*
 * Component factory whose createComponent returns the registry looked up for
 * NotificationClassRegistry2.
 */
package unnamed;

public class ComponentFactory2 extends BaseComponent2 {
    public ComponentFactory2() {
        super();
    }

    @Override
    public NotificationClassRegistry createComponent() {
        return getRegistry(NotificationClassRegistry2.class);
    }
}
