/*
 * Plays a session-specific sequence of instruction slides, each shown as an image with one or two
 * title lines and read aloud by text-to-speech in Hindi or English, depending on the device
 * locale. The session code from the launching intent picks which of four slide lists in the view
 * model's response is used. slide_count indexes into that list and is shared by every method. Each
 * slide goes through setTripStartContents, which fills the views and arms an auto-proceed timer,
 * then ttsInitialized, which speaks the text and starts a per-second progress bar whose final tick
 * advances slide_count and re-enables the button. A button press or a timer firing repeats this
 * for the next slide until the count is reached, at which point the screen returns RESULT_OK and
 * finishes.
 */
package com.dorleren.ui.activities

import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.lorbera.driver.app.R
import com.lorbera.driverapp.models.entities.VISlideRow
import com.lorbera.utils.AppLogger
import com.dorleren.ui.viewmodel.TripVisualInstructionViewModel
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * Slide state lives in fields changed on the main thread, except progressRun and progressStatus,
 * which the progress worker thread also reads or writes.
 */
class NpsImprovmentActivity : AppCompatActivity() {

    /**
     * Current speech engine; ttsInitialized and onProceedBtnClicked stop and shut down the
     * existing instance before assigning a new one.
     */
    private var myTTS: TextToSpeech? = null
    /**
     * Slide totals for sessions 11 to 14, copied from the response; each is compared against
     * slide_count to choose between showing a slide and finishing.
     */
    private var trip_start_slide_count: Int = 0
    private var reached_pickup_slide_count: Int = 0
    private var cust_boarded_slide_count: Int = 0
    private var end_trip_slide_count: Int = 0
    /**
     * Index of the shown slide in vISlideRow; it is only incremented by the final progress tick,
     * so for three slides it takes the values 0, 1, 2 and then 3, which ends the sequence.
     */
    private var slide_count: Int = 0
    /**
     * Duration of the current slide in seconds, read from the slide row; it serves as both the
     * progress bar maximum and the number of ticks.
     */
    private var timeSec: Int = 0
    /**
     * Auto-proceed timer, recreated for every shown slide by startTimer and cancelled by
     * stoptimertask.
     */
    var timer: Timer? = null
    var timerTask: TimerTask? = null
    /**
     * Created during construction on the main thread, so timer callbacks posted through it run on
     * the UI thread.
     */
    val timer_handler: Handler = Handler()
    /**
     * Voice text of the current slide; populateViewEn and populateViewHn overwrite it, and
     * onProceedBtnClicked passes it to ttsInitialized.
     */
    var message: String = "this is just a test demo trail run!"
    /**
     * Last tick value written by the progress worker thread; it is reset to 0 on each new progress
     * run and in onDestroy.
     */
    private var progressStatus = 0
    /**
     * Generation counter for progress runs; each setProgressBar call increments it, and older
     * worker threads and their pending posts stop acting once their captured value no longer
     * matches. It is volatile so the worker thread sees the increment.
     */
    @Volatile private var progressRun = 0

    private lateinit var tripVisualInstructionViewModel: TripVisualInstructionViewModel
    /**
     * Session code from the SESSION extra, default 0; only 11, 12, 13 and 14 select a slide list,
     * and any other value matches none of the session branches.
     */
    private var session: Int = 0
    var mostRecentUtteranceID: String? = null
    var tv_title: TextView? = null
    var tv_title_secondary: TextView? = null
    var iv_image: ImageView? = null
    var btn_proceed: Button? = null
    var progressBar: ProgressBar? = null
    /**
     * Set once the data request fails; afterwards a button press just returns RESULT_OK instead of
     * starting speech.
     */
    var network_unreachable: Boolean = false
    /**
     * Slide list for the current session, assigned in the data observer before
     * setTripStartContents first reads it.
     */
    private lateinit var vISlideRow: List<VISlideRow>

    companion object {
        const val RESULT_CODE = 555
    }

    /**
     * Binds views, reads the session, starts the data request and registers observers; the slide
     * sequence only begins when tripVIData delivers status 200 or 101.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nps_improvment)
        tripVisualInstructionViewModel = ViewModelProvider(this).get(TripVisualInstructionViewModel::class.java)
        progressBar = findViewById(R.id.trip_visual_intro_progressBar)
        tv_title = findViewById(R.id.trip_visual_intro_tv_title)
        tv_title_secondary = findViewById(R.id.trip_visual_intro_tv_title_secondary)
        iv_image = findViewById(R.id.trip_visual_intro_iv_image)
        btn_proceed = findViewById(R.id.trip_visual_intro_btn_pre)
        session = intent.getIntExtra("SESSION",0)
        // First locale of the current configuration; a language tag containing hi, such as hi-IN,
        // selects the Hindi fields in the branches below.
        val locale = ConfigurationCompat.getLocales(resources.configuration)[0]
        tripVisualInstructionViewModel.getTripVisualInstrcData()

        tripVisualInstructionViewModel.tripVIData.observe(this, { response ->
            if (response.statusCode == 200 || response.statusCode == 101) {
                // All four totals are stored whatever the session, but only the one matching
                // session is consulted later.
                trip_start_slide_count = response.tripSession.tripStart.slideCount
                reached_pickup_slide_count = response.tripSession.reachedPickUp.slideCount
                cust_boarded_slide_count = response.tripSession.customerBoarded.slideCount
                end_trip_slide_count = response.tripSession.endTrip.slideCount

                if (session == 11) {
                    vISlideRow = response.tripSession.tripStart.slides
                }

                if (session == 12) {
                    vISlideRow = response.tripSession.reachedPickUp.slides
                }

                if (session == 13) {
                    vISlideRow = response.tripSession.customerBoarded.slides
                }

                if (session == 14) {
                    vISlideRow = response.tripSession.endTrip.slides
                }

                // Shows slide slide_count (0 on first delivery) and arms the timer, or finishes at
                // once when the session's count is 0 or already reached.
                setTripStartContents()
                // Returning here keeps the code below from indexing slides at slide_count after
                // setTripStartContents has already finished the activity, for example with a count
                // of 0.
                if (isFinishing) return@observe

                // Speaks the shown slide's voice text; below API 21 the English field is always
                // used, because the locale tag is only checked on newer versions.
                if (session == 11) {
                    if (SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (locale.toLanguageTag().contains("hi")) {
                            ttsInitialized(response.tripSession.tripStart.slides[slide_count].messageVoiceHi)
                        } else {
                            ttsInitialized(response.tripSession.tripStart.slides[slide_count].messageVoiceEn)
                        }
                    }else{
                        ttsInitialized(response.tripSession.tripStart.slides[slide_count].messageVoiceEn)
                    }
                }

                if (session == 12) {
                    if (SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (locale.toLanguageTag().contains("hi")) {
                            ttsInitialized(response.tripSession.reachedPickUp.slides[slide_count].messageVoiceHi)
                        } else {
                            ttsInitialized(response.tripSession.reachedPickUp.slides[slide_count].messageVoiceEn)
                        }
                    }else{
                        ttsInitialized(response.tripSession.reachedPickUp.slides[slide_count].messageVoiceEn)
                    }
                }

                if (session == 13) {
                    if (SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (locale.toLanguageTag().contains("hi")) {
                            ttsInitialized(response.tripSession.customerBoarded.slides[slide_count].messageVoiceHi)
                        } else {
                            ttsInitialized(response.tripSession.customerBoarded.slides[slide_count].messageVoiceEn)
                        }
                    }else{
                        ttsInitialized(response.tripSession.customerBoarded.slides[slide_count].messageVoiceEn)
                    }
                }

                if (session == 14) {
                    if (SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (locale.toLanguageTag().contains("hi")) {
                            ttsInitialized(response.tripSession.endTrip.slides[slide_count].messageVoiceHi)
                        } else {
                            ttsInitialized(response.tripSession.endTrip.slides[slide_count].messageVoiceEn)
                        }
                    }else{
                        ttsInitialized(response.tripSession.endTrip.slides[slide_count].messageVoiceEn)
                    }
                }
            }
        })

        // On a failed request the button becomes an enabled blue go-back button, and
        // network_unreachable makes the next press leave with RESULT_OK.
        tripVisualInstructionViewModel.tripVIException.observe(this, { e ->
            AppLogger.LOG.info("nps improvement data failed "+ e.message)
            tv_title_secondary!!.text = getString(R.string.network_unreachable)
            btn_proceed!!.isEnabled = true
            network_unreachable = true
            if (SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                btn_proceed!!.backgroundTintList = resources.getColorStateList(R.color.lorbera_blue)
            }
            btn_proceed!!.text = resources.getString(R.string.txt_go_back)
        })

        // Button presses and the auto-proceed timer both go through onProceedBtnClicked.
        btn_proceed!!.setOnClickListener {
            onProceedBtnClicked()
        }

    }

    /**
     * Moves to the slide slide_count now points at by replacing the speech engine; once the new
     * engine reports success it greys and disables the button, shows the slide through
     * setTripStartContents and speaks its text. Only proceedNext re-enables the button, after the
     * progress run ends.
     */
    fun onProceedBtnClicked(){

        if (myTTS != null) {
            myTTS?.stop()
            myTTS?.shutdown()
        }
        if (!network_unreachable) {
            myTTS = TextToSpeech(this) { initStatus ->
                val ttsEngines: List<TextToSpeech.EngineInfo>? = myTTS?.engines

                // check for successful instantiation
                when {
                    // With no installed engines only a toast is shown; the button state and slide
                    // stay as they were.
                    myTTS != null && ttsEngines != null && ttsEngines.isEmpty() -> {
                        Toast.makeText(this@NpsImprovmentActivity, "No Engines Installed", Toast.LENGTH_LONG).show()
                    }
                    // Any other status while engines are present matches neither branch and does
                    // nothing.
                    initStatus == TextToSpeech.SUCCESS -> {

                        if (SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                            btn_proceed!!.backgroundTintList = resources.getColorStateList(R.color.lorbera_grey)
                        }
                        btn_proceed!!.text = resources.getString(R.string.tv_listner_to_instruction)
                        btn_proceed!!.isEnabled = false

                        // May finish the activity when slide_count has reached the total; the
                        // session checks below repeat that comparison, so speech only starts for a
                        // slide that exists.
                        setTripStartContents()
                        if (session == 11) {

                            if (slide_count < trip_start_slide_count) {
                                // message was just set by populateViewEn or populateViewHn inside
                                // setTripStartContents, so this speaks the slide that is now
                                // shown.
                                ttsInitialized(message)
                            } else {
                                if (myTTS != null) {
                                    myTTS?.stop() // Stop the tts engine
                                    myTTS?.shutdown() // Shutdown tts
                                }
                                // Reached when the last slide's progress run has completed, so the
                                // activity returns RESULT_OK.
                                setResult(RESULT_OK)
                                finish()
                            }
                        }

                        if (session == 12) {
                            if (slide_count < reached_pickup_slide_count) {
                                ttsInitialized(message)
                            } else {
                                if (myTTS != null) {
                                    myTTS?.stop() // Stop the tts engine
                                    myTTS?.shutdown() // Shutdown tts
                                }
                                setResult(RESULT_OK)
                                finish()
                            }
                        }

                        if (session == 13) {

                            if (slide_count < cust_boarded_slide_count) {
                                ttsInitialized(message)
                            } else {
                                if (myTTS != null) {
                                    myTTS?.stop() // Stop the tts engine
                                    myTTS?.shutdown() // Shutdown tts
                                }
                                setResult(RESULT_OK)
                                finish()
                            }
                        }

                        if (session == 14) {

                            if (slide_count < end_trip_slide_count) {
                                ttsInitialized(message)
                            } else {
                                if (myTTS != null) {
                                    myTTS?.stop() // Stop the tts engine
                                    myTTS?.shutdown() // Shutdown tts
                                }
                                setResult(RESULT_OK)
                                finish()
                            }
                        }
                    }
                }
            }
        }else{
            // After a failed data request the button acts as go back and returns RESULT_OK without
            // speech.
            setResult(RESULT_OK)
            finish()
        }

    }

    /**
     * Either displays slide slide_count for the current session or, once slide_count equals or
     * exceeds that session's total, stops speech and the timer and finishes with RESULT_OK. For a
     * count of 3, indices 0, 1 and 2 are displayed, and the call with slide_count 3 finishes.
     */
    fun setTripStartContents(){

        val locale = ConfigurationCompat.getLocales(resources.configuration)[0]

        if (session == 11) {

            if (slide_count < trip_start_slide_count) {

                /* When all slide contents are not displayed */
                startTimer()
                Log.d("TAG","CHECK SLIDES "+ slide_count +" : " + trip_start_slide_count)
                // Read before any speak call, so setProgressBar uses this slide's duration.
                timeSec = vISlideRow[slide_count].timeSEC
                if (SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (locale.toLanguageTag().contains("hi")) {
                        populateViewHn(vISlideRow[slide_count].linkUrlHi,vISlideRow[slide_count].messageHi,vISlideRow[slide_count].messageVoiceHi)
                    } else {
                        populateViewEn(vISlideRow[slide_count].linkUrlEn,vISlideRow[slide_count].messageEn,vISlideRow[slide_count].messageVoiceEn)
                    }
                }else{
                    populateViewEn(vISlideRow[slide_count].linkUrlEn,vISlideRow[slide_count].messageEn,vISlideRow[slide_count].messageVoiceEn)
                }
            } else {
                /* When all the slides completed then Destroy TTS Engine and TimerTask */
                if (myTTS != null) {
                    myTTS?.stop() // Stop the tts engine
                    myTTS?.shutdown() // Shutdown tts
                }
                // Cancelling here keeps the timer from calling onProceedBtnClicked again after
                // finish.
                stoptimertask()
                setResult(RESULT_OK)
                finish()
            }
        }

        // Same steps as session 11, using the reached-pickup total.
        if (session == 12) {

            if (slide_count < reached_pickup_slide_count) {

                /* When all slide contents are not displayed */
                startTimer()
                timeSec = vISlideRow[slide_count].timeSEC
                if (SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (locale.toLanguageTag().contains("hi")) {
                        populateViewHn(vISlideRow[slide_count].linkUrlHi,vISlideRow[slide_count].messageHi,vISlideRow[slide_count].messageVoiceHi)
                    } else {
                        populateViewEn(vISlideRow[slide_count].linkUrlEn,vISlideRow[slide_count].messageEn,vISlideRow[slide_count].messageVoiceEn)
                    }
                }else{
                    populateViewEn(vISlideRow[slide_count].linkUrlEn,vISlideRow[slide_count].messageEn,vISlideRow[slide_count].messageVoiceEn)
                }
            } else {
                /* When all the slides completed then Destroy TTS Engine and TimerTask */
                if (myTTS != null) {
                    myTTS?.stop() // Stop the tts engine
                    myTTS?.shutdown() // Shutdown tts
                }
                stoptimertask()
                setResult(RESULT_OK)
                finish()
            }
        }

        // Same steps as session 11, using the customer-boarded total.
        if (session == 13) {
            if (slide_count < cust_boarded_slide_count) {

                /* When all slide contents are not displayed */
                startTimer()
                timeSec = vISlideRow[slide_count].timeSEC
                if (SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (locale.toLanguageTag().contains("hi")) {
                        populateViewHn(vISlideRow[slide_count].linkUrlHi,vISlideRow[slide_count].messageHi,vISlideRow[slide_count].messageVoiceHi)
                    } else {
                        populateViewEn(vISlideRow[slide_count].linkUrlEn,vISlideRow[slide_count].messageEn,vISlideRow[slide_count].messageVoiceEn)
                    }
                }else{
                    populateViewEn(vISlideRow[slide_count].linkUrlEn,vISlideRow[slide_count].messageEn,vISlideRow[slide_count].messageVoiceEn)
                }
            } else {
                /* When all the slides completed then Destroy TTS Engine and TimerTask */
                if (myTTS != null) {
                    myTTS?.stop() // Stop the tts engine
                    myTTS?.shutdown() // Shutdown tts
                }
                stoptimertask()
                setResult(RESULT_OK)
                finish()
            }
        }

        // Same steps as session 11, using the end-trip total.
        if (session == 14) {
            if (slide_count < end_trip_slide_count) {

                /* When all slide contents are not displayed */
                startTimer()
                timeSec = vISlideRow[slide_count].timeSEC
                if (SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (locale.toLanguageTag().contains("hi")) {
                        populateViewHn(vISlideRow[slide_count].linkUrlHi,vISlideRow[slide_count].messageHi,vISlideRow[slide_count].messageVoiceHi)
                    } else {
                        populateViewEn(vISlideRow[slide_count].linkUrlEn,vISlideRow[slide_count].messageEn,vISlideRow[slide_count].messageVoiceEn)
                    }
                }else{
                    populateViewEn(vISlideRow[slide_count].linkUrlEn,vISlideRow[slide_count].messageEn,vISlideRow[slide_count].messageVoiceEn)
                }
            } else {
                /* When all the slides completed then Destroy TTS Engine and TimerTask */
                if (myTTS != null) {
                    myTTS?.stop() // Stop the tts engine
                    myTTS?.shutdown() // Shutdown tts
                }
                stoptimertask()
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Loads the slide image with Glide and splits the title on ~#~: A~#~B puts B in tv_title and A
     * in tv_title_secondary, and parts after a second marker are ignored. Without the marker the
     * secondary line is cleared. The third argument becomes message, and the callers pass the
     * voice text there rather than display text.
     */
    private fun populateViewEn(linkUrlEn: String?, titleEn: String, messageEn: String) {

        Glide.with(this)
            .load(linkUrlEn)
            .into(iv_image!!)

        if (titleEn.contains("~#~")){
            val tempArray = titleEn.split("~#~").toTypedArray()
            val heading_Hn = tempArray[0]
            val heading = tempArray[1]

            tv_title!!.text = tempArray[1]
            tv_title_secondary!!.text = tempArray[0]
        }else{
            tv_title_secondary!!.text = ""
            tv_title!!.text = titleEn
        }

        message = messageEn
    }

    /**
     * Hindi counterpart of populateViewEn, with the same title splitting and message assignment.
     */
    private fun populateViewHn(linkUrlHn: String?, titleHn: String, messageHn: String) {

        Glide.with(this)
            .load(linkUrlHn)
            .into(iv_image!!)

        if (titleHn.contains("~#~")){

            val tempArray = titleHn.split("~#~").toTypedArray()
            val heading_Hn = tempArray[0]
            val heading = tempArray[1]

            tv_title!!.text = tempArray[1]
            tv_title_secondary!!.text = tempArray[0]
        }else{
            tv_title_secondary!!.text = ""
            tv_title!!.text = titleHn
        }

        message = messageHn
    }

    /**
     * Shuts down the current engine and creates a new one, speaking the given text from its init
     * callback. The init status i is not examined; only an exception thrown inside leads to the
     * logged shutdown and a RESULT_OK finish.
     */
    private fun ttsInitialized(message: String) {

        val locale = ConfigurationCompat.getLocales(resources.configuration)[0]

        myTTS?.stop()
        myTTS?.shutdown()
        myTTS = TextToSpeech(this) { i ->

            if (SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                if (locale.toLanguageTag().contains("hi")) {
                    try {
                        // The Hindi language is set before speaking; QUEUE_FLUSH drops anything
                        // still queued on this engine.
                        myTTS?.language =Locale.forLanguageTag("hi")
                        myTTS?.speak(message, TextToSpeech.QUEUE_FLUSH, null)
                        // Progress starts as soon as speak is queued, not when speech ends, so
                        // slide timing depends only on timeSec.
                        setProgressBar()
                    }catch (e: Exception){

                        AppLogger.LOG.info("Error occurred in NPSImprovementActivity on myTTS.speak() HINDI1:  "+ e.message)

                        if (myTTS != null) {
                            myTTS?.stop() // Stop the tts engine
                            myTTS?.shutdown() // Shutdown tts
                        }
                        setResult(RESULT_OK)
                        finish()

                    }

                } else {
                    try {
                        // QUEUE_ADD appends to this freshly created engine's queue.
                        myTTS?.speak(message, TextToSpeech.QUEUE_ADD, null)
                        setProgressBar()
                    }catch (e: Exception){

                        AppLogger.LOG.info("Error occurred in NPSImprovementActivity on myTTS.speak() ENGLISH:  "+ e.message)

                        if (myTTS != null) {
                            myTTS?.stop() // Stop the tts engine
                            myTTS?.shutdown() // Shutdown tts
                        }
                        setResult(RESULT_OK)
                        finish()
                    }

                }
            } else  {
                try {
                    myTTS?.speak(message, TextToSpeech.QUEUE_ADD, null)
                    setProgressBar()
                }catch (e: Exception){

                    AppLogger.LOG.info("Error occurred in NPSImprovementActivity on myTTS.speak() < LOLLIPOP:  "+ e.message)

                    if (myTTS != null) {
                        myTTS?.stop() // Stop the tts engine
                        myTTS?.shutdown() // Shutdown tts
                    }
                    setResult(RESULT_OK)
                    finish()

                }
            }
        }
    }

    /**
     * Restarts the progress bar for the current slide: the maximum is timeSec, and a worker thread
     * posts ticks 1 to timeSec one second apart. With timeSec 5, the tick 5 post increments
     * slide_count and calls proceedNext. With timeSec 0 or less the loop body never runs, so the
     * slide is not advanced through this path.
     */
    private fun setProgressBar() {

        Log.d("TAG","CHECK GIVEN TIME IN SEC : "+ timeSec)
        progressBar!!.progress = 0
        progressBar!!.max = timeSec
        // A Handler built with no arguments binds to the looper of the calling thread, where the
        // posted progress updates then run.
        val handler = Handler()
        progressStatus = 0

        // Bumping the generation makes any earlier worker loop exit and turns its queued posts
        // into no-ops, so only the latest run can advance slide_count.
        val run = ++progressRun
        val total = timeSec
        Thread(Runnable {
            var current = 0
            // Checks the generation before each tick, so a replaced run stops within about one
            // second.
            while (run == progressRun && current < total) {
                current += 1
                progressStatus = current
                val shown = current
                handler.post {
                    if (run == progressRun) {
                        progressBar!!.setProgress(shown)
                        // Each post carries the tick value it was posted with, so only the final
                        // tick of the current run advances the slide.
                        if (shown == total){
                            slide_count += 1
                            proceedNext()
                        }
                    }
                }

                try {
                    // One tick per second, matching the units of timeSec.
                    Thread.sleep(1000)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }).start()
    }

    /**
     * Re-enables the button as a blue proceed button; the next press or timer firing shows slide
     * slide_count.
     */
    fun proceedNext(){

        btn_proceed!!.isEnabled = true
        if (SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            btn_proceed!!.backgroundTintList = resources.getColorStateList(R.color.lorbera_blue)
        }
        btn_proceed!!.text = resources.getString(R.string.tv_proceed)

    }

    /**
     * Cancels the auto-proceed timer, resets the progress values and releases the speech engine.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppLogger.LOG.info("-----:------NpsImprovmentActivity onDestroy-----:------")
        stoptimertask()
        progressBar!!.progress = 0
        progressStatus = 0
        myTTS?.stop()
        myTTS?.shutdown()
    }

    /**
     * Back is honoured only when the session's slides are used up and the button is enabled; in
     * every other state, including sessions outside 11 to 14, the press is ignored.
     */
    override fun onBackPressed() {
        AppLogger.LOG.info("-----:------NpsImprovmentActivity onBackPressed-----:------")

        if(session == 11){
            if (slide_count >= trip_start_slide_count) {
                if (btn_proceed!!.isEnabled) {
                    myTTS?.stop()
                    myTTS?.shutdown()
                    super.onBackPressed()
                }
            }
        }

        if(session == 12){
            if (slide_count >= reached_pickup_slide_count) {
                if (btn_proceed!!.isEnabled) {
                    myTTS?.stop()
                    myTTS?.shutdown()
                    super.onBackPressed()
                }
            }
        }

        if(session == 13){
            if (slide_count >= cust_boarded_slide_count) {
                if (btn_proceed!!.isEnabled) {
                    myTTS?.stop()
                    myTTS?.shutdown()
                    super.onBackPressed()
                }
            }
        }

        if(session == 14){
            if (slide_count >= end_trip_slide_count) {
                if (btn_proceed!!.isEnabled) {
                    myTTS?.stop()
                    myTTS?.shutdown()
                    super.onBackPressed()
                }
            }
        }

    }

    /**
     * Arms auto-proceed: the first onProceedBtnClicked call comes 25 s after the slide is shown
     * and repeats every 36 s, whatever timeSec is, until the next slide restarts the timer or
     * stoptimertask cancels it.
     */
    fun startTimer() {
        /* Stop the timer tasks if it is already running */
        stoptimertask()

        /* Create a new timer or Recreate it for new slide contents */
        timer = Timer()

        /* Update the timer value to the timerTask */
        /* Request updates at corresponding milisec */
        initializeTimerTask()
        timer!!.schedule(timerTask, 25000, 36000)
    }

    /**
     * Cancels and clears the timer; timerTask stays assigned and is replaced on the next
     * startTimer.
     */
    fun stoptimertask() {
        /* If the timer is null already then there is no need to stop it again */
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
    }

    /**
     * The task runs on the Timer's background thread, so it posts to timer_handler to run
     * onProceedBtnClicked on the main thread, where views are changed.
     */
    fun initializeTimerTask() {
        timerTask = object : TimerTask() {
            override fun run() {
                timer_handler.post(Runnable {
                    onProceedBtnClicked()
                })
            }
        }
    }
}
