/*
 * Adapts an Android SQLiteProgram to SqlBinder, forwarding each bind and the close call unchanged.
 * Indices therefore follow SQLiteProgram's 1-based parameter positions, and null strings or blobs
 * need bindNull, since SQLiteProgram rejects them.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

class SqliteProgramBinder implements SqlBinder {
  private final SQLiteProgram program;

  SqliteProgramBinder(SQLiteProgram program) {
    this.program = program;
  }

  public void bindString(int index, String value) {
    this.program.bindString(index, value);
  }

  public void bindLong(int index, long value) {
    this.program.bindLong(index, value);
  }

  public void bindBlob(int index, byte[] value) {
    this.program.bindBlob(index, value);
  }

  public void close() {
    this.program.close();
  }

  public void bindNull(int index) {
    this.program.bindNull(index);
  }

  public void bindDouble(int index, double value) {
    this.program.bindDouble(index, value);
  }
}
