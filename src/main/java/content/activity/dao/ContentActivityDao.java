/*
 * Room data access for ContentActivityEntity rows: lookup by id, full load, caller-built raw
 * queries and batch insert. The default methods copy list results into ArrayLists, and getById and
 * getByQuery forward to findById and query.
 */
package content.activity.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.RawQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

@Dao
public interface ContentActivityDao {
    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM ContentActivityEntity WHERE id LIKE :id")
    ContentActivityEntity findById(long id);

    @Query("SELECT * FROM ContentActivityEntity")
    java.util.List<ContentActivityEntity> loadAll();

    default java.util.ArrayList<ContentActivityEntity> getAll() {
        return new java.util.ArrayList<>(loadAll());
    }

    /**
     * observedEntities names the table this raw query reads, so Room can tie observers of the
     * query to ContentActivityEntity.
     */
    @RawQuery(observedEntities = ContentActivityEntity.class)
    java.util.List<ContentActivityEntity> loadByQuery(SupportSQLiteQuery query);

    default java.util.ArrayList<ContentActivityEntity> query(SupportSQLiteQuery query) {
        return new java.util.ArrayList<>(loadByQuery(query));
    }

    @Insert
    void insertAll(java.util.ArrayList<ContentActivityEntity> all);

    default ContentActivityEntity getById(long id) {
        return findById(id);
    }

    default java.util.ArrayList<ContentActivityEntity> getByQuery(SupportSQLiteQuery query) {
        return query(query);
    }
}
