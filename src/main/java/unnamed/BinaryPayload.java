package unnamed;

import java.nio.ByteBuffer;

/**
 * A payload of one kind: its code, its text and its binary content (no buffer when there is no
 * content).
 */
public class BinaryPayload implements Payload2 {
    public final PayloadKind kind;
    public final int code;
    public final String text;
    public final ByteBuffer buffer;

    public BinaryPayload(PayloadKind kind, int code, String text, byte[] binary) {
        this.kind = kind;
        this.code = code;
        this.text = text;
        this.buffer = binary != null ? ByteBuffer.wrap(binary) : null;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public ByteBuffer getBuffer() {
        return buffer;
    }

    @Override
    public String getText() {
        return text;
    }
}
