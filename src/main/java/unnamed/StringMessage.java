/*
 * A protobuf-lite message with one string field, number 1, held in value. getSerializedSize and
 * writeTo emit the field only when the string is non-empty. dynamicMethod answers the runtime's
 * requests for new instances, builders, merging, stream parsing and the shared parser. A single
 * immutable DEFAULT_INSTANCE backs the builder and the parser.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class StringMessage extends GeneratedMessageLite<StringMessage, StringMessage.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final StringMessage DEFAULT_INSTANCE;
    public static volatile Parser<StringMessage> PARSER;
    public String value = "";

    static {
        // Made immutable once built, so later merges cannot alter the shared default.
        StringMessage stringMessage = new StringMessage();
        DEFAULT_INSTANCE = stringMessage;
        stringMessage.makeImmutable();
    }

    public static StringMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<StringMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed; after the first call the result is cached in
        // memoizedSerializedSize.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        if (!this.value.isEmpty()) {
            // Value "ab" needs one tag byte, one length byte and two data bytes, so the size is 4;
            // an empty string gives 0.
            i2 = 0 + CodedOutputStream.computeStringSize(1, getValue());
        }
        this.memoizedSerializedSize = i2;
        return i2;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StringMessage();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                StringMessage other = (StringMessage) arg1;
                // An empty string counts as unset on either side, so visitString chooses between
                // this value and the other one using those presence flags.
                this.value = visitor.visitString(!this.value.isEmpty(), this.value, !other.value.isEmpty(), other.value);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 10 is field 1 with wire type 2 (length-delimited), since a tag
                            // is the field number shifted left 3 plus the wire type. Other fields
                            // are skipped, and tag 0 or a failed skip ends the loop.
                            if (tag != 10) {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                            } else {
                                this.value = input.readStringRequireUtf8();
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors are wrapped in a RuntimeException with this partly filled
                        // message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked creation on the volatile field, so concurrent callers share one
                // parser.
                if (PARSER == null) {
                    synchronized (StringMessage.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE fall through to here and return the default
        // instance.
        return DEFAULT_INSTANCE;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Matches getSerializedSize: an empty string writes nothing.
        if (!this.value.isEmpty()) {
            output.writeString(1, getValue());
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<StringMessage, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(StringMessage.getDefaultInstance());
        }
    }
}
