/*
 * Implements the schedule item queries by hand. An insertion adapter binds each entity's nine
 * fields to numbered placeholders, and the read methods map cursor rows back into entities.
 * findById and findByActivityId each run a fixed SQL with one bound id and read columns at indexes
 * computed once, before any row is read. findByQuery accepts any caller query and reads each row
 * through readEntity, which copes with missing columns. The load methods only forward to the find
 * methods.
 */
package app.schedule2;

import convert.LocalizedStrings;

import a2.d_2;
import a2.j_2;
import a2.l_2;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class ScheduleItemDaoImpl implements ScheduleItemDao {
    /**
     * Shared by every method; each read and the insert call b() on it before using the cursor or
     * the adapter.
     */
    public final j_2 database;

    /**
     * Built once in the constructor and reused by every insertAll call; its SQL uses INSERT OR
     * ABORT, so an id that already exists makes the insert fail rather than replace the row.
     */
    public final d_2 insertionAdapter;

    public final LocalizedStrings converters;

    public ScheduleItemDaoImpl(j_2 database) {
        this.database = database;
        this.insertionAdapter = new d_2(database) {
            @Override
            public final void e(SupportSQLiteStatement statement, Object value) {
                // Slots 1 to 9 follow the column order in the INSERT text returned by c();
                // reordering either side would put values into the wrong columns.
                ScheduleItemEntity entity = (ScheduleItemEntity) value;
                statement.D(1, entity.id);
                statement.D(2, entity.activityId);
                // The nullable fields stageId, name, subtitle and description take the Z branch
                // when null; stageId is unboxed with longValue only after that check.
                if (entity.stageId == null) {
                    statement.Z(3);
                } else {
                    statement.D(3, entity.stageId.longValue());
                }
                if (entity.name == null) {
                    statement.Z(4);
                } else {
                    statement.n(4, entity.name);
                }
                if (entity.subtitle == null) {
                    statement.Z(5);
                } else {
                    statement.n(5, entity.subtitle);
                }
                if (entity.description == null) {
                    statement.Z(6);
                } else {
                    statement.n(6, entity.description);
                }
                // The three lists are bound without a null check, each turned into a single string
                // column by listToString.
                statement.n(7, LocalizedStrings.listToString(entity.photos));
                statement.n(8, LocalizedStrings.listToString(entity.tags));
                statement.n(9, LocalizedStrings.listToString(entity.performerIds));
            }

            @Override
            public final String c() {
                return "INSERT OR ABORT INTO `ScheduleItemEntity` (`id`,`activityId`,`stageId`,`name`,`subtitle`,`description`,`photos`,`tags`,`performerIds`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
        this.converters = new LocalizedStrings(1);
    }

    @Override
    public void insertAll(List<ScheduleItemEntity> list) {
        // The adapter runs between c() and p(); l() sits in finally so it runs even when f or p
        // throws, and p() is skipped when f throws.
        this.database.b();
        this.database.c();
        try {
            this.insertionAdapter.f(list);
            this.database.p();
        } finally {
            this.database.l();
        }
    }

    @Override
    public ScheduleItemEntity findById(long id) {
        // The 1 matches the single placeholder, which the next line fills with the id.
        l_2 query = l_2.f(1, "SELECT * FROM ScheduleItemEntity WHERE id LIKE ?");
        query.D(1, id);
        this.database.b();
        Cursor cursor = c2.b_2.b(this.database, query, false);
        try {
            int idIndex = c2.a_2.b(cursor, "id");
            int activityIdIndex = c2.a_2.b(cursor, "activityId");
            int stageIdIndex = c2.a_2.b(cursor, "stageId");
            int nameIndex = c2.a_2.b(cursor, "name");
            int subtitleIndex = c2.a_2.b(cursor, "subtitle");
            int descriptionIndex = c2.a_2.b(cursor, "description");
            int photosIndex = c2.a_2.b(cursor, "photos");
            int tagsIndex = c2.a_2.b(cursor, "tags");
            int performerIdsIndex = c2.a_2.b(cursor, "performerIds");
            ScheduleItemEntity scheduleItemEntity = null;
            // Only the first row is read; when no row matches, the method returns null.
            if (cursor.moveToFirst()) {
                long itemId = cursor.getLong(idIndex);
                long activityId = cursor.getLong(activityIdIndex);
                // isNull is checked first so that a missing stage stays null instead of being read
                // as a number.
                Long stageId = cursor.isNull(stageIdIndex) ? null : Long.valueOf(cursor.getLong(stageIdIndex));
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String subtitle = cursor.isNull(subtitleIndex) ? null : cursor.getString(subtitleIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                String photosValue = cursor.isNull(photosIndex) ? null : cursor.getString(photosIndex);
                List<String> photos = LocalizedStrings.stringToList(photosValue);
                String tagsValue = cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex);
                List<String> tags = LocalizedStrings.stringToList(tagsValue);
                String performerIdsValue = cursor.isNull(performerIdsIndex) ? null : cursor.getString(performerIdsIndex);
                scheduleItemEntity = new ScheduleItemEntity(itemId, activityId, stageId, name, subtitle, description, photos, tags, LocalizedStrings.stringToList(performerIdsValue));
            }
            return scheduleItemEntity;
        } finally {
            cursor.close();
            query.h();
        }
    }

    // Columns absent from the cursor have index -1 and fall back to defaults.
    public final ScheduleItemEntity readEntity(Cursor cursor) {
        // findByQuery uses this because a caller-built query may select only some columns; id and
        // activityId fall back to 0 and the other fields to null.
        int idIndex = c2.a_2.a(cursor, "id");
        int activityIdIndex = c2.a_2.a(cursor, "activityId");
        int stageIdIndex = c2.a_2.a(cursor, "stageId");
        int nameIndex = c2.a_2.a(cursor, "name");
        int subtitleIndex = c2.a_2.a(cursor, "subtitle");
        int descriptionIndex = c2.a_2.a(cursor, "description");
        int photosIndex = c2.a_2.a(cursor, "photos");
        int tagsIndex = c2.a_2.a(cursor, "tags");
        int performerIdsIndex = c2.a_2.a(cursor, "performerIds");
        // For example, a query that selects only name leaves idIndex at -1, so id becomes 0L
        // without reading the cursor.
        long id = idIndex == -1 ? 0L : cursor.getLong(idIndex);
        long activityId = activityIdIndex != -1 ? cursor.getLong(activityIdIndex) : 0L;
        Long stageId;
        if (stageIdIndex == -1 || cursor.isNull(stageIdIndex)) {
            stageId = null;
        } else {
            stageId = Long.valueOf(cursor.getLong(stageIdIndex));
        }
        String name = (nameIndex == -1 || cursor.isNull(nameIndex)) ? null : cursor.getString(nameIndex);
        String subtitle = (subtitleIndex == -1 || cursor.isNull(subtitleIndex)) ? null : cursor.getString(subtitleIndex);
        String description = (descriptionIndex == -1 || cursor.isNull(descriptionIndex)) ? null : cursor.getString(descriptionIndex);
        List<String> photos;
        // A list column missing from the cursor gives null here, while a column that is present
        // but SQL NULL passes null into stringToList instead.
        if (photosIndex == -1) {
            photos = null;
        } else {
            String value = cursor.isNull(photosIndex) ? null : cursor.getString(photosIndex);
            photos = LocalizedStrings.stringToList(value);
        }
        List<String> tags;
        if (tagsIndex == -1) {
            tags = null;
        } else {
            String value = cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex);
            tags = LocalizedStrings.stringToList(value);
        }
        List<String> performerIds;
        if (performerIdsIndex == -1) {
            performerIds = null;
        } else {
            String value = !cursor.isNull(performerIdsIndex) ? cursor.getString(performerIdsIndex) : null;
            performerIds = LocalizedStrings.stringToList(value);
        }
        return new ScheduleItemEntity(id, activityId, stageId, name, subtitle, description, photos, tags, performerIds);
    }

    @Override
    public ArrayList<ScheduleItemEntity> findByActivityId(long activityId) {
        l_2 query = l_2.f(1, "SELECT * FROM ScheduleItemEntity WHERE activityId LIKE ?");
        query.D(1, activityId);
        this.database.b();
        Cursor cursor = c2.b_2.b(this.database, query, false);
        try {
            int idIndex = c2.a_2.b(cursor, "id");
            int activityIdIndex = c2.a_2.b(cursor, "activityId");
            int stageIdIndex = c2.a_2.b(cursor, "stageId");
            int nameIndex = c2.a_2.b(cursor, "name");
            int subtitleIndex = c2.a_2.b(cursor, "subtitle");
            int descriptionIndex = c2.a_2.b(cursor, "description");
            int photosIndex = c2.a_2.b(cursor, "photos");
            int tagsIndex = c2.a_2.b(cursor, "tags");
            int performerIdsIndex = c2.a_2.b(cursor, "performerIds");
            // Presized to the row count; moveToNext starts before the first row, so the loop
            // visits each row once and an empty result gives an empty list.
            ArrayList<ScheduleItemEntity> items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                // This needs its own name because a local variable cannot reuse the parameter's
                // name; it holds the value stored in the row.
                long itemActivityId = cursor.getLong(activityIdIndex);
                Long stageId = cursor.isNull(stageIdIndex) ? null : Long.valueOf(cursor.getLong(stageIdIndex));
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String subtitle = cursor.isNull(subtitleIndex) ? null : cursor.getString(subtitleIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                String photosValue = cursor.isNull(photosIndex) ? null : cursor.getString(photosIndex);
                List<String> photos = LocalizedStrings.stringToList(photosValue);
                String tagsValue = cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex);
                List<String> tags = LocalizedStrings.stringToList(tagsValue);
                String performerIdsValue = cursor.isNull(performerIdsIndex) ? null : cursor.getString(performerIdsIndex);
                items.add(new ScheduleItemEntity(id, itemActivityId, stageId, name, subtitle, description, photos, tags, LocalizedStrings.stringToList(performerIdsValue)));
            }
            return items;
        } finally {
            cursor.close();
            query.h();
        }
    }

    @Override
    public ArrayList<ScheduleItemEntity> findByQuery(androidx.sqlite.db.SupportSQLiteQuery query) {
        this.database.b();
        Cursor cursor = c2.b_2.b(this.database, query, false);
        try {
            // No column indexes are computed here; readEntity looks them up again for every row
            // because the raw query's columns are not fixed.
            ArrayList<ScheduleItemEntity> items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                items.add(readEntity(cursor));
            }
            return items;
        } finally {
            // Only the cursor is closed; the query object stays with the caller.
            cursor.close();
        }
    }

    @Override
    public List<ScheduleItemEntity> loadByActivityId(long activityId) {
        // Forwarding to the overridden findByActivityId avoids the loop the interface defaults
        // would form, since the default findByActivityId calls loadByActivityId.
        return findByActivityId(activityId);
    }

    @Override
    public List<ScheduleItemEntity> loadByQuery(androidx.sqlite.db.SupportSQLiteQuery query) {
        // Same forwarding as above, here to findByQuery.
        return findByQuery(query);
    }
}
