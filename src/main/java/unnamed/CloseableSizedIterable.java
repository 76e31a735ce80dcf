/*
 * Iterable over ScanEntry items that also reports a total size and is Closeable.
 */
package unnamed;

import java.io.Closeable;

public interface CloseableSizedIterable extends Iterable<ScanEntry>, Closeable {
  public long getSize();
}
