/*
 * Protobuf lite message holding eight boolean flags, stored as fields 1 to 8. The protobuf runtime
 * drives it through dynamicMethod, which creates instances and builders, merges messages, parses
 * the wire format and hands out a parser that is built on first use. getSerializedSize and writeTo
 * produce the encoded form. A flag that is false is neither counted nor written, so a message with
 * every flag false encodes to zero bytes. One immutable default instance, created when the class
 * loads, backs the builder, the parser and the default-instance getters.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;
import java.io.IOException;

public final class FeatureFlags3 extends com.google.protobuf.GeneratedMessageLite<FeatureFlags3, FeatureFlags3.Builder>
        implements com.google.protobuf.MessageLiteOrBuilder {
  /**
   * Shared default message; makeImmutable freezes it in the static initializer, and both
   * default-instance getters return this same object.
   */
  public static final FeatureFlags3 defaultInstance;
  public boolean flag1_;
  public boolean flag2_;
  public boolean flag3_;
  public boolean flag4_;
  public boolean flag5_;
  public boolean flag6_;
  public boolean flag7_;
  public boolean flag8_;
  /**
   * Built on the first GET_PARSER request. It is volatile so that the double-checked locking there
   * publishes a fully built parser to other threads.
   */
  public static volatile com.google.protobuf.Parser<FeatureFlags3> parser;

  public static final class Builder
      extends com.google.protobuf.GeneratedMessageLite.Builder<FeatureFlags3, Builder>
      implements com.google.protobuf.MessageLiteOrBuilder {
    /**
     * Each builder starts from the shared default instance, where every flag is false.
     */
    public Builder() {
      super(getDefaultInstance());
    }
  }

  static {
    defaultInstance = new FeatureFlags3();
    defaultInstance.makeImmutable();
  }

  public FeatureFlags3() {}

  public static FeatureFlags3 getDefaultInstance() {
    return defaultInstance;
  }

  public static FeatureFlags3 getDefaultInstanceCopy() {
    return defaultInstance;
  }

  public static com.google.protobuf.Parser<FeatureFlags3> parser() {
    // getParserForType goes through dynamicMethod with GET_PARSER, so this returns the same lazily
    // built parser.
    return defaultInstance.getParserForType();
  }

  @Override
  public int getSerializedSize() {
    // Cached result, where -1 means not yet computed. The size is summed once and later calls
    // reuse it.
    int size = this.memoizedSerializedSize;
    if (size != -1) return size;
    size = 0;

    boolean flag1 = flag1_;
    if (flag1) {
      // Each true flag costs a one-byte tag plus a one-byte value, because field numbers 1 to 8
      // fit in one tag byte. For example, with flags 1 and 3 set the total is 4 bytes.
      size += com.google.protobuf.CodedOutputStream.computeBoolSize(1, flag1);
    }
    boolean flag2 = flag2_;
    if (flag2) {
      size += com.google.protobuf.CodedOutputStream.computeBoolSize(2, flag2);
    }
    boolean flag3 = flag3_;
    if (flag3) {
      size += com.google.protobuf.CodedOutputStream.computeBoolSize(3, flag3);
    }
    boolean flag4 = flag4_;
    if (flag4) {
      size += com.google.protobuf.CodedOutputStream.computeBoolSize(4, flag4);
    }
    boolean flag5 = flag5_;
    if (flag5) {
      size += com.google.protobuf.CodedOutputStream.computeBoolSize(5, flag5);
    }
    boolean flag6 = flag6_;
    if (flag6) {
      size += com.google.protobuf.CodedOutputStream.computeBoolSize(6, flag6);
    }
    boolean flag7 = flag7_;
    if (flag7) {
      size += com.google.protobuf.CodedOutputStream.computeBoolSize(7, flag7);
    }
    boolean flag8 = flag8_;
    if (flag8) {
      size += com.google.protobuf.CodedOutputStream.computeBoolSize(8, flag8);
    }
    this.memoizedSerializedSize = size;
    return size;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
    // Writes only the true flags, in field-number order, which matches what getSerializedSize
    // counts.
    boolean flag1 = flag1_;
    if (flag1) {
      output.writeBool(1, flag1);
    }
    boolean flag2 = flag2_;
    if (flag2) {
      output.writeBool(2, flag2);
    }
    boolean flag3 = flag3_;
    if (flag3) {
      output.writeBool(3, flag3);
    }
    boolean flag4 = flag4_;
    if (flag4) {
      output.writeBool(4, flag4);
    }
    boolean flag5 = flag5_;
    if (flag5) {
      output.writeBool(5, flag5);
    }
    boolean flag6 = flag6_;
    if (flag6) {
      output.writeBool(6, flag6);
    }
    boolean flag7 = flag7_;
    if (flag7) {
      output.writeBool(7, flag7);
    }
    boolean flag8 = flag8_;
    if (flag8) {
      output.writeBool(8, flag8);
    }
  }

  @Override
  public final Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        {
          // Returns a new mutable message with every flag false, for the runtime to fill.
          return new FeatureFlags3();
        }
      case IS_INITIALIZED:
        {
          return defaultInstance;
        }
      case MAKE_IMMUTABLE:
        {
          // Every field is a primitive boolean, so there is nothing further to freeze.
          return null;
        }
      case NEW_BUILDER:
        {
          return new Builder();
        }
      case VISIT:
        {
          // Merge step: for each flag, the visitor picks the value from this message or from
          // other. The result is stored in this message, which is then returned.
          com.google.protobuf.GeneratedMessageLite.Visitor visitor =
                  (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
          FeatureFlags3 other = (FeatureFlags3) arg1;
          flag1_ = visitor.visitBoolean(flag1_, flag1_, other.flag1_, other.flag1_);
          flag2_ = visitor.visitBoolean(flag2_, flag2_, other.flag2_, other.flag2_);
          flag3_ = visitor.visitBoolean(flag3_, flag3_, other.flag3_, other.flag3_);
          flag4_ = visitor.visitBoolean(flag4_, flag4_, other.flag4_, other.flag4_);
          flag5_ = visitor.visitBoolean(flag5_, flag5_, other.flag5_, other.flag5_);
          flag6_ = visitor.visitBoolean(flag6_, flag6_, other.flag6_, other.flag6_);
          flag7_ = visitor.visitBoolean(flag7_, flag7_, other.flag7_, other.flag7_);
          flag8_ = visitor.visitBoolean(flag8_, flag8_, other.flag8_, other.flag8_);

          com.google.protobuf.GeneratedMessageLite.MergeFromVisitor info =
                  com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
      case MERGE_FROM_STREAM:
        {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
          ExtensionRegistryLite extensions = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // Reads tags until the end marker. Each known tag is the field number shifted left
              // by three, combined with wire type 0 (varint).
              int tag = input.readTag();
              switch (tag) {
                // A tag of 0 means the input is used up, which ends the loop.
                case 0:
                  done = true;
                  break;
                default:
                  {
                    // Unknown fields are skipped. skipField returns false on an end-group tag,
                    // which also stops parsing.
                    if (!input.skipField(tag)) {
                      done = true;
                    }
                    break;
                  }

                // 0x08 is field 1 with wire type 0 (1 << 3 | 0). The other cases follow the same
                // rule, up to 0x40 for field 8.
                case 0x08:
                  flag1_ = input.readBool();
                  break;

                case 0x10:
                  flag2_ = input.readBool();
                  break;

                case 0x18:
                  flag3_ = input.readBool();
                  break;

                case 0x20:
                  flag4_ = input.readBool();
                  break;

                case 0x28:
                  flag5_ = input.readBool();
                  break;

                case 0x30:
                  flag6_ = input.readBool();
                  break;

                case 0x38:
                  flag7_ = input.readBool();
                  break;

                case 0x40:
                  flag8_ = input.readBool();
                  break;
              }
            } catch (InvalidProtocolBufferException e) {
              // A parse failure is rethrown unchecked, carrying this partly filled message. A
              // plain I/O error is first wrapped in InvalidProtocolBufferException.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                      new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            }
          }
        }
      case GET_DEFAULT_INSTANCE:
        {
          return defaultInstance;
        }
      case GET_PARSER:
        {
          // The outer check avoids taking the lock once the parser exists. The inner check stops
          // two threads that both saw null from each building a parser.
          if (parser == null) {
            synchronized (FeatureFlags3.class) {
              if (parser == null) {
                parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
              }
            }
          }
          return parser;
        }
    }
    // Any MethodToInvoke value without a case above ends here.
    throw new UnsupportedOperationException();
  }
}
