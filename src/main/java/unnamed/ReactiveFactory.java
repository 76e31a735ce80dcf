/*
 * Static factory methods that wrap an Extractor in an ActionCommand, create SuShell instances with
 * or without a ConnectionState, and create a PageOpener for an activity class and mode.
 */
package unnamed;

public class ReactiveFactory {
    static {
        int firstMode = PageOpener.MODE_FIRST;
        int secondMode = PageOpener.MODE_SECOND;
    }

    public static <T> ActionCommand<T> wrapResult(Extractor<T> extractor) {
        return new ActionCommand<>(extractor);
    }

    public static EntryRegistry createSuShell() {
        return new SuShell();
    }

    public static EntryRegistry createSuShellWith(ConnectionState connectionState) {
        return new SuShell(connectionState);
    }

    public static <T extends FragmentHostActivity> PageOpener<T> createRepository(Class<T> cls, int mode) {
        return new PageOpener<>(cls, mode);
    }
}
