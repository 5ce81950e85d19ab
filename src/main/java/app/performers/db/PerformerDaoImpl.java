/*
 * Implements PerformerDao by hand against the j_2 database handle. insert hands the list to an
 * insertion adapter, which binds each entity's seven columns into one SQL statement. The read
 * methods walk a cursor and rebuild entities column by column, turning the photos and tags text
 * back into lists through Converters. getAll and query hold the actual reading code, and loadAll
 * and loadByQuery delegate to them, the reverse of the interface's default methods. Each read
 * opens its own cursor and closes it in a finally block.
 */
package app.performers.db;

import a2.d_2;
import a2.j_2;
import a2.l_2;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import typeconverters.Converters;

import java.util.ArrayList;
import java.util.List;

public final class PerformerDaoImpl implements PerformerDao {
    public final Converters converters = new Converters(1);

    public final j_2 database;

    public final d_2 insertionAdapter;

    /**
     * The anonymous adapter is built once per DAO and reused for every insert call; c supplies the
     * SQL, and e binds one entity per call.
     */
    public PerformerDaoImpl(final j_2 database) {
        this.database = database;
        this.insertionAdapter = new d_2(database) {
            @Override
            public final String c() {
                // OR ABORT makes a row whose id already exists fail with a constraint error
                // instead of replacing the stored row. The column order here fixes the parameter
                // indexes 1 to 7 that e uses.
                return "INSERT OR ABORT INTO `PerformerEntity` (`id`,`name`,`subtitle`,`description`,`order`,`photos`,`tags`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public final void e(SupportSQLiteStatement statement, Object o) {
                // Each nullable field takes Z at its index when null, and otherwise n, or D for
                // order. Indexes are 1-based and follow the column list in c.
                PerformerEntity entity = (PerformerEntity) o;
                if (entity.id == null) {
                    statement.Z(1);
                } else {
                    statement.n(1, entity.id);
                }
                if (entity.name == null) {
                    statement.Z(2);
                } else {
                    statement.n(2, entity.name);
                }
                if (entity.subtitle == null) {
                    statement.Z(3);
                } else {
                    statement.n(3, entity.subtitle);
                }
                if (entity.description == null) {
                    statement.Z(4);
                } else {
                    statement.n(4, entity.description);
                }
                if (entity.order == null) {
                    statement.Z(5);
                } else {
                    // The Integer order is widened to long for binding; for example, 7 becomes 7L.
                    statement.D(5, entity.order.longValue());
                }
                // Photos and tags have no null branch: whatever Converters.serialize returns for
                // them is bound with n.
                final String _tmp1 = Converters.serialize(entity.photos);
                statement.n(6, _tmp1);
                final String _tmp2 = Converters.serialize(entity.tags);
                statement.n(7, _tmp2);
            }
        };
    }

    @Override
    public void insert(final List<PerformerEntity> performers) {
        // The order of calls matters: p runs only if f returns normally, and l sits in finally so
        // it runs after every attempt, including one where f throws partway through the list.
        this.database.b();
        this.database.c();
        try {
            insertionAdapter.f(performers);
            database.p();
        } finally {
            database.l();
        }
    }

    /**
     * Returns the first matching row as an entity, or null when no row matches. Because the
     * comparison is LIKE, % and _ in performerId act as wildcards, so "p%" can match several ids,
     * and only the first row the cursor yields is used.
     */
    @Override
    public PerformerEntity findById(final String performerId) {
        final List<String> _converter_app_performers_db_Converters_deserialize_tags;
        final List<String> _converter_app_performers_db_Converters_deserialize_photos;
        final Integer _tmpOrder;
        final String _tmpDescription;
        final String _tmpSubtitle;
        final String _tmpName;
        final String _tmpId;
        final String _sql = "SELECT * FROM PerformerEntity WHERE id LIKE ?";
        // The 1 passed to f is the number of bind arguments, matching the single ? in the SQL; a
        // null performerId goes through Z.
        final l_2 _statement = l_2.f(1, _sql);
        int _argIndex = 1;
        if (performerId == null) {
            _statement.Z(_argIndex);
        } else {
            _statement.n(_argIndex, performerId);
        }
        database.b();
        PerformerEntity _result = null;
        final Cursor _cursor = c2.b_2.b(database, _statement, false);
        try {
            // Indexes are looked up once, before any rows are read; unlike in readEntity, these
            // results are used without a check for -1.
            final int _cursorIndexOfId = c2.a_2.b(_cursor, "id");
            final int _cursorIndexOfName = c2.a_2.b(_cursor, "name");
            final int _cursorIndexOfSubtitle = c2.a_2.b(_cursor, "subtitle");
            final int _cursorIndexOfDescription = c2.a_2.b(_cursor, "description");
            final int _cursorIndexOfOrder = c2.a_2.b(_cursor, "order");
            final int _cursorIndexOfPhotos = c2.a_2.b(_cursor, "photos");
            final int _cursorIndexOfTags = c2.a_2.b(_cursor, "tags");
            // moveToFirst is false on an empty result, which leaves _result null.
            if (_cursor.moveToFirst()) {
                final String _tmpId2;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId2 = null;
                } else {
                    _tmpId2 = _cursor.getString(_cursorIndexOfId);
                }
                _tmpId = _tmpId2;
                final String _tmpName2;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName2 = null;
                } else {
                    _tmpName2 = _cursor.getString(_cursorIndexOfName);
                }
                _tmpName = _tmpName2;
                final String _tmpSubtitle2;
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle2 = null;
                } else {
                    _tmpSubtitle2 = _cursor.getString(_cursorIndexOfSubtitle);
                }
                _tmpSubtitle = _tmpSubtitle2;
                final String _tmpDescription2;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription2 = null;
                } else {
                    _tmpDescription2 = _cursor.getString(_cursorIndexOfDescription);
                }
                _tmpDescription = _tmpDescription2;
                final Integer _tmpOrder2;
                if (_cursor.isNull(_cursorIndexOfOrder)) {
                    _tmpOrder2 = null;
                } else {
                    // The isNull test keeps an absent order as null instead of reading it as a
                    // number.
                    _tmpOrder2 = _cursor.getInt(_cursorIndexOfOrder);
                }
                _tmpOrder = _tmpOrder2;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfPhotos)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfPhotos);
                }
                // Converters.deserialize also receives null when the column is NULL, so its result
                // decides what a stored NULL becomes.
                _converter_app_performers_db_Converters_deserialize_photos = Converters.deserialize(_tmp);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfTags)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfTags);
                }
                _converter_app_performers_db_Converters_deserialize_tags = Converters.deserialize(_tmp_1);
                _result = new PerformerEntity(_tmpId,_tmpName,_tmpSubtitle,_tmpDescription,_tmpOrder,_converter_app_performers_db_Converters_deserialize_photos,_converter_app_performers_db_Converters_deserialize_tags);
            }
        } finally {
            // Both the cursor and the statement are released even if reading a column throws.
            _cursor.close();
            _statement.h();
        }
        return _result;
    }

    /**
     * Overrides the interface default and reads every row in cursor order; an empty table gives an
     * empty list, never null.
     */
    @Override
    public ArrayList<PerformerEntity> getAll() {
        List<String> _converter_app_performers_db_Converters_deserialize_tags;
        List<String> _converter_app_performers_db_Converters_deserialize_photos;
        final String _sql = "SELECT * FROM PerformerEntity";
        final l_2 _statement = l_2.f(0, _sql);
        database.b();
        final Cursor _cursor = c2.b_2.b(database, _statement, false);
        try {
            final int _cursorIndexOfId = c2.a_2.b(_cursor, "id");
            final int _cursorIndexOfName = c2.a_2.b(_cursor, "name");
            final int _cursorIndexOfSubtitle = c2.a_2.b(_cursor, "subtitle");
            final int _cursorIndexOfDescription = c2.a_2.b(_cursor, "description");
            final int _cursorIndexOfOrder = c2.a_2.b(_cursor, "order");
            final int _cursorIndexOfPhotos = c2.a_2.b(_cursor, "photos");
            final int _cursorIndexOfTags = c2.a_2.b(_cursor, "tags");
            // getCount presizes the list to the number of rows, so the list never grows while it
            // fills.
            final ArrayList<PerformerEntity> _result = new ArrayList<PerformerEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PerformerEntity _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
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
                final Integer _tmpOrder;
                if (_cursor.isNull(_cursorIndexOfOrder)) {
                    _tmpOrder = null;
                } else {
                    _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfPhotos)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfPhotos);
                }
                _converter_app_performers_db_Converters_deserialize_photos = Converters.deserialize(_tmp);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfTags)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfTags);
                }
                _converter_app_performers_db_Converters_deserialize_tags = Converters.deserialize(_tmp_1);
                _item = new PerformerEntity(_tmpId,_tmpName,_tmpSubtitle,_tmpDescription,_tmpOrder,_converter_app_performers_db_Converters_deserialize_photos,_converter_app_performers_db_Converters_deserialize_tags);
                _result.add(_item);
            }
            // Returning inside try still runs the finally block, so the cursor and statement are
            // released before the list reaches the caller.
            return _result;
        } finally {
            _cursor.close();
            _statement.h();
        }
    }

    /**
     * Runs a query built by the caller and maps each row through readEntity, so a query that
     * selects only some columns still works. Only the cursor is closed here; the query object
     * stays with the caller.
     */
    @Override
    public ArrayList<PerformerEntity> query(final androidx.sqlite.db.SupportSQLiteQuery query) {
        this.database.b();
        final Cursor cursor = c2.b_2.b(this.database, query, false);
        try {
            ArrayList<PerformerEntity> list = new ArrayList<PerformerEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
                PerformerEntity _item = readEntity(cursor);
                list.add( _item);
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    // Columns that the cursor does not contain are read as null.
    public final PerformerEntity readEntity(Cursor cursor) {
        // Indexes come from c2.a_2.a, and -1 marks a column the cursor lacks. For photos and tags,
        // a missing column gives null directly, while a column that is present but NULL still goes
        // through Converters.deserialize. Example: a raw query selecting only id and name yields
        // an entity whose subtitle, description, order, photos and tags are all null.
        int indexOfId = c2.a_2.a(cursor, "id");
        int indexOfName = c2.a_2.a(cursor, "name");
        int indexOfSubtitle = c2.a_2.a(cursor, "subtitle");
        int indexOfDescription = c2.a_2.a(cursor, "description");
        int indexOfOrder = c2.a_2.a(cursor, "order");
        int indexOfPhotos = c2.a_2.a(cursor, "photos");
        int indexOfTags = c2.a_2.a(cursor, "tags");
        List<String> tags = null;
        String id = indexOfId == -1 || cursor.isNull(indexOfId) ? null : cursor.getString(indexOfId);
        String name = indexOfName == -1 || cursor.isNull(indexOfName) ? null : cursor.getString(indexOfName);
        String subtitle = indexOfSubtitle == -1 || cursor.isNull(indexOfSubtitle) ? null : cursor.getString(indexOfSubtitle);
        String description = indexOfDescription == -1 || cursor.isNull(indexOfDescription) ? null : cursor.getString(indexOfDescription);
        Integer order = indexOfOrder == -1 || cursor.isNull(indexOfOrder) ? null : Integer.valueOf(cursor.getInt(indexOfOrder));
        List<String> photos;
        if (indexOfPhotos == -1) {
            photos = null;
        } else {
            String value = cursor.isNull(indexOfPhotos) ? null : cursor.getString(indexOfPhotos);
            photos = Converters.deserialize(value);
        }
        if (indexOfTags != -1) {
            String value = !cursor.isNull(indexOfTags) ? cursor.getString(indexOfTags) : null;
            tags = Converters.deserialize(value);
        }
        return new PerformerEntity(id, name, subtitle, description, order, photos, tags);
    }

    /**
     * The interface's default getAll calls loadAll, and this loadAll calls getAll, so the getAll
     * override must stay. Without it, the two would call each other until the stack overflows; the
     * same holds for loadByQuery and query.
     */
    @Override
    public List<PerformerEntity> loadAll() {
        return getAll();
    }

    /**
     * Delegates to query, which holds the reading code; keep these two overrides together for the
     * same reason as loadAll.
     */
    @Override
    public List<PerformerEntity> loadByQuery(androidx.sqlite.db.SupportSQLiteQuery query) {
        return query(query);
    }
}
