/*
 * Protocol Buffers lite message with two optional fields, text as field 1 and data as field 2,
 * whose presence is tracked in bitField0. Serialization sizes and writes only the fields marked
 * present, followed by any unknown fields. dynamicMethod answers the protobuf runtime's requests
 * for new instances, builders, merging, stream parsing, the default instance and the parser.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;
import java.io.IOException;

public final class TextPayload extends com.google.protobuf.GeneratedMessageLite<TextPayload, TextPayload.Builder> implements com.google.protobuf.MessageLiteOrBuilder {

    /**
     * Created lazily under the class lock in GET_PARSER with a second null check; volatile lets
     * other threads see the finished parser.
     */
    public static volatile com.google.protobuf.Parser<TextPayload> PARSER;
    public static final TextPayload DEFAULT_INSTANCE = new TextPayload();
    /**
     * Bit 0x1 marks text as present and bit 0x2 marks data; both fields start with non-null
     * defaults, so the getters never return null even when a field is absent.
     */
    public int bitField0;

    public String text_ = "";

    public com.google.protobuf.ByteString data_ = com.google.protobuf.ByteString.EMPTY;

    public static TextPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // Freezes the shared default instance when the class loads, before any builder or parser
        // uses it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<TextPayload, TextPayload.Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    public String getText() {
        return text_;
    }


    public com.google.protobuf.ByteString getData() {
        return data_;
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 means the size has not been computed yet; afterwards the cached value is
        // returned, so the message must not change after the first call.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // For text "hi" with data absent, field 1 costs one tag byte, one length byte and two
        // bytes of UTF-8, giving 4 plus the unknown-field size.
        if (((bitField0 & 1) == 1)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(1, getText());
        }
        if (((bitField0 & 2) == 2)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(2, data_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException {
        if (((bitField0 & 1) == 1)) {
            output.writeString(1, getText());
        }
        if (((bitField0 & 2) == 2)) {
            output.writeBytes(2, data_);
        }
        unknownFields.writeTo(output);
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TextPayload();
            }
            case IS_INITIALIZED: {
                // A non-null result tells the runtime the message is initialized; no field here is
                // required.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new TextPayload.Builder();
            }
            case VISIT: {
                com.google.protobuf.GeneratedMessageLite.Visitor visitor = (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
                TextPayload other = (TextPayload) arg1;
                // The visitor picks each field's value from both messages using their presence
                // flags. For a merge, other's bits are ORed in, so text set here plus data set
                // there leaves both bits set.
                text_ = visitor.visitString(
                        hasText(), text_,
                        other.hasText(), other.text_);
                data_ = visitor.visitByteString(
                        hasData(), data_,
                        other.hasData(), other.data_);
                if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    bitField0 |= other.bitField0;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input =
                        (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry =
                        (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // Each tag is the field number times 8 plus the wire type: 10 is field 1
                        // and 18 is field 2, both length-delimited, and 0 means the input has
                        // ended. Other tags are kept as unknown fields, and a false result from
                        // parseUnknownField also ends the loop.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                String s = input.readString();
                                bitField0 |= 0x00000001;
                                text_ = s;
                                break;
                            }
                            case 18: {
                                bitField0 |= 0x00000002;
                                data_ = input.readBytes();
                                break;
                            }
                            default: {
                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave as a RuntimeException carrying the partly filled
                        // message; plain I/O errors are first wrapped as
                        // InvalidProtocolBufferException.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // Stream parsing falls through to here when its loop ends, so MERGE_FROM_STREAM also
            // returns the default instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (TextPayload.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public boolean hasText() {
        return ((bitField0 & 1) == 1);
    }

    public boolean hasData() {
        return ((bitField0 & 2) == 2);
    }

    public static com.google.protobuf.Parser<TextPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
