/*
 * Declares the Room data access for PerformerEntity rows: batch insert, lookup by id, loading
 * every row, and running a raw query built by the caller. The default methods copy the results of
 * loadAll and loadByQuery into new ArrayLists.
 */
package app.performers.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.RawQuery;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface PerformerDao {
    @Insert
    void insert(List<PerformerEntity> performers);

    @Query("SELECT * FROM PerformerEntity WHERE id LIKE :performerId")
    PerformerEntity findById(String performerId);

    @Query("SELECT * FROM PerformerEntity")
    List<PerformerEntity> loadAll();

    default ArrayList<PerformerEntity> getAll() {
        return new ArrayList<>(loadAll());
    }

    @RawQuery(observedEntities = PerformerEntity.class)
    List<PerformerEntity> loadByQuery(androidx.sqlite.db.SupportSQLiteQuery query);

    default ArrayList<PerformerEntity> query(androidx.sqlite.db.SupportSQLiteQuery query) {
        return new ArrayList<>(loadByQuery(query));
    }
}
