/*
 * Stores and loads user records in a Room-managed SQLite table named UserVo. Writes go through an
 * insertion adapter that turns each UserVo field into a numbered SQL parameter and replaces any
 * conflicting row. Deletes use a reusable statement that takes one uid. Reads run a select, find
 * each column by name and rebuild UserVo objects row by row. The image list is the one field that
 * passes through ImageDataConverter: it becomes a string on the way in and a list of ImageData on
 * the way out. Each write opens and ends its own transaction, and each read closes its cursor and
 * releases its query object in a finally block.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.quatavex.hookupapp.fling.data.dto.ImageData;
import com.quatavex.hookupapp.fling.data.dto.ImageDataConverter;
import com.quatavex.hookupapp.fling.data.dto.UserVo;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements UserStore on top of one RoomDatabase passed to the constructor. The statement holders
 * and the converter are created once per instance and shared by every call.
 */
public final class UserDaoImpl implements UserStore {
  /**
   * Database that every statement and query runs against; it also supplies the transaction calls
   * and the suspending-transaction check made before each operation.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement for one UserVo; saveUser is its only user in
   * this class.
   */
  private final EntityInsertionAdapter<UserVo> __insertionAdapterOfUserVo;

  /**
   * Converts imageArray between List<ImageData> and the String kept in the column. The insert
   * binder and both read methods share it, so a change to its format also changes how rows already
   * stored are read back.
   */
  private final ImageDataConverter __userImageConverter = new ImageDataConverter();

  /**
   * Holds the delete-by-uid statement so repeated deleteUser calls can be handed the same
   * statement object instead of preparing the SQL again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUser;

  /**
   * Only sets up the statement holders; no SQL runs here, and the statements are prepared when a
   * method first acquires them.
   */
  public UserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery supplies the SQL text, and bind is called for each entity inserted.
    this.__insertionAdapterOfUserVo = new EntityInsertionAdapter<UserVo>(__db) {
      @Override
      public String createQuery() {
        // Column order fixes the parameter positions: the Nth name pairs with the Nth question
        // mark, so bind must use the same numbers, for example uid is the 28th column and is bound
        // at 28. There are 35 names and 35 placeholders, and adding a column means editing this
        // list and bind together. OR REPLACE makes a save whose row conflicts with an existing key
        // overwrite that row instead of failing.
        return "INSERT OR REPLACE INTO `UserVo` (`alias`,`birthday`,`bodytype_id`,`city`,`create_time`,`drinking_id`,`education_id`,`enable`,`ethnicity_id`,`exercise_id`,`gender`,`haskids_id`,`height`,`imageArray`,`interests_ids`,`languages_ids`,`last_time`,`latitude`,`longitude`,`mark`,`passed`,`political_id`,`position_desc`,`relationship_id`,`religion_id`,`smoking_id`,`summary`,`uid`,`vip_expire_time`,`wantskids_id`,`verified`,`occupation_id`,`income_id`,`faceImageUrl`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills positions 1 to 35 from the getters of one UserVo. Each nullable field is checked
      // first, so a null becomes SQL NULL and is never unboxed. Integer-like values use bindLong,
      // coordinates use bindDouble and text uses bindString.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserVo value) {
        // Example: a UserVo whose alias is null binds NULL at 1; one whose alias is "Ann" binds
        // that string at 1.
        if (value.getAlias() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAlias());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getBirthday());
        }
        if (value.getBodytype_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getBodytype_id());
        }
        if (value.getCity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCity());
        }
        if (value.getCreate_time() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreate_time());
        }
        if (value.getDrinking_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDrinking_id());
        }
        if (value.getEducation_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getEducation_id());
        }
        if (value.getEnable() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getEnable());
        }
        if (value.getEthnicity_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getEthnicity_id());
        }
        if (value.getExercise_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getExercise_id());
        }
        if (value.getGender() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getGender());
        }
        if (value.getHaskids_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getHaskids_id());
        }
        if (value.getHeight() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getHeight());
        }
        // The image list is converted first, and the null check is made on the converted string,
        // so whether a null or empty list is stored as NULL depends on what objectToString
        // returns.
        final String _tmp = __userImageConverter.objectToString(value.getImageArray());
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp);
        }
        if (value.getInterests_ids() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getInterests_ids());
        }
        if (value.getLanguages_ids() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLanguages_ids());
        }
        if (value.getLast_time() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getLast_time());
        }
        // Latitude and longitude are Double and are bound as REAL; a latitude of 31.2 puts 31.2 at
        // position 18 unchanged.
        if (value.getLatitude() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getLongitude());
        }
        if (value.getMark() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getMark());
        }
        if (value.getPassed() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getPassed());
        }
        if (value.getPolitical_id() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getPolitical_id());
        }
        if (value.getPosition_desc() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPosition_desc());
        }
        if (value.getRelationship_id() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getRelationship_id());
        }
        if (value.getReligion_id() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getReligion_id());
        }
        if (value.getSmoking_id() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getSmoking_id());
        }
        if (value.getSummary() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSummary());
        }
        // uid is bound with no null check, so this position always receives a number and never
        // NULL.
        stmt.bindLong(28, value.getUid());
        if (value.getVip_expire_time() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getVip_expire_time());
        }
        if (value.getWantskids_id() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getWantskids_id());
        }
        if (value.getVerified() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getVerified());
        }
        if (value.getOccupation_id() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getOccupation_id());
        }
        if (value.getIncome_id() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getIncome_id());
        }
        if (value.getFaceImageUrl() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getFaceImageUrl());
        }
        // update_time takes the last placeholder, 35, even though the read methods set it after
        // construction through a setter.
        if (value.getUpdate_time() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getUpdate_time());
        }
      }
    };
    // The single parameter is the uid to remove. The statement object is shared, so each caller
    // must release it after use, as deleteUser does.
    this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from UserVo where uid = ?";
        return _query;
      }
    };
  }

  /**
   * Reports no extra type converters; ImageDataConverter is created directly as a field of this
   * class instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts or replaces one user inside its own transaction. If the insert throws,
   * setTransactionSuccessful is skipped, endTransaction rolls the write back, and the exception
   * reaches the caller.
   */
  @Override
  public void saveUser(final UserVo user) {
    // Checks that no suspending transaction is active on this thread before doing blocking
    // database work.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its statement, fills it through bind above, runs the insert and
      // releases the statement.
      __insertionAdapterOfUserVo.insert(user);
      // Marks the work for commit; without this call endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure, so the transaction is never left open.
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose uid matches. A uid with no row deletes nothing and raises no error, and
   * the count of affected rows from executeUpdateDelete is discarded.
   */
  @Override
  public void deleteUser(final int uid) {
    __db.assertNotSuspendingTransaction();
    // The holder may return the same statement object on a later call, so the bindLong below
    // overwrites any earlier binding.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUser.acquire();
    // uid is widened from int to long for binding; a uid of 42 binds as 42L at position 1.
    _stmt.bindLong(1, uid);
    __db.beginTransaction();
    try {
      // Runs the delete inside the transaction begun just above.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the holder can hand the same statement to the next
      // deleteUser call.
      __preparedStmtOfDeleteUser.release(_stmt);
    }
  }

  /**
   * Returns every row whose uid equals the argument as a new list; an unmatched uid yields an
   * empty list, not null. Unlike the write methods, it opens no explicit transaction.
   */
  @Override
  public List<UserVo> getUsers(final int uid) {
    // select * returns the columns in table order, but the lookups below go by name, so they do
    // not depend on that order.
    final String _sql = "select * from UserVo where uid = ?";
    // Takes a pooled query object with room for one bound argument; the finally block must release
    // it so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Starts at 1 because SQLite parameters are numbered from 1.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    // The check comes after binding but before the query touches the database.
    __db.assertNotSuspendingTransaction();
    // false returns the cursor as it is, with no copy into memory; null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a column is missing, so a table without any of these 35 columns fails here instead of
      // reading wrong data.
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfBodytypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "bodytype_id");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfDrinkingId = CursorUtil.getColumnIndexOrThrow(_cursor, "drinking_id");
      final int _cursorIndexOfEducationId = CursorUtil.getColumnIndexOrThrow(_cursor, "education_id");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfEthnicityId = CursorUtil.getColumnIndexOrThrow(_cursor, "ethnicity_id");
      final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_id");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfHaskidsId = CursorUtil.getColumnIndexOrThrow(_cursor, "haskids_id");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfImageArray = CursorUtil.getColumnIndexOrThrow(_cursor, "imageArray");
      final int _cursorIndexOfInterestsIds = CursorUtil.getColumnIndexOrThrow(_cursor, "interests_ids");
      final int _cursorIndexOfLanguagesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "languages_ids");
      final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_time");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "mark");
      final int _cursorIndexOfPassed = CursorUtil.getColumnIndexOrThrow(_cursor, "passed");
      final int _cursorIndexOfPoliticalId = CursorUtil.getColumnIndexOrThrow(_cursor, "political_id");
      final int _cursorIndexOfPositionDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "position_desc");
      final int _cursorIndexOfRelationshipId = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship_id");
      final int _cursorIndexOfReligionId = CursorUtil.getColumnIndexOrThrow(_cursor, "religion_id");
      final int _cursorIndexOfSmokingId = CursorUtil.getColumnIndexOrThrow(_cursor, "smoking_id");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfVipExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_expire_time");
      final int _cursorIndexOfWantskidsId = CursorUtil.getColumnIndexOrThrow(_cursor, "wantskids_id");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
      final int _cursorIndexOfOccupationId = CursorUtil.getColumnIndexOrThrow(_cursor, "occupation_id");
      final int _cursorIndexOfIncomeId = CursorUtil.getColumnIndexOrThrow(_cursor, "income_id");
      final int _cursorIndexOfFaceImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "faceImageUrl");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      // Capacity is the cursor's row count, so a result of 3 rows allocates exactly 3 slots.
      final List<UserVo> _result = new ArrayList<UserVo>(_cursor.getCount());
      // Each pass builds one UserVo from the current row. moveToNext returns false after the last
      // row, or at once when no row matched.
      while(_cursor.moveToNext()) {
        // Each nullable column follows the same pattern: isNull is checked first, so SQL NULL
        // becomes a Java null instead of whatever the typed getter would return for NULL.
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        final Long _tmpBirthday;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null;
        } else {
          _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
        }
        final Integer _tmpBodytype_id;
        if (_cursor.isNull(_cursorIndexOfBodytypeId)) {
          _tmpBodytype_id = null;
        } else {
          _tmpBodytype_id = _cursor.getInt(_cursorIndexOfBodytypeId);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpCreate_time;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreate_time = null;
        } else {
          _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final Integer _tmpDrinking_id;
        if (_cursor.isNull(_cursorIndexOfDrinkingId)) {
          _tmpDrinking_id = null;
        } else {
          _tmpDrinking_id = _cursor.getInt(_cursorIndexOfDrinkingId);
        }
        final Integer _tmpEducation_id;
        if (_cursor.isNull(_cursorIndexOfEducationId)) {
          _tmpEducation_id = null;
        } else {
          _tmpEducation_id = _cursor.getInt(_cursorIndexOfEducationId);
        }
        final Integer _tmpEnable;
        if (_cursor.isNull(_cursorIndexOfEnable)) {
          _tmpEnable = null;
        } else {
          _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
        }
        final Integer _tmpEthnicity_id;
        if (_cursor.isNull(_cursorIndexOfEthnicityId)) {
          _tmpEthnicity_id = null;
        } else {
          _tmpEthnicity_id = _cursor.getInt(_cursorIndexOfEthnicityId);
        }
        final Integer _tmpExercise_id;
        if (_cursor.isNull(_cursorIndexOfExerciseId)) {
          _tmpExercise_id = null;
        } else {
          _tmpExercise_id = _cursor.getInt(_cursorIndexOfExerciseId);
        }
        final Integer _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        }
        final Integer _tmpHaskids_id;
        if (_cursor.isNull(_cursorIndexOfHaskidsId)) {
          _tmpHaskids_id = null;
        } else {
          _tmpHaskids_id = _cursor.getInt(_cursorIndexOfHaskidsId);
        }
        final String _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmpHeight = null;
        } else {
          _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
        }
        // imageArray is read as raw text first; a NULL column gives a null string, which is still
        // passed to the converter.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfImageArray)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfImageArray);
        }
        // The converter decides what a null or malformed string turns into; this method adds no
        // handling of its own.
        final List<ImageData> _tmpImageArray = __userImageConverter.stringToObject(_tmp);
        final String _tmpInterests_ids;
        if (_cursor.isNull(_cursorIndexOfInterestsIds)) {
          _tmpInterests_ids = null;
        } else {
          _tmpInterests_ids = _cursor.getString(_cursorIndexOfInterestsIds);
        }
        final String _tmpLanguages_ids;
        if (_cursor.isNull(_cursorIndexOfLanguagesIds)) {
          _tmpLanguages_ids = null;
        } else {
          _tmpLanguages_ids = _cursor.getString(_cursorIndexOfLanguagesIds);
        }
        // last_time is read with getInt into an Integer, while birthday, vip_expire_time and
        // update_time use getLong into Long; the type read here has to match the constructor's
        // parameter type.
        final Integer _tmpLast_time;
        if (_cursor.isNull(_cursorIndexOfLastTime)) {
          _tmpLast_time = null;
        } else {
          _tmpLast_time = _cursor.getInt(_cursorIndexOfLastTime);
        }
        // Coordinates come back as Double; a stored 31.2 is read as 31.2.
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final Integer _tmpMark;
        if (_cursor.isNull(_cursorIndexOfMark)) {
          _tmpMark = null;
        } else {
          _tmpMark = _cursor.getInt(_cursorIndexOfMark);
        }
        final Integer _tmpPassed;
        if (_cursor.isNull(_cursorIndexOfPassed)) {
          _tmpPassed = null;
        } else {
          _tmpPassed = _cursor.getInt(_cursorIndexOfPassed);
        }
        final Integer _tmpPolitical_id;
        if (_cursor.isNull(_cursorIndexOfPoliticalId)) {
          _tmpPolitical_id = null;
        } else {
          _tmpPolitical_id = _cursor.getInt(_cursorIndexOfPoliticalId);
        }
        final String _tmpPosition_desc;
        if (_cursor.isNull(_cursorIndexOfPositionDesc)) {
          _tmpPosition_desc = null;
        } else {
          _tmpPosition_desc = _cursor.getString(_cursorIndexOfPositionDesc);
        }
        final Integer _tmpRelationship_id;
        if (_cursor.isNull(_cursorIndexOfRelationshipId)) {
          _tmpRelationship_id = null;
        } else {
          _tmpRelationship_id = _cursor.getInt(_cursorIndexOfRelationshipId);
        }
        final Integer _tmpReligion_id;
        if (_cursor.isNull(_cursorIndexOfReligionId)) {
          _tmpReligion_id = null;
        } else {
          _tmpReligion_id = _cursor.getInt(_cursorIndexOfReligionId);
        }
        final Integer _tmpSmoking_id;
        if (_cursor.isNull(_cursorIndexOfSmokingId)) {
          _tmpSmoking_id = null;
        } else {
          _tmpSmoking_id = _cursor.getInt(_cursorIndexOfSmokingId);
        }
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        // uid is read as a primitive int with no isNull check, matching the constructor's int
        // parameter.
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final Long _tmpVip_expire_time;
        if (_cursor.isNull(_cursorIndexOfVipExpireTime)) {
          _tmpVip_expire_time = null;
        } else {
          _tmpVip_expire_time = _cursor.getLong(_cursorIndexOfVipExpireTime);
        }
        final Integer _tmpWantskids_id;
        if (_cursor.isNull(_cursorIndexOfWantskidsId)) {
          _tmpWantskids_id = null;
        } else {
          _tmpWantskids_id = _cursor.getInt(_cursorIndexOfWantskidsId);
        }
        final Integer _tmpVerified;
        if (_cursor.isNull(_cursorIndexOfVerified)) {
          _tmpVerified = null;
        } else {
          _tmpVerified = _cursor.getInt(_cursorIndexOfVerified);
        }
        final Integer _tmpOccupation_id;
        if (_cursor.isNull(_cursorIndexOfOccupationId)) {
          _tmpOccupation_id = null;
        } else {
          _tmpOccupation_id = _cursor.getInt(_cursorIndexOfOccupationId);
        }
        final Integer _tmpIncome_id;
        if (_cursor.isNull(_cursorIndexOfIncomeId)) {
          _tmpIncome_id = null;
        } else {
          _tmpIncome_id = _cursor.getInt(_cursorIndexOfIncomeId);
        }
        // The constructor takes 33 values in this fixed order. faceImageUrl and update_time are
        // not among them and are filled by setters just below, so the item briefly exists with
        // those two unset.
        final UserVo _item = new UserVo(_tmpAlias,_tmpBirthday,_tmpBodytype_id,_tmpCity,_tmpCreate_time,_tmpDrinking_id,_tmpEducation_id,_tmpEnable,_tmpEthnicity_id,_tmpExercise_id,_tmpGender,_tmpHaskids_id,_tmpHeight,_tmpImageArray,_tmpInterests_ids,_tmpLanguages_ids,_tmpLast_time,_tmpLatitude,_tmpLongitude,_tmpMark,_tmpPassed,_tmpPolitical_id,_tmpPosition_desc,_tmpRelationship_id,_tmpReligion_id,_tmpSmoking_id,_tmpSummary,_tmpUid,_tmpVip_expire_time,_tmpWantskids_id,_tmpVerified,_tmpOccupation_id,_tmpIncome_id);
        final String _tmpFaceImageUrl;
        if (_cursor.isNull(_cursorIndexOfFaceImageUrl)) {
          _tmpFaceImageUrl = null;
        } else {
          _tmpFaceImageUrl = _cursor.getString(_cursorIndexOfFaceImageUrl);
        }
        // A setter is needed because the constructor has no faceImageUrl parameter; a NULL column
        // passes null.
        _item.setFaceImageUrl(_tmpFaceImageUrl);
        final Long _tmpUpdate_time;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdate_time = null;
        } else {
          _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        // update_time is applied last; without this call the field keeps whatever the constructor
        // left in it.
        _item.setUpdate_time(_tmpUpdate_time);
        _result.add(_item);
      }
      // The list is returned from inside try, but the finally block runs first and closes the
      // cursor before the caller sees the result.
      return _result;
    } finally {
      // The cursor is closed before the query object is released, and both are freed even when a
      // column lookup or a row mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads every row of the table with the same row mapping as getUsers; an empty table yields an
   * empty list. The whole table is read into memory at once.
   */
  @Override
  public List<UserVo> getAllUsers() {
    // Names every column explicitly, each with an alias equal to its own name, so the lookups
    // below find the same labels getUsers uses; the 35 names match the insert column list.
    final String _sql = "select `UserVo`.`alias` AS `alias`, `UserVo`.`birthday` AS `birthday`, `UserVo`.`bodytype_id` AS `bodytype_id`, `UserVo`.`city` AS `city`, `UserVo`.`create_time` AS `create_time`, `UserVo`.`drinking_id` AS `drinking_id`, `UserVo`.`education_id` AS `education_id`, `UserVo`.`enable` AS `enable`, `UserVo`.`ethnicity_id` AS `ethnicity_id`, `UserVo`.`exercise_id` AS `exercise_id`, `UserVo`.`gender` AS `gender`, `UserVo`.`haskids_id` AS `haskids_id`, `UserVo`.`height` AS `height`, `UserVo`.`imageArray` AS `imageArray`, `UserVo`.`interests_ids` AS `interests_ids`, `UserVo`.`languages_ids` AS `languages_ids`, `UserVo`.`last_time` AS `last_time`, `UserVo`.`latitude` AS `latitude`, `UserVo`.`longitude` AS `longitude`, `UserVo`.`mark` AS `mark`, `UserVo`.`passed` AS `passed`, `UserVo`.`political_id` AS `political_id`, `UserVo`.`position_desc` AS `position_desc`, `UserVo`.`relationship_id` AS `relationship_id`, `UserVo`.`religion_id` AS `religion_id`, `UserVo`.`smoking_id` AS `smoking_id`, `UserVo`.`summary` AS `summary`, `UserVo`.`uid` AS `uid`, `UserVo`.`vip_expire_time` AS `vip_expire_time`, `UserVo`.`wantskids_id` AS `wantskids_id`, `UserVo`.`verified` AS `verified`, `UserVo`.`occupation_id` AS `occupation_id`, `UserVo`.`income_id` AS `income_id`, `UserVo`.`faceImageUrl` AS `faceImageUrl`, `UserVo`.`update_time` AS `update_time` from UserVo";
    // Zero arguments because the query has no placeholders; the pooled object is still released in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Same cursor options as getUsers: no copy into memory and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Any missing name throws before the loop, so a renamed column has to be changed in this
      // select list, in getUsers and in the insert column list together.
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfBodytypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "bodytype_id");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfDrinkingId = CursorUtil.getColumnIndexOrThrow(_cursor, "drinking_id");
      final int _cursorIndexOfEducationId = CursorUtil.getColumnIndexOrThrow(_cursor, "education_id");
      final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
      final int _cursorIndexOfEthnicityId = CursorUtil.getColumnIndexOrThrow(_cursor, "ethnicity_id");
      final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_id");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfHaskidsId = CursorUtil.getColumnIndexOrThrow(_cursor, "haskids_id");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfImageArray = CursorUtil.getColumnIndexOrThrow(_cursor, "imageArray");
      final int _cursorIndexOfInterestsIds = CursorUtil.getColumnIndexOrThrow(_cursor, "interests_ids");
      final int _cursorIndexOfLanguagesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "languages_ids");
      final int _cursorIndexOfLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_time");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "mark");
      final int _cursorIndexOfPassed = CursorUtil.getColumnIndexOrThrow(_cursor, "passed");
      final int _cursorIndexOfPoliticalId = CursorUtil.getColumnIndexOrThrow(_cursor, "political_id");
      final int _cursorIndexOfPositionDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "position_desc");
      final int _cursorIndexOfRelationshipId = CursorUtil.getColumnIndexOrThrow(_cursor, "relationship_id");
      final int _cursorIndexOfReligionId = CursorUtil.getColumnIndexOrThrow(_cursor, "religion_id");
      final int _cursorIndexOfSmokingId = CursorUtil.getColumnIndexOrThrow(_cursor, "smoking_id");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfVipExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_expire_time");
      final int _cursorIndexOfWantskidsId = CursorUtil.getColumnIndexOrThrow(_cursor, "wantskids_id");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
      final int _cursorIndexOfOccupationId = CursorUtil.getColumnIndexOrThrow(_cursor, "occupation_id");
      final int _cursorIndexOfIncomeId = CursorUtil.getColumnIndexOrThrow(_cursor, "income_id");
      final int _cursorIndexOfFaceImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "faceImageUrl");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      // Sized from the row count; for a table with 0 rows the loop below never runs.
      final List<UserVo> _result = new ArrayList<UserVo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        final Long _tmpBirthday;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null;
        } else {
          _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
        }
        final Integer _tmpBodytype_id;
        if (_cursor.isNull(_cursorIndexOfBodytypeId)) {
          _tmpBodytype_id = null;
        } else {
          _tmpBodytype_id = _cursor.getInt(_cursorIndexOfBodytypeId);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpCreate_time;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreate_time = null;
        } else {
          _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
        }
        final Integer _tmpDrinking_id;
        if (_cursor.isNull(_cursorIndexOfDrinkingId)) {
          _tmpDrinking_id = null;
        } else {
          _tmpDrinking_id = _cursor.getInt(_cursorIndexOfDrinkingId);
        }
        final Integer _tmpEducation_id;
        if (_cursor.isNull(_cursorIndexOfEducationId)) {
          _tmpEducation_id = null;
        } else {
          _tmpEducation_id = _cursor.getInt(_cursorIndexOfEducationId);
        }
        final Integer _tmpEnable;
        if (_cursor.isNull(_cursorIndexOfEnable)) {
          _tmpEnable = null;
        } else {
          _tmpEnable = _cursor.getInt(_cursorIndexOfEnable);
        }
        final Integer _tmpEthnicity_id;
        if (_cursor.isNull(_cursorIndexOfEthnicityId)) {
          _tmpEthnicity_id = null;
        } else {
          _tmpEthnicity_id = _cursor.getInt(_cursorIndexOfEthnicityId);
        }
        final Integer _tmpExercise_id;
        if (_cursor.isNull(_cursorIndexOfExerciseId)) {
          _tmpExercise_id = null;
        } else {
          _tmpExercise_id = _cursor.getInt(_cursorIndexOfExerciseId);
        }
        final Integer _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        }
        final Integer _tmpHaskids_id;
        if (_cursor.isNull(_cursorIndexOfHaskidsId)) {
          _tmpHaskids_id = null;
        } else {
          _tmpHaskids_id = _cursor.getInt(_cursorIndexOfHaskidsId);
        }
        final String _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmpHeight = null;
        } else {
          _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
        }
        // Same two-step decoding of imageArray as in getUsers: first the text or null, then the
        // converter.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfImageArray)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfImageArray);
        }
        // The shared converter builds the List<ImageData> that the constructor receives.
        final List<ImageData> _tmpImageArray = __userImageConverter.stringToObject(_tmp);
        final String _tmpInterests_ids;
        if (_cursor.isNull(_cursorIndexOfInterestsIds)) {
          _tmpInterests_ids = null;
        } else {
          _tmpInterests_ids = _cursor.getString(_cursorIndexOfInterestsIds);
        }
        final String _tmpLanguages_ids;
        if (_cursor.isNull(_cursorIndexOfLanguagesIds)) {
          _tmpLanguages_ids = null;
        } else {
          _tmpLanguages_ids = _cursor.getString(_cursorIndexOfLanguagesIds);
        }
        // Read as int, as in getUsers; keep both read paths identical when changing this field's
        // type.
        final Integer _tmpLast_time;
        if (_cursor.isNull(_cursorIndexOfLastTime)) {
          _tmpLast_time = null;
        } else {
          _tmpLast_time = _cursor.getInt(_cursorIndexOfLastTime);
        }
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final Integer _tmpMark;
        if (_cursor.isNull(_cursorIndexOfMark)) {
          _tmpMark = null;
        } else {
          _tmpMark = _cursor.getInt(_cursorIndexOfMark);
        }
        final Integer _tmpPassed;
        if (_cursor.isNull(_cursorIndexOfPassed)) {
          _tmpPassed = null;
        } else {
          _tmpPassed = _cursor.getInt(_cursorIndexOfPassed);
        }
        final Integer _tmpPolitical_id;
        if (_cursor.isNull(_cursorIndexOfPoliticalId)) {
          _tmpPolitical_id = null;
        } else {
          _tmpPolitical_id = _cursor.getInt(_cursorIndexOfPoliticalId);
        }
        final String _tmpPosition_desc;
        if (_cursor.isNull(_cursorIndexOfPositionDesc)) {
          _tmpPosition_desc = null;
        } else {
          _tmpPosition_desc = _cursor.getString(_cursorIndexOfPositionDesc);
        }
        final Integer _tmpRelationship_id;
        if (_cursor.isNull(_cursorIndexOfRelationshipId)) {
          _tmpRelationship_id = null;
        } else {
          _tmpRelationship_id = _cursor.getInt(_cursorIndexOfRelationshipId);
        }
        final Integer _tmpReligion_id;
        if (_cursor.isNull(_cursorIndexOfReligionId)) {
          _tmpReligion_id = null;
        } else {
          _tmpReligion_id = _cursor.getInt(_cursorIndexOfReligionId);
        }
        final Integer _tmpSmoking_id;
        if (_cursor.isNull(_cursorIndexOfSmokingId)) {
          _tmpSmoking_id = null;
        } else {
          _tmpSmoking_id = _cursor.getInt(_cursorIndexOfSmokingId);
        }
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        // Primitive read with no null check, as in getUsers.
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final Long _tmpVip_expire_time;
        if (_cursor.isNull(_cursorIndexOfVipExpireTime)) {
          _tmpVip_expire_time = null;
        } else {
          _tmpVip_expire_time = _cursor.getLong(_cursorIndexOfVipExpireTime);
        }
        final Integer _tmpWantskids_id;
        if (_cursor.isNull(_cursorIndexOfWantskidsId)) {
          _tmpWantskids_id = null;
        } else {
          _tmpWantskids_id = _cursor.getInt(_cursorIndexOfWantskidsId);
        }
        final Integer _tmpVerified;
        if (_cursor.isNull(_cursorIndexOfVerified)) {
          _tmpVerified = null;
        } else {
          _tmpVerified = _cursor.getInt(_cursorIndexOfVerified);
        }
        final Integer _tmpOccupation_id;
        if (_cursor.isNull(_cursorIndexOfOccupationId)) {
          _tmpOccupation_id = null;
        } else {
          _tmpOccupation_id = _cursor.getInt(_cursorIndexOfOccupationId);
        }
        final Integer _tmpIncome_id;
        if (_cursor.isNull(_cursorIndexOfIncomeId)) {
          _tmpIncome_id = null;
        } else {
          _tmpIncome_id = _cursor.getInt(_cursorIndexOfIncomeId);
        }
        // Same 33-argument constructor order as in getUsers; a change to UserVo's constructor has
        // to be made in both places.
        final UserVo _item = new UserVo(_tmpAlias,_tmpBirthday,_tmpBodytype_id,_tmpCity,_tmpCreate_time,_tmpDrinking_id,_tmpEducation_id,_tmpEnable,_tmpEthnicity_id,_tmpExercise_id,_tmpGender,_tmpHaskids_id,_tmpHeight,_tmpImageArray,_tmpInterests_ids,_tmpLanguages_ids,_tmpLast_time,_tmpLatitude,_tmpLongitude,_tmpMark,_tmpPassed,_tmpPolitical_id,_tmpPosition_desc,_tmpRelationship_id,_tmpReligion_id,_tmpSmoking_id,_tmpSummary,_tmpUid,_tmpVip_expire_time,_tmpWantskids_id,_tmpVerified,_tmpOccupation_id,_tmpIncome_id);
        final String _tmpFaceImageUrl;
        if (_cursor.isNull(_cursorIndexOfFaceImageUrl)) {
          _tmpFaceImageUrl = null;
        } else {
          _tmpFaceImageUrl = _cursor.getString(_cursorIndexOfFaceImageUrl);
        }
        // Set after construction, exactly as in getUsers.
        _item.setFaceImageUrl(_tmpFaceImageUrl);
        final Long _tmpUpdate_time;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdate_time = null;
        } else {
          _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        // Last field of the row; after it, the finished item is appended to the result.
        _item.setUpdate_time(_tmpUpdate_time);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping a row throws, so a partly read table leaves no open cursor or leased
      // query object.
      _cursor.close();
      _statement.release();
    }
  }
}
