/*
 * Declares the reads and writes on the UserMode table.
 */
package com.lorbera.db.room.user_mode_data;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface UserModeDAO {

    @Insert
    void insert(UserMode userMode);

    @Delete
    void delete(UserMode userMode);

    @Update
    void update(UserMode userMode);

    /**
     * Deletes every row except the one with the highest _id, leaving at most one; an empty table
     * loses nothing.
     */
    @Query("DELETE FROM UserMode where _id NOT IN (SELECT _id from UserMode ORDER BY _id DESC LIMIT 1)")
    void keepSingleModeData();

    @Query("SELECT * FROM UserMode")
    List<UserMode> getUserMode();
}
