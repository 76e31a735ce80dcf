/*
 * Protocol buffer lite message with three fields: repeated ItemListMessage items (field 1), an
 * optional fixed64 timestamp (field 2) and repeated bytes blobs (field 3). Presence of the
 * timestamp is tracked in bit 0 of presenceBits, so hasTimestampMillis can tell an unset value
 * from an explicit 0. GeneratedMessageLite drives construction, merging, parsing and freezing
 * through dynamicMethod. getSerializedSize and writeTo must encode the fields in the same order
 * and with the same sizes.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.List;

public final class SyncBatch extends GeneratedMessageLite<SyncBatch, SyncBatch.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    /**
     * Shared immutable empty message, used as the builder prototype and as the parser's template.
     */
    public static final SyncBatch DEFAULT_INSTANCE;
    public static volatile Parser<SyncBatch> PARSER;
    /**
     * Both lists start as the shared empty list and are swapped for a mutable copy on the first
     * add during parsing.
     */
    public Internal.ProtobufList<ByteString> blobs = emptyProtobufList();
    public Internal.ProtobufList<ItemListMessage> items = emptyProtobufList();
    public int presenceBits;
    public long timestampMillis;

    public static final class Builder extends GeneratedMessageLite.Builder<SyncBatch, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder(Object marker) {
            this();
        }

        public Builder() {
            super(SyncBatch.getDefaultInstance());
        }
    }

    static {
        // The default instance is frozen before any use, so its lists cannot be modified.
        SyncBatch syncBatch = new SyncBatch();
        DEFAULT_INSTANCE = syncBatch;
        syncBatch.makeImmutable();
    }

    public static SyncBatch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SyncBatch getDefaultInstanceView() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SyncBatch> getParser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public List<ByteString> getBlobsList() {
        return this.blobs;
    }

    public List<ItemListMessage> getItemsList() {
        return this.items;
    }

    public long getTimestampMillis() {
        return this.timestampMillis;
    }

    public boolean hasTimestampMillis() {
        // Bit 0 is set whenever field 2 is parsed, or merged in from another message.
        return (this.presenceBits & 1) == 1;
    }

    @Override
    public int getSerializedSize() {
        // The size is cached in memoizedSerializedSize, where -1 means it has not been computed
        // yet.
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int itemsSize = 0;
        for (int i = 0; i < this.items.size(); i++) {
            // Each item costs its tag, a length prefix and its encoded body.
            itemsSize += CodedOutputStream.computeMessageSize(1, this.items.get(i));
        }
        if ((this.presenceBits & 1) == 1) {
            // Only a set timestamp is counted: one tag byte plus eight value bytes, nine bytes in
            // all.
            itemsSize += CodedOutputStream.computeFixed64Size(2, this.timestampMillis);
        }
        int blobsSize = 0;
        for (int i = 0; i < this.blobs.size(); i++) {
            // Blobs are sized without tags here, and the tags are added below at one byte each,
            // because field 3 with the length-delimited wire type encodes to the single byte 26.
            // For example, two 5-byte blobs give 6 + 6 + 2 = 14 bytes.
            blobsSize += CodedOutputStream.computeBytesSizeNoTag(this.blobs.get(i));
        }
        int size = itemsSize + blobsSize + (getBlobsList().size() * 1) + this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        for (int i = 0; i < this.items.size(); i++) {
            output.writeMessage(1, this.items.get(i));
        }
        if ((this.presenceBits & 1) == 1) {
            output.writeFixed64(2, this.timestampMillis);
        }
        for (int i = 0; i < this.blobs.size(); i++) {
            output.writeBytes(3, this.blobs.get(i));
        }
        // Unknown fields kept from parsing are written back after the known fields, so they
        // survive a round trip.
        this.unknownFields.writeTo(output);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SyncBatch();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Freezes both lists, so any later add must first go through a mutable copy.
                this.items.makeImmutable();
                this.blobs.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder(null);
            case VISIT:
                // Merging: the visitor combines the lists and picks the timestamp from both
                // presence flags. Presence bits are OR-ed only for MergeFromVisitor, so a
                // timestamp merged in from another message becomes set here too.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                SyncBatch other = (SyncBatch) arg1;
                this.items = visitor.visitList(this.items, other.items);
                this.timestampMillis = visitor.visitLong(hasTimestampMillis(), this.timestampMillis, other.hasTimestampMillis(), other.timestampMillis);
                this.blobs = visitor.visitList(this.blobs, other.blobs);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.presenceBits |= other.presenceBits;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is the field number shifted left by three plus the wire type: 10
                        // is field 1 length-delimited, 17 is field 2 fixed64, 26 is field 3
                        // length-delimited, and 0 marks the end of input.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // A list still shared with the default instance, or one that has been
                            // frozen, is copied before the first add.
                            if (!this.items.isModifiable()) {
                                this.items = GeneratedMessageLite.mutableCopy(this.items);
                            }
                            this.items.add(input.readMessage(ItemListMessage.parser(), extensionRegistry));
                        } else if (tag == 17) {
                            this.presenceBits |= 1;
                            this.timestampMillis = input.readFixed64();
                        } else if (tag == 26) {
                            if (!this.blobs.isModifiable()) {
                                this.blobs = GeneratedMessageLite.mutableCopy(this.blobs);
                            }
                            this.blobs.add(input.readBytes());
                        } else if (!parseUnknownField(tag, input)) {
                            // Unrecognised tags are kept as unknown fields, and a false result
                            // from parseUnknownField ends the loop.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors are rethrown unchecked with the partly filled message
                        // attached; I/O errors are first converted into
                        // InvalidProtocolBufferException.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                // After a stream merge, control falls through to the shared return of the default
                // instance, and GET_DEFAULT_INSTANCE takes the same path.
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // The parser is built lazily, once, with double-checked locking on the class; the
                // volatile field makes the published parser visible to other threads.
                if (PARSER == null) {
                    synchronized (SyncBatch.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Any request not handled above is rejected with UnsupportedOperationException.
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }
}
