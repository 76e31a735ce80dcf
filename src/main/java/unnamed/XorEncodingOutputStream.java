/*
 * Output stream that encodes each byte before passing it to the wrapped stream. FilterOutputStream
 * sends array writes through write(int) one byte at a time, so every byte goes through encodeByte.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class XorEncodingOutputStream extends FilterOutputStream {

    public final byte[] key;
    public int position = 0;

    public XorEncodingOutputStream(@NonNull OutputStream output, @NonNull byte[] key) {
        super(output);
        this.key = key;
    }

    public final byte encodeByte(byte b) {
        // Cycles through the key with a running position. The key must not be empty, since a zero
        // length makes the modulo throw ArithmeticException.
        byte key = this.key[position++ % this.key.length];
        // For b = 0x00 the steps give 0x00 ^ 0xA5 = 0xA5, then 0xA5 + 84 = 0xF9, which is then
        // XORed with the key byte.
        return (byte) ((byte) ((b ^ 0xA5) + 84) ^ key);
    }

    @Override
    public void write(int b) throws IOException {
        super.write(this.encodeByte((byte) b));
    }
}
