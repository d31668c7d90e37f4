/*
 * Holds the fixed bilingual text and image locations for an in-app guide that walks a driver
 * through six screens: home, assigned trips, start trip, billing, partner booking request and
 * booking history. Every text entry comes as a pair, an English constant ending in ENG and a Hindi
 * one ending in HINDI, so the language is chosen by suffix and the screen by the middle part of
 * the name. Body constants are numbered by paragraph order, and the screens have different
 * paragraph counts, so code reading them must not expect every BODYn for every screen to exist.
 * The object keeps no state and has no methods.
 */
package com.dorleren.utils

/**
 * A Kotlin object is a single shared instance, and every member here is a const val, so each value
 * is a compile-time String that the compiler inlines into the code that reads it rather than
 * fetching it from this object at run time.
 */
object AppGuideConstants {

    //Header Data
    const val HEADER_HOME_ENG = "Lorbera Home Page"
    /**
     * Each header has its HINDI twin on the line right after its ENG line; six screens give twelve
     * header constants in all, and the same six screen keys (HOME, ASSIGNED_TRIP, BILLING,
     * PARTNER_REQ, BOOKING_HISTORY, START_TRIP) recur in the later groups.
     */
    const val HEADER_HOME_HINDI = "सावरी होम पेज"
    const val HEADER_ASSIGNED_TRIP_ENG = "Assigned Trips"
    const val HEADER_ASSIGNED_TRIP_HINDI = "असाइन की गई ट्रिप्स"
    const val HEADER_BILLING_ENG = "Trip Billing"
    const val HEADER_BILLING_HINDI = "ट्रिप बिलिंग"
    const val HEADER_PARTNER_REQ_ENG = "Partner Booking Request"
    const val HEADER_PARTNER_REQ_HINDI = "पार्टनर बुकिंग अनुरोध"
    const val HEADER_BOOKING_HISTORY_ENG = "Booking History"
    const val HEADER_BOOKING_HISTORY_HINDI = "बुकिंग इतिहास"
    const val HEADER_START_TRIP_ENG = "Start Trip"
    const val HEADER_START_TRIP_HINDI = "ट्रिप शुरू करें"

    //Body 1 Data
    const val BODY1_HOME_ENG = "Lorbera home page performs as the Driver's Dashboard for operating and managing booking activities"
    /**
     * Body 1 and Body 2 are the only paragraph groups with an entry for all six screens, again as
     * one ENG and one HINDI constant per screen.
     */
    const val BODY1_HOME_HINDI = "सवारी होम पेज बुकिंग गतिविधियों के संचालन और प्रबंधन के लिए ड्राइवर के डैशबोर्ड के रूप में कार्य करता है"

    const val BODY1_ASSIGNED_TRIP_ENG = "'Assigned Trip' at the home page shows the number of booking have been assigned to the user."
    const val BODY1_ASSIGNED_TRIP_HINDI = "होम पेज पर 'Assigned Trip' से पता चलता है कि बुकिंग की संख्या उपयोगकर्ता को सौंपी गई है।"

    const val BODY1_START_TRIP_ENG = "Digit 1 on 'Upcoming Trip' button shows that you have a trip to start."
    const val BODY1_START_TRIP_HINDI = "'Upcoming Trip' बटन पर अंक 1 दर्शाता है कि आपके पास यात्रा शुरू करने के लिए है"

    const val BODY1_BILLING_ENG = "Once trip ended successfully the billing page will open, where 1-2 edit fields will be appear depend on trip type, will not appear in Transfer booking type or if local or one way 1 day trip booking ended before 10pm"
    const val BODY1_BILLING_HINDI = "एक बार ट्रिप सफलतापूर्वक समाप्त हो जाने पर बिलिंग पेज खुल जाएगा, जहां 1-2 एडिट फील्ड दिखाई देंगे, ट्रिप टाइप पर निर्भर करेगा, ट्रांसफर बुकिंग टाइप में नहीं दिखेगा या लोकल या वन वे 1 दिन ट्रिप बुकिंग 10 बजे से पहले"

    const val BODY1_PARTNER_REQ_ENG = "To access partner request page click on 'Cab is Free? Request a Booking' button on home page."
    const val BODY1_PARTNER_REQ_HINDI = "पार्टनर रिक्वेस्ट पेज को एक्सेस करने के लिए 'Cab is Free? Request a Booking' बटन दबाएँ।"

    const val BODY1_BOOKING_HISTORY_ENG = "To access booking history page click on the 3 dots on top right corner of the home page, and select 'History' option"
    const val BODY1_BOOKING_HISTORY_HINDI = "बुकिंग इतिहास पेज तक पहुंचने के लिए होम पेज के ऊपरी दाएं कोने पर 3 डॉट्स पर क्लिक करे,और 'History' विकल्प चुनें"


    //Body 2 Data
    const val BODY2_HOME_ENG =
        "On the top of the home page shows the name of the app and 2 clickable buttons. 1 - the bell icon to view notifications and driver alerts, 2 - menu option to access booking history page and call option."
    /**
     * Quoted button and screen names such as 'Done' or 'Start for Pick up' stay in English inside
     * the Hindi strings too, so both variants spell those labels the same way.
     */
    const val BODY2_HOME_HINDI =
        "होम पेज के शीर्ष पर ऐप का नाम और 2 क्लिक करने योग्य बटन दिखाई देते हैं। 1 - नोटिफिकेशन और ड्राइवर अलर्ट देखने के लिए बेल आइकॉन, 2 - मेनू विकल्प बुकिंग इतिहास पृष्ठ और कॉल विकल्प तक पहुँचने के लिए है"

    const val BODY2_ASSIGNED_TRIP_ENG =
        "On entering assigned booking page you can see booking details of the trips that are assigned, swipe right to view more if there is more than 1 booking."
    const val BODY2_ASSIGNED_TRIP_HINDI =
        "assigned booking page में प्रवेश करने पर आप असाइन की गई यात्राओं का बुकिंग विवरण देख सकते हैं, 1 से अधिक बुकिंग होने पर अधिक देखने के लिए दाएं स्वाइप करें।"

    const val BODY2_START_TRIP_ENG = "On entering trip page you can see 'Start for Pick up' button and trip details below."
    const val BODY2_START_TRIP_HINDI = "trip page में प्रवेश करने पर आप 'Start for Pick up' बटन और नीचे यात्रा विवरण देख सकते हैं।"

    const val BODY2_BILLING_ENG = "Once bill is generated and shown on the screen, click on 'Done' button to end the session and go back to the home page."
    const val BODY2_BILLING_HINDI = "एक बार जब बिल जनरेट हो जाता है और स्क्रीन पर दिखाई देता है, तो सत्र समाप्त करने के लिए 'Done' बटन पर क्लिक करें और होम पेज पर वापस जाएं।"

    const val BODY2_PARTNER_REQ_ENG = "You can submit your request by following below steps."
    const val BODY2_PARTNER_REQ_HINDI = "आप नीचे दिए गए चरणों का पालन करके अपना अनुरोध सबमिट कर सकते हैं।"

    /**
     * The 10 here is only wording inside the text; nothing in this object limits how many bookings
     * a screen lists.
     */
    const val BODY2_BOOKING_HISTORY_ENG = "In the booking history page you can see the last 10  booking details, consist of 'Booking ID', 'Itinerary', 'Pickup Date', 'Trip type' and 'Cash Collected' also customer rating and feedback will be shown if available. "
    const val BODY2_BOOKING_HISTORY_HINDI = "बुकिंग इतिहास पृष्ठ में आप पिछले 10 बुकिंग विवरण देख सकते हैं, जिसमें 'बुकिंग आईडी', 'यात्रा कार्यक्रम', 'पिकअप तिथि', 'ट्रिप प्रकार' और 'नकद एकत्रित' शामिल हैं, ग्राहक रेटिंग और प्रतिक्रिया उपलब्ध होने पर दिखाई जाएगी।"


    //Body 3 Data
    const val BODY3_HOME_ENG =
        "In the bottom of the home page 3 button with icons are there, 1 - 'RULES' which the basic rules and regulations for the drivers to apply. 2 - 'DEMO' it will show video demonstration of the app. 3 - 'GUIDE' It contains step wise guide of how to use App and the various features that it has."
    /**
     * Body 3 exists for only four screens: home, start trip, billing and partner request; assigned
     * trips and booking history stop at Body 2, giving them two paragraphs each.
     */
    const val BODY3_HOME_HINDI =
        "होम पेज के निचले भाग में आइकन के साथ 3 बटन हैं, 1 - 'RULES' जो ड्राइवरों के लिए लागू करने के लिए बुनियादी नियम और कानून हैं। 2 - 'DEMO' यह ऐप के वीडियो प्रदर्शन के लिए उपयोगकर्ता को यूट्यूब पेज पर ले जाएगा। 3 - 'GUIDE' इसमें ऐप का उपयोग कैसे करें और इसकी विभिन्न विशेषताओं के बारे में चरणबद्ध मार्गदर्शिका शामिल है।"

    const val BODY3_START_TRIP_ENG = "To start the trip, right swipe the 'Start for Pick up'  button, the button will change to 'Reached Pickup'. Before swiping for reached pickup you need to wait for minimum 3 minutes"
    const val BODY3_START_TRIP_HINDI = "ट्रिप शुरू करने के लिए 'Start for Pick up' बटन को राइट स्वाइप करें, बटन 'Reached Pickup' में बदल जाएगा। पहुँचे हुए पिकअप के लिए स्वाइप करने से पहले आपको कम से कम ३ मिनट तक प्रतीक्षा करनी होगी"

    /**
     * Billing ends at this Body 3 pair, so the billing guide has three paragraphs in total.
     */
    const val BODY3_BILLING_ENG = "For some technical reason if bill couldn't generate, you can reach to the help line number 9000000000 to update the billing process manually"
    const val BODY3_BILLING_HINDI = "यदि किसी तकनीकी कारण से बिल जेनरेट नहीं हो पाता है, तो आप बिलिंग प्रक्रिया को मैन्युअल रूप से अपडेट करने के लिए हेल्प लाइन नंबर 9000000000 पर पहुंच सकते हैं।"

    const val BODY3_PARTNER_REQ_ENG = "Enter all the details to create a new request. The cost of this booking will be displayed to you."
    const val BODY3_PARTNER_REQ_HINDI = "एक नया अनुरोध बनाने के लिए सभी विवरण दर्ज करें। इस बुकिंग की लागत आपको प्रदर्शित की जाएगी।"


    //Body 4 Data
    const val BODY4_HOME_ENG = "'Facing issue with the app? Send a report to Lorbera' In case any issue while operating the app user can click on this option to submit app internal report to the tech team."
    /**
     * From Body 4 on, only home, start trip and partner request continue; a name such as
     * BODY4_BILLING has no constant behind it.
     */
    const val BODY4_HOME_HINDI = "'Facing issue with the app? Send a report to Lorbera' यदि ऐप को संचालित करते समय कोई समस्या आती है तो उपयोगकर्ता तकनीकी टीम को ऐप आंतरिक रिपोर्ट जमा करने के लिए इस विकल्प पर क्लिक कर सकता है।"

    const val BODY4_START_TRIP_ENG = "To reach pickup location you can follow the map in the app or click on 'Blue arrow' button right side below the swipe button."
    const val BODY4_START_TRIP_HINDI = "पिकअप लोकेशन तक पहुंचने के लिए आप ऐप में मैप को फॉलो कर सकते हैं या स्वाइप बटन के ठीक नीचे 'ब्लू एरो' बटन पर क्लिक कर सकते हैं"

    const val BODY4_PARTNER_REQ_ENG = "After submitting a request, you can see your requests under ‘Active Request’. You can ‘cancel’ an active request or ‘edit’ the request until no booking is found."
    const val BODY4_PARTNER_REQ_HINDI = "एक अनुरोध सबमिट करने के बाद, आप 'Active Request’ के अंतर्गत अपने अनुरोध देख सकते हैं। आप किसी सक्रिय अनुरोध को 'cancel' कर सकते हैं या कोई बुकिंग न मिलने तक अनुरोध को 'edit' कर सकते हैं।"


    //Body 5 Data
    const val BODY5_HOME_ENG =
        "Lorbera home page center consists of 3-4 buttons depending on whether you are attached with Lorbera directly or if you have come through Vendor to Lorbera. If you are attached with Lorbera directly, 'Get More Bookings' button will appear as the 4th button, else 3 buttons will be there, 1 - 'Assigned Trips', 2 - 'Upcoming Trip', 3 - 'Cab is Free? Request a Booking'. The number indicators on the buttons tells the number of contents it contains."
    /**
     * Body 5 is the last paragraph for home and partner request, so each of those two screens has
     * five paragraphs in total.
     */
    const val BODY5_HOME_HINDI =
        "सावरी होम पेज सेंटर में 3-4 बटन होते हैं जो इस बात पर निर्भर करता है कि आप सीधे सावरी से जुड़े हैं या आप विक्रेता के माध्यम से सावरी में आए हैं। यदि आप सावरी से सीधे जुड़े हुए हैं, तो Get More Bookings' बटन चौथे बटन के रूप में दिखाई देगा, अन्यथा 3 बटन होंगे, 1 - 'Assigned Trips', 2 - 'Upcoming Trip', 3 - 'Cab is Free? Request a Booking'।बटनों पर संख्या संकेतक इसमें शामिल सामग्री की संख्या बताते हैं।"

    const val BODY5_START_TRIP_ENG = "Once reach to the pickup location, upload photo of driver wearing mask and sanitizer present in the car"
    const val BODY5_START_TRIP_HINDI = "पिकअप लोकेशन पर पहुंचने के बाद कार में मौजूद मास्क पहने ड्राइवर की फोटो और सैनिटाइजर  की फोटो अपलोड करें"

    const val BODY5_PARTNER_REQ_ENG = "For any queries, please reach out to our local ops team."
    const val BODY5_PARTNER_REQ_HINDI = "किसी भी प्रश्न के लिए, कृपया हमारी स्थानीय ऑप्स टीम से संपर्क करें।"


    //Body 6 Data
    const val BODY6_START_TRIP_ENG = "After customer is boarded in car, swipe right to the 'Customer Boarded' button, fill the destination in search location bar and start your journey."
    /**
     * Bodies 6 and 7 exist only for the start trip screen, which therefore has seven paragraphs,
     * the longest sequence in this object; the Body 7 text ends by pointing the driver to the
     * billing page, whose own paragraphs sit under the BILLING keys.
     */
    const val BODY6_START_TRIP_HINDI = "ग्राहक के कार में सवार होने के बाद, 'Customer Boarded' बटन पर दाईं ओर स्वाइप करें, search location bar में गंतव्य भरें और अपनी यात्रा शुरू करें।"


    //Body 7 Data
    const val BODY7_START_TRIP_ENG = "Right swipe the 'End Trip' button to finish current the trip, and wait for the billing page to open"
    const val BODY7_START_TRIP_HINDI = "वर्तमान यात्रा समाप्त करने के लिए 'End Trip' बटन को राइट स्वाइप करें, और बिलिंग पेज के खुलने की प्रतीक्षा करें"


    //Images
    const val IMAGE1_HOME = "file:///android_asset/images/home_img1.jpg";
    const val IMAGE1_ASSIGNED_TRIP = "file:///android_asset/images/booking_details_img1.jpg"
    const val IMAGE1_START_TRIP = "file:///android_asset/images/pic1.png"
    /**
     * This entry and IMAGE2_BILLING point into a gif folder instead of images, so whatever renders
     * them has to handle GIF files and not only JPEG and PNG.
     */
    const val IMAGE2_START_TRIP = "file:///android_asset/gif/gip2.gif"
    const val IMAGE3_START_TRIP = "file:///android_asset/images/pic5.png"
    const val IMAGE1_BILLING = "file:///android_asset/images/pic6.png"
    const val IMAGE2_BILLING = "file:///android_asset/gif/gip4.gif"
    /**
     * Partner request has four images, the most of any screen; home and assigned trips have one
     * each, start trip has three, and billing and booking history have two each, always numbered
     * from 1 after the IMAGE prefix.
     */
    const val IMAGE1_PARTNER_REQ = "file:///android_asset/images/partner_req_1.jpg"
    const val IMAGE2_PARTNER_REQ = "file:///android_asset/images/partner_req_2.jpg"
    const val IMAGE3_PARTNER_REQ = "file:///android_asset/images/partner_req_3.jpg"
    const val IMAGE4_PARTNER_REQ = "file:///android_asset/images/partner_req_4.jpg"
    const val IMAGE1_BOOKING_HISTORY = "file:///android_asset/images/booking_history_img1.jpg"
    const val IMAGE2_BOOKING_HISTORY = "file:///android_asset/images/booking_history_img2.jpg"

}
