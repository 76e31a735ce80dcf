/*
 * Keeps key/value pairs in a doubly linked list in insertion order and allows entries to be
 * removed while iterators are live. Lookups scan from head with equals; putIfAbsent appends only
 * when find misses, and removeEntry first tells every registered iterator about the node, then
 * unlinks it. Each of the three iterator factories records its iterator in a weak map, so that a
 * removal can move the iterator's cursor and end past the vanishing node.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class LinkedIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
    public Node<K, V> head;
    // Live iterators, told about removed nodes so they can step past them
    public WeakHashMap<NodeRemovalListener<K, V>, Boolean> iterators = new WeakHashMap();
    public Node<K, V> tail;
    public int size = 0;

    /**
     * removeEntry invokes this on each registered iterator before unlinking, so the node's prev
     * and next links are still readable inside onNodeRemoved.
     */
    public interface NodeRemovalListener<K, V> {
        void onNodeRemoved(@NonNull Node<K, V> node);
    }

    // Reads head and next links lazily, so it also reaches entries appended later
    public class ForwardIterator implements Iterator<Map.Entry<K, V>>, NodeRemovalListener<K, V> {
        public Node<K, V> cursor;
        /**
         * True until the first next() call, and true again when removing the cursor leaves no
         * earlier node, so the next call restarts from the current head.
         */
        public boolean beforeStart = true;

        public ForwardIterator() {
        }

        @Override
        public void onNodeRemoved(@NonNull Node<K, V> node) {
            // Backs the cursor up to the removed node's predecessor so the following next() lands
            // on whatever took its place. Example: in A,B,C with cursor at A, removing A leaves
            // cursor null and beforeStart true, so next() returns B, the new head.
            if (node == this.cursor) {
                this.cursor = this.cursor.prev;
                this.beforeStart = this.cursor == null;
            }
        }

        @Override
        public boolean hasNext() {
            // After the first call, the cursor's live next link decides, which picks up nodes
            // appended after iteration began.
            if (this.beforeStart) {
                return LinkedIterableMap.this.head != null;
            } else {
                return (this.cursor == null || this.cursor.next == null) ? false : true;
            }
        }

        @Override
        public Map.Entry<K, V> next() {
            if (this.beforeStart) {
                this.beforeStart = false;
                this.cursor = LinkedIterableMap.this.head;
            } else {
                this.cursor = this.cursor != null ? this.cursor.next : null;
            }
            return this.cursor;
        }
    }

    /**
     * Starts at head and steps by next up to the end node; forward, the step toward the start, is
     * used only to pull end back when end is removed.
     */
    public static class AscendingIterator<K, V> extends IteratorBase<K, V> {
        public AscendingIterator(Node<K, V> node, Node<K, V> node2) {
            super(node, node2);
        }

        @Override
        public Node<K, V> forward(Node<K, V> node) {
            return node.prev;
        }

        @Override
        public Node<K, V> backward(Node<K, V> node) {
            return node.next;
        }
    }

    public static class DescendingIterator<K, V> extends IteratorBase<K, V> {
        public DescendingIterator(Node<K, V> node, Node<K, V> node2) {
            super(node, node2);
        }

        @Override
        public Node<K, V> forward(Node<K, V> node) {
            return node.next;
        }

        @Override
        public Node<K, V> backward(Node<K, V> node) {
            return node.prev;
        }
    }

    public static abstract class IteratorBase<K, V> implements Iterator<Map.Entry<K, V>>, NodeRemovalListener<K, V> {
        public Node<K, V> cursor;
        /**
         * Last node to visit, captured at creation, so entries appended afterward lie past it and
         * are never returned.
         */
        public Node<K, V> end;

        public abstract Node<K, V> backward(Node<K, V> node);

        public abstract Node<K, V> forward(Node<K, V> node);

        public IteratorBase(Node<K, V> node, Node<K, V> node2) {
            this.end = node2;
            this.cursor = node;
        }

        @Override
        public boolean hasNext() {
            return this.cursor != null;
        }

        @Override
        public Map.Entry<K, V> next() {
            // Advances before returning, so the cursor already points past the returned node if
            // the caller removes that node next.
            Node<K, V> node = this.cursor;
            this.cursor = computeNext();
            return node;
        }

        public final Node<K, V> computeNext() {
            // Reaching end stops the walk; a null end means the map was empty or every node left
            // to visit was removed.
            if (this.cursor == this.end || this.end == null) {
                return null;
            }
            return backward(this.cursor);
        }

        @Override
        public void onNodeRemoved(@NonNull Node<K, V> node) {
            if (this.end == node && node == this.cursor) {
                this.cursor = null;
                this.end = null;
            }
            // Pulls end one step back; e.g. ascending over A,B,C with end C, removing C makes end
            // B.
            if (this.end == node) {
                this.end = forward(this.end);
            }
            // Skips the removed node by following its still-intact links: with cursor at B in
            // A,B,C, removing B moves cursor to C.
            if (this.cursor == node) {
                this.cursor = computeNext();
            }
        }
    }

    public static class Node<K, V> implements Map.Entry<K, V> {
        @NonNull
        public final K key;
        public Node<K, V> next;
        public Node<K, V> prev;
        @NonNull
        public final V value;

        public Node(@NonNull K k, @NonNull V v) {
            this.key = k;
            this.value = v;
        }

        @Override
        @NonNull
        public K getKey() {
            return this.key;
        }

        @Override
        @NonNull
        public V getValue() {
            return this.value;
        }

        @Override
        public V setValue(V v) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public boolean equals(Object obj) {
            boolean z = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }
            Node node = (Node) obj;
            if (!this.key.equals(node.key) || !this.value.equals(node.value)) {
                z = false;
            }
            return z;
        }

        @Override
        public int hashCode() {
            // XOR of the key and value hashes, the formula Map.Entry specifies, so equal nodes
            // hash alike.
            return this.key.hashCode() ^ this.value.hashCode();
        }

        @Override
        public String toString() {
            return this.key + "=" + this.value;
        }
    }

    public V putIfAbsent(@NonNull K k, @NonNull V v) {
        // When the key is present, returns its value and leaves it unchanged; otherwise appends at
        // the tail and returns null. E.g. putIfAbsent(a,1) then putIfAbsent(a,2) returns 1, and a
        // keeps 1.
        Node<K, V> node = find(k);
        if (node != null) {
            return node.value;
        }
        appendEntry(k, v);
        return null;
    }

    public Node<K, V> find(K k) {
        Node<K, V> node;
        for (node = this.head; node != null && !node.key.equals(k); node = node.next) {
        }
        return node;
    }

    public Node<K, V> appendEntry(@NonNull K k, @NonNull V v) {
        // Does not look for an existing key, so a direct call with a present key adds a second
        // node; putIfAbsent calls find first.
        Node<K, V> node = new Node<>(k, v);
        this.size++;
        Node<K, V> last = this.tail;
        if (last == null) {
            this.head = node;
            this.tail = node;
            return node;
        }
        last.next = node;
        node.prev = last;
        this.tail = node;
        return node;
    }

    public V removeEntry(@NonNull K k) {
        Node<K, V> node = find(k);
        if (node == null) {
            return null;
        }
        this.size--;
        // Notifying before unlinking lets iterators follow the removed node's prev and next links
        // to its neighbours.
        if (!this.iterators.isEmpty()) {
            for (NodeRemovalListener<K, V> listener : this.iterators.keySet()) {
                listener.onNodeRemoved(node);
            }
        }
        Node<K, V> prev = node.prev;
        if (prev != null) {
            prev.next = node.next;
        } else {
            this.head = node.next;
        }
        Node<K, V> next = node.next;
        if (next != null) {
            next.prev = prev;
        } else {
            this.tail = prev;
        }
        node.next = null;
        node.prev = null;
        return node.value;
    }

    @Override
    @NonNull
    public Iterator<Map.Entry<K, V>> iterator() {
        // Head-to-tail iterator bounded by the current tail; registration keeps it correct across
        // removeEntry calls.
        AscendingIterator ascendingIterator = new AscendingIterator(this.head, this.tail);
        this.iterators.put(ascendingIterator, Boolean.valueOf(false));
        return ascendingIterator;
    }

    public ForwardIterator ascendingIterator() {
        ForwardIterator forwardIterator = new ForwardIterator();
        this.iterators.put(forwardIterator, Boolean.valueOf(false));
        return forwardIterator;
    }

    public Iterator<Map.Entry<K, V>> descendingIterator() {
        DescendingIterator descendingIterator = new DescendingIterator(this.tail, this.head);
        this.iterators.put(descendingIterator, Boolean.valueOf(false));
        return descendingIterator;
    }

    public Map.Entry<K, V> getHead() {
        return this.head;
    }

    public Map.Entry<K, V> getTail() {
        return this.tail;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof LinkedIterableMap)) {
            return false;
        }
        LinkedIterableMap linkedIterableMap = (LinkedIterableMap) object;
        if (size() != linkedIterableMap.size()) {
            return false;
        }
        Iterator<Map.Entry<K, V>> it = iterator();
        Iterator it2 = linkedIterableMap.iterator();
        // Compares entries pairwise in insertion order, so the same pairs in a different order are
        // unequal.
        while (it.hasNext() && it2.hasNext()) {
            Map.Entry<K, V> next = it.next();
            Object obj = it2.next();
            if ((next == null && obj != null) || (next != null && !next.equals(obj))) {
                return false;
            }
        }
        return !it.hasNext() && !it2.hasNext();
    }

    @Override
    public int hashCode() {
        int i = 0;
        for (Map.Entry<K, V> entry : this) {
            i += entry.hashCode();
        }
        return i;
    }

    @Override
    public String toString() {
        // Formats as [k1=v1, k2=v2] in insertion order, with a separator only between entries.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[");
        Iterator<Map.Entry<K, V>> it = iterator();
        while (it.hasNext()) {
            stringBuilder.append(it.next().toString());
            if (it.hasNext()) {
                stringBuilder.append(", ");
            }
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    public int size() {
        return this.size;
    }
}
