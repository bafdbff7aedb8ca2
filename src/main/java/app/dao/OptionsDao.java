/*
 * Reads and writes three Room tables, Config, Option and ProfileOptionsItem, behind the
 * ConfigStore interface. The constructor builds one insertion adapter and one shared delete-all
 * statement per table. The save and clear methods run these inside a database transaction, so a
 * batch is written or removed as a whole, or rolled back on an exception. Lookups bind parameters
 * into pooled RoomSQLiteQuery objects and map cursor columns by name onto fresh DTOs or strings,
 * always closing the cursor and releasing the query in a finally block. All three adapters use
 * INSERT OR REPLACE, so saving a list again overwrites clashing rows instead of failing.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quatavex.hookupapp.fling.data.dto.Config;
import com.quatavex.hookupapp.fling.data.dto.Option;
import com.quatavex.hookupapp.fling.data.dto.ProfileOptionsItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OptionsDao implements ConfigStore {


    /**
     * Returns an empty, immutable list, so no extra classes are reported for this DAO.
     */
    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }

    /**
     * Shared by every method for transactions and queries, and handed to each adapter and
     * statement so all of them work against the same database.
     */
    private final RoomDatabase database;

    /**
     * Each adapter compiles its INSERT once and rebinds it for every entity; the bind order in
     * bind must match the column order in its createQuery string.
     */
    private final EntityInsertionAdapter < ProfileOptionsItem > profileOptionsItemInsertionAdapter;

    private final EntityInsertionAdapter < Option > optionInsertionAdapter;

    private final EntityInsertionAdapter < Config > configInsertionAdapter;

    /**
     * Delete-all statements for the three tables. SharedSQLiteStatement hands out a reused
     * compiled statement that must be released after each use.
     */
    private final SharedSQLiteStatement deleteConfigStatement;

    private final SharedSQLiteStatement deleteProfileOptionsItemStatement;

    private final SharedSQLiteStatement deleteOptionStatement;

    public OptionsDao(RoomDatabase database) {
        this.database = database;
        this.profileOptionsItemInsertionAdapter = new EntityInsertionAdapter < ProfileOptionsItem > (database) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ProfileOptionsItem profileOptionsItem) {
                // Parameter indexes are 1-based and follow the column list id, subName, sort; a
                // null subName goes through bindNull so it is stored as SQL NULL.
                supportSQLiteStatement.bindLong(1, profileOptionsItem.getId());
                if (profileOptionsItem.getSubName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, profileOptionsItem.getSubName());
                }
                supportSQLiteStatement.bindLong(3, profileOptionsItem.getSort());
            }

            @Override
            public String createQuery() {
                // OR REPLACE removes any row that clashes on a primary or unique key before
                // inserting, so re-saving an item with the same key overwrites it.
                return "INSERT OR REPLACE INTO `ProfileOptionsItem` (`id`,`subName`,`sort`) VALUES (?,?,?)";
            }
        };
        this.optionInsertionAdapter = new EntityInsertionAdapter < Option > (database) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Option option) {
                // The order is answer_type, id, name, placeholder, parentId, sort; the numeric
                // fields are always bound, and only name and placeholder can become NULL.
                supportSQLiteStatement.bindLong(1, option.getAnswer_type());
                supportSQLiteStatement.bindLong(2, option.getId());
                if (option.getName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, option.getName());
                }
                if (option.getPlaceholder() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, option.getPlaceholder());
                }
                supportSQLiteStatement.bindLong(5, option.getParentId());
                supportSQLiteStatement.bindLong(6, option.getSort());
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Option` (`answer_type`,`id`,`name`,`placeholder`,`parentId`,`sort`) VALUES (?,?,?,?,?,?)";
            }
        };
        this.configInsertionAdapter = new EntityInsertionAdapter < Config > (database) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Config config) {
                // content and view_content may be stored as NULL, while id, parentId and sort are
                // always bound as integers.
                if (config.getContent() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, config.getContent());
                }
                supportSQLiteStatement.bindLong(2, config.getId());
                if (config.getView_content() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, config.getView_content());
                }
                supportSQLiteStatement.bindLong(4, config.getParentId());
                supportSQLiteStatement.bindLong(5, config.getSort());
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Config` (`content`,`id`,`view_content`,`parentId`,`sort`) VALUES (?,?,?,?,?)";
            }
        };
        // Each of these deletes is unconditional and removes every row of its table, since there
        // is no WHERE clause.
        this.deleteConfigStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from Config";
            }
        };
        this.deleteProfileOptionsItemStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from ProfileOptionsItem";
            }
        };
        this.deleteOptionStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from Option";
            }
        };
    }

    @Override
    public void saveConfigs(List<Config> configs) {
        // The whole list goes through one transaction. setTransactionSuccessful is reached only if
        // every insert returns, and endTransaction in finally then commits. An exception part-way
        // through skips that call, so the batch rolls back and no partial list remains; an empty
        // list commits with no rows written.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.configInsertionAdapter.insert(configs);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void saveProfileOptions(List<ProfileOptionsItem> options) {
        // Follows the same transaction pattern as saveConfigs, but for ProfileOptionsItem rows.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.profileOptionsItemInsertionAdapter.insert(options);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void clearConfigs() {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released only after endTransaction,
        // so the shared compiled statement is returned even when the delete throws.
        SupportSQLiteStatement acquire = this.deleteConfigStatement.acquire();
        this.database.beginTransaction();
        try {
            // Deletes all Config rows; the affected-row count returned here is discarded.
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteConfigStatement.release(acquire);
        }
    }

    @Override
    public void clearProfileOptions() {
        // Follows the same acquire, transact and release order as clearConfigs, emptying
        // ProfileOptionsItem.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteProfileOptionsItemStatement.acquire();
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteProfileOptionsItemStatement.release(acquire);
        }
    }

    @Override
    public List<Config> getConfigs(int parentId) {
        String str;
        String str2;
        // RoomSQLiteQuery.acquire takes a pooled query sized for one argument. It is released in
        // finally and must not be used afterwards.
        RoomSQLiteQuery s = RoomSQLiteQuery.acquire("select * from Config where parentId = ?", 1);
        s.bindLong(1, parentId);
        this.database.assertNotSuspendingTransaction();
        // The cursor is closed in finally even if mapping a row fails part-way.
        Cursor b2 = DBUtil.query(this.database, s, false, null);
        try {
            // Columns are looked up by name, so a result missing any of them throws here before
            // any row is read.
            int m = CursorUtil.getColumnIndexOrThrow(b2, "content");
            int m2 = CursorUtil.getColumnIndexOrThrow(b2, "id");
            int m3 = CursorUtil.getColumnIndexOrThrow(b2, "view_content");
            int m4 = CursorUtil.getColumnIndexOrThrow(b2, "parentId");
            int m5 = CursorUtil.getColumnIndexOrThrow(b2, "sort");
            // getCount only presizes the list. With no matching parentId the loop never runs, and
            // an empty list is returned rather than null.
            ArrayList arrayList = new ArrayList(b2.getCount());
            while (b2.moveToNext()) {
                Config config = new Config();
                // The text columns content and view_content become null when stored as SQL NULL;
                // the integer columns are read directly with getInt.
                if (b2.isNull(m)) {
                    str = null;
                } else {
                    str = b2.getString(m);
                }
                config.setContent(str);
                config.setId(b2.getInt(m2));
                if (b2.isNull(m3)) {
                    str2 = null;
                } else {
                    str2 = b2.getString(m3);
                }
                config.setView_content(str2);
                config.setParentId(b2.getInt(m4));
                config.setSort(b2.getInt(m5));
                arrayList.add(config);
            }
            return arrayList;
        } finally {
            b2.close();
            s.release();
        }
    }

    @Override
    public String getConfigName(int id) {
        String str;
        // Returns the view_content of the first Config row with this id.
        RoomSQLiteQuery s = RoomSQLiteQuery.acquire("select view_content from Config where id=?", 1);
        s.bindLong(1, id);
        this.database.assertNotSuspendingTransaction();
        Cursor b2 = DBUtil.query(this.database, s, false, null);
        try {
            // Null comes back both when no row matches and when the row's view_content is NULL, so
            // callers cannot tell the two apart. Column 0 is used because the query selects only
            // view_content.
            if (!b2.moveToFirst() || b2.isNull(0)) {
                str = null;
            } else {
                str = b2.getString(0);
            }
            return str;
        } finally {
            b2.close();
            s.release();
        }
    }

    @Override
    public List<String> getOptionNames(List<String> ids) {
        // The IN list gets one placeholder per id. For ids ["3","7"] the SQL becomes select
        // content from Config where id in(?,?), with "3" bound at index 1 and "7" at index 2.
        StringBuilder b2 = StringUtil.newStringBuilder();
        b2.append("select content from Config where id in(");
        int size = ids.size();
        StringUtil.appendPlaceholders(b2, size);
        b2.append(")");
        int i2 = 1;
        // The declared argument count equals the number of placeholders appended, which is size.
        RoomSQLiteQuery s = RoomSQLiteQuery.acquire(b2.toString(), size + 0);
        for (String str : ids) {
            // A null id is bound as NULL, and since NULL compares equal to nothing in SQL it
            // matches no row.
            if (str == null) {
                s.bindNull(i2);
            } else {
                s.bindString(i2, str);
            }
            i2++;
        }
        this.database.assertNotSuspendingTransaction();
        Cursor b3 = DBUtil.query(this.database, s, false, null);
        try {
            ArrayList arrayList = new ArrayList(b3.getCount());
            // Rows arrive in the order SQLite returns them, not the order of ids. An id with no
            // row adds nothing, and a repeated id does not repeat a row, so the list may be
            // shorter than ids. A row whose content is NULL still adds a null entry.
            while (b3.moveToNext()) {
                String str2 = null;
                if (!b3.isNull(0)) {
                    str2 = b3.getString(0);
                }
                arrayList.add(str2);
            }
            return arrayList;
        } finally {
            b3.close();
            s.release();
        }
    }

    @Override
    public List<String> resolveValues(List<String> ids) {
        // Runs the same IN-list query as getOptionNames but selects view_content instead of
        // content; the ordering and length rules are the same.
        StringBuilder b2 = StringUtil.newStringBuilder();
        b2.append("select view_content from Config where id in(");
        int size = ids.size();
        StringUtil.appendPlaceholders(b2, size);
        b2.append(")");
        int i2 = 1;
        RoomSQLiteQuery s = RoomSQLiteQuery.acquire(b2.toString(), size + 0);
        for (String str : ids) {
            if (str == null) {
                s.bindNull(i2);
            } else {
                s.bindString(i2, str);
            }
            i2++;
        }
        this.database.assertNotSuspendingTransaction();
        Cursor b3 = DBUtil.query(this.database, s, false, null);
        try {
            ArrayList arrayList = new ArrayList(b3.getCount());
            while (b3.moveToNext()) {
                String str2 = null;
                if (!b3.isNull(0)) {
                    str2 = b3.getString(0);
                }
                arrayList.add(str2);
            }
            return arrayList;
        } finally {
            b3.close();
            s.release();
        }
    }

    @Override

    public void saveOptions(List < Option > list) {
        // Inserts or replaces Option rows in one transaction, which rolls back as a whole if any
        // insert throws.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.optionInsertionAdapter.insert(list);
            this.database.setTransactionSuccessful();

        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public String getOptionLabel(int id) {
        String str;
        // Reads the content column of the Config row with this id, whereas getConfigName reads
        // view_content. It returns null when no row matches or the column is NULL.
        RoomSQLiteQuery s = RoomSQLiteQuery.acquire("select content from Config where id=?", 1);
        s.bindLong(1, id);
        this.database.assertNotSuspendingTransaction();
        Cursor b2 = DBUtil.query(this.database, s, false, null);
        try {
            if (!b2.moveToFirst() || b2.isNull(0)) {
                str = null;
            } else {
                str = b2.getString(0);
            }
            return str;
        } finally {
            b2.close();
            s.release();
        }
    }

    @Override
    public Option getOption(int id) {
        String str;
        String string;
        // Looks up one Option by id and maps only the first row returned.
        RoomSQLiteQuery s = RoomSQLiteQuery.acquire("select * from Option where id = ?", 1);
        s.bindLong(1, id);
        this.database.assertNotSuspendingTransaction();
        Cursor b2 = DBUtil.query(this.database, s, false, null);
        try {
            int m = CursorUtil.getColumnIndexOrThrow(b2, "answer_type");
            int m2 = CursorUtil.getColumnIndexOrThrow(b2, "id");
            int m3 = CursorUtil.getColumnIndexOrThrow(b2, "name");
            int m4 = CursorUtil.getColumnIndexOrThrow(b2, "placeholder");
            int m5 = CursorUtil.getColumnIndexOrThrow(b2, "parentId");
            int m6 = CursorUtil.getColumnIndexOrThrow(b2, "sort");
            Option option = null;
            // When moveToFirst is false there is no row, so option stays null and null is
            // returned. In a mapped result only name and placeholder can be null.
            if (b2.moveToFirst()) {
                Option option2 = new Option();
                option2.setAnswer_type(b2.getInt(m));
                option2.setId(b2.getInt(m2));
                if (b2.isNull(m3)) {
                    str = null;
                } else {
                    str = b2.getString(m3);
                }
                option2.setName(str);
                if (b2.isNull(m4)) {
                    string = null;
                } else {
                    string = b2.getString(m4);
                }
                option2.setPlaceholder(string);
                option2.setParentId(b2.getInt(m5));
                option2.setSort(b2.getInt(m6));
                option = option2;
            }
            return option;
        } finally {
            b2.close();
            s.release();
        }
    }

    @Override
    public void clearOptions() {
        // Empties the Option table using the same acquire, transaction and release order as the
        // other clear methods.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteOptionStatement.acquire();
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteOptionStatement.release(acquire);
        }
    }
}
