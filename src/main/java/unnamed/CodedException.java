/*
 * Checked exception that carries an integer code alongside its message.
 */
package unnamed;

public final class CodedException extends Exception {
    public final int code;

    public CodedException(int i, String str) {
        super(str);
        this.code = i;
    }

    public final int getCode() {
        return this.code;
    }
}
