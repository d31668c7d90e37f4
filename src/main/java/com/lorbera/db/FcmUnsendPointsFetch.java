/*
 * Runs off the main thread to resend location points kept in a separate local store. It reads
 * every stored point, posts them through APIUtils and deletes them when the response code is 101.
 * Any exception is logged with its message only, and the task ends with no result.
 */
package com.lorbera.db;

import android.content.Context;
import android.os.AsyncTask;

import com.lorbera.db.room.fcm_unsend_location.FcmLocDbClient;
import com.lorbera.net.SingleHttpResponse;
import com.lorbera.net.api.APIUtils;
import com.lorbera.utils.AppLogger;

import java.util.List;

public class FcmUnsendPointsFetch extends AsyncTask<Context, Void, Void> {

	@Override
	protected Void doInBackground(Context... params) {
		try {
			// Only the first Context is used, and the application context is taken from it for
			// each store lookup.
			Context context = params[0];
			List unsendLocList = FcmLocDbClient
					.getInstance(context.getApplicationContext())
					.getFcmLocationDatabase().unsendLocDAO().getAllUnsendLoc();
			if (unsendLocList != null) {
				AppLogger.LOG
						.info("FcmUnsendPointsFetch size :" + unsendLocList.size());
				if (unsendLocList.size() > 0) {
					SingleHttpResponse savedLocResponse = APIUtils.INSTANCE.resendUnsendLocationData(
							context, unsendLocList, 3);
					if (savedLocResponse != null) {
						AppLogger.LOG.info("ResendSavedLocation response is :"
								+ savedLocResponse.getStatusCode());
						// Only code 101 leads to deletion; any other code, or a null response,
						// leaves the points stored.
						if (savedLocResponse.getStatusCode() == 101) {
							FcmLocDbClient client = FcmLocDbClient
									.getInstance(context.getApplicationContext());
							// Deletes the points just sent, so one stored meanwhile stays, then
							// reads the table again to log the count left.
							client.getFcmLocationDatabase().unsendLocDAO()
									.delete(unsendLocList);
							unsendLocList = FcmLocDbClient
									.getInstance(context.getApplicationContext())
									.getFcmLocationDatabase().unsendLocDAO()
									.getAllUnsendLoc();
							AppLogger.LOG
									.info("FcmUnsendPointsFetch size after re-send successfully :"
											+ unsendLocList.size());
						}
					} else {
						AppLogger.LOG.info("ResendSavedLocation response is NULL");
					}
				}
			}
		} catch (Exception e) {
			AppLogger.LOG.info("FcmUnsendPointsFetch Error :" + e.getMessage());
		}

		// The result type is Void, so null is the only value to return.
		return null;
	}

}
