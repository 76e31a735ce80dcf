/*
 * Protobuf lite message with three optional fields: int32 number as field 1, bool enabled as field
 * 2 and fixed64 timestamp as field 3. Presence is tracked in bitField bits 1, 2 and 4.
 * Serialization writes only the fields whose bit is set, in field order, followed by unknown
 * fields. The protobuf runtime calls dynamicMethod for parsing, merging and builder creation. The
 * single immutable defaultInstance backs builders and the lazily created parser.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;
import java.io.IOException;

/**
 * Protobuf message with a number, an enabled flag and a timestamp.
 */
public final class SettingsMessage extends com.google.protobuf.GeneratedMessageLite<SettingsMessage, SettingsMessage.MessageBuilder> implements com.google.protobuf.MessageLiteOrBuilder {

    /**
     * Bit 1 marks number as present, bit 2 enabled and bit 4 timestamp; a parsed field counts as
     * present even when its value equals the default.
     */
    public int bitField;

    /**
     * Field 1.
     */
    public int number;

    /**
     * Field 2.
     */
    public boolean enabled;

    /**
     * Field 3.
     */
    public long timestamp;

    /**
     * The presence checks read only bitField, so a number of 0 may be either present or absent.
     */
    public boolean hasNumber() {
        return (this.bitField & 1) == 1;
    }

    public boolean hasEnabled() {
        return (this.bitField & 2) == 2;
    }

    public boolean hasTimestamp() {
        return (this.bitField & 4) == 4;
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // A cached size is returned as is; -1 means it has not been computed yet.
        if (size != -1) return size;
        size = 0;
        if ((this.bitField & 1) == 1) size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, this.number);
        if ((this.bitField & 2) == 2) size += com.google.protobuf.CodedOutputStream.computeBoolSize(2, this.enabled);
        // Fixed64 always takes eight bytes plus a one-byte tag for field 3, so the timestamp adds
        // nine bytes whatever its value.
        if ((this.bitField & 4) == 4) size += com.google.protobuf.CodedOutputStream.computeFixed64Size(3, this.timestamp);
        size += this.unknownFields.getSerializedSize();

        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        if ((this.bitField & 1) == 1) output.writeInt32(1, this.number);
        if ((this.bitField & 2) == 2) output.writeBool(2, this.enabled);
        if ((this.bitField & 4) == 4) output.writeFixed64(3, this.timestamp);
        // Unknown fields kept from parsing are written after the known ones, so they survive a
        // parse and write round trip.
        this.unknownFields.writeTo(output);
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch(method) {
        case GET_DEFAULT_INSTANCE:
            return defaultInstance;
        case NEW_MUTABLE_INSTANCE:
            return new SettingsMessage();
        case NEW_BUILDER:
            return new SettingsMessage.MessageBuilder(null);
        case GET_PARSER:
            // Double-checked locking on the volatile field creates the shared parser only once.
            if (parser == null) {
                synchronized(SettingsMessage.class) {
                    if (parser == null) {
                        parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                    }
                }
            }
            return parser;
        case MAKE_IMMUTABLE:
            return null;
        case IS_INITIALIZED:
            // A non-null result signals that the message is initialized, and there are no required
            // fields to check.
            return defaultInstance;
        case MERGE_FROM_STREAM:
            com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
            boolean finished = false;

            while(!finished) {
                try {
                    // Each tag is the field number times 8 plus the wire type: 8 is field 1 as
                    // varint, 16 is field 2 as varint, and 25 is field 3 as fixed64, since 3*8+1
                    // is 25. A tag of 0 marks the end of input.
                    int tag = input.readTag();
                    switch(tag) {
                    case 0:
                        finished = true;
                        break;
                    case 8:
                        {
                            this.bitField |= 1;
                            this.number = input.readInt32();
                        }
                        break;
                    case 16:
                        {
                            this.bitField |= 2;
                            this.enabled = input.readBool();
                        }
                        break;
                    case 25:
                        {
                            this.bitField |= 4;
                            this.timestamp = input.readFixed64();
                        }
                        break;
                    default:
                        {
                            // unknown fields are kept; an unparsable one ends the message
                            if (!parseUnknownField(tag, input)) {
                                finished = true;
                            }
                        }
                        break;
                    }
                } catch (InvalidProtocolBufferException invalidProto) {
                    // dynamicMethod declares no checked exceptions, so parse errors are wrapped in
                    // RuntimeException with the partly filled message attached.
                    throw new RuntimeException(invalidProto.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // This branch fills this instance in place; the returned defaultInstance is not the
            // parsed message.
            return defaultInstance;
        case VISIT:
            com.google.protobuf.GeneratedMessageLite.Visitor methodToInvoke = (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
            SettingsMessage other = (SettingsMessage) arg1;
            // The visitor picks each value using the presence bits of both messages; for a merge,
            // other's bits are then ORed in, so a field present in either message stays present.
            this.number = methodToInvoke.visitInt((this.bitField & 1) == 1, this.number, (other.bitField & 1) == 1, other.number);
            this.enabled = methodToInvoke.visitBoolean((this.bitField & 2) == 2, this.enabled, (other.bitField & 2) == 2, other.enabled);
            this.timestamp = methodToInvoke.visitLong((this.bitField & 4) == 4, this.timestamp, (other.bitField & 4) == 4, other.timestamp);
            if (methodToInvoke == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                this.bitField |= other.bitField;
            }
            return this;
        default:
            throw new UnsupportedOperationException();
        }
    }

    public static volatile com.google.protobuf.Parser<SettingsMessage> parser;


    public static final SettingsMessage defaultInstance;

    static {
        // The default instance is created and made immutable once, at class load.
        defaultInstance = new SettingsMessage();
        defaultInstance.makeImmutable();
    }

    public static final class MessageBuilder
    extends
    com.google.protobuf.GeneratedMessageLite.Builder<SettingsMessage, SettingsMessage.MessageBuilder>
    implements
    com.google.protobuf.MessageLiteOrBuilder
    {
        /**
         * NEW_BUILDER calls this constructor with null, and the argument is ignored.
         */
        public MessageBuilder(Object accessor) {
            this();
        }

        public MessageBuilder() {
            super(getDefaultInstance());
        }
    }
    
    
    /**
     * Returns the default instance.
     */
    public static SettingsMessage getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Returns the default instance.
     */
    public static SettingsMessage getDefaultInstanceCopy() {
        // Returns the same shared instance as getDefaultInstance, not a copy.
        return defaultInstance;
    }

    /**
     * Returns the parser of the default instance.
     */
    public static com.google.protobuf.Parser<SettingsMessage> getParser() {
        // getParserForType on a lite message reaches the GET_PARSER branch above.
        return defaultInstance.getParserForType();
    }
}
