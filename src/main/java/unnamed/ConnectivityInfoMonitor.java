/*
 * Rotating log that drops a write whose first argument equals the last one logged, so only changes
 * are recorded.
 */
package unnamed;

public class ConnectivityInfoMonitor extends RotatingLogFile {

  public String lastValue = "";

  @Override
  public void logException(Object... objects) {
    if(!lastValue.equals(objects[0])) {
      super.logException(objects);
      lastValue = objects[0].toString();
    }
  }

  @Override
  public String getName() {
    return "connectivity_info";
  }
}
