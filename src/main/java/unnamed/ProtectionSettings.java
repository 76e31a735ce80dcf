/*
 * Protocol buffer lite message with four optional sub-messages in fields 1 to 4 and a repeated
 * message field 5. presenceBits records which singular fields are set, one bit each, and both size
 * computation and writing emit only flagged fields in field order, then repeated entries, then
 * unknown fields. dynamicMethod is the dispatch point the lite runtime calls to create instances
 * and builders, merge, parse and freeze. A frozen default instance built at class load backs the
 * parser, the builder and parseFrom.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class ProtectionSettings extends GeneratedMessageLite<ProtectionSettings, ProtectionSettings.ProtectionSettingsBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    /**
     * Bit 1 is primarySettings, 2 secondarySettings, 4 tertiarySettings, 8 extraSettings; a field
     * is serialized only when its bit is set, whatever its reference holds.
     */
    public int presenceBits;
    public SyncBatch primarySettings;
    public SyncBatch secondarySettings;
    public SyncBatch tertiarySettings;
    public SettingsMessage extraSettings;
    /**
     * Starts as the shared immutable empty list; parsing swaps in a mutable copy before the first
     * add.
     */
    public Internal.ProtobufList<SignalPayload> entries = GeneratedMessageLite.emptyProtobufList();
    public static final ProtectionSettings defaultInstance;
    /**
     * Built lazily under the class lock in GET_PARSER; volatile so the unlocked first check sees a
     * fully built parser.
     */
    public static volatile Parser<ProtectionSettings> parser;

    public static ProtectionSettings getDefaultInstance(){
        return defaultInstance;
    }

    /**
     * Parses a whole message from the stream using the default instance as the template; malformed
     * input ends in an exception, not a partial result.
     */
    public static ProtectionSettings parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(defaultInstance, input);
    }

    public static final class ProtectionSettingsBuilder extends GeneratedMessageLite.Builder<ProtectionSettings, ProtectionSettings.ProtectionSettingsBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
        /**
         * The Void parameter only tells this constructor apart; NEW_BUILDER passes null.
         */
        public ProtectionSettingsBuilder(Void token) {
            this();
        }

        public ProtectionSettingsBuilder() {
            super(ProtectionSettings.getDefaultInstance());
        }
    }


    /**
     * Getters never return null: an unset field reads as the sub-message's default, so the
     * presence bit, not a null check, decides whether a field exists.
     */
    public SyncBatch getSecondarySettings() {
        return this.secondarySettings == null ? SyncBatch.getDefaultInstanceView() : this.secondarySettings;
    }

    public SyncBatch getTertiarySettings() {
        return this.tertiarySettings == null ? SyncBatch.getDefaultInstanceView() : this.tertiarySettings;
    }

    public SyncBatch getPrimarySettings() {
        return this.primarySettings == null ? SyncBatch.getDefaultInstanceView() : this.primarySettings;
    }

    public SettingsMessage getExtraSettings() {
        return this.extraSettings == null ? SettingsMessage.getDefaultInstanceCopy() : this.extraSettings;
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the first computation; after that the cached size
        // is returned, so the message must not change once measured.
        int size = this.memoizedSerializedSize;
        if(size != -1) {
            return size;
        } else {
            int size1 = 0;
            // Each field adds its tag, a length prefix and its body. Example: only bit 1 set and a
            // 5-byte primary message give 1 tag byte plus 1 length byte plus 5, so 7, before
            // unknown fields are added.
            if((this.presenceBits & 1) == 1) {
                size1 += CodedOutputStream.computeMessageSize(1, this.getPrimarySettings());
            }

            if((this.presenceBits & 2) == 2) {
                size1 += CodedOutputStream.computeMessageSize(2, this.getSecondarySettings());
            }

            if((this.presenceBits & 4) == 4) {
                size1 += CodedOutputStream.computeMessageSize(3, this.getTertiarySettings());
            }

            if((this.presenceBits & 8) == 8) {
                size1 += CodedOutputStream.computeMessageSize(4, this.getExtraSettings());
            }

            for(int i = 0; i < this.entries.size(); ++i) {
                size1 += CodedOutputStream.computeMessageSize(5, this.entries.get(i));
            }

            size1 += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size1;
            return size1;
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Presence tests and field order mirror getSerializedSize so the cached size matches the
        // bytes actually written.
        if((this.presenceBits & 1) == 1) {
            output.writeMessage(1, this.getPrimarySettings());
        }

        if((this.presenceBits & 2) == 2) {
            output.writeMessage(2, this.getSecondarySettings());
        }

        if((this.presenceBits & 4) == 4) {
            output.writeMessage(3, this.getTertiarySettings());
        }

        if((this.presenceBits & 8) == 8) {
            output.writeMessage(4, this.getExtraSettings());
        }

        for(int i = 0; i < this.entries.size(); ++i) {
            output.writeMessage(5, this.entries.get(i));
        }

        this.unknownFields.writeTo(output);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke operation, Object arg0, Object arg1) {
        switch(operation) {
        case NEW_MUTABLE_INSTANCE:
            return new ProtectionSettings();
        case IS_INITIALIZED:
            return defaultInstance;
        case MAKE_IMMUTABLE:
            // Freezing makes the entries list refuse further adds; parsing copies it before
            // adding.
            this.entries.makeImmutable();
            return null;
        case NEW_BUILDER:
            return new ProtectionSettings.ProtectionSettingsBuilder(null);
        case VISIT:
            GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
            ProtectionSettings other = (ProtectionSettings)arg1;
            // The merge visitor combines each sub-message with the other's and joins the lists;
            // presence bits are OR-ed only for a merge, so a field set on either side stays set.
            this.primarySettings = visitor.visitMessage(this.primarySettings, other.primarySettings);
            this.secondarySettings = visitor.visitMessage(this.secondarySettings, other.secondarySettings);
            this.tertiarySettings = visitor.visitMessage(this.tertiarySettings, other.tertiarySettings);
            this.extraSettings = visitor.visitMessage(this.extraSettings, other.extraSettings);
            this.entries = visitor.visitList(this.entries, other.entries);
            if(visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                this.presenceBits |= other.presenceBits;
            }

            return this;
        case MERGE_FROM_STREAM:
            CodedInputStream input = (CodedInputStream)arg0;
            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
            boolean done = false;

            while(!done) {
                try {
                    // A tag is the field number shifted left three bits plus wire type 2 for
                    // length-delimited data, so 10, 18, 26, 34 and 42 are fields 1 to 5; a tag of
                    // 0 ends the input.
                    int e = input.readTag();
                    GeneratedMessageLite.Builder bb;
                    if(e != 0) {
                        if(e == 10) {
                            bb = null;
                            // If the field is already set, its current value goes into a builder
                            // and the newly read message is merged into it, so repeated
                            // occurrences of a singular field combine rather than replace.
                            if((this.presenceBits & 1) == 1) {
                                bb = (SyncBatch.Builder) this.primarySettings.toBuilder();
                            }

                            this.primarySettings = input.readMessage(SyncBatch.getParser(), extensionRegistry);
                            if(bb != null) {
                                bb.mergeFrom(this.primarySettings);
                                this.primarySettings = (SyncBatch)bb.buildPartial();
                            }

                            this.presenceBits |= 1;
                        } else if(e == 18) {
                            bb = null;
                            if((this.presenceBits & 2) == 2) {
                                bb = (SyncBatch.Builder) this.secondarySettings.toBuilder();
                            }

                            this.secondarySettings = input.readMessage(SyncBatch.getParser(), extensionRegistry);
                            if(bb != null) {
                                bb.mergeFrom(this.secondarySettings);
                                this.secondarySettings = (SyncBatch)bb.buildPartial();
                            }

                            this.presenceBits |= 2;
                        } else if(e == 26) {
                            bb = null;
                            if((this.presenceBits & 4) == 4) {
                                bb = (SyncBatch.Builder) this.tertiarySettings.toBuilder();
                            }

                            this.tertiarySettings = input.readMessage(SyncBatch.getParser(), extensionRegistry);
                            if(bb != null) {
                                bb.mergeFrom(this.tertiarySettings);
                                this.tertiarySettings = (SyncBatch)bb.buildPartial();
                            }

                            this.presenceBits |= 4;
                        } else if(e == 34) {
                            bb = null;
                            if((this.presenceBits & 8) == 8) {
                                bb = (SettingsMessage.Builder) this.extraSettings.toBuilder();
                            }

                            SettingsMessage other2 = input.readMessage(SettingsMessage.getParser(), extensionRegistry);
                            this.extraSettings = other2;
                            if(bb != null) {
                                bb.mergeFrom(other2);
                                this.extraSettings = (SettingsMessage)bb.buildPartial();
                            }

                            this.presenceBits |= 8;
                        } else if(e == 42) {
                            // Each occurrence of field 5 appends one element, after copying the
                            // list if it is still the frozen shared one.
                            if(!this.entries.isModifiable()) {
                                this.entries = GeneratedMessageLite.mutableCopy(this.entries);
                            }

                            this.entries.add(input.readMessage(SignalPayload.parser(), extensionRegistry));
                        } else if(!this.parseUnknownField(e, input)) {
                            done = true;
                        }
                    } else {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Both error kinds are rethrown as RuntimeException carrying this partly
                    // filled message; an IOException is first wrapped in
                    // InvalidProtocolBufferException.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                }
            }
        // After the parse loop ends, control falls through to here and returns the default
        // instance; the parsed data stays in this object.
        case GET_DEFAULT_INSTANCE:
            return defaultInstance;
        case GET_PARSER:
            // Double-checked locking: the unlocked read is the fast path, and the second check
            // stops two threads from each building a parser.
            if(parser == null) {
                synchronized(ProtectionSettings.class) {
                    if(parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                    }
                }
            }

            return parser;
        default:
            throw new UnsupportedOperationException();
        }
    }

    static {
        // Frozen immediately, so every getDefaultInstance caller shares one read-only object.
        defaultInstance = new ProtectionSettings();
        defaultInstance.makeImmutable();
    }
}
