package unnamed;

import java.util.List;

/**
 * Gives the single browser and the full browser list as separate values.
 */
public interface BrowserStatusSource extends KeepAwakeTarget {

	cr5<CapturedPhoto> getBrowser();

	cr5<List<CapturedPhoto>> getBrowserList();
}
