/*
 * Maps a non-null list of statistic entries to one PageConfig.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public interface ListRequestMapper {

	@NonNull
	PageConfig createRequest(@NonNull List<StatisticEntry> events);
}
