/*
 * Stores and loads stage rows against the event database: it reads a single stage by id and
 * inserts a list of stages inside one transaction. The photos and tags lists are turned into
 * single strings with the LocalizedStrings converters on write, and back into lists on read. The
 * insertion adapter built in the constructor holds the INSERT statement. It binds each entity's
 * fields by position, so the bind indexes must follow the column list in that statement.
 */
package stage;

import android.database.Cursor;

import converters.LocalizedStrings;

import dbutil.CursorIndex;
import dbutil.DbUtil;

import java.util.ArrayList;
import java.util.List;

import roomdb.EventDatabase2;
import roomdb.LocatedEntity3;
import roomdb.RoomQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class StageRoomDao implements StageDao {
    public final EventDatabase2 database;
    public final LocatedEntity3 insertionAdapter;
    public final LocalizedStrings converters = new LocalizedStrings(1);

    public StageRoomDao(final EventDatabase2 eventDatabase2) {
        this.database = eventDatabase2;
        // The anonymous adapter refers to StageRoomDao.this for the converters, so it must be
        // created here, after converters is initialized by its field initializer.
        this.insertionAdapter = new LocatedEntity3(eventDatabase2) {
            @Override
            public final String createQuery() {
                // OR ABORT makes a duplicate id fail the statement and raise an error, so one
                // clashing row fails the whole insertAll call.
                return "INSERT OR ABORT INTO `StageEntity` (`id`,`name`,`subtitle`,`photos`,`tags`,`stageDetailLink`,`stageOrder`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement sqliteStatement, Object entity) {
                StageEntity stageEntity = (StageEntity) entity;
                // Bind positions run 1 to 7 in the column order above: id, name, subtitle, photos,
                // tags, stageDetailLink, stageOrder.
                sqliteStatement.bindLong(1, stageEntity.stageId);
                String name = stageEntity.name;
                if (name == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindString(2, name);
                }
                String subtitle = stageEntity.subtitle;
                if (subtitle == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindString(3, subtitle);
                }
                StageRoomDao stageRoomDao = StageRoomDao.this;
                // Null check on the converter before its static call
                stageRoomDao.converters.getClass();
                // photos and tags have no null branch; each list is always stored as the
                // converter's string form.
                sqliteStatement.bindString(4, LocalizedStrings.fromStringList(stageEntity.photos));
                stageRoomDao.converters.getClass();
                sqliteStatement.bindString(5, LocalizedStrings.fromStringList(stageEntity.tags));
                String stageDetailLink = stageEntity.stageDetailLink;
                if (stageDetailLink == null) {
                    sqliteStatement.bindNull(6);
                } else {
                    sqliteStatement.bindString(6, stageDetailLink);
                }
                Integer stageOrder = stageEntity.stageOrder;
                if (stageOrder == null) {
                    sqliteStatement.bindNull(7);
                } else {
                    // An Integer order is widened and bound as a long; null becomes SQL NULL
                    // instead.
                    sqliteStatement.bindLong(7, stageOrder.intValue());
                }
            }
        };
    }

    @Override
    public final StageEntity getStageById(long id) {
        // The query has one argument slot, filled with the id below; LIKE is compared against the
        // numeric id.
        RoomQuery query = RoomQuery.acquire(1, "SELECT * FROM StageEntity WHERE id LIKE ?");
        query.bindLong(1, id);
        // Room's guard that throws if this blocking read is called while a suspending transaction
        // is active.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DbUtil.query(this.database, query, false);
        StageEntity stageEntity;
        try {
            // All seven column indexes are resolved before any row is read, so a missing column
            // throws at once.
            int idIndex = CursorIndex.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorIndex.getColumnIndexOrThrow(cursor, "name");
            int subtitleIndex = CursorIndex.getColumnIndexOrThrow(cursor, "subtitle");
            int photosIndex = CursorIndex.getColumnIndexOrThrow(cursor, "photos");
            int tagsIndex = CursorIndex.getColumnIndexOrThrow(cursor, "tags");
            int stageDetailLinkIndex = CursorIndex.getColumnIndexOrThrow(cursor, "stageDetailLink");
            int stageOrderIndex = CursorIndex.getColumnIndexOrThrow(cursor, "stageOrder");
            // The result stays null when there is no matching row; only the first row is ever
            // mapped.
            stageEntity = null;
            if (cursor.moveToFirst()) {
                long stageId = cursor.getLong(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String subtitle = cursor.isNull(subtitleIndex) ? null : cursor.getString(subtitleIndex);
                String photosValue = cursor.isNull(photosIndex) ? null : cursor.getString(photosIndex);
                this.converters.getClass();
                List<String> photos = LocalizedStrings.toStringList(photosValue);
                String tagsValue = cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex);
                List<String> tags = LocalizedStrings.toStringList(tagsValue);
                String stageDetailLink = cursor.isNull(stageDetailLinkIndex) ? null : cursor.getString(stageDetailLinkIndex);
                Integer stageOrder;
                // SQL NULL maps to a null Integer; otherwise the stored value is read as an int.
                if (cursor.isNull(stageOrderIndex)) {
                    stageOrder = null;
                } else {
                    stageOrder = Integer.valueOf(cursor.getInt(stageOrderIndex));
                }
                stageEntity = new StageEntity(stageId, stageOrder, name, subtitle, stageDetailLink, photos, tags);
            }
        } finally {
            // The cursor is closed and the query released even when mapping a row throws.
            cursor.close();
            query.release();
        }
        return stageEntity;
    }

    @Override
    public final void insertAll(ArrayList arrayList) {
        // Reads and writes here are blocking, so the same guard as in the read path applies.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(arrayList);
            // This is reached only if every row was inserted. On any exception endTransaction
            // rolls the batch back, so either all rows are stored or none are.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
