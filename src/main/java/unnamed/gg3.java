package unnamed;

/**
 * A stored row that is identified by its row id.
 */
public interface gg3 {
    int getRowId();

    void setRowId(int rowId);
}
