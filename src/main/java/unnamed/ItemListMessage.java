/*
 * Protocol Buffers lite message with an optional string name (field 1) and a repeated TextPayload
 * list (field 2). GeneratedMessageLite calls dynamicMethod with a MethodToInvoke to create
 * instances, builders and the parser, and to merge from a stream or from another message. Bit 0 of
 * bitField records whether name was set. getSerializedSize and writeTo both emit name only when
 * that bit is on, and both must keep the same field order. DEFAULT_INSTANCE is made immutable at
 * class load and backs Builder and the shared parser.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.List;
import com.google.protobuf.ExtensionRegistryLite;

public final class ItemListMessage extends GeneratedMessageLite<ItemListMessage, ItemListMessage.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    /**
     * Shared prototype that new builders start from and that the parser is built around.
     */
    public static final ItemListMessage DEFAULT_INSTANCE = new ItemListMessage();
    /**
     * Created lazily in dynamicMethod; volatile so the double-checked lock there publishes a fully
     * built parser.
     */
    public static volatile Parser<ItemListMessage> PARSER;
    /**
     * Only bit 0 (value 1) is read here, and it marks name as present.
     */
    public int bitField;
    /**
     * Starts as the shared empty list; parsing swaps in a mutable copy before the first add.
     */
    public Internal.ProtobufList<TextPayload> items = GeneratedMessageLite.emptyProtobufList();
    public String name = "";

    public static final class Builder extends GeneratedMessageLite.Builder<ItemListMessage, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        /**
         * The marker argument is ignored; it only lets dynamicMethod create a builder with new
         * Builder(null).
         */
        public Builder(Object builderMarker) {
            this();
        }

        public Builder() {
            super(ItemListMessage.getDefaultInstance());
        }
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ItemListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ItemListMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public List<TextPayload> getItems() {
        return this.items;
    }

    public String getName() {
        return this.name;
    }

    public boolean hasName() {
        return (this.bitField & 1) == 1;
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed. After the first call the result is cached, and nothing in
        // this class clears the cache when fields change.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // Example: name "ab" with bit 0 set costs 1 tag byte + 1 length byte + 2 data bytes = 4.
        int total = (this.bitField & 1) == 1 ? CodedOutputStream.computeStringSize(1, getName()) + 0 : 0;
        for (int i = 0; i < this.items.size(); i++) {
            total += CodedOutputStream.computeMessageSize(2, this.items.get(i));
        }
        int result = total + this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = result;
        return result;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if ((this.bitField & 1) == 1) {
            output.writeString(1, getName());
        }
        for (int i = 0; i < this.items.size(); i++) {
            output.writeMessage(2, this.items.get(i));
        }
        // Unknown fields kept from parsing are written last, after the known fields, matching the
        // size sum above.
        this.unknownFields.writeTo(output);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ItemListMessage();
            case IS_INITIALIZED:
                // A non-null answer; this message has no required fields to check.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Freezes only the items list, since name is a String and cannot change in place.
                this.items.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder(null);
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ItemListMessage other = (ItemListMessage) arg1;
                this.name = visitor.visitString(hasName(), this.name, other.hasName(), other.name);
                this.items = visitor.visitList(this.items, other.items);
                // Presence bits are combined only when merging; other visitors leave bitField as
                // it is.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField |= other.bitField;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2
                            // = 10.
                            if (tag == 10) {
                                String value = input.readString();
                                this.bitField = 1 | this.bitField;
                                this.name = value;
                                continue;
                            }
                            // Tag 18 is field 2 with wire type 2: (2 << 3) | 2 = 18. Each
                            // occurrence appends one TextPayload.
                            if (tag == 18) {
                                if (!this.items.isModifiable()) {
                                    this.items = GeneratedMessageLite.mutableCopy(this.items);
                                }
                                this.items.add(input.readMessage(TextPayload.parser(), registry));
                                continue;
                            }
                            // Other tags are kept as unknown fields. A false result ends the loop,
                            // and so does tag 0 at end of input.
                            if (parseUnknownField(tag, input)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave as a RuntimeException wrapping
                        // InvalidProtocolBufferException with the partly filled message attached;
                        // plain IOExceptions are wrapped the same way.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            }
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking: the parser is built at most once even when several
                // threads ask at the same time.
                if (PARSER == null) {
                    synchronized (ItemListMessage.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE both end here and return the default
        // instance.
        return DEFAULT_INSTANCE;
    }
}
