/*
 * Rotating log file whose name marks it as the Java crash log.
 */
package unnamed;

public class JavaCrashEvent extends RotatingLogFile {

    @Override
    public String getName() {
        return "java_crashes";
    }
}
