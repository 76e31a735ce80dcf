/*
 * Factory that builds a FirebaseInstanceId from four dependencies looked up in the container,
 * passed in the constructor's argument order. INSTANCE is the shared, stateless factory.
 */
package unnamed;

import com.google.firebase.iid.FirebaseInstanceId;
import dagger.internal.InstanceFactory;

public final class FirebaseInstanceIdRegistrar implements InstanceFactory {
    public static final InstanceFactory INSTANCE = new FirebaseInstanceIdRegistrar();

    @Override
    public final Object create(DependencyContainer container) {
        return new FirebaseInstanceId(
                container.get(AppHandle.class),
                container.get(EventSubscriber.class),
                container.get(NameProvider2.class),
                container.get(IdSource.class));
    }
}
