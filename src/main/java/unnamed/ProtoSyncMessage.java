package unnamed;

import java.io.IOException;
import java.util.Map;

public final class ProtoSyncMessage extends com.google.protobuf.k<
    ProtoSyncMessage, ProtoSyncMessage.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
  /**
   * Created lazily under double-checked locking; volatile makes the published parser visible to
   * other threads.
   */
  public static volatile com.google.protobuf.s<ProtoSyncMessage> PARSER;
  public static final ProtoSyncMessage DEFAULT_INSTANCE = new ProtoSyncMessage();
  public int bitField0_;
  // field 101
  public int extraCode_;
  // field 1
  public int code_;
  // field 102
  public com.google.protobuf.p<String, String> metadata_ = com.google.protobuf.p.d();
  // field 2
  public String text_ = "";

  static {
    // The default instance is made immutable once at class load.
    DEFAULT_INSTANCE.v();
  }

  public static ProtoSyncMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static com.google.protobuf.s<ProtoSyncMessage> getParser() {
    return DEFAULT_INSTANCE.g();
  }

  public String getText() {
    return text_;
  }

  public final com.google.protobuf.p<String, String> getMetadataMap() {
    return metadata_;
  }

  @Override
  public int b() {
    // Size is cached; -1 means not computed yet. Fields are written in tag order 1, 2, 101, 102,
    // and that order must match the writer below.
    int size = A;
    if (size != -1) return size;

    size = 0;
    // Proto3 rules: zero and empty values are not written at all.
    if (code_ != 0) {
      size += com.google.protobuf.g
        .H(1, code_);
    }
    if (!text_.isEmpty()) {
      size += com.google.protobuf.g.E(2, getText());
    }
    if (extraCode_ != 0) {
      size += com.google.protobuf.g
        .H(101, extraCode_);
    }
    for (Map.Entry<String, String> entry
         : getMetadataMap().entrySet()) {
      size += MapFieldDefaults.ENTRY_DEFAULT.a(102, entry.getKey(), entry.getValue());
    }
    A = size;
    return size;
  }

  @Override
  public void e(com.google.protobuf.g output)
                      throws IOException {
    if (code_ != 0) {
      output.v0(1, code_);
    }
    if (!text_.isEmpty()) {
      output.s0(2, getText());
    }
    if (extraCode_ != 0) {
      output.v0(101, extraCode_);
    }
    for (Map.Entry<String, String> entry
         : getMetadataMap().entrySet()) {
      MapFieldDefaults.ENTRY_DEFAULT.f(output,
          102, entry.getKey(), entry.getValue());
    }
  }

  @Override
  public final Object o(
      com.google.protobuf.k.i method,
      Object arg0, Object arg1) {
    boolean done = false;
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new ProtoSyncMessage();
      case IS_INITIALIZED:
        return DEFAULT_INSTANCE;
      case MAKE_IMMUTABLE:
        metadata_.j();
        return null;
      case NEW_BUILDER:
        return new Builder();
      case VISIT: {
        com.google.protobuf.k.j visitor = (com.google.protobuf.k.j) arg0;
        ProtoSyncMessage other = (ProtoSyncMessage) arg1;
        // Each field is merged only when set, meaning nonzero or non-empty.
        extraCode_ = visitor.j(extraCode_ != 0, extraCode_, other.extraCode_ != 0, other.extraCode_);
        metadata_ = visitor.a(metadata_, other.getMetadataMap());
        code_ = visitor.j(code_ != 0, code_, other.code_ != 0, other.code_);
        text_ = visitor.c(!text_.isEmpty(), text_, !other.text_.isEmpty(), other.text_);
        if (visitor == com.google.protobuf.k.h.a) {
          bitField0_ |= other.bitField0_;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.f input = (com.google.protobuf.f) arg0;
        ProtoExtensionRegistry extensionRegistry = (ProtoExtensionRegistry) arg1;
        while (!done) {
          try {
            // Tag is field number times 8 plus wire type, for example 101 * 8 + 0 = 808 and 102 *
            // 8 + 2 = 818.
            int tag = input.I();
            // Tag 0 marks end of input.
            if (tag == 0) {
              done = true;
            } else if (tag == 8) {
              code_ = input.J();
            } else if (tag == 18) {
              text_ = input.H();
            } else if (tag == 808) {
              extraCode_ = input.J();
            } else if (tag == 818) {
              // The map is copied before writing if it was made immutable.
              if (!metadata_.i()) {
                metadata_ = metadata_.l();
              }
              MapFieldDefaults.ENTRY_DEFAULT.e(metadata_, input, extensionRegistry);
            } else if (!input.N(tag)) {
              done = true;
            }
          } catch (InvalidMessageException e) {
            // Parse errors are wrapped with the partial message attached.
            throw new RuntimeException(e.attachMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(new InvalidMessageException(e.getMessage()).attachMessage(this));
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
              PARSER = new com.google.protobuf.k.c<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      default:
        throw new UnsupportedOperationException();
    }
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends
      com.google.protobuf.k.b<
        ProtoSyncMessage, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    public Builder() {
      super(ProtoSyncMessage.getDefaultInstance());
    }
  }

  public static final class MapFieldDefaults {
    public static final com.google.protobuf.o<
        String, String> ENTRY_DEFAULT;

    static {
      com.google.protobuf.z.b stringType = com.google.protobuf.z.b.STRING;
      // Map entries default to empty key and empty value.
      ENTRY_DEFAULT = com.google.protobuf.o.c(stringType, "", stringType, "");
    }
  }
}
