/*
 * Data binding adapters that drive the trip screen's swipe button and step view from the driver's
 * trip state. setButtonStyle observes a LiveData of DriverState on the button's lifecycle owner.
 * It copies each state into the view model's stepViewState, then restyles the button or hands off
 * to the view model. setStepviewState listens to that same ObservableField and moves the StepView,
 * so in this code a state change reaches the steps only through the button adapter.
 * setButtonListner resets the button before passing each swipe to the handler.
 */
package com.dorleren.ui.bindingAdatper

import android.content.Context
import android.view.View

import androidx.databinding.BindingAdapter
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.lorbera.driver.app.R
import com.lorbera.model.business.DriverState
import com.dorleren.ui.activities.NewTripActivity
import com.dorleren.ui.listners.IOnTripActivityHandler
import com.dorleren.ui.viewmodel.NewTripActivityViewMode
import com.dorleren.utils.NewUtils
import com.dorleren.widget.SwipeButton
import com.shuhart.stepview.StepView

object TripActivityBindingAdapter {

    @BindingAdapter(
        value = ["swipeButtonDriverState", "viewModel"],
        requireAll = true
    )
    @JvmStatic
    fun setButtonStyle(
        swipeButton: SwipeButton,
        swipeButtonDriverState: MutableLiveData<DriverState>,
        viewModel: NewTripActivityViewMode
    ) {
        val context =  swipeButton.context
        // Each state is first written to stepViewState, which triggers setStepviewState's callback
        // before the button is restyled; ObservableField only notifies when the value actually
        // changes, so a repeated state does not move the steps again.
        swipeButtonDriverState.observe(swipeButton.lifecycleOwner, { swipeButtonState ->
            viewModel.stepViewState.set(swipeButtonState)
            when (swipeButtonState) {
                DriverState.START_TRIP, DriverState.IDLE -> {
                    swipeButton.resetSwipeButton(
                        context.resources.getColor(R.color.light_blue),
                        context.resources.getColor(R.color.app_primary_color),
                        getButtonText(context.getString(R.string.start_trip))
                    )
                }
                DriverState.REACHED_PICKUP -> {
                    // The same reached_pickup label is shown either way; only the colours differ,
                    // grey when isStarts3Mins is false and orange when it is true.
                    if (!NewUtils.isStarts3Mins(context)) {
                        swipeButton.resetSwipeButton(
                            context.resources.getColor(R.color.grey_300),
                            context.resources.getColor(R.color.grey_500),
                            getButtonText(context.getString(R.string.reached_pickup))
                        )
                    }else{
                        swipeButton.resetSwipeButton(
                            context.resources.getColor(R.color.lorbera_orange_secondary),
                            context.resources.getColor(R.color.lorbera_orange),
                            getButtonText(context.getString(R.string.reached_pickup))
                        )
                    }
                }
                DriverState.CUSTOMER_BOARDED -> {
                    val bookingSession = viewModel.bookingSession
                    // The cast requires the button to be inflated with a NewTripActivity context,
                    // otherwise this throws ClassCastException.
                    bookingSession.verifyDayChange(context as NewTripActivity)
                    swipeButton.resetSwipeButton(
                        context.resources.getColor(R.color.lorbera_green_secondary),
                        context.resources.getColor(R.color.lorbera_green),
                        getButtonText(context.getString(R.string.customer_boarded))
                    )
                }
                DriverState.START_DAY_TRIP -> {
                    // Both day states hide the info screen before restyling the button.
                    viewModel.setInfoScreenVisibility(false)
                    swipeButton.resetSwipeButton(
                        context.resources.getColor(R.color.light_blue),
                        context.resources.getColor(R.color.app_primary_color),
                        getButtonText(java.lang.String.format(context.getString(R.string.start_trip_day), viewModel.bookingSession.getDay(null)))
                    )
                }
                DriverState.END_DAY_TRIP -> {
                    viewModel.setInfoScreenVisibility(false)
                    swipeButton.resetSwipeButton(context.resources.getColor(R.color.light_red),
                        context.resources.getColor(R.color.red),
                        getButtonText(java.lang.String.format(context.getString(R.string.end_trip_day), viewModel.bookingSession.getDay(null)))
                    )

                }
                DriverState.TRIP_OVER -> {
                    // The button is left as it was and the view model takes over.
                    viewModel.onTripOver(context)
                }
                DriverState.END_TRIP -> {
                    swipeButton.resetSwipeButton(context.resources.getColor(R.color.light_red),
                        context.resources.getColor(R.color.red),
                        getButtonText(context.getString(R.string.generate_bill_button_text))
                    )
                    // Only END_TRIP turns on the trip-end note card; no branch here turns it off.
                    viewModel.isCardviewTripEndNoteVisibility.set(true)
                }
                DriverState.ABANDON_TRIP -> {
                    // Abandoning keeps the previous state's label, without the arrow decoration,
                    // before ending the trip.
                    swipeButton.innerText = setButtonText(context, viewModel)
                    viewModel.onTripOver(context)
                }
                else -> {}
            }
        })

    }

    /**
     * Builds a plain label from previousState, not from the current state; for example, a
     * previousState of REACHED_PICKUP gives the reached_pickup string. TRIP_OVER, END_TRIP and
     * every unlisted state, including null, fall back to end_trip.
     */
    private fun setButtonText(context: Context, viewModel: NewTripActivityViewMode): String {
        when (viewModel.bookingSession.previousState) {
            DriverState.START_TRIP, DriverState.IDLE -> {
                return context.getString(R.string.start_trip)
            }
            DriverState.REACHED_PICKUP -> {
                return context.getString(R.string.reached_pickup)
            }
            DriverState.CUSTOMER_BOARDED -> {
                return context.getString(R.string.customer_boarded)
            }
            DriverState.START_DAY_TRIP -> {
                return java.lang.String.format(
                    context.getString(R.string.start_trip_day),
                    viewModel.bookingSession.getDay(null)
                )
            }
            DriverState.END_DAY_TRIP -> {
                return java.lang.String.format(
                    context.getString(R.string.end_trip_day),
                    viewModel.bookingSession.getDay(null)
                )
            }
            DriverState.TRIP_OVER, DriverState.END_TRIP -> {
                return context.getString(R.string.end_trip)
            }
            else -> {
                return context.getString(R.string.end_trip)
            }
        }
    }

    /**
     * Wraps the label in full-width arrows with two spaces on each side, so "Start" becomes "＞＞
     * Start  ＞＞".
     */
    private fun getButtonText(str: String): String {
        val stringBuilder =
            StringBuilder("＞＞").append("  ").append(str).append("  ").append("＞＞")
        return stringBuilder.toString()
    }

    @BindingAdapter("setStepviewState")
    @JvmStatic
    fun setStepviewState(stepView: StepView, stepViewState: ObservableField<DriverState>) {

        // A callback is registered each time the adapter is bound, and it reacts to every later
        // change of the field.
        stepViewState.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {

                // Step position for the current state; null leaves the step view where it is
                var index: Int? = when (stepViewState.get()) {
                    DriverState.IDLE, DriverState.START_TRIP -> 0
                    DriverState.REACHED_PICKUP -> 1
                    DriverState.CUSTOMER_BOARDED -> 2
                    DriverState.ABANDON_TRIP -> null
                    // TRIP_OVER maps to step 4 and END_TRIP to step 3, so the steps do not follow
                    // the order in which the branches are listed.
                    DriverState.TRIP_OVER -> 4
                    DriverState.END_TRIP -> 3
                    // Day states hide the step view and keep its current step; this adapter never
                    // sets it visible again.
                    DriverState.START_DAY_TRIP, DriverState.END_DAY_TRIP -> {
                        stepView.visibility = View.GONE
                        null
                    }
                    else -> 0
                }
                // A null index skips the move; otherwise the step view jumps straight to the step
                // with no animation.
                index?.let { stepView.go(it, false) }
            }
        })
    }

    @BindingAdapter("setButtonListner")
    @JvmStatic
    fun setButtonListner(swipeButton: SwipeButton, iOnTripActivityHandler: IOnTripActivityHandler) {

        // The button is deactivated and sent back before the handler runs, so the handler sees it
        // already reset and the button takes the next swipe.
        swipeButton.setOnSwipeProceedListener { button ->
            swipeButton.deactivateButton()
            swipeButton.moveButtonBack()
            // The handler receives the button instance that the listener was called with.
            iOnTripActivityHandler.onSwipeButtonSwipe(button)
        }
    }

}
