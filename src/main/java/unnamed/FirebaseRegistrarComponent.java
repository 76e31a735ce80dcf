/*
 * Component factory, shared through the single INSTANCE, that resolves FirebaseInstanceId from the
 * given resolver and wraps it in the registrar's nested class.
 */
package unnamed;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.Registrar;

public final class FirebaseRegistrarComponent implements ComponentCreator {
    public static final ComponentCreator INSTANCE = new FirebaseRegistrarComponent();

    @Override // unnamed.ComponentCreator
    public final Object create(ComponentResolver resolver) {
        return new Registrar.a(resolver.get(FirebaseInstanceId.class));
    }
}
