/*
 * Pairs an integer code with an optional payload object; the one-argument constructor leaves the
 * payload null.
 */
package unnamed;

public class IntResult {
    public int code;
    public Object payload;

    public IntResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    public Object getPayload() {
        return this.payload;
    }

    public IntResult(int code, Object payload) {
        this.code = code;
        this.payload = payload;
    }
}
