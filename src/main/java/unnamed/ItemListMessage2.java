/*
 * A protobuf lite message with one repeated message field, items, numbered 1 and holding ListItem
 * values. GeneratedMessageLite drives serialization, parsing and building, and calls dynamicMethod
 * to create instances, builders and the parser and to merge from a stream. Builders start from the
 * shared immutable default instance and copy on write. items is replaced by a mutable copy before
 * any addition whenever the current list cannot be modified.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ItemListMessage2 extends GeneratedMessageLite<ItemListMessage2, ItemListMessage2.ItemListBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final ItemListMessage2 DEFAULT_INSTANCE = new ItemListMessage2();

    static {
        // Freezing the default instance lets every builder and caller share it without being able
        // to modify it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static volatile Parser<ItemListMessage2> PARSER;
    /**
     * Starts as the shared empty list, which cannot be modified, so the first addition always
     * makes a copy.
     */
    public Internal.ProtobufList<ListItem> items = GeneratedMessageLite.emptyProtobufList();

    public static ItemListMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * A static bridge that the builder calls with its own instance after copyOnWrite.
     */
    public static void addAllItems(ItemListMessage2 message, Iterable values) {
        message.addItems(values);
    }

    public static ItemListMessage2.ItemListBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public final void addItems(Iterable<? extends ListItem> values) {
        ensureItemsMutable();
        AbstractMessageLite.addAll(values, this.items);
    }

    public final void ensureItemsMutable() {
        if (!this.items.isModifiable()) {
            this.items = GeneratedMessageLite.mutableCopy(this.items);
        }

    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size that has not been computed yet. Any other value is returned as is,
        // without walking the list.
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        } else {
            int size = 0;

            for(int i = 0; i < this.items.size(); ++i) {
                // Each element costs one tag byte plus its length prefix plus its body. For two
                // items of 5 bytes each, that is 1 + 1 + 5 = 7 per item, 14 in total.
                size += CodedOutputStream.computeMessageSize(1, this.items.get(i));
            }

            this.memoizedSerializedSize = size;
            return size;
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        for(int i = 0; i < this.items.size(); ++i) {
            // Writes the items in list order under field 1, matching exactly what
            // getSerializedSize counted.
            output.writeMessage(1, this.items.get(i));
        }

    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE:
                return new ItemListMessage2();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                this.items.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new ItemListBuilder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
                ItemListMessage2 other = (ItemListMessage2)arg1;
                this.items = visitor.visitList(this.items, other.items);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream)arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
                boolean done = false;

                while(!done) {
                    try {
                        int tag = input.readTag();
                        // readTag returns 0 at the end of input, which ends the loop.
                        if (tag != 0) {
                            // 10 is field 1 with wire type 2 (1 << 3 | 2), the length-delimited
                            // encoding used for embedded messages. Any other tag is skipped.
                            if (tag != 10) {
                                // skipField returns false on an end-group tag, which also ends the
                                // loop.
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            } else {
                                if (!this.items.isModifiable()) {
                                    this.items = GeneratedMessageLite.mutableCopy(this.items);
                                }

                                // Every occurrence of field 1 appends a new element, so repeated
                                // entries in the stream accumulate in order.
                                this.items.add(input.readMessage(ListItem.parser(), extensionRegistry));
                                continue;
                            }
                        }

                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly filled message to the exception before wrapping it,
                        // so the caller can see what was read before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                    } finally {
                    }
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking on the volatile PARSER ensures only one parser is
                // created, while later calls avoid the lock.
                if (PARSER == null) {
                    synchronized(ItemListMessage2.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }

                return PARSER;
        }

        throw new UnsupportedOperationException();
    }

    public static final class ItemListBuilder extends GeneratedMessageLite.Builder<ItemListMessage2, ItemListMessage2.ItemListBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
        public ItemListBuilder() {
            super(ItemListMessage2.getDefaultInstance());
        }

        public ItemListMessage2.ItemListBuilder addAllItems(Iterable<? extends ListItem> values) {
            // copyOnWrite gives the builder its own instance before mutating, so a message already
            // built from it is not changed.
            copyOnWrite();
            ItemListMessage2.addAllItems(this.instance, values);
            return this;
        }
    }
}
