/*
 * Pairs a string value with a FileOperationError type. Only the type has a setter, and the value
 * is set in the constructor.
 */
package unnamed;

public class TypedValue2 {

    public FileOperationError type;

    public String value;

    public TypedValue2(FileOperationError type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public FileOperationError getType() {
        return type;
    }

    public void setType(FileOperationError type) {
        this.type = type;
    }
}
