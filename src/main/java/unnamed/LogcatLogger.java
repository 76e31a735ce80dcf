/*
 * Log target named "logcat" that is always enabled and reports a maximum file count of 10.
 */
package unnamed;

public class LogcatLogger extends LogTarget {
  public static String sessionId;

  @Override
  public String getLogName() {
    return "logcat";
  }

  @Override
  public boolean isEnabled() {
    return true;
  }

  @Override
  public String getSessionId() {
    // sessionId is static, so every instance shares the first value, which is the current time in
    // milliseconds as a decimal string.
    if (sessionId == null) {
      sessionId = Long.toString(System.currentTimeMillis());
    }

    return sessionId;
  }

  @Override
  public int getMaxFileCount() {
    return 10;
  }
}
