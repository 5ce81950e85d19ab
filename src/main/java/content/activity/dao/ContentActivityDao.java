package content.activity.dao;

import sqlite.SqlQuery;

/**
 * Data access for stored content activities.
 */
public interface ContentActivityDao {
    ContentActivityEntity findById(long id);

    java.util.ArrayList<ContentActivityEntity> getAll();

    java.util.ArrayList<ContentActivityEntity> query(SqlQuery query);

    void insertAll(java.util.ArrayList<ContentActivityEntity> all);
}
