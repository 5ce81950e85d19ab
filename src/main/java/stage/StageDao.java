package stage;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.ArrayList;

/**
 * Reads and bulk-writes stage rows.
 */
@Dao
public interface StageDao {
    @Query("SELECT * FROM StageEntity WHERE id LIKE :id")
    StageEntity getStageById(long id);

    /**
     * Stores every stage in the list.
     */
    @Insert
    void insertAll(ArrayList<StageEntity> stages);

    /**
     * The name the stage repository reads a stage under: the row with the id, or null.
     */
    default StageEntity getById(long id) {
        return getStageById(id);
    }
}
