package com.dorleren.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner

/**
 * A track with a text and a knob. Dragging the knob to the far end activates the button and calls
 * the proceed listener with it; a shorter drag slides the knob back. An active button takes no
 * swipes until it is deactivated or reset.
 */
class SwipeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The screen the button sits in. */
    val lifecycleOwner: LifecycleOwner
        get() = context as LifecycleOwner

    private val textView = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
    }
    private val knob = View(context)
    private val track = GradientDrawable()
    private val knobShape = GradientDrawable()
    private var onSwipeProceed: ((View) -> Unit)? = null
    private var active = false
    private var downX = 0f

    var innerText: String
        get() = textView.text.toString()
        set(value) {
            textView.text = value
        }

    init {
        val knobSize = (56 * resources.displayMetrics.density).toInt()
        track.cornerRadius = knobSize / 2f
        knobShape.shape = GradientDrawable.OVAL
        background = track
        knob.background = knobShape
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, knobSize, Gravity.CENTER))
        addView(knob, LayoutParams(knobSize, knobSize, Gravity.START or Gravity.CENTER_VERTICAL))
        knob.setOnTouchListener { _, event -> onKnobTouch(event) }
    }

    fun setOnSwipeProceedListener(listener: (View) -> Unit) {
        onSwipeProceed = listener
    }

    /** Colours and text for a new state; the knob goes back to the start and takes swipes again. */
    fun resetSwipeButton(bgColor: Int, buttonColor: Int, text: String) {
        track.setColor(bgColor)
        knobShape.setColor(buttonColor)
        innerText = text
        moveButtonBack()
        active = false
    }

    fun deactivateButton() {
        active = false
    }

    fun moveButtonBack() {
        knob.animate().translationX(0f).setDuration(200).start()
    }

    private fun onKnobTouch(event: MotionEvent): Boolean {
        if (active) return false
        val maxX = (width - knob.width).coerceAtLeast(0).toFloat()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = event.rawX - knob.translationX
            MotionEvent.ACTION_MOVE -> knob.translationX = (event.rawX - downX).coerceIn(0f, maxX)
            MotionEvent.ACTION_UP -> {
                if (knob.translationX >= maxX * 0.85f) {
                    knob.translationX = maxX
                    active = true
                    onSwipeProceed?.invoke(this)
                } else {
                    moveButtonBack()
                }
            }
            MotionEvent.ACTION_CANCEL -> moveButtonBack()
        }
        return true
    }
}
