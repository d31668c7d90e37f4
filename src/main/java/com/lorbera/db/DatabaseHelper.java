/*
 * Opens the SQLite file "savaaridriver.db" through ORMLite at schema version 133. On a fresh
 * install it tries to create a table for each entity class it was given, in array order. On
 * upgrade it walks every version number from the old to the new one, inclusive, and runs the step
 * tied to that number: column additions, table creations, a preference removal or a data rewrite.
 * Most steps swallow SQL errors, so a step repeated on an existing schema does not stop the
 * upgrade.
 */
package com.lorbera.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.lorbera.model.ActivityInfo;
import com.lorbera.model.DriverLocation;
import com.lorbera.model.EventInfo;
import com.lorbera.model.ManualBill;
import com.lorbera.model.business.DriverState;
import com.lorbera.utils.PreferencesUtil;

final class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    /**
     * Raising this value makes Android call onUpgrade with the stored version as oldVersion.
     */
    private static final int DATABASE_VERSION = 133;
    private final Context mContext;
    private final Class[] dbClasses;

    public DatabaseHelper(final Context context,final  Class[] dbClasses) {
        // Filename and Database Version
        super(context, "savaaridriver.db", null, DATABASE_VERSION);
        this.dbClasses = dbClasses;
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase,final ConnectionSource connectionSource) {
        try {
            createDbTables(connectionSource);
        } catch (android.database.SQLException | java.sql.SQLException e) {
            e.printStackTrace();
        } 
    }

    private void createDbTables(final ConnectionSource connectionSource)throws 	java.sql.SQLException {
    	for (Class class1 : dbClasses) {
			TableUtils.createTable(connectionSource, class1);
		}
    }

	@Override
    public void onUpgrade(SQLiteDatabase db,final  ConnectionSource connectionSource,final  int oldVersion,final  int newVersion) {
		// Both ends are included, so the step for oldVersion itself also runs. Upgrading from 50
		// runs 50, 51 and 54. Cases 54 and 60 fall through, so reaching 54 also runs the 60 and 61
		// steps, and i=60 and i=61 run them again. Those repeated ALTERs fail inside the steps'
		// own catches.
		for (int i = oldVersion; i <= newVersion; i++) {
			switch (i) {
				case 14: updateFromVersion14(db);
						break;
					
				case 19: updateFromVersion19(db);
						break;
					
				case 20: updateFromVersion20(db);
						break;

				case 38: updateFromVersion38(db);
						break;
				
                case 47:updateFromVersion47();
                		break;
                
                case 48:updateFromVersion48();
                		break;
                
                case 49:updateFromVersion49(db);
                		break;
                
                case 50:updateFromVersion50(db);
                		break;
                		
                case 51:updateFromVersion51(db);
                		break;
                
                case 54:updateFromVersion54(db);
                		// fall through
                		
                case 60: updateFromVersion60(db);
                		// fall through

                case 61:
            			updateFromVersion61(db);
	            		break;
                 		
                default:break;		
			}
		}
    }
    
    private void updateFromVersion14(SQLiteDatabase db){
    	db.execSQL("ALTER TABLE driverlocation ADD COLUMN valid INTEGER DEFAULT 0");
    }
    
    private void updateFromVersion19(SQLiteDatabase db){
    	db.execSQL("ALTER TABLE driverlocation ADD COLUMN speed REAL DEFAULT 0");
    }
    
    private void updateFromVersion20(SQLiteDatabase db){
    	db.execSQL("ALTER TABLE driverlocation ADD COLUMN gpsSource VARCHAR DEFAULT NULL");
    }
    
    private void updateFromVersion38(SQLiteDatabase db){
    	db.execSQL("ALTER TABLE driverlocation ADD COLUMN syncAttempt INTEGER DEFAULT 0");
    }
    
    /**
     * Only clears the SIM_ID preference; the schema does not change.
     */
    private void updateFromVersion47(){
    	PreferencesUtil.remove(mContext,"SIM_ID");
    }
    
    private void updateFromVersion48(){
		try {
			// Uses the helper's connectionSource field. Any error, such as the table already
			// existing, is ignored.
			TableUtils.createTable(connectionSource, EventInfo.class);
		} catch (android.database.SQLException | java.sql.SQLException e) {
			//do nothing
		}
	}
    
    private void updateFromVersion49(SQLiteDatabase db) {
		try{
			// Fetches the location DAO through TransactionDBManager during the upgrade. It
			// rewrites every ABANDON_ONGOING checkpoint to AT_ONGOING and marks those rows valid
			// 2.
			final DriverLocationDAO locationDao = TransactionDBManager.getInstance(mContext).getDriverLocationDAO();
			UpdateBuilder<DriverLocation, Integer> updateBuilder = locationDao.updateBuilder();
			updateBuilder.updateColumnValue("checkpoint", DriverState.AT_ONGOING);
			updateBuilder.updateColumnValue("valid", 2);
			updateBuilder.where().eq("checkpoint", "ABANDON_ONGOING");
			updateBuilder.update();
		}catch(Exception e){
			//do nothing
			}
		 finally{
			 // The column additions sit in finally and each has its own try, so they run even if
			 // the rewrite failed, and one failing ALTER does not skip the other.
			 try {
				 db.execSQL("ALTER TABLE eventinfo ADD COLUMN bookingId VARCHAR DEFAULT NULL");
			 } catch (SQLException e) {
				 //do nothing
			 }
			 try {
				 db.execSQL("ALTER TABLE eventinfo ADD COLUMN syncStatus VARCHAR DEFAULT NULL");
			 } catch (SQLException e) {
				 //do nothing
			 }
         }
	}
    
    private void updateFromVersion50(SQLiteDatabase db) {
    	try {
    		TableUtils.createTable(connectionSource, ManualBill.class);
    	} catch (android.database.SQLException | java.sql.SQLException e) {
    		//do nothing
    	}finally{
    		 // Only the ManualBill creation is guarded here. An error from these ALTERs leaves
    		 // onUpgrade, and the remaining steps do not run.
    		 db.execSQL("ALTER TABLE eventinfo ADD COLUMN syncAttempt INTEGER DEFAULT 0");
    		 db.execSQL("ALTER TABLE eventinfo ADD COLUMN lastSyncTime REAL DEFAULT 0");
    		 db.execSQL("ALTER TABLE eventinfo ADD COLUMN screencontext VARCHAR DEFAULT NULL");
    	}
	}
    
    private void updateFromVersion51(SQLiteDatabase db){    	
   		// These ALTERs are unguarded as well, so a column that already exists makes the upgrade
   		// throw.
   		db.execSQL("ALTER TABLE driverlocation ADD COLUMN clientTime REAL DEFAULT 0");
   		db.execSQL("ALTER TABLE booking ADD COLUMN exact_pickup_lat VARCHAR DEFAULT NULL");
   		db.execSQL("ALTER TABLE booking ADD COLUMN exact_pickup_long VARCHAR DEFAULT NULL");
   		db.execSQL("ALTER TABLE booking ADD COLUMN exact_drop_off_lat VARCHAR DEFAULT NULL");
   		db.execSQL("ALTER TABLE booking ADD COLUMN exact_drop_off_long VARCHAR DEFAULT NULL");
    }
    
    private void updateFromVersion54(SQLiteDatabase db) {
    	try {
    		// One try covers the table creation and all the ALTERs, so the first failure skips
    		// every statement after it.
    		TableUtils.createTable(connectionSource, ActivityInfo.class);
    		// Add extra columns to booking table
    		db.execSQL("ALTER TABLE booking ADD COLUMN vip_booking INT DEFAULT NULL");
    		db.execSQL("ALTER TABLE booking ADD COLUMN bill_flag INT DEFAULT NULL");
    		db.execSQL("ALTER TABLE booking ADD COLUMN driver_allowance VARCHAR DEFAULT NULL");
    		db.execSQL("ALTER TABLE booking ADD COLUMN driver_night_allowance VARCHAR DEFAULT NULL");
    		db.execSQL("ALTER TABLE booking ADD COLUMN extra_kilometer_rate VARCHAR DEFAULT NULL");
    		db.execSQL("ALTER TABLE booking ADD COLUMN base_km_rate VARCHAR DEFAULT NULL");
    		db.execSQL("ALTER TABLE booking ADD COLUMN rate_extra_hour VARCHAR DEFAULT NULL");
    		db.execSQL("ALTER TABLE booking ADD COLUMN package_kms VARCHAR DEFAULT NULL");
    	} catch (android.database.SQLException | java.sql.SQLException e) {
    		//do nothing;
    	}
	}
    private void updateFromVersion60(SQLiteDatabase db) {
    	try {
    		// Add extra columns to booking table
    		db.execSQL("ALTER TABLE booking ADD COLUMN premium_booking_flag INT DEFAULT NULL");
    		db.execSQL("ALTER TABLE booking ADD COLUMN corporate_flag INT DEFAULT NULL");
		} catch (SQLException e) {
			//do nothing;
		}
	}

    private void updateFromVersion61(SQLiteDatabase db) {
    	try {
    		// Add extra columns to booking table
    		db.execSQL("ALTER TABLE booking ADD COLUMN type_booking VARCHAR DEFAULT NULL");
    	} catch (SQLException e) {
    	//do nothing;
    	}
	}
}
