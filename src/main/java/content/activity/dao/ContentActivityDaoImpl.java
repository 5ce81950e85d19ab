/*
 * SQL access for ContentActivityEntity rows over EventDatabase2. Inserts go through one insertion
 * adapter that binds the seven columns inside a transaction. Reads run a statement and map each
 * cursor row back into an entity, and they close the cursor, and release any statements they
 * acquired, in finally blocks. photos and tags are stored as single text columns, encoded on write
 * and decoded on read through LocalizedStrings. The fixed queries need every column and throw when
 * one is missing, while caller-supplied queries accept absent columns.
 */
package content.activity.dao;

import converters.LocalizedStrings;

import database.EventDatabase2;
import database.InsertionAdapter;
import database.RoomStatement;

import android.database.Cursor;

import dbutil.ColumnIndexes;
import dbutil.CursorUtil;

import sqlite.SqlQuery;
import sqlite.SqliteStatement;

import java.util.ArrayList;
import java.util.List;

public final class ContentActivityDaoImpl implements ContentActivityDao {
    /**
     * The database that every query and the insert transaction run against.
     */
    public final EventDatabase2 __db;
    /**
     * Built once in the constructor and reused for every insertAll call.
     */
    public final InsertionAdapter<ContentActivityEntity> __insertionAdapterOfContentActivityEntity;
    /**
     * encodeList and decodeList are called statically, so this instance is touched only through
     * getClass.
     */
    public final LocalizedStrings __converters = new LocalizedStrings(1);

    public ContentActivityDaoImpl(EventDatabase2 __db) {
        this.__db = __db;
        // The adapter is given the INSERT text and a binder that fills one statement from one
        // entity.
        this.__insertionAdapterOfContentActivityEntity = new InsertionAdapter<ContentActivityEntity>(__db) {
            @Override
            public final String createQuery() {
                // OR ABORT makes an insert with an existing primary key id fail the statement
                // instead of replacing the row.
                return "INSERT OR ABORT INTO `ContentActivityEntity` (`id`,`name`,`subtitle`,`description`,`photos`,`tags`,`activityOrder`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SqliteStatement statement, ContentActivityEntity entity) {
                // Placeholders are numbered from 1 in the order of the column list above, so id is
                // 1 and activityOrder is 7. Reordering either side breaks the mapping.
                statement.bindLong(1, entity.id);
                // Nullable text columns get bindNull rather than a null string.
                if (entity.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.name);
                }
                if (entity.subtitle == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.subtitle);
                }
                if (entity.description == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.description);
                }
                // getClass only forces a null check on the converter field before the static call.
                __converters.getClass();
                // The list is flattened into one text value for the photos column, and tags at
                // position 6 follow the same path.
                String photo = LocalizedStrings.encodeList(entity.photos);
                statement.bindString(5, photo);
                __converters.getClass();
                String tags = LocalizedStrings.encodeList(entity.tags);
                statement.bindString(6, tags);
                if (entity.activityOrder == null) {
                    statement.bindNull(7);
                } else {
                    // Null was handled above, so unboxing here cannot throw, and the int is bound
                    // as a long.
                    statement.bindLong(7, entity.activityOrder.intValue());
                }
            }
        };
    }

    /**
     * The whole batch is one transaction. If any insert throws, setTransactionSuccessful is
     * skipped, and endTransaction still runs in finally.
     */
    @Override
    public void insertAll(ArrayList<ContentActivityEntity> all) {
        // This check runs before beginTransaction, so when it fails, no transaction has been
        // opened.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfContentActivityEntity.insert(all);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public ContentActivityEntity findById(long id) {
        List<String> photo;
        List<String> tags;
        // LIKE against a bound integer compares text forms. An integer's text holds no wildcard
        // characters, so id 42 matches only the row whose id is 42.
        final String _sql = "SELECT * FROM ContentActivityEntity WHERE id LIKE ?";
        // The statement is sized for one argument to match the single placeholder, and it is
        // handed back by release in the finally block.
        final RoomStatement _statement = RoomStatement.acquire(1, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = CursorUtil.query(__db, _statement, false);
        try {
            // Column lookups use the throwing variant, so a table missing any of the seven columns
            // fails here rather than producing a partial entity.
            final int _cursorIndexOfId = ColumnIndexes.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = ColumnIndexes.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSubtitle = ColumnIndexes.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfDescription = ColumnIndexes.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfPhotos = ColumnIndexes.getColumnIndexOrThrow(_cursor, "photos");
            final int _cursorIndexOfTags = ColumnIndexes.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfActivityOrder = ColumnIndexes.getColumnIndexOrThrow(_cursor, "activityOrder");
            ContentActivityEntity _result = null;
            if (_cursor.moveToFirst()) {
                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpSubtitle;
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle = null;
                } else {
                    _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpPhotos;
                if (_cursor.isNull(_cursorIndexOfPhotos)) {
                    _tmpPhotos = null;
                } else {
                    _tmpPhotos = _cursor.getString(_cursorIndexOfPhotos);
                }
                // A NULL photos cell is passed to decodeList as null. Whatever it returns goes
                // into the entity, whose constructor rejects a null list.
                __converters.getClass();
                photo = LocalizedStrings.decodeList(_tmpPhotos);
                final String _tmpTags;
                if (_cursor.isNull(_cursorIndexOfTags)) {
                    _tmpTags = null;
                } else {
                    _tmpTags = _cursor.getString(_cursorIndexOfTags);
                }
                tags = LocalizedStrings.decodeList(_tmpTags);
                final Integer _tmpActivityOrder;
                if (_cursor.isNull(_cursorIndexOfActivityOrder)) {
                    _tmpActivityOrder = null;
                } else {
                    _tmpActivityOrder = _cursor.getInt(_cursorIndexOfActivityOrder);
                }
                // The constructor order differs from the column order: activityOrder comes second,
                // right after id.
                _result = new ContentActivityEntity(_tmpId, _tmpActivityOrder, _tmpName, _tmpSubtitle, _tmpDescription, photo, tags);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ArrayList<ContentActivityEntity> getAll() {
        List<String> photo;
        List<String> tags;
        final String _sql = "SELECT * FROM ContentActivityEntity";
        // The query has no placeholders, so the statement is acquired with zero arguments.
        final RoomStatement _statement = RoomStatement.acquire(0, _sql);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = CursorUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = ColumnIndexes.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = ColumnIndexes.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSubtitle = ColumnIndexes.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfDescription = ColumnIndexes.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfPhotos = ColumnIndexes.getColumnIndexOrThrow(_cursor, "photos");
            final int _cursorIndexOfTags = ColumnIndexes.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfActivityOrder = ColumnIndexes.getColumnIndexOrThrow(_cursor, "activityOrder");
            // The list is pre-sized to the cursor's row count. A cursor starts before its first
            // row, so moveToNext visits each row once, and an empty table yields an empty list.
            final ArrayList<ContentActivityEntity> _result = new ArrayList<ContentActivityEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpSubtitle;
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle = null;
                } else {
                    _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpPhotos;
                if (_cursor.isNull(_cursorIndexOfPhotos)) {
                    _tmpPhotos = null;
                } else {
                    _tmpPhotos = _cursor.getString(_cursorIndexOfPhotos);
                }
                __converters.getClass();
                photo = LocalizedStrings.decodeList(_tmpPhotos);
                final String _tmpTags;
                if (_cursor.isNull(_cursorIndexOfTags)) {
                    _tmpTags = null;
                } else {
                    _tmpTags = _cursor.getString(_cursorIndexOfTags);
                }
                tags = LocalizedStrings.decodeList(_tmpTags);
                final Integer _tmpActivityOrder;
                if (_cursor.isNull(_cursorIndexOfActivityOrder)) {
                    _tmpActivityOrder = null;
                } else {
                    _tmpActivityOrder = _cursor.getInt(_cursorIndexOfActivityOrder);
                }
                final ContentActivityEntity _item = new ContentActivityEntity(_tmpId, _tmpActivityOrder, _tmpName, _tmpSubtitle, _tmpDescription, photo, tags);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ArrayList<ContentActivityEntity> query(SqlQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = CursorUtil.query(__db, query, false);
        try {
            final ArrayList<ContentActivityEntity> _result = new ArrayList<ContentActivityEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Rows are mapped with the lenient converter because a raw query may select only
                // some of the columns.
                final ContentActivityEntity _item = __entityCursorConverter_contentActivityDaoImpl(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Maps the cursor's current row without moving the cursor. Absent columns get defaults instead
     * of failing: id becomes 0, the text fields and activityOrder become null, and photos and tags
     * become null without decodeList being called. For example, a query that selects every column
     * except activityOrder yields an entity whose activityOrder is null.
     */
    public final ContentActivityEntity __entityCursorConverter_contentActivityDaoImpl(Cursor cursor) {
        // Indexes are looked up again for every row. findColumnIndex reports an absent column as
        // -1, which the checks below rely on.
        final int _cursorIndexOfId = ColumnIndexes.findColumnIndex(cursor, "id");
        final int _cursorIndexOfName = ColumnIndexes.findColumnIndex(cursor, "name");
        final int _cursorIndexOfSubtitle = ColumnIndexes.findColumnIndex(cursor, "subtitle");
        final int _cursorIndexOfDescription = ColumnIndexes.findColumnIndex(cursor, "description");
        final int _cursorIndexOfPhotos = ColumnIndexes.findColumnIndex(cursor, "photos");
        final int _cursorIndexOfTags = ColumnIndexes.findColumnIndex(cursor, "tags");
        final int _cursorIndexOfActivityOrder = ColumnIndexes.findColumnIndex(cursor, "activityOrder");
        final long _tmpId;
        if (_cursorIndexOfId == -1) {
            _tmpId = 0;
        } else {
            _tmpId = cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursorIndexOfName == -1 || cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
        } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
        }
        final String _tmpSubtitle;
        if (_cursorIndexOfSubtitle == -1 || cursor.isNull(_cursorIndexOfSubtitle)) {
            _tmpSubtitle = null;
        } else {
            _tmpSubtitle = cursor.getString(_cursorIndexOfSubtitle);
        }
        final String _tmpDescription;
        if (_cursorIndexOfDescription == -1 || cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
        } else {
            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
        }
        final List<String> _tmpPhotos;
        // A column that is present but NULL still goes through decodeList, unlike an absent
        // column.
        if (_cursorIndexOfPhotos == -1) {
            _tmpPhotos = null;
        } else {
            final String _tmp;
            if (cursor.isNull(_cursorIndexOfPhotos)) {
                _tmp = null;
            } else {
                _tmp = cursor.getString(_cursorIndexOfPhotos);
            }
            __converters.getClass();
            _tmpPhotos = LocalizedStrings.decodeList(_tmp);
        }
        final List<String> _tmpTags;
        if (_cursorIndexOfTags == -1) {
            _tmpTags = null;
        } else {
            final String _tmp_1;
            if (cursor.isNull(_cursorIndexOfTags)) {
                _tmp_1 = null;
            } else {
                _tmp_1 = cursor.getString(_cursorIndexOfTags);
            }
            __converters.getClass();
            _tmpTags = LocalizedStrings.decodeList(_tmp_1);
        }
        final Integer _tmpActivityOrder;
        if (_cursorIndexOfActivityOrder == -1 || cursor.isNull(_cursorIndexOfActivityOrder)) {
            _tmpActivityOrder = null;
        } else {
            _tmpActivityOrder = cursor.getInt(_cursorIndexOfActivityOrder);
        }
        return new ContentActivityEntity(_tmpId, _tmpActivityOrder, _tmpName, _tmpSubtitle, _tmpDescription, _tmpPhotos, _tmpTags);
    }
}
