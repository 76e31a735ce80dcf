package unnamed;

/**
 * A legacy service bound by class (see ModuleRegistrar.bindService); release frees what it holds
 * when the service is let go.
 */
@Deprecated
public interface KeepAwakeTarget extends ComponentHolder2, ObjectResolver {
    void release();
}
