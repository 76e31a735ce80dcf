/*
 * Pools reusable query objects keyed by argument capacity. acquire takes the smallest pooled
 * object that is large enough, or creates one. The write methods record a type and a value for
 * each 1-based index, and bindTo replays them onto another writer. release puts the object back
 * and trims the pool. The static pool is shared, and all access to it synchronizes on the pool
 * itself.
 */
package unnamed;

import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class RoomSqliteQuery implements SqlQuery, FieldWriter {
	// Maximum number of queries kept in the pool.
	private static final int POOL_LIMIT = 15;
	// Once the pool exceeds POOL_LIMIT, it is trimmed back to this size.
	// Note that this number cannot exceed POOL_LIMIT.
	private static final int DESIRED_POOL_SIZE = 10;

	// Binding types stored in bindingTypes.
	private static final int NULL = 1;
	private static final int LONG = 2;
	private static final int DOUBLE = 3;
	private static final int STRING = 4;
	private static final int BLOB = 5;

	@VisibleForTesting
	public static final TreeMap<Integer, RoomSqliteQuery> queryPool = new TreeMap<>();

	public final int[] bindingTypes;

	@VisibleForTesting
	public final long[] longArgs;

	@VisibleForTesting
	public final double[] doubleArgs;

	@VisibleForTesting
	public final String[] stringArgs;

	@VisibleForTesting
	public final byte[][] blobArgs;

	/**
	 * Volatile so that a query set by one thread is visible to another thread that reads it after
	 * the object has been handed over.
	 */
	public volatile String query;

	// capacity of the argument arrays
	@VisibleForTesting
	public final int capacity;

	// Number of arguments in the query.
	@VisibleForTesting
	public int argCount;

	public RoomSqliteQuery(int capacity) {
		this.capacity = capacity;
		// arguments are 1-indexed, so one extra slot is allocated
		int limit = capacity + 1;
		bindingTypes = new int[limit];
		longArgs = new long[limit];
		doubleArgs = new double[limit];
		stringArgs = new String[limit];
		blobArgs = new byte[limit][];
	}

	public static RoomSqliteQuery acquire(String query, int argCount) {
		synchronized (queryPool) {
			// ceilingEntry picks the smallest capacity that is at least argCount. With pooled
			// capacities {3, 8} and argCount 5, the 8 is reused; with argCount 9 nothing matches
			// and a new object of capacity 9 is created.
			Map.Entry<Integer, RoomSqliteQuery> entry = queryPool.ceilingEntry(argCount);
			if (entry != null) {
				// The entry is removed from the pool so that two callers never hold the same
				// object.
				queryPool.remove(entry.getKey());
				RoomSqliteQuery sqliteQuery = entry.getValue();
				// init does not clear the earlier bindings, so a caller has to write every index
				// from 1 to argCount before binding.
				sqliteQuery.init(query, argCount);
				return sqliteQuery;
			}
		}
		RoomSqliteQuery sqLiteQuery = new RoomSqliteQuery(argCount);
		sqLiteQuery.init(query, argCount);
		return sqLiteQuery;
	}

	public void init(String query, int argCount) {
		this.query = query;
		this.argCount = argCount;
	}

	/**
	 * Pooled objects go back to the pool through release, not through close.
	 */
	@Override
	public void close() {
		// no-op
	}

	@Override
	public String getSql() {
		return query;
	}

	@Override
	public void bindTo(FieldWriter statement) {
		// Index 0 is never used, to match the 1-based parameter indexes.
		for (int index = 1; index <= argCount; index++) {
			// A slot that was never written keeps type 0, matches no case, and is skipped.
			switch (bindingTypes[index]) {
				case NULL:
					statement.writeNull(index);
					break;
				case LONG:
					statement.writeLong(index, longArgs[index]);
					break;
				case DOUBLE:
					statement.writeDouble(index, doubleArgs[index]);
					break;
				case STRING:
					statement.writeString(index, stringArgs[index]);
					break;
				case BLOB:
					statement.writeBytes(index, blobArgs[index]);
					break;
			}
		}
	}

	@Override
	public void writeNull(int index) {
		bindingTypes[index] = NULL;
	}

	@Override
	public void writeString(int index, String value) {
		bindingTypes[index] = STRING;
		stringArgs[index] = value;
	}

	@Override
	public void writeDouble(int index, double value) {
		bindingTypes[index] = DOUBLE;
		doubleArgs[index] = value;
	}

	@Override
	public void writeLong(int index, long value) {
		bindingTypes[index] = LONG;
		longArgs[index] = value;
	}

	@Override
	public void writeBytes(int index, byte[] value) {
		bindingTypes[index] = BLOB;
		blobArgs[index] = value;
	}

	public void release() {
		synchronized (queryPool) {
			// Keying by capacity means that releasing a second object of the same capacity
			// replaces the first, so the pool holds at most one object per size.
			queryPool.put(capacity, this);
			trimPool();
		}
	}

	/**
	 * Called with the pool lock held. When the size goes over 15, the largest capacities are
	 * removed until 10 remain; with 16 entries, diff is 6, so the six biggest are dropped.
	 */
	public static void trimPool() {
		if (queryPool.size() > POOL_LIMIT) {
			int diff = queryPool.size() - DESIRED_POOL_SIZE;
			Iterator<Integer> iterator = queryPool.descendingKeySet().iterator();
			while (diff-- > 0) {
				iterator.next();
				iterator.remove();
			}
		}
	}
}
