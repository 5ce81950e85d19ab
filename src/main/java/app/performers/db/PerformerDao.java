package app.performers.db;

import java.util.ArrayList;
import java.util.List;

/**
 * Read methods return ArrayList; findById returns null when no row matches.
 */
public interface PerformerDao {
    void insert(List<PerformerEntity> performers);

    PerformerEntity findById(String performerId);

    ArrayList<PerformerEntity> getAll();

    ArrayList<PerformerEntity> query(androidx.sqlite.db.SupportSQLiteQuery query);
}
