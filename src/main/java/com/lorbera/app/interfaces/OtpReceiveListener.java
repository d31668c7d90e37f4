/*
 * Callback that receives the Bundle carrying a received OTP.
 */
package com.lorbera.app.interfaces;

import android.os.Bundle;

public interface OtpReceiveListener {
    void onReceiveOtpBundle(Bundle bundle);
}
