/*
 * Implements TimeSlotDao directly over a RoomDatabase. Inserts go through a
 * TimeSlotInsertionAdapter inside one transaction, and lookups run a pooled query, map each cursor
 * row to a TimeSlotEntity by column name, then close the cursor and release the query.
 * loadByScheduleItemId and findByScheduleItemId both end in the same query code, so the interface
 * default that copies the list is not used here.
 */
package timeslot2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class TimeSlotDaoImpl implements TimeSlotDao {
    private final RoomDatabase database;
    private final TimeSlotInsertionAdapter insertionAdapter;

    public TimeSlotDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new TimeSlotInsertionAdapter(roomDatabase);
    }

    @Override
    public void insert(List<TimeSlotEntity> list) {
        this.database.assertNotSuspendingTransaction();
        RoomDatabase db = this.database;
        db.beginTransaction();
        try {
            this.insertionAdapter.insert(list);
            // Marking success before endTransaction commits every row; if the adapter throws, for
            // example on a duplicate id under INSERT OR ABORT, this line is skipped and the whole
            // batch rolls back.
            this.database.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<TimeSlotEntity> loadByScheduleItemId(long scheduleItemId) {
        return findByScheduleItemId(scheduleItemId);
    }

    @Override
    public ArrayList findByScheduleItemId(long scheduleItemId) {
        // One bind argument; the acquired query comes from Room's pool and is handed back by
        // release in the finally block.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM TimeSlotEntity WHERE scheduleItemId LIKE ?", 1);
        query.bindLong(1, scheduleItemId);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, query, false);
        try {
            // Column indexes are looked up once by name before the loop; a missing column throws
            // instead of reading the wrong one.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int scheduleItemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scheduleItemId");
            int dayOfEventIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dayOfEvent");
            int startDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
            int endDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
            // Sized from the row count; zero matching rows gives an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                long itemId = cursor.getLong(scheduleItemIdIndex);
                // A NULL text column becomes a null field rather than an empty string.
                String dayOfEvent = cursor.isNull(dayOfEventIndex) ? null : cursor.getString(dayOfEventIndex);
                String startDate = cursor.isNull(startDateIndex) ? null : cursor.getString(startDateIndex);
                String endDate = cursor.isNull(endDateIndex) ? null : cursor.getString(endDateIndex);
                arrayList.add(new TimeSlotEntity(id, itemId, dayOfEvent, startDate, endDate));
            }
            return arrayList;
        } finally {
            // Runs on success and on error, so neither the cursor nor the pooled query leaks.
            cursor.close();
            query.release();
        }
    }

    public static final class TimeSlotInsertionAdapter extends EntityInsertionAdapter<TimeSlotEntity> {
        public TimeSlotInsertionAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public final String createQuery() {
            // The column order here fixes the bind positions 1 to 5 used in bind.
            return "INSERT OR ABORT INTO `TimeSlotEntity` (`id`,`scheduleItemId`,`dayOfEvent`,`startDate`,`endDate`) VALUES (?,?,?,?,?)";
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, TimeSlotEntity entity) {
            statement.bindLong(1, entity.id);
            statement.bindLong(2, entity.scheduleItemId);
            String dayOfEvent = entity.dayOfEventText;
            if (dayOfEvent == null) {
                // Null strings are bound with bindNull; the same check repeats for positions 4 and
                // 5.
                statement.bindNull(3);
            } else {
                statement.bindString(3, dayOfEvent);
            }
            String startDate = entity.startDateText;
            if (startDate == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, startDate);
            }
            String endDate = entity.endDateText;
            if (endDate == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, endDate);
            }
        }
    }
}
