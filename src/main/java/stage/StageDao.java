package stage;

import java.util.ArrayList;

/**
 * Reads and bulk-writes stage rows.
 */
public interface StageDao {
    StageEntity getStageById(long id);

    /**
     * Stores every stage in the list.
     */
    void insertAll(ArrayList stages);

    /**
     * The name the stage repository reads a stage under: the row with the id, or null.
     */
    default StageEntity getById(long id) {
        return getStageById(id);
    }
}
