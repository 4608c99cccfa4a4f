/*
 * Supplies shared UI text, colour codes and index-based lookup tables to the rest of the app as
 * plain static fields, read directly through the class name; the class declares no methods. Most
 * text is written as Unicode escapes in the Bengali block (U+0980 to U+09FF), with some plain
 * English labels and a closing group in the Tamil block (U+0B80 to U+0BFF). The arrays are
 * positional tables: callers pick an entry by index, so each array's order and length are what
 * callers rely on. The lengths are 20 colours, 12 entries in each of the two zodiac-name arrays,
 * the letter groups and the months, 28 tithi names and 18 horoscope categories. Literals with
 * equal text are pooled by the JVM, so pairs such as festival and festivalLabel start as one
 * instance, but assigning to one field leaves the other unchanged.
 */
package com.brimetro.bengali.calendar.panjika.constants;

/**
 * Holds the app's display text, colours and fixed lookup arrays as static fields. No field is
 * final, so an assignment anywhere changes what every later reader sees, and each array can also
 * be changed element by element. Static initialisers run top to bottom, which
 * notificationTimeMessage depends on. Further down, tithiNames holds 28 entries in two runs of 14.
 * Entry i ends with the number i % 14 + 1, written in the same digits as digit0 to digit9. So
 * index 13 shows 14 and index 14 starts again at 1, giving valid indexes 0 to 27.
 */
public class PanjikaStrings {

    /**
     * The compiler turns each escape into one char before parsing, so every escape must keep
     * exactly four hex digits after the backslash and u; a shorter or mistyped escape is a compile
     * error, not a wrong character at run time.
     */
    public static String noInternetMessage = "\u0995\u09cb\u09a8 \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0985\u09cd\u09af\u09be\u0995\u09cd\u09b8\u09c7\u09b8 \u09a8\u09c7\u0987 \u09a1\u09c7\u099f\u09be \u09ac\u09be \u0993\u09af\u09bc\u09be\u0987\u09ab\u09be\u0987 \u099a\u09be\u09b2\u09c1 \u0995\u09b0\u09c1\u09a8 \u09a6\u09af\u09bc\u09be \u0995\u09b0\u09c7";
    public static String noDataLoadedMessage = "\u09b0\u09be\u09b6\u09bf \u09a1\u09c7\u099f\u09be \u09b2\u09cb\u09a1 \u09b9\u099a\u09cd\u099b\u09c7...";
    public static String pleaseWaitMessage = "\u0985\u09a8\u09c1\u0997\u09cd\u09b0\u09b9\u09aa\u09c2\u09b0\u09cd\u09ac\u0995 \u0985\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a8...";
    public static String noNoteMessage = "\u0986\u09aa\u09a8\u09bf \u098f\u0996\u09a8\u0993 \u0995\u09cb\u09a8 \u09a8\u09cb\u099f \u0986\u099b\u09c7...";
    /**
     * These two messages are plain ASCII English, while the nearby note messages (noNoteMessage,
     * noteSaveMessage) are Bengali escapes, so a screen that shows both kinds mixes scripts.
     */
    public static String inputAllFieldsMessage = "Please Input all the fields...";
    public static String noteAddedMessage = "Note Added Successfully...";
    public static String goodIntent = "\u09ad\u09be\u09b2 \u0989\u09a6\u09cd\u09a6\u09c7\u09b6\u09cd\u09af";
    public static String festival = "\u0989\u09ce\u09b8\u09ac";
    public static String todayHasNoteMessage = "\u0986\u099c \u0986\u09aa\u09a8\u09be\u09b0 \u098f\u0995\u099f\u09bf \u09a8\u09cb\u099f \u0986\u099b\u09c7";
    public static String todayFullMoonMessage = "\u0986\u099c \u09aa\u09c2\u09b0\u09cd\u09a3 \u099a\u09be\u0981\u09a6";
    public static String todayThirtyThreeMessage = "\u0986\u099c \u09a4\u09c7\u09a4\u09cd\u09b0\u09bf\u09b6";
    public static String todayOneDayMessage = "\u0986\u099c \u098f\u0995\u099f\u09bf \u09a6\u09bf\u09a8";
    public static String todayNewMoonMessage = "\u0986\u099c \u09a8\u09a4\u09c1\u09a8 \u099a\u09be\u0981\u09a6";
    public static String todayHoroscope = "\u0986\u099c\u0995\u09c7\u09b0 \u099c\u09a8\u09cd\u09ae\u09aa\u09a4\u09cd\u09b0\u09bf\u0995\u09be";
    public static String donateUsMessage = "\u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u09a6\u09be\u09a8 \u0995\u09b0\u09c1\u09a8";
    /**
     * digit0 to digit9 sit on ten consecutive code points, U+09E6 to U+09EF, so the glyph for a
     * decimal digit n is the char at U+09E6 plus n. A multi-digit number is written one digit at a
     * time: 14 becomes digit1 followed by digit4, and 0 is digit0 alone. The same code points
     * appear inside tithiNames and notificationTimeMessage.
     */
    public static String digit0 = "\u09e6";
    public static String digit1 = "\u09e7";
    public static String digit2 = "\u09e8";
    public static String digit3 = "\u09e9";
    public static String digit4 = "\u09ea";
    public static String digit5 = "\u09eb";
    public static String digit6 = "\u09ec";
    public static String digit7 = "\u09ed";
    public static String digit8 = "\u09ee";
    public static String digit9 = "\u09ef";

    /**
     * Holds 20 entries, so valid indexes are 0 to 19. Entries come in two lengths: a hash plus six
     * hex digits (indexes 0 to 5 and 17 to 19), and a hash plus eight hex digits (indexes 6 to
     * 16), each of which begins with ff after the hash. Any parser reading this table must accept
     * both lengths; a parser that allows only six digits will fail on index 6 onward.
     */
    public static String[] colorHexValues ={"#b53f41",
            "#da0c0f",
            "#9f3034",
            "#7b4d4d",
            "#ffbc40",
            "#d9d9d9",
            "#ff00796b",
            "#ff00695c",
            "#ff3367d6",  "#ff2a56c6", "#ff303f9f","#ff283593", "#ff7b1fa2", "#ff6a1b9a", "#ffc2185b", "#ffad1457", "#ffc53929","#ffedc0", "#ffffff", "#000000"};
    /**
     * Uses the same escape sequence as holidayLabel, so the two compare equal unless one is
     * reassigned.
     */
    public static String chhutiDayLabel = "\u099b\u09c1\u099f\u09bf\u09b0 \u09a6\u09bf\u09a8";
    public static String bhal = "\u09ad\u09be\u09b2";
    public static String noteSaveMessage = "\u0986\u09aa\u09a8\u09be\u09b0 \u09a8\u09cb\u099f \u09b8\u09ab\u09b2\u09ad\u09be\u09ac\u09c7 \u09b8\u0982\u09b0\u0995\u09cd\u09b7\u09a3 \u0995\u09b0\u09be \u09b9\u09af\u09bc\u09c7\u099b\u09c7...";
    /**
     * Same letters as ekadashi below, but ekadashi ends with a space, so
     * ekadashiName.equals(ekadashi) is false unless one side is trimmed first.
     */
    public static String ekadashiName = "\u098f\u0995\u09be\u09a6\u09b6\u09c0";
    public static String day = "\u09a6\u09bf\u09a8";
    public static String night = "\u09b0\u09be\u09a4";
    public static String krishna = "\u0995\u09c3\u09b7\u09cd\u09a3";
    /**
     * Joins digit7, a colon and digit0 twice into the message when the class initialises, so the
     * digits are read once and later changes to digit7 or digit0 do not update this field. Java
     * rejects a simple-name forward reference in a static initialiser, so the digit fields must
     * stay declared above this line. Naming them as PanjikaStrings.digit7 after moving them would
     * compile but read null and embed the text "null".
     */
    public static String notificationTimeMessage = "\u098f\u0996\u09be\u09a8\u09c7 \u099f\u09bf\u0995\u099f\u09bf \u09b8\u0995\u09be\u09b2\u09c7 " + digit7 +":"+ digit0 + digit0+ " \u098f \u098f\u0995\u099f\u09bf \u09ac\u09bf\u099c\u09cd\u099e\u09aa\u09cd\u09a4\u09bf \u09a6\u09cd\u09ac\u09be\u09b0\u09be \u09ac\u09b2\u09be \u09b9\u09ac\u09c7";
    public static String contactUsMessage = "\u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u09b8\u09be\u09a5\u09c7 \u09af\u09cb\u0997\u09be\u09af\u09cb\u0997 \u0995\u09b0\u09c1\u09a8";
    public static String viewAllMessage = "\u09b8\u09ac \u09a6\u09c7\u0996\u09be\u0993...";
    public static String samay = "\u09b8\u09ae\u09af\u09bc";
    public static String paksha = "\u09aa\u0995\u09cd\u09b7";
    /**
     * Some tithi name fields end with a trailing space (pratipada, dvitiya, panchami, shashthi,
     * saptami, ekadashi, dwadashi, trayodashi, chaturdashi) and others do not (tritiya, chaturthi,
     * ashtami, navami, dashami). Code that concatenates or compares these names gets different
     * spacing and equality results depending on which field it uses.
     */
    public static String pratipada = "\u09aa\u09cd\u09b0\u09a4\u09bf\u09aa\u09a6 ";
    public static String dvitiya= "\u09a6\u09cd\u09ac\u09bf\u09a4\u09c0\u09af\u09bc\u09be ";
    public static String tritiya= "\u09a4\u09c3\u09a4\u09c0\u09af\u09bc\u09be";
    public static String chaturthi= "\u099a\u09a4\u09c1\u09b0\u09cd\u09a5\u09c0";
    public static String chaturtha= "\u099a\u09a4\u09c1\u09b0\u09cd\u09a5";
    public static String panchami= "\u09aa\u099e\u09cd\u099a\u09ae\u09c0 ";
    public static String sapthahik= "\u09b8\u09be\u09aa\u09cd\u09a4\u09be\u09b9\u09bf\u0995";
    public static String masik= "\u09ae\u09be\u09b8\u09bf\u0995";
    public static String shashthi= "\u09b7\u09b7\u09cd\u09a0\u09c0 ";
    public static String saptami= "\u09b8\u09aa\u09cd\u09a4\u09ae\u09c0 ";
    public static String ashtami= "\u0985\u09b7\u09cd\u099f\u09ae\u09c0";
    public static String navami= "\u09a8\u09ac\u09ae\u09c0";
    public static String dashami= "\u09a6\u09b6\u09ae\u09c0";
    public static String ekadashi= "\u098f\u0995\u09be\u09a6\u09b6\u09c0 ";
    public static String dwadashi= "\u09a6\u09cd\u09ac\u09be\u09a6\u09b6\u09c0 ";
    public static String trayodashi= "\u09a4\u09cd\u09b0\u09af\u09bc\u09cb\u09a6\u09b6\u09c0 ";
    public static String chaturdashi= "\u099a\u09a4\u09c1\u09b0\u09cd\u09a6\u09b6\u09c0 ";
    public static String newMoonLabel = "\u09a8\u09a4\u09c1\u09a8 \u099a\u09be\u0981\u09a6";
    public static String purnima = "\u09aa\u09c1\u09a8\u09ae";
    public static String dailyNewspaper = "\u09a6\u09c8\u09a8\u09bf\u0995 \u09aa\u09a4\u09cd\u09b0\u09bf\u0995\u09be" ;
    /**
     * currentChaughadiya, nextChaughadiya, chaughadiya, dayChaughadiya and nightChaughadiya all
     * end in the same escape run, and chaughadiyaTitle repeats it with a trailing space. That run
     * uses the precomposed code points U+09DC and U+09DF. Elsewhere, such as exitConfirmMessage,
     * the same kind of letter is built from a base letter plus U+09BC. String.equals compares raw
     * chars, so text that renders alike may not compare equal unless both sides are first
     * normalised with java.text.Normalizer.
     */
    public static String currentChaughadiya = "\u09ac\u09b0\u09cd\u09a4\u09ae\u09be\u09a8 \u099a\u09cc\u0998\u09dc\u09bf\u09df\u09be";
    public static String nextChaughadiya = "\u09aa\u09b0\u09ac\u09b0\u09cd\u09a4\u09c0 \u099a\u09cc\u0998\u09dc\u09bf\u09df\u09be";
    /**
     * timeStart and timeEnd end with a space, so a time value appended directly is separated from
     * the label without adding one.
     */
    public static String timeStart = "\u09b8\u09ae\u09af\u09bc \u09b6\u09c1\u09b0\u09c1 ";
    public static String timeEnd = "\u09b6\u09c7\u09b7 \u09b8\u09ae\u09af\u09bc ";
    public static String chaughadiya = "\u099a\u09cc\u0998\u09dc\u09bf\u09df\u09be";
    public static String noFestivalToday = "\u0995\u09cb\u09a8 \u0989\u09a4\u09cd\u09b8\u09ac \u0986\u099b\u09c7";

    /**
     * Seven Latin-letter labels, unlike the escaped Bengali around them. Any code matching them
     * against other text must use the exact spelling and case shown, because String.equals is
     * case-sensitive.
     */
    public static String udvegYoga = "Udveg";
    public static String labhYoga ="Labh";
    public static String amritYoga = "Amrit";
    public static String kaalYoga ="Kaal";
    public static String shubhYoga ="Shubh";
    public static String chalYoga ="Chal";
    public static String rogYoga = "Rog";

    public static String nakshatra = "\u09a8\u0995\u09cd\u09b7\u09a4\u09cd\u09b0";
    public static String yoga = "\u09af\u09cb\u0997";
    public static String firstKarana = "\u09aa\u09cd\u09b0\u09a5\u09ae \u0995\u09b0\u09a3";
    public static String secondKarana = "\u09a6\u09cd\u09ac\u09bf\u09a4\u09c0\u09af\u09bc \u0995\u09b0\u09a3";
    /**
     * Seven separate fields rather than an array, so a weekday number cannot index them directly;
     * the caller has to map each number to a field.
     */
    public static String sunWeekday = "\u09b0\u09ac\u09bf";
    public static String moonWeekday = "\u09b8\u09cb\u09ae";
    public static String marsWeekday = "\u09ae\u0999\u09cd\u0997\u09b2";
    public static String mercuryWeekday = "\u09ac\u09c1\u09a7";
    public static String jupiterWeekday = "\u09ac\u09c3\u09b9\u09b8\u09cd\u09aa\u09a4\u09bf";
    public static String venusWeekday = "\u09b6\u09c1\u0995\u09cd\u09b0";
    public static String saturnWeekday = "\u09b6\u09a8\u09bf";

    public static String today = "\u0986\u099c";
    public static String kaal = "\u0995\u09be\u09b2";
    public static String batsarik = "\u09ac\u09be\u09a4\u09cd\u09b8\u09b0\u09bf\u0995";
    /**
     * Both rashi arrays hold 12 entries, so an index from 0 to 11 is valid in either, and 12
     * throws ArrayIndexOutOfBoundsException. rashiNamesEnglish uses the older C-style bracket
     * placement, which declares the same String array type as rashiNamesBengali.
     */
    public static String rashiNamesEnglish[] = { "Aries", "Taurus", "Gemini", "Cancer", "Leo",  "Virgo", "Libra", "Scorpio", "Sagittarius",  "Capricorn", "Aquarius",  "Pisces"};
    public static String[] rashiNamesBengali = {"\u09ae\u09c7\u09b7", "\u09ac\u09c3\u09b7\u09ad", "\u09ae\u09bf\u09a5\u09c1\u09a8", "\u0995\u09b0\u09cd\u0995\u099f", "\u09b8\u09bf\u0982\u09b9",  "\u0995\u09a8\u09cd\u09af\u09be", "\u09a4\u09c1\u09b2\u09be", "\u09ac\u09c3\u09b6\u09cd\u099a\u09bf\u0995", "\u09a7\u09a8\u09c1",
            "\u09ae\u0995\u09b0", "\u0995\u09c1\u09ae\u09cd\u09ad", "\u09ae\u09c0\u09a8"};
    public static String appTitleEnglish = "Bengali Panchang";
    public static String firstSettings = "\u09a5\u09bf\u09ae \u09b8\u09c7\u099f\u09bf\u0982\u09b8 ";
    public static String detailedDescription = "\u09ac\u09bf\u09b8\u09cd\u09a4\u09be\u09b0\u09bf\u09a4 \u09ac\u09bf\u09ac\u09b0\u09a3";
    /**
     * Holds the same text as contactEmail wrapped in u tags. It shows as underlined only where the
     * string is rendered as HTML; plain text views show the tags literally. If the contact address
     * changes, both fields have to be updated.
     */
    public static String contactLinkHtml = "<u>support@mail.example</u>";
    public static String admobAppId = "YOUR_ADMOB_APP_ID";
    public static String admobBannerUnitId = "YOUR_BANNER_AD_UNIT_ID";
    public static String admobInterstitialUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String openNavDrawerDesc = "Open navigation drawer";
    public static String closeNavDrawerDesc = "Close navigation drawer";
    public static String  shareViaLabel = "Share via";
    public static String appShareLink = "https://app.example/share";
    public static String contactEmail = "support@mail.example";
    public static String dayChaughadiya = "\u09a6\u09bf\u09a8 \u099a\u09cc\u0998\u09dc\u09bf\u09df\u09be";
    public static String nightChaughadiya = "\u09b0\u09be\u09a4\u09cd\u09b0\u09bf \u099a\u09cc\u0998\u09dc\u09bf\u09df\u09be";
    public static String installAppMessage = "\u0986\u09aa\u09a8\u09bf \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f\u09c7 \u09b8\u0982\u09af\u09c1\u0995\u09cd\u09a4 \u09a8\u09a8, \u09a6\u09af\u09bc\u09be \u0995\u09b0\u09c7 \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u099a\u09be\u09b2\u09c1 \u0995\u09b0\u09c1\u09a8";
    public static String saveNoteAction = "\u09a8\u09cb\u099f \u09b8\u0982\u09b0\u0995\u09cd\u09b7\u09a3 \u0995\u09b0\u09c1\u09a8";
    public static String deleteNoteAction = "\u09a8\u09cb\u099f \u09ae\u09c1\u099b\u09c1\u09a8";
    public static String nameNoteLabel = "\u09a8\u09be\u09ae \u09a8\u09cb\u099f";
    public static String editNoteAction = "\u09a8\u09cb\u099f \u09b8\u09ae\u09cd\u09aa\u09be\u09a6\u09a8\u09be \u0995\u09b0\u09c1\u09a8";
    public static String deleteNoteConfirm = "\u0986\u09aa\u09a8\u09bf \u0995\u09bf \u098f\u0987 \u09a8\u09cb\u099f\u099f\u09bf \u09ae\u09c1\u099b\u09a4\u09c7 \u099a\u09be\u09a8?";
    public static String checkTodayRashiMessage = "\u0986\u09aa\u09a8\u09be\u09b0 \u09b0\u09be\u09b6\u09bf\u099a\u0995\u09cd\u09b0 \u0986\u099c \u09aa\u09b0\u09c0\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a8";
    public static String addTithiMessage = "\u0986\u09b0\u0993 \u09a4\u09bf\u09a5\u09bf \u09af\u09cb\u0997 \u0995\u09b0\u09a4\u09c7 \u098f\u0996\u09be\u09a8\u09c7 \u0995\u09cd\u09b2\u09bf\u0995 \u0995\u09b0\u09c1\u09a8..";
    public static String exitConfirmMessage = "\u0986\u09aa\u09a8\u09bf \u0995\u09bf \u099b\u09be\u09a1\u09bc\u09a4\u09c7 \u099a\u09be\u09a8?";
    public static String sanktaSanktaMessageText = "\u09b8\u0982\u0995\u099f \u09b8\u0982\u0995\u099f\u0964.";
    public static String adhikar = "\u0985\u09a7\u09bf\u0995\u09be\u09b0";
    public static String dya = "\u09a6\u09cd\u09af";
    /**
     * Twelve groups, valid indexes 0 to 11, each a comma-separated run of letters inside
     * parentheses. The first ten close with a space before the parenthesis, and the last two close
     * without it. Code that strips a fixed "( " prefix and " )" suffix therefore drops the final
     * letter of indexes 10 and 11.
     */
    public static String [] akshaPrakritiGroups = new String[]{"( \u0985,\u0986,\u09b2 )", "( \u0989,\u098a,\u0987,\u098f,\u0993,\u09ac )", "( \u0995,\u0998,\u0999,\u099b )", "( \u09a1,\u09b9 )", "( \u09ae,\u099f )", "( \u09a0,\u09aa,\u09ac,\u09a8 )", "( \u09b0,\u09a4 )",
            "( \u09a8,\u09af )", "( \u09a7,\u09a1,\u09ab,\u09a1\u09bc,\u09a2\u09bc )", "( \u0996,\u099c )", "( \u0997,\u09b6,\u09b7,\u09b8)", "( \u099a,\u099e,\u099d,\u09a5,\u09a6)"
    };
    public static String bengaliPanjikaMessage = "\u09ac\u09be\u0982\u09b2\u09be \u09aa\u099e\u09cd\u099c\u09bf\u0995\u09be \u09b8\u09be\u09b2\u09c7 \u09af\u09cb\u0997";

    public static String measure = "\u09aa\u09b0\u09bf\u09ae\u09be\u09a3";

    public static String sunrise  = "\u09b8\u09c2\u09b0\u09cd\u09af\u09cb\u09a6\u09af\u09bc";
    public static String sunset  = "\u09b8\u09c2\u09b0\u09cd\u09af\u09be\u09b8\u09cd\u09a4";
    public static String moonrise  = "\u099a\u09a8\u09cd\u09a6\u09cd\u09b0\u09cb\u09a6\u09af\u09bc";
    public static String moonset  = "\u099a\u09a8\u09cd\u09a6\u09cd\u09b0\u09be\u09b8\u09cd\u099f";
    /**
     * Twelve entries with indexes 0 to 11, so a month counted from 1 must be reduced by one before
     * lookup; passing 12 unchanged overflows the array.
     */
    public static String[] bengaliMonths = new String[] {
            "\u099c\u09be\u09a8\u09c1\u09af\u09bc\u09be\u09b0\u09c0", "\u09ab\u09c7\u09ac\u09cd\u09b0\u09c1\u09af\u09bc\u09be\u09b0\u09bf", "\u09ae\u09be\u09b0\u09cd\u099a",  "\u098f\u09aa\u09cd\u09b0\u09bf\u09b2", "\u09ae\u09c7", "\u099c\u09c1\u09a8", "\u099c\u09c1\u09b2\u09be\u0987",
            "\u0985\u0997\u09be\u09b8\u09cd\u099f", "\u09b8\u09c7\u09aa\u09cd\u099f\u09c7\u09ae\u09cd\u09ac\u09b0", "\u0985\u0995\u09cd\u099f\u09cb\u09ac\u09b0", "\u09a8\u09ad\u09c7\u09ae\u09cd\u09ac\u09b0", "\u09a1\u09bf\u09b8\u09c7\u09ae\u09cd\u09ac\u09b0"
    };

    public static String notificationSettings ="\u09ac\u09bf\u099c\u09cd\u099e\u09aa\u09cd\u09a4\u09bf \u09b8\u09c7\u099f\u09bf\u0982\u09b8";

    public static String panjika = "\u09aa\u099e\u09cd\u099c\u09bf\u0995\u09be";
    public static String additionalInfo = "\u0985\u09a4\u09bf\u09b0\u09bf\u0995\u09cd\u09a4 \u09a4\u09a5\u09cd\u09af";
    public static String auspiciousTime = "\u09b6\u09c1\u09ad \u09b8\u09ae\u09af\u09bc";
    public static String inauspiciousMuhurat = "\u0985\u09b6\u09c1\u099a\u09bf \u09ae\u09c1\u09b9\u09c1\u09b0\u09be\u09a4";
    public static String panji = "\u09aa\u09be\u0981\u099c\u09bf";
    public static String chaughadiyaTitle = "\u099a\u09cc\u0998\u09dc\u09bf\u09df\u09be ";
    public static String jatak = "\u099c\u09be\u09a4\u0995";
    public static String note = "\u09a8\u09cb\u099f";
    public static String above = "\u0989\u09aa\u09b0";
    public static String date = "\u09a4\u09be\u09b0\u09bf\u0996";
    public static String notaBeneLabel = "\u09ac\u09bf\u0983\u09a6\u09cd\u09b0\u0983";
    public static String moonSign = "\u099a\u09be\u0981\u09a6 \u09b8\u09be\u0987\u09a8";
    public static String sunSign = "\u09b8\u09be\u09a8 \u09b8\u09be\u0987\u09a8";
    public static String festivalLabel = "\u0989\u09ce\u09b8\u09ac";
    public static String holidayLabel = "\u099b\u09c1\u099f\u09bf\u09b0 \u09a6\u09bf\u09a8";
    public static String settings = "\u09b8\u09c7\u099f\u09bf\u0982\u09b8";
    public static String language = "\u09ad\u09be\u09b7\u09be";
    public static String yesLabel = "\u09b9\u09cd\u09af\u09be\u0981";
    public static String noLabel = "\u09a8\u09be";
    public static String okLabel = "\u09a0\u09bf\u0995 \u0986\u099b\u09c7";
    public static String tithiDialogTitle = "\u09a4\u09bf\u09a5\u09bf \u09a8\u09bf\u09b0\u09cd\u09ac\u09be\u099a\u09a8 \u0995\u09b0\u09c1\u09a8";
    public static String rashi = "\u09b0\u09be\u09b6\u09bf";
    // Krishna paksha tithis 1-14 followed by Shukla paksha tithis 1-14
    public static String[] tithiNames = {"\u0995\u09c3\u09b7\u09cd\u09a3 \u09aa\u0995\u09cd\u09b7 \u09aa\u09cd\u09b0\u09a4\u09bf\u09aa\u09a6 - (\u09e7)",
            "\u0995\u09c3\u09b7\u09cd\u09a3 \u09aa\u0995\u09cd\u09b7 \u09a6\u09cd\u09ac\u09bf\u09a4\u09c0\u09af\u09bc\u09be - (\u09e8)",
            "\u0995\u09c3\u09b7\u09cd\u09a3 \u09aa\u0995\u09cd\u09b7 \u09a4\u09c3\u09a4\u09c0\u09af\u09bc\u09be - (\u09e9)",
            "\u0995\u09c3\u09b7\u09cd\u09a3 \u09aa\u0995\u09cd\u09b7 \u099a\u09a4\u09c1\u09b0\u09cd\u09a5\u09c0 - (\u09ea)",
            "\u0995\u09c3\u09b7\u09cd\u09a3 \u09aa\u0995\u09cd\u09b7 \u09aa\u099e\u09cd\u099a\u09ae\u09c0 - (\u09eb)",
            "\u0995\u09c3\u09b7\u09cd\u09a3 \u09aa\u0995\u09cd\u09b7 \u09b7\u09b7\u09cd\u09a0\u09c0 - (\u09ec)",
            "\u0995\u09c3\u09b7\u09cd\u09a3 \u09aa\u0995\u09cd\u09b7 \u09b8\u09aa\u09cd\u09a4\u09ae\u09c0 - (\u09ed)",
            "\u0995\u09c3\u09b7\u09cd\u09a3 \u09aa\u0995\u09cd\u09b7 \u0985\u09b7\u09cd\u099f\u09ae\u09c0 - (\u09ee)",
            "\u0995\u09c3\u09b7\u09cd\u09a3 \u09aa\u0995\u09cd\u09b7 \u09a8\u09ac\u09ae\u09c0 - (\u09ef)",
            "\u0995\u09c3\u09b7\u09cd\u09a3 \u09aa\u0995\u09cd\u09b7 \u09a6\u09b6\u09ae\u09c0 - (\u09e7\u09e6)",
            "\u0995\u09c3\u09b7\u09cd\u09a3 \u09aa\u0995\u09cd\u09b7 \u098f\u0995\u09be\u09a6\u09b6\u09c0 - (\u09e7\u09e7)",
            "\u0995\u09c3\u09b7\u09cd\u09a3 \u09aa\u0995\u09cd\u09b7 \u09a6\u09cd\u09ac\u09be\u09a6\u09b6\u09c0 - (\u09e7\u09e8)",
            "\u0995\u09c3\u09b7\u09cd\u09a3 \u09aa\u0995\u09cd\u09b7 \u09a4\u09cd\u09b0\u09af\u09bc\u09cb\u09a6\u09b6\u09c0 - (\u09e7\u09e9)",
            "\u0995\u09c3\u09b7\u09cd\u09a3 \u09aa\u0995\u09cd\u09b7 \u099a\u09a4\u09c1\u09b0\u09cd\u09a6\u09b6\u09c0 - (\u09e7\u09ea)",
            "\u09b6\u09c1\u0995\u09cd\u09b2 \u09aa\u0995\u09cd\u09b7 \u09aa\u09cd\u09b0\u09a4\u09bf\u09aa\u09a6 - (\u09e7)",
            "\u09b6\u09c1\u0995\u09cd\u09b2 \u09aa\u0995\u09cd\u09b7 \u09a6\u09cd\u09ac\u09bf\u09a4\u09c0\u09af\u09bc\u09be - (\u09e8)",
            "\u09b6\u09c1\u0995\u09cd\u09b2 \u09aa\u0995\u09cd\u09b7 \u09a4\u09c3\u09a4\u09c0\u09af\u09bc\u09be - (\u09e9)",
            "\u09b6\u09c1\u0995\u09cd\u09b2 \u09aa\u0995\u09cd\u09b7 \u099a\u09a4\u09c1\u09b0\u09cd\u09a5\u09c0 - (\u09ea)",
            "\u09b6\u09c1\u0995\u09cd\u09b2 \u09aa\u0995\u09cd\u09b7 \u09aa\u099e\u09cd\u099a\u09ae\u09c0 - (\u09eb)",
            "\u09b6\u09c1\u0995\u09cd\u09b2 \u09aa\u0995\u09cd\u09b7 \u09b7\u09b7\u09cd\u09a0\u09c0 - (\u09ec)",
            "\u09b6\u09c1\u0995\u09cd\u09b2 \u09aa\u0995\u09cd\u09b7 \u09b8\u09aa\u09cd\u09a4\u09ae\u09c0 - (\u09ed)",
            "\u09b6\u09c1\u0995\u09cd\u09b2 \u09aa\u0995\u09cd\u09b7 \u0985\u09b7\u09cd\u099f\u09ae\u09c0 - (\u09ee)",
            "\u09b6\u09c1\u0995\u09cd\u09b2 \u09aa\u0995\u09cd\u09b7 \u09a8\u09ac\u09ae\u09c0 - (\u09ef)",
            "\u09b6\u09c1\u0995\u09cd\u09b2 \u09aa\u0995\u09cd\u09b7 \u09a6\u09b6\u09ae\u09c0 - (\u09e7\u09e6)",
            "\u09b6\u09c1\u0995\u09cd\u09b2 \u09aa\u0995\u09cd\u09b7 \u098f\u0995\u09be\u09a6\u09b6\u09c0 - (\u09e7\u09e7)",
            "\u09b6\u09c1\u0995\u09cd\u09b2 \u09aa\u0995\u09cd\u09b7 \u09a6\u09cd\u09ac\u09be\u09a6\u09b6\u09c0 - (\u09e7\u09e8)",
            "\u09b6\u09c1\u0995\u09cd\u09b2 \u09aa\u0995\u09cd\u09b7 \u09a4\u09cd\u09b0\u09af\u09bc\u09cb\u09a6\u09b6\u09c0 - (\u09e7\u09e9)",
            "\u09b6\u09c1\u0995\u09cd\u09b2 \u09aa\u0995\u09cd\u09b7 \u099a\u09a4\u09c1\u09b0\u09cd\u09a6\u09b6\u09c0 - (\u09e7\u09ea)"};
    /**
     * krishnaTamil and shuklaTamil are Tamil-block text, whereas the paksha words inside
     * tithiNames are Bengali-block. Both end with a space so a following tithi name can be
     * appended directly.
     */
    public static String krishnaTamil = "\u0b95\u0bbf\u0bb0\u0bc1\u0bb7\u0bcd\u0ba3 ";
    public static String shuklaTamil = "\u0b9a\u0bc1\u0b95\u0bcd\u0bb2 ";
    /**
     * selectDateMessage, noHolidaysMessage and noFestivalsMessage are Tamil-block text. Screens
     * that otherwise use the Bengali fields above show a second script when these are displayed.
     */
    public static String selectDateMessage = "\u0ba4\u0baf\u0bb5\u0bc1\u0b9a\u0bc6\u0baf\u0bcd\u0ba4\u0bc1 \u0b92\u0bb0\u0bc1 \u0ba4\u0bc7\u0ba4\u0bbf\u0baf\u0bc8\u0ba4\u0bcd \u0ba4\u0bc7\u0bb0\u0bcd\u0bb5\u0bc1\u0b9a\u0bc6\u0baf\u0bcd\u0b95.";
    public static String noHolidaysMessage = "\u0ba4\u0bc7\u0bb0\u0bcd\u0ba8\u0bcd\u0ba4\u0bc6\u0b9f\u0bc1\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f \u0bae\u0bbe\u0ba4\u0ba4\u0bcd\u0ba4\u0bbf\u0bb2\u0bcd \u0bb5\u0bbf\u0b9f\u0bc1\u0bae\u0bc1\u0bb1\u0bc8\u0b95\u0bb3\u0bcd \u0b87\u0bb2\u0bcd\u0bb2\u0bc8.";
    public static String noFestivalsMessage = "\u0ba4\u0bc7\u0bb0\u0bcd\u0ba8\u0bcd\u0ba4\u0bc6\u0b9f\u0bc1\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f \u0bae\u0bbe\u0ba4\u0ba4\u0bcd\u0ba4\u0bbf\u0bb2\u0bcd \u0ba4\u0bbf\u0bb0\u0bc1\u0bb5\u0bbf\u0bb4\u0bbe\u0b95\u0bcd\u0b95\u0bb3\u0bcd \u0b87\u0bb2\u0bcd\u0bb2\u0bc8.";
    /**
     * Holds 18 entries, so valid indexes are 0 to 17. Indexes 12 and 13 share a single source
     * line, so counting source lines undercounts by one; count the commas when inserting or
     * removing entries to keep any index-based lookups aligned.
     */
    public static String[] horoscopeCategories = {"\u0b89\u0b9f\u0bb2\u0bcd \u0b89\u0bb0\u0bc1\u0bb5\u0bbe\u0b95\u0bcd\u0b95\u0bae\u0bcd",
            "\u0ba4\u0bca\u0bb4\u0bbf\u0bb2\u0bcd",
            "\u0baa\u0bca\u0bb0\u0bc1\u0bb3\u0bbe\u0ba4\u0bbe\u0bb0 \u0b85\u0bae\u0bcd\u0b9a\u0bae\u0bcd",
            "\u0ba4\u0ba9\u0bcd\u0bae\u0bc8 \u0baa\u0ba3\u0bcd\u0baa\u0bc1\u0b95\u0bb3\u0bcd",
            "\u0bb5\u0bbe\u0bb4\u0bcd\u0bb5\u0bbe\u0ba4\u0bbe\u0bb0\u0bae\u0bcd \u0bae\u0bb1\u0bcd\u0bb1\u0bc1\u0bae\u0bcd \u0b85\u0ba4\u0bbf\u0bb0\u0bcd\u0bb7\u0bcd\u0b9f\u0bae\u0bcd",
            "\u0b85\u0ba4\u0bbf\u0bb0\u0bcd\u0bb7\u0bcd\u0b9f \u0ba8\u0bbf\u0bb1\u0bae\u0bcd",
            "\u0b95\u0bbe\u0ba4\u0bb2\u0bcd \u0bb5\u0bbf\u0bb5\u0b95\u0bbe\u0bb0\u0bae\u0bcd",
            "\u0bb5\u0bbf\u0bb0\u0bc1\u0baa\u0bcd\u0baa\u0bae\u0bbe\u0ba9 \u0ba8\u0ba3\u0bcd\u0baa\u0bb0\u0bcd",
            "\u0b86\u0bb0\u0bcd\u0bb5\u0b99\u0bcd\u0b95\u0bb3\u0bcd / \u0baa\u0bca\u0bb4\u0bc1\u0ba4\u0bc1\u0baa\u0bcb\u0b95\u0bcd\u0b95\u0bc1\u0b95\u0bb3\u0bcd",
            "\u0ba4\u0bbf\u0bb0\u0bc1\u0bae\u0ba3\u0bae\u0bcd \u0bae\u0bb1\u0bcd\u0bb1\u0bc1\u0bae\u0bcd \u0ba4\u0bbf\u0bb0\u0bc1\u0bae\u0ba3 \u0bb5\u0bbe\u0bb4\u0bcd\u0b95\u0bcd\u0b95\u0bc8",
            "\u0ba4\u0bb1\u0bcd\u0b95\u0bbe\u0bb2\u0bbf\u0b95 \u0b95\u0bc1\u0bb1\u0bc8\u0baa\u0bbe\u0b9f\u0bc1\u0b95\u0bb3\u0bcd",
            "\u0b85\u0ba4\u0bbf\u0bb0\u0bcd\u0bb7\u0bcd\u0b9f \u0b95\u0bb1\u0bcd\u0b95\u0bb3\u0bcd",
            "\u0b86\u0bb3\u0bc1\u0bae\u0bc8", "\u0b95\u0bb2\u0bcd\u0bb5\u0bbf",
            "\u0b86\u0bb0\u0bcb\u0b95\u0bcd\u0b95\u0bbf\u0baf\u0bae\u0bcd",
            "\u0bb5\u0bc0\u0b9f\u0bc1-\u0b95\u0bc1\u0b9f\u0bc1\u0bae\u0bcd\u0baa\u0bae\u0bcd",
            "\u0b85\u0ba4\u0bbf\u0bb0\u0bcd\u0bb7\u0bcd\u0b9f \u0ba8\u0bbe\u0b9f\u0bcd\u0b95\u0bb3\u0bcd",
            "\u0b85\u0ba4\u0bbf\u0bb0\u0bcd\u0bb7\u0bcd\u0b9f \u0baa\u0bc1\u0bb3\u0bcd\u0bb3\u0bbf\u0b95\u0bb3\u0bcd"};

}
