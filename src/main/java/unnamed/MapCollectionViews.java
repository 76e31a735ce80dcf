package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

/**
 * Key, value and entry views over an index-based map. The owner supplies access by index; the
 * views read and write through it, so they always show the map's current contents. Offset 0 of
 * an entry is its key and offset 1 its value.
 */
public abstract class MapCollectionViews<K, V> {

    @Nullable
    public EntrySet entrySet;
    @Nullable
    public KeySet keySet;
    @Nullable
    public ValuesCollection values;

    public abstract int getSize();

    public abstract Object getEntryPart(int index, int offset);

    public abstract int findKeyIndex(Object key);

    public abstract int findValueIndex(Object value);

    public abstract Map<K, V> getMap();

    public abstract void putEntry(K key, V value);

    public abstract V setEntryValue(int index, V value);

    public abstract void removeEntryAt(int index);

    public abstract void clearMap();

    public Set<Map.Entry<K, V>> getEntrySet() {
        if (entrySet == null) {
            entrySet = new EntrySet();
        }
        return entrySet;
    }

    public Set<K> getKeySet() {
        if (keySet == null) {
            keySet = new KeySet();
        }
        return keySet;
    }

    public Collection<V> getValues() {
        if (values == null) {
            values = new ValuesCollection();
        }
        return values;
    }

    public static <K, V> boolean containsAllKeys(Map<K, V> map, Collection<?> collection) {
        for (Object key : collection) {
            if (!map.containsKey(key)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true when the map got smaller.
     */
    public static <K, V> boolean removeAllKeys(Map<K, V> map, Collection<?> collection) {
        int oldSize = map.size();
        for (Object key : collection) {
            map.remove(key);
        }
        return oldSize != map.size();
    }

    /**
     * Returns true when the map got smaller.
     */
    public static <K, V> boolean retainAllKeys(Map<K, V> map, Collection<?> collection) {
        int oldSize = map.size();
        Iterator<K> it = map.keySet().iterator();
        while (it.hasNext()) {
            if (!collection.contains(it.next())) {
                it.remove();
            }
        }
        return oldSize != map.size();
    }

    public static <T> boolean setsEqual(Set<T> set, Object object) {
        if (set == object) {
            return true;
        }
        if (object instanceof Set) {
            Set<?> other = (Set<?>) object;
            try {
                return set.size() == other.size() && set.containsAll(other);
            } catch (NullPointerException | ClassCastException ignored) {
                return false;
            }
        }
        return false;
    }

    public Object[] toArrayPart(int offset) {
        final int size = getSize();
        Object[] result = new Object[size];
        for (int i = 0; i < size; i++) {
            result[i] = getEntryPart(i, offset);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public <T> T[] toArrayPart(T[] array, int offset) {
        final int size = getSize();
        if (array.length < size) {
            array = (T[]) Array.newInstance(array.getClass().getComponentType(), size);
        }
        for (int i = 0; i < size; i++) {
            array[i] = (T) getEntryPart(i, offset);
        }
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }

    /**
     * Walks one part (key or value) of the entries by index; remove() drops the whole entry.
     */
    public final class PartIterator<T> implements Iterator<T> {
        public final int offset;
        public int size;
        public int index;
        public boolean canRemove = false;

        public PartIterator(int offset) {
            this.offset = offset;
            this.size = getSize();
        }

        @Override
        public boolean hasNext() {
            return index < size;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            Object result = getEntryPart(index, offset);
            index++;
            canRemove = true;
            return (T) result;
        }

        @Override
        public void remove() {
            if (!canRemove) {
                throw new IllegalStateException();
            }
            index--;
            size--;
            canRemove = false;
            removeEntryAt(index);
        }
    }

    /**
     * Iterates the entries; each entry returned is the iterator itself, bound to the current index.
     */
    public final class EntryIterator implements Iterator<Map.Entry<K, V>>, Map.Entry<K, V> {
        public int end;
        public int index;
        public boolean entryValid = false;

        public EntryIterator() {
            end = getSize() - 1;
            index = -1;
        }

        @Override
        public boolean hasNext() {
            return index < end;
        }

        @Override
        public Map.Entry<K, V> next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            index++;
            entryValid = true;
            return this;
        }

        @Override
        public void remove() {
            if (!entryValid) {
                throw new IllegalStateException();
            }
            removeEntryAt(index);
            index--;
            end--;
            entryValid = false;
        }

        @SuppressWarnings("unchecked")
        @Override
        public K getKey() {
            if (!entryValid) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            }
            return (K) getEntryPart(index, 0);
        }

        @SuppressWarnings("unchecked")
        @Override
        public V getValue() {
            if (!entryValid) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            }
            return (V) getEntryPart(index, 1);
        }

        @Override
        public V setValue(V value) {
            if (!entryValid) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            }
            return setEntryValue(index, value);
        }

        @Override
        public boolean equals(Object o) {
            if (!entryValid) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            }
            if (!(o instanceof Map.Entry)) {
                return false;
            }
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
            return Objects.equals(e.getKey(), getEntryPart(index, 0))
                    && Objects.equals(e.getValue(), getEntryPart(index, 1));
        }

        @Override
        public int hashCode() {
            if (!entryValid) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            }
            final Object key = getEntryPart(index, 0);
            final Object value = getEntryPart(index, 1);
            return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
        }

        @Override
        public String toString() {
            return getKey() + "=" + getValue();
        }
    }

    public final class EntrySet implements Set<Map.Entry<K, V>> {
        @Override
        public boolean add(Map.Entry<K, V> entry) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean addAll(Collection<? extends Map.Entry<K, V>> collection) {
            int oldSize = getSize();
            for (Map.Entry<K, V> entry : collection) {
                putEntry(entry.getKey(), entry.getValue());
            }
            return oldSize != getSize();
        }

        @Override
        public void clear() {
            clearMap();
        }

        @Override
        public boolean contains(Object o) {
            if (!(o instanceof Map.Entry)) {
                return false;
            }
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
            int index = findKeyIndex(e.getKey());
            if (index < 0) {
                return false;
            }
            return Objects.equals(getEntryPart(index, 1), e.getValue());
        }

        @Override
        public boolean containsAll(Collection<?> collection) {
            for (Object o : collection) {
                if (!contains(o)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public boolean isEmpty() {
            return getSize() == 0;
        }

        @NonNull
        @Override
        public Iterator<Map.Entry<K, V>> iterator() {
            return new EntryIterator();
        }

        @Override
        public boolean remove(Object object) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean removeAll(Collection<?> collection) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean retainAll(Collection<?> collection) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int size() {
            return getSize();
        }

        @NonNull
        @Override
        public Object[] toArray() {
            throw new UnsupportedOperationException();
        }

        @NonNull
        @Override
        public <T> T[] toArray(@NonNull T[] array) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean equals(Object object) {
            return setsEqual(this, object);
        }

        @Override
        public int hashCode() {
            int result = 0;
            for (int i = getSize() - 1; i >= 0; i--) {
                final Object key = getEntryPart(i, 0);
                final Object value = getEntryPart(i, 1);
                result += ((key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode()));
            }
            return result;
        }
    }

    public final class KeySet implements Set<K> {
        @Override
        public boolean add(K object) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean addAll(Collection<? extends K> collection) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void clear() {
            clearMap();
        }

        @Override
        public boolean contains(Object object) {
            return findKeyIndex(object) >= 0;
        }

        @Override
        public boolean containsAll(Collection<?> collection) {
            return containsAllKeys(getMap(), collection);
        }

        @Override
        public boolean isEmpty() {
            return getSize() == 0;
        }

        @NonNull
        @Override
        public Iterator<K> iterator() {
            return new PartIterator<K>(0);
        }

        @Override
        public boolean remove(Object object) {
            int index = findKeyIndex(object);
            if (index >= 0) {
                removeEntryAt(index);
                return true;
            }
            return false;
        }

        @Override
        public boolean removeAll(Collection<?> collection) {
            return removeAllKeys(getMap(), collection);
        }

        @Override
        public boolean retainAll(Collection<?> collection) {
            return retainAllKeys(getMap(), collection);
        }

        @Override
        public int size() {
            return getSize();
        }

        @NonNull
        @Override
        public Object[] toArray() {
            return toArrayPart(0);
        }

        @NonNull
        @Override
        public <T> T[] toArray(@NonNull T[] array) {
            return toArrayPart(array, 0);
        }

        @Override
        public boolean equals(Object object) {
            return setsEqual(this, object);
        }

        @Override
        public int hashCode() {
            int result = 0;
            for (int i = getSize() - 1; i >= 0; i--) {
                Object key = getEntryPart(i, 0);
                result += key == null ? 0 : key.hashCode();
            }
            return result;
        }
    }

    public final class ValuesCollection implements Collection<V> {
        @Override
        public boolean add(V object) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean addAll(Collection<? extends V> collection) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void clear() {
            clearMap();
        }

        @Override
        public boolean contains(Object object) {
            return findValueIndex(object) >= 0;
        }

        @Override
        public boolean containsAll(Collection<?> collection) {
            for (Object o : collection) {
                if (!contains(o)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public boolean isEmpty() {
            return getSize() == 0;
        }

        @NonNull
        @Override
        public Iterator<V> iterator() {
            return new PartIterator<V>(1);
        }

        @Override
        public boolean remove(Object object) {
            int index = findValueIndex(object);
            if (index >= 0) {
                removeEntryAt(index);
                return true;
            }
            return false;
        }

        @Override
        public boolean removeAll(Collection<?> collection) {
            int size = getSize();
            boolean changed = false;
            for (int i = 0; i < size; i++) {
                Object value = getEntryPart(i, 1);
                if (collection.contains(value)) {
                    removeEntryAt(i);
                    i--;
                    size--;
                    changed = true;
                }
            }
            return changed;
        }

        @Override
        public boolean retainAll(Collection<?> collection) {
            int size = getSize();
            boolean changed = false;
            for (int i = 0; i < size; i++) {
                Object value = getEntryPart(i, 1);
                if (!collection.contains(value)) {
                    removeEntryAt(i);
                    i--;
                    size--;
                    changed = true;
                }
            }
            return changed;
        }

        @Override
        public int size() {
            return getSize();
        }

        @NonNull
        @Override
        public Object[] toArray() {
            return toArrayPart(1);
        }

        @NonNull
        @Override
        public <T> T[] toArray(@NonNull T[] array) {
            return toArrayPart(array, 1);
        }
    }
}
