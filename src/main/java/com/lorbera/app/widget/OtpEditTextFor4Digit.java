package com.lorbera.app.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The OTP entry with four digit slots.
 */
public class OtpEditTextFor4Digit extends OtpEditText {

    public OtpEditTextFor4Digit(Context context, AttributeSet attrs) {
        super(context, attrs, 4);
    }
}
