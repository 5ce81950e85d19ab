/*
 * Implements ScheduleItemDao by reading query results straight from cursors. getByActivityId,
 * getByPerformerIds, getByIds and getByQuery each read their cursor in two passes. The first pass
 * gathers every row's item id and non-null stage id. loadTimeSlots and loadStages then fetch those
 * keys with IN queries. The second pass builds one ScheduleItemTimeSlotStage per row from the
 * loaded values. The collections are local to each call, so the only shared state is the database
 * and converters fields. loadTimeSlotsOf goes through the EventDatabase's venueDao instead of a
 * query here.
 */
package schedule;

import a2.j_2;
import a2.l_2;

import android.database.Cursor;

import c2.a_2;
import c2.b_2;

import callback.DaoCallback;

import com.allevan.event.dao.EventDatabase;

import converters.LocalizedStrings;

import java.util.ArrayList;
import java.util.List;

import r.q_2;

import app.schedule2.ScheduleItemEntity;

import stage.StageEntity;

import text.StringBuilders;

import timeslot2.TimeSlotEntity;

public final class ScheduleItemDao_Impl implements ScheduleItemDao {
    /**
     * Typed as j_2 but set only from the constructor's EventDatabase argument, which
     * loadTimeSlotsOf relies on when it casts it back.
     */
    public final j_2 database;
    public final LocalizedStrings converters = new LocalizedStrings(1);

    public ScheduleItemDao_Impl(EventDatabase database) {
        this.database = database;
    }

    /**
     * Returns one entry per joined row: an item with three time slots gives three entries, and an
     * item with none is dropped by the INNER JOIN. The LEFT JOIN keeps items whose stage row is
     * missing.
     */
    @Override
    public ArrayList getByActivityId(long activityId) {
        String sql = "SELECT ScheduleItemEntity.* FROM TimeSlotEntity INNER JOIN ScheduleItemEntity ON TimeSlotEntity.scheduleitemid = ScheduleItemEntity.id LEFT JOIN StageEntity ON ScheduleItemEntity.stageId = StageEntity.id WHERE activityId LIKE ?";
        l_2 statement = l_2.f(1, sql);
        statement.D(1, activityId);
        // b() and c() run before the cursor opens. The outer finally always runs l(), while p() is
        // reached only when both passes finish.
        this.database.b();
        this.database.c();
        try {
            Cursor cursor = b_2.b(this.database, statement, true);
            try {
                // Column positions are found by name once, so the reads below do not depend on the
                // column order of ScheduleItemEntity.
                int idIndex = a_2.b(cursor, "id");
                int activityIdIndex = a_2.b(cursor, "activityId");
                int stageIdIndex = a_2.b(cursor, "stageId");
                int nameIndex = a_2.b(cursor, "name");
                int subtitleIndex = a_2.b(cursor, "subtitle");
                int descriptionIndex = a_2.b(cursor, "description");
                int photosIndex = a_2.b(cursor, "photos");
                int tagsIndex = a_2.b(cursor, "tags");
                int performerIdsIndex = a_2.b(cursor, "performerIds");
                // The first pass hands keys to both collections, and loadTimeSlots and loadStages
                // fill them before the second pass reads them.
                q_2<TimeSlotEntity> timeSlotsByItemId = new q_2();
                q_2<StageEntity> stagesById = new q_2();

                // Every row's item id is passed with a null value. A stage id is passed only when
                // the stageId column is not NULL, so items without a stage add no key.
                while (cursor.moveToNext()) {
                    timeSlotsByItemId.i(null, cursor.getLong(idIndex));
                    Long stageId = cursor.isNull(stageIdIndex) ? null : Long.valueOf(cursor.getLong(stageIdIndex));
                    if (stageId != null) {
                        stagesById.i(null, stageId);
                    }
                }

                // Rewinds to before the first row. Without this, the cursor stays past the end
                // after the first loop and the second loop would add nothing.
                cursor.moveToPosition(-1);
                // Loading comes between the passes so every lookup below sees loaded values. Each
                // loader returns at once when it has no keys, as with an empty cursor.
                loadTimeSlots(timeSlotsByItemId);
                loadStages(stagesById);

                // Sized by the row count, one entry per joined row.
                ArrayList result = new ArrayList(cursor.getCount());

                while (cursor.moveToNext()) {
                    long scheduleItemId = cursor.getLong(idIndex);
                    long scheduleItemActivityId = cursor.getLong(activityIdIndex);

                    Long scheduleItemStageId = cursor.isNull(stageIdIndex) ? null : Long.valueOf(cursor.getLong(stageIdIndex));
                    String scheduleItemName = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                    String scheduleItemSubtitle = cursor.isNull(subtitleIndex) ? null : cursor.getString(subtitleIndex);
                    String scheduleItemDescription = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);

                    // splitList is called on the class, so converters is only dereferenced here. A
                    // NULL column passes null to splitList.
                    converters.getClass();
                    String photosString = cursor.isNull(photosIndex) ? null : cursor.getString(photosIndex);
                    List photos = LocalizedStrings.splitList(photosString);

                    converters.getClass();
                    String tagsString = cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex);
                    List tags = LocalizedStrings.splitList(tagsString);

                    converters.getClass();
                    String performerIdsString = cursor.isNull(performerIdsIndex) ? null : cursor.getString(performerIdsIndex);
                    List performerIds = LocalizedStrings.splitList(performerIdsString);

                    ScheduleItemEntity _tmpScheduleItem = new ScheduleItemEntity(
                            scheduleItemId,
                            scheduleItemActivityId,
                            scheduleItemStageId,
                            scheduleItemName,
                            scheduleItemSubtitle,
                            scheduleItemDescription,
                            photos,
                            tags,
                            performerIds
                    );

                    // tsId is the item's id: the SELECT returns only ScheduleItemEntity columns,
                    // so no time slot id is on the cursor.
                    long tsId = cursor.getLong(idIndex);
                    TimeSlotEntity _tmpTimeSlot = timeSlotsByItemId.c(tsId);

                    // The stage is looked up only for a non-NULL stageId; otherwise stage stays
                    // null.
                    Long stageKey = cursor.isNull(stageIdIndex) ? null : Long.valueOf(cursor.getLong(stageIdIndex));
                    StageEntity _stage = null;
                    if (stageKey != null) {
                        _stage = stagesById.c(stageKey);
                    }

                    // The constructor rejects a null time slot, so a row whose slot lookup gives
                    // null throws NullPointerException here.
                    ScheduleItemTimeSlotStage item = new ScheduleItemTimeSlotStage(
                            _tmpScheduleItem,
                            _tmpTimeSlot,
                            _stage
                    );

                    result.add(item);
                }

                this.database.p();
                return result;
            } finally {
                cursor.close();
                // The statement is released right after the cursor closes and before the outer
                // finally calls l().
                statement.h();
            }
        } finally {
            this.database.l();
        }
    }

    /**
     * Follows the same two-pass read as getByActivityId. The caller's string is used as the LIKE
     * pattern, so any % or _ in it acts as a wildcard.
     */
    @Override
    public ArrayList getByPerformerIds(String performerId) {
        String sql = "SELECT ScheduleItemEntity.* FROM TimeSlotEntity INNER JOIN ScheduleItemEntity ON TimeSlotEntity.scheduleitemid = ScheduleItemEntity.id LEFT JOIN StageEntity ON ScheduleItemEntity.stageId = StageEntity.id WHERE performerIds LIKE ?";
        l_2 statement = l_2.f(1, sql);

        // A null performerId goes to Z(1) instead of n, which takes the string.
        if (performerId == null) {
            statement.Z(1);
        } else {
            statement.n(1, performerId);
        }

        this.database.b();
        this.database.c();

        try {
            Cursor cursor = b_2.b(this.database, statement, true);
            try {
                int idIndex = a_2.b(cursor, "id");
                int activityIdIndex = a_2.b(cursor, "activityId");
                int stageIdIndex = a_2.b(cursor, "stageId");
                int nameIndex = a_2.b(cursor, "name");
                int subtitleIndex = a_2.b(cursor, "subtitle");
                int descriptionIndex = a_2.b(cursor, "description");
                int photosIndex = a_2.b(cursor, "photos");
                int tagsIndex = a_2.b(cursor, "tags");
                int performerIdsIndex = a_2.b(cursor, "performerIds");

                q_2<TimeSlotEntity> timeSlotsByItemId = new q_2();
                q_2<StageEntity> stagesById = new q_2();

                // As in getByActivityId, each row gives its item id, and its stage id only when
                // not NULL.
                while (cursor.moveToNext()) {
                    timeSlotsByItemId.i(null, cursor.getLong(idIndex));
                    Long stageId = cursor.isNull(stageIdIndex) ? null : Long.valueOf(cursor.getLong(stageIdIndex));
                    if (stageId != null) {
                        stagesById.i(null, stageId);
                    }
                }

                // This rewind is needed so the second loop starts again at the first row.
                cursor.moveToPosition(-1);
                loadTimeSlots(timeSlotsByItemId);
                loadStages(stagesById);

                ArrayList result = new ArrayList(cursor.getCount());

                while (cursor.moveToNext()) {
                    long scheduleItemId = cursor.getLong(idIndex);
                    long scheduleItemActivityId = cursor.getLong(activityIdIndex);

                    Long scheduleItemStageId = cursor.isNull(stageIdIndex) ? null : Long.valueOf(cursor.getLong(stageIdIndex));
                    String scheduleItemName = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                    String scheduleItemSubtitle = cursor.isNull(subtitleIndex) ? null : cursor.getString(subtitleIndex);
                    String scheduleItemDescription = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);

                    converters.getClass();
                    String photosString = cursor.isNull(photosIndex) ? null : cursor.getString(photosIndex);
                    List photos = LocalizedStrings.splitList(photosString);

                    converters.getClass();
                    String tagsString = cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex);
                    List tags = LocalizedStrings.splitList(tagsString);

                    converters.getClass();
                    String performerIdsString = cursor.isNull(performerIdsIndex) ? null : cursor.getString(performerIdsIndex);
                    List performerIds = LocalizedStrings.splitList(performerIdsString);

                    ScheduleItemEntity item = new ScheduleItemEntity(
                            scheduleItemId,
                            scheduleItemActivityId,
                            scheduleItemStageId,
                            scheduleItemName,
                            scheduleItemSubtitle,
                            scheduleItemDescription,
                            photos,
                            tags,
                            performerIds
                    );

                    // Keyed by the row's item id, since the cursor carries no time slot id.
                    TimeSlotEntity slot = timeSlotsByItemId.c(cursor.getLong(idIndex));

                    Long stageKey = cursor.isNull(stageIdIndex) ? null : Long.valueOf(cursor.getLong(stageIdIndex));
                    StageEntity stage = null;
                    if (stageKey != null) {
                        stage = stagesById.c(stageKey);
                    }

                    ScheduleItemTimeSlotStage itemTimeSlotStage = new ScheduleItemTimeSlotStage(item, slot, stage);
                    result.add(itemTimeSlotStage);
                }

                // Reached only when every row has been built, so any exception above skips p() but
                // still closes the cursor and calls l().
                this.database.p();
                return result;
            } finally {
                cursor.close();
                statement.h();
            }
        } finally {
            this.database.l();
        }
    }

    /**
     * Runs a caller-built query, so columns may be absent. Here the indexes come from a_2.a, and
     * each read below checks for -1, using 0 for missing ids and null for missing text, stage and
     * list columns.
     */
    @Override
    public ArrayList getByQuery(androidx.sqlite.db.SupportSQLiteQuery query) {
        // Only b() runs around this query, with no c(), p() or l(). Only the cursor is closed at
        // the end, and the query object stays with the caller.
        this.database.b();
        Cursor cursor = b_2.b(this.database, query, true);
        try {
            int idIndex = a_2.a(cursor, "id");
            int activityIdIndex = a_2.a(cursor, "activityId");
            int stageIdIndex = a_2.a(cursor, "stageId");
            int nameIndex = a_2.a(cursor, "name");
            int subtitleIndex = a_2.a(cursor, "subtitle");
            int descriptionIndex = a_2.a(cursor, "description");
            int photosIndex = a_2.a(cursor, "photos");
            int tagsIndex = a_2.a(cursor, "tags");
            int performerIdsIndex = a_2.a(cursor, "performerIds");

            q_2<TimeSlotEntity> timeSlotsByItemId = new q_2();
            q_2<StageEntity> stagesById = new q_2();

            // The first pass reads idIndex and stageIdIndex without the -1 checks used in the
            // second pass.
            while (cursor.moveToNext()) {
                timeSlotsByItemId.i(null, cursor.getLong(idIndex));
                Long stageId = cursor.isNull(stageIdIndex) ? null : Long.valueOf(cursor.getLong(stageIdIndex));
                if (stageId != null) {
                    stagesById.i(null, stageId);
                }
            }

            cursor.moveToPosition(-1);
            loadTimeSlots(timeSlotsByItemId);
            loadStages(stagesById);

            ArrayList result = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {
                // For example, a query that selects only id and name yields items with activityId
                // 0, stageId null and null lists.
                long scheduleItemId = 0;
                if (idIndex != -1) scheduleItemId = cursor.getLong(idIndex);

                long scheduleItemActivityId = 0;
                if (activityIdIndex != -1) scheduleItemActivityId = cursor.getLong(activityIdIndex);

                Long scheduleItemStageId = null;
                if (stageIdIndex != -1 && !cursor.isNull(stageIdIndex)) {
                    scheduleItemStageId = cursor.getLong(stageIdIndex);
                }

                String scheduleItemName = null;
                if (nameIndex != -1 && !cursor.isNull(nameIndex)) {
                    scheduleItemName = cursor.getString(nameIndex);
                }

                String scheduleItemSubtitle = null;
                if (subtitleIndex != -1 && !cursor.isNull(subtitleIndex)) {
                    scheduleItemSubtitle = cursor.getString(subtitleIndex);
                }

                String scheduleItemDescription = null;
                if (descriptionIndex != -1 && !cursor.isNull(descriptionIndex)) {
                    scheduleItemDescription = cursor.getString(descriptionIndex);
                }

                converters.getClass();
                // photos stays null when the column is absent. When the column is present but
                // NULL, null is passed to splitList instead.
                List photos = null;
                if (photosIndex != -1) {
                    String photosString = cursor.isNull(photosIndex) ? null : cursor.getString(photosIndex);
                    photos = LocalizedStrings.splitList(photosString);
                }

                converters.getClass();
                List tags = null;
                if (tagsIndex != -1) {
                    String tagsString = cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex);
                    tags = LocalizedStrings.splitList(tagsString);
                }

                converters.getClass();
                List performerIds = null;
                if (performerIdsIndex != -1) {
                    String performerIdsString = cursor.isNull(performerIdsIndex) ? null : cursor.getString(performerIdsIndex);
                    performerIds = LocalizedStrings.splitList(performerIdsString);
                }

                ScheduleItemEntity item = new ScheduleItemEntity(
                        scheduleItemId,
                        scheduleItemActivityId,
                        scheduleItemStageId,
                        scheduleItemName,
                        scheduleItemSubtitle,
                        scheduleItemDescription,
                        photos,
                        tags,
                        performerIds
                );

                // The slot and stage lookups read idIndex and stageIdIndex directly, as in the
                // other readers.
                TimeSlotEntity slot = timeSlotsByItemId.c(cursor.getLong(idIndex));

                Long stageKey = cursor.isNull(stageIdIndex) ? null : Long.valueOf(cursor.getLong(stageIdIndex));
                StageEntity stage = null;
                if (stageKey != null) {
                    stage = stagesById.c(stageKey);
                }

                ScheduleItemTimeSlotStage itemTimeSlotStage = new ScheduleItemTimeSlotStage(item, slot, stage);
                result.add(itemTimeSlotStage);
            }

            return result;
        } finally {
            cursor.close();
        }
    }

    /**
     * Builds the IN list at run time from ids.size(). The same size goes to F0.a_2.a and to l_2.f,
     * and the loop binds exactly that many values.
     */
    @Override
    public ArrayList getByIds(List ids) {
        StringBuilder builder = StringBuilders.of("SELECT ScheduleItemEntity.* FROM TimeSlotEntity INNER JOIN ScheduleItemEntity ON TimeSlotEntity.scheduleitemid = ScheduleItemEntity.id LEFT JOIN StageEntity ON ScheduleItemEntity.stageId = StageEntity.id WHERE ScheduleItemEntity.id IN (");
        int size = ids.size();
        F0.a_2.a(builder, size);
        builder.append(")");
        String sql = builder.toString();

        l_2 statement = l_2.f(size, sql);
        int paramIndex = 1;
        // Parameters start at 1 in list order. A null element goes to Z, and any other element is
        // cast to Long, so a non-Long element throws ClassCastException.
        for (Object id : ids) {
            if (id == null) {
                statement.Z(paramIndex);
            } else {
                statement.D(paramIndex, (Long) id);
            }
            paramIndex++;
        }

        // The same b(), c(), p() and l() order as getByActivityId wraps this read.
        this.database.b();
        this.database.c();

        try {
            Cursor cursor = b_2.b(this.database, statement, true);
            try {
                int idIndex = a_2.b(cursor, "id");
                int activityIdIndex = a_2.b(cursor, "activityId");
                int stageIdIndex = a_2.b(cursor, "stageId");
                int nameIndex = a_2.b(cursor, "name");
                int subtitleIndex = a_2.b(cursor, "subtitle");
                int descriptionIndex = a_2.b(cursor, "description");
                int photosIndex = a_2.b(cursor, "photos");
                int tagsIndex = a_2.b(cursor, "tags");
                int performerIdsIndex = a_2.b(cursor, "performerIds");

                q_2<TimeSlotEntity> timeSlotsByItemId = new q_2();
                q_2<StageEntity> stagesById = new q_2();

                // The first pass gathers item and stage ids from the rows the IN list matched.
                while (cursor.moveToNext()) {
                    timeSlotsByItemId.i(null, cursor.getLong(idIndex));
                    Long stageId = cursor.isNull(stageIdIndex) ? null : Long.valueOf(cursor.getLong(stageIdIndex));
                    if (stageId != null) {
                        stagesById.i(null, stageId);
                    }
                }

                // This rewind is needed so the second loop starts again at the first row.
                cursor.moveToPosition(-1);
                loadTimeSlots(timeSlotsByItemId);
                loadStages(stagesById);

                ArrayList result = new ArrayList(cursor.getCount());

                while (cursor.moveToNext()) {
                    long scheduleItemId = cursor.getLong(idIndex);
                    long scheduleItemActivityId = cursor.getLong(activityIdIndex);

                    Long scheduleItemStageId = cursor.isNull(stageIdIndex) ? null : Long.valueOf(cursor.getLong(stageIdIndex));
                    String scheduleItemName = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                    String scheduleItemSubtitle = cursor.isNull(subtitleIndex) ? null : cursor.getString(subtitleIndex);
                    String scheduleItemDescription = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);

                    converters.getClass();
                    String photosString = cursor.isNull(photosIndex) ? null : cursor.getString(photosIndex);
                    List photos = LocalizedStrings.splitList(photosString);

                    converters.getClass();
                    String tagsString = cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex);
                    List tags = LocalizedStrings.splitList(tagsString);

                    converters.getClass();
                    String performerIdsString = cursor.isNull(performerIdsIndex) ? null : cursor.getString(performerIdsIndex);
                    List performerIds = LocalizedStrings.splitList(performerIdsString);

                    ScheduleItemEntity item = new ScheduleItemEntity(
                            scheduleItemId,
                            scheduleItemActivityId,
                            scheduleItemStageId,
                            scheduleItemName,
                            scheduleItemSubtitle,
                            scheduleItemDescription,
                            photos,
                            tags,
                            performerIds
                    );

                    // Keyed by item id: an item matched through several time slots yields one
                    // entry per slot.
                    TimeSlotEntity slot = timeSlotsByItemId.c(cursor.getLong(idIndex));

                    Long stageKey = cursor.isNull(stageIdIndex) ? null : Long.valueOf(cursor.getLong(stageIdIndex));
                    StageEntity stage = null;
                    if (stageKey != null) {
                        stage = stagesById.c(stageKey);
                    }

                    ScheduleItemTimeSlotStage scheduleStage = new ScheduleItemTimeSlotStage(item, slot, stage);
                    result.add(scheduleStage);
                }

                // Reached only on success. Any exception skips p(), but both finally blocks still
                // run.
                this.database.p();
                return result;
            } finally {
                cursor.close();
                statement.h();
            }
        } finally {
            this.database.l();
        }
    }

    /**
     * This is the lookup withOwnTimeSlots calls once per distinct item id.
     */
    @Override
    public List<TimeSlotEntity> loadTimeSlotsOf(long scheduleItemId) {
        // The cast holds because the only constructor stores an EventDatabase in database.
        return ((EventDatabase) this.database).venueDao().findByScheduleItemId(scheduleItemId);
    }

    /**
     * Fills timeSlotsByItemId for the item ids it already holds, using TimeSlotEntity rows matched
     * on scheduleItemId.
     */
    public final void loadTimeSlots(q_2<TimeSlotEntity> timeSlotsByItemId) {
        // With no keys it returns before any statement is built, as after an empty cursor.
        if (timeSlotsByItemId.k() == 0) {
            return;
        }

        // Too many keys for one statement: load in chunks
        if (timeSlotsByItemId.k() > 999) {
            // Returns right after, so the query below runs only with 1 to 999 keys. 999 is
            // SQLite's traditional default limit on bound parameters.
            B1.a_2.p(timeSlotsByItemId, new ScheduleCallback(this, 0));
            return;
        }

        StringBuilder builder = StringBuilders.of("SELECT `id`,`scheduleItemId`,`dayOfEvent`,`startDate`,`endDate` FROM `TimeSlotEntity` WHERE `scheduleItemId` IN (");
        int size = timeSlotsByItemId.k();
        F0.a_2.a(builder, size);
        builder.append(")");
        String sql = builder.toString();

        l_2 statement = l_2.f(size, sql);

        int paramIndex = 1;
        // Binds the key at each position i to parameter i + 1, k() values in all.
        for (int i = 0; i < timeSlotsByItemId.k(); i++) {
            statement.D(paramIndex, timeSlotsByItemId.g(i));
            paramIndex++;
        }

        Cursor cursor = b_2.b(this.database, statement, false);

        try {
            // If no scheduleItemId column is found, the method returns without storing anything,
            // and the finally still closes the cursor.
            int keyIndex = a_2.a(cursor, "scheduleItemId");
            if (keyIndex == -1) {
                return;
            }

            while (cursor.moveToNext()) {
                long parentId = cursor.getLong(keyIndex);

                // A row is stored only when d(parentId) is not negative for its scheduleItemId.
                if (timeSlotsByItemId.d(parentId) >= 0) {
                    // Positions 0 to 4 follow the SELECT list: id, scheduleItemId, dayOfEvent,
                    // startDate and endDate. keyIndex names the same column as position 1.
                    long tsId = cursor.getLong(0);
                    long tsScheduleItemId = cursor.getLong(1);

                    String tsDay = cursor.isNull(2) ? null : cursor.getString(2);
                    String tsStartDate = cursor.isNull(3) ? null : cursor.getString(3);
                    String tsEndDate = cursor.isNull(4) ? null : cursor.getString(4);

                    TimeSlotEntity timeSlot = new TimeSlotEntity(tsId, tsScheduleItemId, tsDay, tsStartDate, tsEndDate);
                    // The slot is passed with its item id as key. An item with several slots gets
                    // this call once per slot, in cursor order.
                    timeSlotsByItemId.i(timeSlot, parentId);
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Fills stagesById for the stage ids it holds, from StageEntity rows matched on id.
     */
    public final void loadStages(q_2<StageEntity> stagesById) {
        if (stagesById.k() == 0) {
            return;
        }

        // Too many keys for one statement: load in chunks
        if (stagesById.k() > 999) {
            // Returns right after handing the work to DaoCallback with case id 1, so the query
            // below handles only 1 to 999 ids.
            B1.a_2.p(stagesById, new DaoCallback(this, 1));
            return;
        }

        StringBuilder builder = StringBuilders.of("SELECT `id`,`name`,`subtitle`,`photos`,`tags`,`stageDetailLink`,`stageOrder` FROM `StageEntity` WHERE `id` IN (");
        int size = stagesById.k();
        F0.a_2.a(builder, size);
        builder.append(")");
        String sql = builder.toString();

        l_2 statement = l_2.f(size, sql);

        int paramIndex = 1;
        // Binds the id at each position i to parameter i + 1.
        for (int i = 0; i < stagesById.k(); i++) {
            statement.D(paramIndex, stagesById.g(i));
            paramIndex++;
        }

        Cursor cursor = b_2.b(this.database, statement, false);

        try {
            // keyIndex is the id column, the same one read as position 0 below.
            int keyIndex = a_2.a(cursor, "id");
            if (keyIndex == -1) {
                return;
            }

            while (cursor.moveToNext()) {
                long parentId = cursor.getLong(keyIndex);

                if (stagesById.d(parentId) >= 0) {
                    // Positions 0 to 6 follow the SELECT list: id, name, subtitle, photos, tags,
                    // stageDetailLink and stageOrder.
                    long stageId = cursor.getLong(0);
                    String name = cursor.isNull(1) ? null : cursor.getString(1);
                    String subtitle = cursor.isNull(2) ? null : cursor.getString(2);

                    String photosString = cursor.isNull(3) ? null : cursor.getString(3);
                    converters.getClass();
                    List photos = LocalizedStrings.splitList(photosString);

                    String tagsString = cursor.isNull(4) ? null : cursor.getString(4);
                    converters.getClass();
                    List tags = LocalizedStrings.splitList(tagsString);

                    String link = cursor.isNull(5) ? null : cursor.getString(5);
                    // Read as an Integer so a NULL stageOrder stays null rather than becoming 0.
                    Integer order = cursor.isNull(6) ? null : Integer.valueOf(cursor.getInt(6));

                    // Arguments are not in column order: stageOrder (column 6) goes second and
                    // stageDetailLink (column 5) goes fifth.
                    StageEntity stage = new StageEntity(stageId, order, name, subtitle, link, photos, tags);
                    stagesById.i(stage, parentId);
                }
            }
        } finally {
            cursor.close();
        }
    }
}
