package unnamed;

import io.reactivex.rxjava3.annotations.Nullable;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A multi-producer, single-consumer linked queue.
 * <p>
 * The instance contains a stub node so that the queue never has to handle an empty node chain.
 * <p>
 * Null elements are rejected by offer; poll returns null when the queue is empty.
 */
public final class LinkedNodeQueue<T> implements NullableQueue<T> {

    /**
     * Points to the current consumer node.
     */
    public final AtomicReference<Node<T>> consumerNode;

    /**
     * Points to the last produced node and gets swapped out by producers.
     */
    public final AtomicReference<Node<T>> producerNode;

    /**
     * Consumer and producer both start at the same empty node, so isEmpty is true right after
     * construction.
     */
    public LinkedNodeQueue() {
        this.producerNode = new AtomicReference<>();
        this.consumerNode = new AtomicReference<>();

        Node<T> sentinel = new Node<>();
        setConsumerNode(sentinel);
        exchangeProducerNode(sentinel); // this ensures correct construction: StoreLoad
    }

    public Node<T> getConsumerNode() {
        return consumerNode.get();
    }

    public Node<T> getHeadNode() {
        return consumerNode.get();
    }

    public Node<T> getProducerNode() {
        return producerNode.get();
    }

    @Override
    public void clear() {
        while (poll() != null && !isEmpty()) {
        }
    }

    /**
     * Only the single consumer writes this, so an ordered lazySet is enough.
     */
    public void setConsumerNode(Node<T> node) {
        consumerNode.lazySet(node);
    }

    public Node<T> exchangeProducerNode(Node<T> node) {
        return producerNode.getAndSet(node);
    }

    @Override
    public boolean isEmpty() {
        // This is true once the consumer has reached the last node swapped in by a producer.
        return getHeadNode() == getProducerNode();
    }

    @Override
    public boolean offer(T value) {
        Objects.requireNonNull(value, "Null is not a valid element");

        Node<T> newEntry = new Node<>(value);
        // The swap orders competing producers. Until setNext runs, the previous node's next is
        // null, and poll must cope with that gap.
        exchangeProducerNode(newEntry).setNext(newEntry);
        return true;
    }

    @Override
    @Nullable
    public T poll() {
        final Node<T> currConsumerNode = getConsumerNode();
        Node<T> nextNode = currConsumerNode.getNext();

        if (nextNode != null) { // we have to test here, otherwise we loose the consumerNode.value write
            // takeValue clears the node before it becomes the new stub, so the queue holds no
            // reference to a returned element.
            T nextValue = nextNode.takeValue();
            setConsumerNode(nextNode);
            return nextValue;
        } else if (currConsumerNode != getProducerNode()) {
            // spin, we are no longer wait free
            do {
                // A producer has swapped producerNode but not yet linked the node, so this loop
                // waits for the link.
                nextNode = currConsumerNode.getNext();
            } while (nextNode == null);

            T nextValue = nextNode.takeValue();
            setConsumerNode(nextNode);
            return nextValue;
        } else {
            return null;
        }
    }

    /**
     * The node structure used by {@link LinkedNodeQueue}.
     * The class extends AtomicReference Node element and contains next node ref.
     *
     * @param <E> the element type contained in the node
     */
    public static final class Node<E> extends AtomicReference<Node<E>> {
        /**
         * The node itself is the AtomicReference that holds next; only value is a plain field.
         */
        public E value;

        public Node(E value) {
            setValue(value);
        }

        public Node() {
        }

        public E getValue() {
            return value;
        }

        @Nullable
        public Node<E> getNext() {
            return get();
        }

        public void setNext(Node<E> newNext) {
            lazySet(newNext);
        }

        public void setValue(E value) {
            this.value = value;
        }

        public E takeValue() {
            final E val = getValue();
            setValue(null);
            return val;
        }
    }
}
