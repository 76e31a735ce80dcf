package unnamed;

public interface ValueCallback4<T> {
    /**
     * A single abstract method, so a lambda can implement it.
     */
    void accept(T t);
}
