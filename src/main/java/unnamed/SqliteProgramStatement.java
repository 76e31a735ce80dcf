/*
 * Adapts an SQLite program to the FieldWriter interface by passing each typed write straight to
 * the matching bind call at the same index.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

public class SqliteProgramStatement implements FieldWriter {

    public final SQLiteProgram program;

    public SqliteProgramStatement(SQLiteProgram statement) {
        this.program = statement;
    }

    @Override
    public void writeNull(int index) {
        // SQLite bind indices start at 1, so callers must pass 1-based positions.
        program.bindNull(index);
    }

    @Override
    public void writeDouble(int index, double value) {
        program.bindDouble(index, value);
    }

    @Override
    public void close() {
        program.close();
    }

    @Override
    public void writeLong(int index, long value) {
        program.bindLong(index, value);
    }

    @Override
    public void writeBytes(int index, byte[] value) {
        program.bindBlob(index, value);
    }

    @Override
    public void writeString(int index, String value) {
        program.bindString(index, value);
    }

}
