/*
 * Stores and queries wink records in the wink_record table through Room, behind the WinkStore
 * interface. saveWink inserts one record inside a transaction, using an insert that aborts on a
 * key conflict. getWinkRecords looks for a record of a given user newer than a given time and maps
 * at most one row back into a WinkRecordBean.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quatavex.hookupapp.fling.data.dto.WinkRecordBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WinkRecordDao implements WinkStore {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<WinkRecordBean> winkRecordInsertionAdapter;

    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }

    public WinkRecordDao(RoomDatabase database) {
        this.database = database;
        this.winkRecordInsertionAdapter = new EntityInsertionAdapter<WinkRecordBean>(database) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, WinkRecordBean winkRecordBean) {
                supportSQLiteStatement.bindLong(1, winkRecordBean.getTime());
                supportSQLiteStatement.bindLong(2, winkRecordBean.getUid());
                if (winkRecordBean.getMsg() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, winkRecordBean.getMsg());
                }
                supportSQLiteStatement.bindLong(4, winkRecordBean.getId());
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a bean still carrying id 0 leaves
                // key assignment to the table when id is an integer primary key. OR ABORT makes a
                // clash with an existing key throw instead of replacing the row.
                return "INSERT OR ABORT INTO `wink_record` (`time`,`uid`,`msg`,`id`) VALUES (?,?,?,nullif(?, 0))";
            }
        };
    }

    @Override
    public void saveWink(WinkRecordBean record) {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back before the exception propagates.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.winkRecordInsertionAdapter.insert(record);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<WinkRecordBean> getWinkRecords(int uid, long time) {
        // limit 1 caps the result at one row, so the list is either empty or holds a single record
        // for this uid with time strictly after the given time. For example, time 1000 excludes a
        // record stamped exactly 1000.
        RoomSQLiteQuery s = RoomSQLiteQuery.acquire("select * from wink_record where uid=? and time > ? limit 1", 2);
        s.bindLong(1, uid);
        s.bindLong(2, time);
        this.database.assertNotSuspendingTransaction();
        Cursor b = DBUtil.query(this.database, s, false, null);
        try {
            int m = CursorUtil.getColumnIndexOrThrow(b, "time");
            int m2 = CursorUtil.getColumnIndexOrThrow(b, "uid");
            int m3 = CursorUtil.getColumnIndexOrThrow(b, "msg");
            int m4 = CursorUtil.getColumnIndexOrThrow(b, "id");
            ArrayList arrayList = new ArrayList(b.getCount());
            while (b.moveToNext()) {
                // msg is the only column read as nullable. The id is set afterwards because the
                // constructor takes only time, uid and msg.
                WinkRecordBean winkRecordBean = new WinkRecordBean(b.getLong(m), b.getInt(m2), b.isNull(m3) ? null : b.getString(m3));
                winkRecordBean.setId(b.getLong(m4));
                arrayList.add(winkRecordBean);
            }
            return arrayList;
        } finally {
            b.close();
            s.release();
        }
    }
}
