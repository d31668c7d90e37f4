package com.lorbera.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Numeric OTP entry: one slot per digit, each digit drawn centred over its own underline.
 */
public class OtpEditText extends AppCompatEditText {
    private final int digits;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OtpEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 6);
    }

    protected OtpEditText(Context context, AttributeSet attrs, int digits) {
        super(context, attrs);
        this.digits = digits;
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(digits)});
        setCursorVisible(false);
        setBackground(null);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = getPaddingLeft();
        float slot = (float) (getWidth() - left - getPaddingRight()) / digits;
        float space = slot / 5;
        float bottom = getHeight() - getPaddingBottom();
        CharSequence text = getText() == null ? "" : getText();
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        linePaint.setColor(getCurrentTextColor());
        for (int i = 0; i < digits; i++) {
            float start = left + i * slot + space / 2;
            canvas.drawLine(start, bottom, start + slot - space, bottom, linePaint);
            if (i < text.length()) {
                String digit = String.valueOf(text.charAt(i));
                canvas.drawText(digit, start + (slot - space - textPaint.measureText(digit)) / 2, bottom - space, textPaint);
            }
        }
    }
}
