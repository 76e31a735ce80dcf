/*
 * Mutable holder for one update's result: the type is fixed at construction and everything else is
 * set afterwards, defaulting to timestamp 0, an empty item list, count 0 and an empty description.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class UpdateInfo {

	public enum UpdateType {
		UPDATE
	}

	public final UpdateType type;
	public long timestamp = 0L;
	/**
	 * Collections.emptyList() is immutable, so adding to it throws until setItems supplies a list.
	 */
	public List<ModuleInfo> items = Collections.emptyList();
	/**
	 * Kept apart from items; setItems does not update it.
	 */
	public int count = 0;
	public DurationSetting state;
	public String name;
	public String description = "";

	public UpdateInfo(UpdateType type) {
		this.type = type;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public List<ModuleInfo> getItems() {
		return items;
	}

	public UpdateType getType() {
		return type;
	}

	public int getCount() {
		return count;
	}

	public DurationSetting getState() {
		return state;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setItems(List<ModuleInfo> items) {
		this.items = items;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setState(DurationSetting state) {
		this.state = state;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
