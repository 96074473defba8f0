/*
 * Data access contract for WorkTag rows: adding a tag to a work spec and the distinct tags of one
 * work spec.
 */
package workTag;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.work.impl.model.WorkTag;

import java.util.List;

@Dao
public interface WorkTagDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(WorkTag workTag);

    @Query("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=:workSpecId")
    List<String> getTags(String workSpecId);
}
