/*
 * Builds a lookup of phone-number entries, each tagged with a set of ids, from two maps that
 * ContactsProvider loads asynchronously. start loads once and calls reload again whenever the
 * contacts observer fires. reload zips both results and passes them through applyLoaded to
 * rebuild, which swaps in a new entries map. findEntry then scans that map for a number that
 * ContactsProvider considers matching.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.quanorix.commoncore.androidapi.ContactsProvider;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Exclusion data model. Holds all exclusions found on device and provides methods to query.
 */
public class ExclusionRegistry
{
	/**
	 * One whitespace-free number and the ids merged onto it; ids stays null until a non-empty set
	 * is merged, so it is never an empty set.
	 */
	public static class ExclusionEntry
	{
		public String name;
		public Set<Integer> ids;

		public ExclusionEntry(String name)
		{
			this.name = name;
			ids = null;
		}

		public final void mergeIds(Set<Integer> ids)
		{
			if (ids != null && ids.size() > 0)
			{
				if (this.ids == null)
				{
					this.ids = new HashSet<Integer>();
				}

				this.ids.addAll(ids);
			}
		}

		public Set<Integer> getIds()
		{
			return ids;
		}

		public String getName()
		{
			return name;
		}

		@Override
		public boolean equals(Object o)
		{
			if (o instanceof ExclusionEntry)
			{
				ExclusionEntry other = (ExclusionEntry)o;

				// Entries are equal when the names match, with nulls allowed, and the id sets are
				// both null or equal; since ids is never empty, null is the only form of no ids.
				return StringUtils.equalsNullable(name, other.name) && ((ids == null && other.ids == null) || (ids != null && ids.equals(other.ids)));
			}
			else
			{
				return false;
			}
		}

		public boolean containsId(int id)
		{
			return ids != null && ids.contains(id);
		}

		@Override
		public int hashCode()
		{
			return name.hashCode() + (ids == null ? 0 : ids.hashCode());
		}
	}

	public Map<String, ExclusionEntry> entries = new HashMap<String, ExclusionEntry>();
	public final ContactsProvider androidApi;

	@Inject
	public ExclusionRegistry(ContactsProvider androidApi)
	{
		this.androidApi = androidApi;
	}

	private void applyLoaded(Pair2<Map<Integer, Set<String>>, Map<Integer, Set<Integer>>> data)
	{
		rebuild(data.first, data.second);
	}

	public void start()
	{
		reload();
		androidApi.registerContactsObserver(() -> reload());
	}

	/**
	 * Linear scan over every entry; if several match, the one returned depends on HashMap
	 * iteration order, and null means none matched.
	 */
	public ExclusionRegistry.ExclusionEntry findEntry(String number)
	{
		for (ExclusionEntry e : entries.values())
		{
			if (ContactsProvider.numbersMatch(e.getName(), number))
			{
				return e;
			}
		}

		return null;
	}

	public int size()
	{
		return entries.size();
	}

	@Override
	public boolean equals(Object o)
	{
		boolean result = false;

		if (o instanceof ExclusionRegistry)
		{
			ExclusionRegistry other = (ExclusionRegistry)o;
			result = entries.equals(other.entries);
		}

		return result;
	}

	@SuppressLint("UseSparseArrays")
	public void rebuild(Map<Integer, Set<String>> phoneNumbers, Map<Integer, Set<Integer>> groupMembers)
	{
		entries = new HashMap<String, ExclusionRegistry.ExclusionEntry>();
		// invert groupMembers: each listed id maps to the keys that list it
		Map<Integer, Set<Integer>> reverseGroup = new HashMap<Integer, Set<Integer>>();
		// Example: groupMembers {7: {1, 2}, 9: {1}} inverts to {1: {7, 9}, 2: {7}}.
		for (Integer id : groupMembers.keySet())
		{
			for (Integer groupId : groupMembers.get(id))
			{
				Set<Integer> ids = reverseGroup.get(groupId);
				if (ids == null)
				{
					ids = new HashSet<Integer>();
					reverseGroup.put(groupId, ids);
				}

				ids.add(id);
			}
		}

		for (Integer id : phoneNumbers.keySet())
		{

			for (String number : phoneNumbers.get(id))
			{
				if (StringUtils.isBlank(number) == false)
				{
					// Stripping whitespace makes "555 01" and "55501" share one key, and the ids
					// of both are unioned.
					number = StringUtils.removeWhitespace(number);
					ExclusionEntry exclusion = entries.get(number);
					if (exclusion == null)
					{
						exclusion = new ExclusionEntry(number);
						entries.put(number, exclusion);
					}

					// Adds the ids that list this number's key, e.g. key 1 above gets {7, 9}; a
					// key listed by none passes null and leaves ids unchanged.
					exclusion.mergeIds(reverseGroup.get(id));

				}
			}
		}
	}

	public final void reload()
	{
		androidApi.phoneNumbersAsync()
				.zipWith(androidApi.groupMembersAsync(), Pair2::new)
				.subscribe(data -> applyLoaded(data));
	}
}
