package content.activity.dao;

import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Data access for stored content activities.
 */
public interface ContentActivityDao {
    ContentActivityEntity findById(long id);

    java.util.ArrayList<ContentActivityEntity> getAll();

    java.util.ArrayList<ContentActivityEntity> query(SupportSQLiteQuery query);

    void insertAll(java.util.ArrayList<ContentActivityEntity> all);

    default ContentActivityEntity getById(long id) {
        return findById(id);
    }

    default java.util.ArrayList<ContentActivityEntity> getByQuery(SupportSQLiteQuery query) {
        return query(query);
    }
}
