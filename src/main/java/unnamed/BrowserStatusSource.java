/*
 * Declares reactive sources that give one CapturedPhoto or a list of them, each as a Single.
 */
package unnamed;

import io.reactivex.rxjava3.core.Single;
import java.util.List;

public interface BrowserStatusSource extends KeepAwakeTarget {

	Single<CapturedPhoto> getBrowser();

	Single<List<CapturedPhoto>> getBrowserList();
}
