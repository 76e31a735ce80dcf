/*
 * Protobuf-lite message with int32 fields 1 and 101, string field 2 and a string-to-string map in
 * field 102, following the lite runtime's dynamicMethod pattern. Serialization writes only
 * non-default values and caches the computed size. Parsing runs in MERGE_FROM_STREAM and reads
 * tags until end of input or a field that cannot be skipped. A static, immutable DEFAULT_INSTANCE
 * is the prototype for the lazily created parser and for the Builder.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class ProtoSyncMessage extends com.google.protobuf.GeneratedMessageLite<
    ProtoSyncMessage, ProtoSyncMessage.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
  /**
   * Created lazily with double-checked locking in GET_PARSER; volatile makes the published parser
   * visible to other threads.
   */
  public static volatile com.google.protobuf.Parser<ProtoSyncMessage> PARSER;
  public static final ProtoSyncMessage DEFAULT_INSTANCE = new ProtoSyncMessage();
  public int bitField0_;
  // field 101
  public int extraCode_;
  // field 1
  public int code_;
  // field 102
  public com.google.protobuf.MapFieldLite<String, String> metadata_ = com.google.protobuf.MapFieldLite.emptyMapField();
  // field 2
  public String text_ = "";

  static {
    // Freezing the default instance, which makes its map immutable through MAKE_IMMUTABLE, lets it
    // be shared as a prototype.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static ProtoSyncMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static com.google.protobuf.Parser<ProtoSyncMessage> getParser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public String getText() {
    return text_;
  }

  public final com.google.protobuf.MapFieldLite<String, String> getMetadataMap() {
    return metadata_;
  }

  @Override
  public int getSerializedSize() {
    // -1 means not yet computed; the cached value is reused, so the fields must not change after
    // the first size call.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Default values (0, empty string) are skipped here and in writeTo; both methods must use the
    // same conditions so the size matches the bytes written.
    if (code_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(1, code_);
    }
    if (!text_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getText());
    }
    if (extraCode_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(101, extraCode_);
    }
    for (Map.Entry<String, String> entry
         : getMetadataMap().entrySet()) {
      // Each entry is sized as its own length-delimited field-102 message holding key and value.
      size += MapFieldDefaults.ENTRY_DEFAULT.computeMessageSize(102, entry.getKey(), entry.getValue());
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws IOException {
    // Fields go out in the order 1, 2, 101, then one field-102 record per map entry.
    if (code_ != 0) {
      output.writeInt32(1, code_);
    }
    if (!text_.isEmpty()) {
      output.writeString(2, getText());
    }
    if (extraCode_ != 0) {
      output.writeInt32(101, extraCode_);
    }
    for (Map.Entry<String, String> entry
         : getMetadataMap().entrySet()) {
      MapFieldDefaults.ENTRY_DEFAULT.serializeTo(output,
          102, entry.getKey(), entry.getValue());
    }
  }

  /**
   * Single dispatch point the lite runtime calls to create, merge, parse and fetch the parser;
   * cases that break out return DEFAULT_INSTANCE.
   */
  @Override
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    boolean done = false;
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new ProtoSyncMessage();
      case IS_INITIALIZED:
        // A non-null result counts as initialized, since the message has no required fields.
        return DEFAULT_INSTANCE;
      case MAKE_IMMUTABLE:
        metadata_.makeImmutable();
        return null;
      case NEW_BUILDER:
        return new Builder();
      case VISIT: {
        com.google.protobuf.GeneratedMessageLite.Visitor visitor = (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
        ProtoSyncMessage other = (ProtoSyncMessage) arg1;
        // For a merge visitor, a non-zero or non-empty value in other replaces this one, and
        // other's map entries are merged in.
        extraCode_ = visitor.visitInt(extraCode_ != 0, extraCode_, other.extraCode_ != 0, other.extraCode_);
        metadata_ = visitor.visitMap(metadata_, other.getMetadataMap());
        code_ = visitor.visitInt(code_ != 0, code_, other.code_ != 0, other.code_);
        text_ = visitor.visitString(!text_.isEmpty(), text_, !other.text_.isEmpty(), other.text_);
        // Presence bits are combined only when merging, not for other visitors.
        if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          bitField0_ |= other.bitField0_;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
        while (!done) {
          try {
            int tag = input.readTag();
            // A tag is field number × 8 plus wire type: 8 is field 1 varint, 18 is field 2
            // length-delimited, 808 is 101 × 8 varint, 818 is 102 × 8 + 2. Tag 0 marks end of
            // input.
            if (tag == 0) {
              done = true;
            } else if (tag == 8) {
              code_ = input.readInt32();
            } else if (tag == 18) {
              // Invalid UTF-8 in field 2 raises InvalidProtocolBufferException.
              text_ = input.readStringRequireUtf8();
            } else if (tag == 808) {
              extraCode_ = input.readInt32();
            } else if (tag == 818) {
              // The map starts as the shared empty map, so it is copied to a mutable one before
              // the first entry; a repeated key overwrites the earlier value.
              if (!metadata_.isMutable()) {
                metadata_ = metadata_.mutableCopy();
              }
              MapFieldDefaults.ENTRY_DEFAULT.parseInto(metadata_, input, extensionRegistry);
            } else if (!input.skipField(tag)) {
              done = true;
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Parse errors surface as a RuntimeException whose cause carries this partly filled
            // message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        break;
      }
      case GET_DEFAULT_INSTANCE:
        break;
      case GET_PARSER:
        if (PARSER == null) {
          synchronized (ProtoSyncMessage.class) {
            if (PARSER == null) {
              PARSER = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      default:
        throw new UnsupportedOperationException();
    }
    // MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE break to here and return the default instance.
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ProtoSyncMessage, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    public Builder() {
      super(ProtoSyncMessage.getDefaultInstance());
    }
  }

  public static final class MapFieldDefaults {
    public static final com.google.protobuf.MapEntryLite<
        String, String> ENTRY_DEFAULT;

    static {
      com.google.protobuf.WireFormat.FieldType stringType = com.google.protobuf.WireFormat.FieldType.STRING;
      // Key and value are both strings defaulting to empty, matching the map's string-to-string
      // type.
      ENTRY_DEFAULT = com.google.protobuf.MapEntryLite.newDefaultInstance(stringType, "", stringType, "");
    }
  }
}
