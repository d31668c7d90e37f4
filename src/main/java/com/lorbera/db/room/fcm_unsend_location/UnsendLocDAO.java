package com.lorbera.db.room.fcm_unsend_location;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface UnsendLocDAO {

    @Insert
    void insert(UnsendLocation unsendLocation);

    @Query("SELECT * FROM UnsendLocation")
    List<UnsendLocation> getAllUnsendLoc();

    @Delete
    void delete(List<UnsendLocation> unsendLocations);

    @Query("DELETE FROM UnsendLocation")
    void deleteAll();
}
