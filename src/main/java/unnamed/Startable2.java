/*
 * Declares a start and stop pair for implementers to define.
 */
package unnamed;

public interface Startable2 {

    void start();

    void stop();

}
