/*
 * Turns byte sequences into printable ASCII using C-style escapes: named escapes for common
 * control and quote characters, the byte itself for printable ASCII, and three-digit octal for
 * every other byte. A ByteString adapter and a UTF-8 text entry point both feed the same loop.
 */
package unnamed;

import com.google.protobuf.ByteString;

public final class TextEscaper {

    /**
     * Small byte-source view so the escaping loop does not depend on a concrete byte container.
     */
    public interface ByteSequence {
        /** Returns the byte at the given index. */
        byte byteAt(int index);
        /** Returns the number of bytes in the sequence. */
        int size();
    }

    
    

    public static String escapeBytes(ByteSequence byteSequence) {
        // The input size is only a starting capacity; escaped bytes make the output longer.
        StringBuilder builder = new StringBuilder(byteSequence.size());
        for (int i = 0; i < byteSequence.size(); i++) {
            byte b = byteSequence.byteAt(i);
            switch (b) {
                // Java does not recognize \a or \v, apparently.
                case 0x07: builder.append("\\a" ); break;
                case '\b': builder.append("\\b" ); break;
                case '\f': builder.append("\\f" ); break;
                case '\n': builder.append("\\n" ); break;
                case '\r': builder.append("\\r" ); break;
                case '\t': builder.append("\\t" ); break;
                case 0x0b: builder.append("\\v" ); break;
                case '\\': builder.append("\\\\"); break;
                case '\'': builder.append("\\\'"); break;
                case '"' : builder.append("\\\""); break;
                default:
                    // Printable ASCII from space to tilde is copied as is; all other bytes,
                    // including negative ones, become an octal escape.
                    if (b >= 0x20 && b <= 0x7e) {
                        builder.append((char) b);
                    } else {
                        builder.append('\\');
                        // b is signed, so the top digit keeps only two bits after the shift, e.g.
                        // 0xC3 (−61) gives 3, 0 and 3, written as \303.
                        builder.append((char) ('0' + ((b >>> 6) & 0x3)));
                        builder.append((char) ('0' + ((b >>> 3) & 0x7)));
                        builder.append((char) ('0' + (b & 0x7)));
                    }
                    break;
            }
        }
        return builder.toString();
    }

    public static String escapeByteString(final ByteString byteString) {
        return escapeBytes(
                new ByteSequence() {
                    @Override
                    public byte byteAt(int index) {
                        return byteString.byteAt(index);
                    }
                    @Override
                    public int size() {
                        return byteString.size();
                    }
                });
    }

    /**
     * The text is encoded as UTF-8 first, so a non-ASCII character becomes several octal escapes,
     * e.g. é is written as \303\251.
     */
    public static String escapeText(String input) {
        return escapeByteString(ByteString.copyFromUtf8(input));
    }
}
