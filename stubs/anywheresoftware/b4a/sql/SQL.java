// Stand-in for the B4A runtime (not the real library): SQLite access over Android's
// SQLiteDatabase.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class SQL extends AbsObjectWrapper<SQLiteDatabase> {
	public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
		private int rowCount;

		@Override
		public void setObject(Cursor cursor) {
			super.setObject(cursor);
			rowCount = cursor.getCount();
		}

		/** The row count stays readable after Close. */
		public int getRowCount() {
			return rowCount;
		}

		public int getColumnCount() {
			return getObject().getColumnCount();
		}

		public String GetColumnName(int index) {
			return getObject().getColumnName(index);
		}

		public int getPosition() {
			return getObject().getPosition();
		}

		public void setPosition(int position) {
			getObject().moveToPosition(position);
		}

		public String GetString(String column) {
			return getObject().getString(getObject().getColumnIndexOrThrow(column));
		}

		public String GetString2(int index) {
			return getObject().getString(index);
		}

		public void Close() {
			getObject().close();
		}
	}

	public void Initialize(String dir, String fileName, boolean createIfNecessary) {
		int flags = SQLiteDatabase.OPEN_READWRITE | (createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : 0);
		setObject(SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).getPath(), null, flags));
	}

	public Cursor ExecQuery(String query) {
		return getObject().rawQuery(query, null);
	}

	public Cursor ExecQuery2(String query, String[] args) {
		return getObject().rawQuery(query, args);
	}

	public void ExecNonQuery(String statement) {
		getObject().execSQL(statement);
	}

	public void ExecNonQuery2(String statement, List args) {
		getObject().execSQL(statement, args.getObject().toArray());
	}

	/** The first column of the first row, or null when there is no row. */
	public String ExecQuerySingleResult2(String query, String[] args) {
		try (Cursor c = getObject().rawQuery(query, args)) {
			return c.moveToFirst() ? c.getString(0) : null;
		}
	}

	public void BeginTransaction() {
		getObject().beginTransaction();
	}

	public void TransactionSuccessful() {
		getObject().setTransactionSuccessful();
	}

	public void EndTransaction() {
		getObject().endTransaction();
	}

	public void Close() {
		getObject().close();
	}
}
