/*
 * Protobuf-lite message with three optional fields: an int32 code (field 1), a fixed64 timestamp
 * (field 2) and a string message (field 3). A bit in bitField records which fields are set.
 * getSerializedSize, writeTo and the VISIT merge all consult those bits, so a field whose bit is
 * clear is neither counted nor written. dynamicMethod is the entry point through which the
 * protobuf runtime creates instances, builders and the parser, and merges data from streams or
 * other messages.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Protobuf message holding a code, a timestamp and a message text.
 */
public final class SignalPayload extends GeneratedMessageLite<SignalPayload, SignalPayload.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    /**
     * Created on first GET_PARSER with double-checked locking. volatile makes the published parser
     * visible to other threads.
     */
    public static volatile Parser<SignalPayload> PARSER;

    /**
     * Presence bits: 0x1 for code, 0x2 for timestamp, 0x4 for message. For example, a value of 5
     * means code and message are set.
     */
    public int bitField;
    public int code;
    public long timestamp;
    /**
     * Starts as the empty string, so an unset message reads as empty rather than null.
     */
    public String message = "";

    public String getMessage() {
        return message;
    }

    public boolean hasTimestamp() {
        return ((bitField & 0x00000002) == 0x00000002);
    }

    public boolean hasMessage() {
        return ((bitField & 0x00000004) == 0x00000004);
    }

    public boolean hasCode() {
        return ((bitField & 0x00000001) == 0x00000001);
    }


    @Override
    public int getSerializedSize() {
        // The size is cached in memoizedSerializedSize, where -1 means not yet computed. It includes unknown fields.
        int size = this.memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField & 0x00000001) == 0x00000001)) {
            // A negative code takes ten varint bytes plus the tag byte.
            size += CodedOutputStream.computeInt32Size(1, code);
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            // A fixed64 field is always eight bytes plus a one-byte tag, so this adds 9.
            size += CodedOutputStream.computeFixed64Size(2, timestamp);
        }
        if (((bitField & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream.computeStringSize(3, getMessage());
        }
        // Unknown fields kept from parsing are counted too, so re-serializing keeps them.
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields go out in field-number order, then unknown fields, matching what
        // getSerializedSize counted.
        if (((bitField & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, code);
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            output.writeFixed64(2, timestamp);
        }
        if (((bitField & 0x00000004) == 0x00000004)) {
            output.writeString(3, getMessage());
        }
        this.unknownFields.writeTo(output);
    }

    /**
     * Returns the parser for this message.
     */
    public static Parser<SignalPayload> parser() {
        // Resolved through the GET_PARSER case of dynamicMethod on the shared default instance.
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static SignalPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Starts from the default instance and declares no setters of its own.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<SignalPayload, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(SignalPayload.getDefaultInstance());
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SignalPayload();
            }
            case IS_INITIALIZED: {
                // Every call returns a non-null value here, which the runtime reads as
                // initialized. The message has no required fields.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Nothing to freeze: the message holds no repeated or nested fields.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                SignalPayload other = (SignalPayload) arg1;

                // Each visit receives both sides' presence bits, so the visitor decides per field
                // which value wins.
                code = visitor.visitInt(hasCode(), code, other.hasCode(), other.code);
                timestamp = visitor.visitLong(hasTimestamp(), timestamp, other.hasTimestamp(), other.timestamp);
                message = visitor.visitString(hasMessage(), message, other.hasMessage(), other.message);

                // Only a merge-from visit unions the presence bits, and other visitors leave
                // bitField unchanged.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    bitField |= other.bitField;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensions = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is (field number << 3) | wire type. So 8 is field 1 varint, 17 is
                        // field 2 fixed64, and 26 is field 3 length-delimited.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                // Tag 0 means the input has ended.
                                done = true;
                                break;
                            default: {
                                // Unrecognized tags are kept as unknown fields. A false return,
                                // such as for an end-group tag, stops the loop.
                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                }
                                break;
                            }
                            case 8: {
                                bitField |= 0x00000001;
                                code = input.readInt32();
                                break;
                            }
                            case 17: {
                                bitField |= 0x00000002;
                                timestamp = input.readFixed64();
                                break;
                            }
                            case 26: {
                                // The string is read before the bit is set, so a failed read
                                // leaves both the field and its presence bit unchanged.
                                String s = input.readString();

                                bitField |= 0x00000004;
                                message = s;
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Both exceptions are rethrown unchecked, with this partly filled message
                        // attached as the unfinished message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            }
            case GET_DEFAULT_INSTANCE: {
                break;
            }
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (SignalPayload.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<SignalPayload>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default:
                throw new UnsupportedOperationException();
        }
        // Reached after MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE, which both break out of the
        // switch.
        return DEFAULT_INSTANCE;
    }


    /**
     * Shared prototype for builders and the parser. The static block below makes it immutable
     * right after it is created.
     */
    public static final SignalPayload DEFAULT_INSTANCE = new SignalPayload();

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }
}
