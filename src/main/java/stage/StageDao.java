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
}
