package unnamed;

/**
 * Gives a screen wrapper for the requested resolver class.
 */
public interface ScreenProvider {
    <T extends ObjectResolver> cr5<T> provideScreen(Class<T> screenClass);
}
