package com.lorbera.db.room.notification_saver;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface NotificationDAO {

    @Insert
    void insert(Notifications notifications);

    @Delete
    void delete(Notifications notifications);

    @Update
    void update(Notifications notifications);

    @Query("DELETE FROM Notifications")
    void deleteAllNotifications();

    /**
     * Keeps only the ten newest notifications.
     */
    @Query("DELETE FROM Notifications where id NOT IN (SELECT id from Notifications ORDER BY id DESC LIMIT 10)")
    void keepMinNotification();

    @Query("DELETE FROM Notifications WHERE id = :ID")
    void deleteSelected(int ID);

    @Query("UPDATE Notifications SET isSeen = :isSeen WHERE id =:ID")
    void setSeenTrue(boolean isSeen, int ID);

    @Query("UPDATE Notifications SET isPopupShown = 1 WHERE id =:ID")
    void setPopupShownTrue(int ID);

    @Query("SELECT * FROM Notifications")
    List<Notifications> getAllNotifications();

    @Query("SELECT * FROM Notifications WHERE id=:ID")
    List<Notifications> loadSingle(int ID);

    @Query("SELECT COUNT(*) FROM Notifications WHERE isSeen=:isSeen")
    int getSeen(boolean isSeen);

    @Query("SELECT * FROM Notifications where notification_type IN(:notifTypes) and isPopupShown=0 ORDER BY id DESC limit 1")
    List<Notifications> getRecentPopUpNotification(List<Integer> notifTypes);
}
