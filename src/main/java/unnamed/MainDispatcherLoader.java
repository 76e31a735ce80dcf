/*
 * Picks the main-thread coroutine dispatcher once, when the class initializes, and keeps it in b.
 * Flag a, read from a system property that defaults to true, chooses between FastFactoryLoader and
 * a ServiceLoader scan for MainDispatcherFactory implementations. The factory with the highest
 * priority is asked to create the dispatcher. If there is no factory, creation returns null, or
 * loading throws, createMissingDefault supplies the value instead, carrying the failure when there
 * was one.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import kotlin.jvm.JvmField;

import kotlinx.coroutines.internal.MainDispatcherFactory;

import org.jetbrains.annotations.NotNull;

public final class MainDispatcherLoader {
    public static final boolean a;
    @JvmField
    @NotNull
    public static final MainDispatcher b;

    static {
        // a must be assigned before loadMainDispatcher runs, because the loader reads it.
        MainDispatcherLoader loader = new MainDispatcherLoader();

        a = SystemPropertyReader.readBoolean("kotlinx.coroutines.fast.service.loader", true);
        b = loader.loadMainDispatcher();
    }

    public final MainDispatcher loadMainDispatcher() {
        try {
            Object next;
            // The ServiceLoader scan uses the factory interface's own class loader.
            List<MainDispatcherFactory> factories = a ? FastFactoryLoader.INSTANCE.loadFactories() : SequenceLists.toList(IteratorSequences.asSequence(ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader()).iterator()));
            Iterator iterator = factories.iterator();

            // Pick the factory with the highest load priority; the first one wins on ties.
            if (!iterator.hasNext()) {
                next = null;
            } else {
                next = iterator.next();
                if (iterator.hasNext()) {
                    int maxPriority = ((MainDispatcherFactory) next).getLoadPriority();

                    do {
                        Object e = iterator.next();
                        int priority = ((MainDispatcherFactory) e).getLoadPriority();

                        // The strict less-than keeps the earlier factory when priorities are
                        // equal; for example, priorities 1, 2, 2 pick the second factory.
                        if (maxPriority < priority) {
                            next = e;
                            maxPriority = priority;
                        }
                    } while (iterator.hasNext());
                }
            }

            MainDispatcherFactory mainDispatcherFactory = (MainDispatcherFactory) next;

            if (mainDispatcherFactory != null) {
                MainDispatcher dispatcher = MainDispatcherFactories.tryCreate(mainDispatcherFactory, factories);
                if (dispatcher != null) {
                    return dispatcher;
                }
            }
            // Reached when there is no factory or tryCreate returned null; the fallback gets no
            // cause.
            return MainDispatcherFactories.createMissingDefault((Throwable) null, (String) null, 3, (Object) null);
        } catch (Throwable throwable) {
            // Any Throwable during discovery or creation, errors included, yields the fallback
            // with its cause instead of propagating out of the static initializer.
            return MainDispatcherFactories.createMissingDefault(throwable, (String) null, 2, (Object) null);
        }
    }
}
