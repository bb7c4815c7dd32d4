/*
 * Stand-in for the astrology API (ApiProvider kind 1, "https://json.astrologyapi.com/v1/"), which
 * cannot be had here. A plain stand-in, not an ephemeris: it answers each path that the app calls,
 * in the shape of data/network/response/astrologyServices/** and DashaModelData, from the birth
 * data in the request (day, month, year, hour, min, lat, lon, tzone). Positions come from mean
 * motions (Sun and Moon with their largest correction), good to a few degrees; the tables are the
 * usual Vedic ones. The "authorization" header must be "Basic " + the Kundli_key that the
 * backend's config hands out; errors come back in the DashaError shape.
 */
package com.ralrazo.astrology.stubs;

import static com.ralrazo.astrology.stubs.Http.a;
import static com.ralrazo.astrology.stubs.Http.o;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralrazo.astrology.stubs.Http.Request;
import com.ralrazo.astrology.stubs.Http.Response;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class AstrologyApi {
    static final String[] SIGNS = {"Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo", "Libra", "Scorpio", "Sagittarius", "Capricorn", "Aquarius", "Pisces"};
    static final String[] SIGN_LORDS = {"Mars", "Venus", "Mercury", "Moon", "Sun", "Mercury", "Venus", "Mars", "Jupiter", "Saturn", "Saturn", "Jupiter"};
    static final String[] NAKSHATRAS = {"Ashwini", "Bharani", "Krittika", "Rohini", "Mrigashira", "Ardra", "Punarvasu", "Pushya", "Ashlesha", "Magha",
            "Purva Phalguni", "Uttara Phalguni", "Hasta", "Chitra", "Swati", "Vishakha", "Anuradha", "Jyeshtha", "Mula", "Purva Ashadha",
            "Uttara Ashadha", "Shravana", "Dhanishta", "Shatabhisha", "Purva Bhadrapada", "Uttara Bhadrapada", "Revati"};
    static final String[] DEITIES = {"Ashwini Kumaras", "Yama", "Agni", "Brahma", "Soma", "Rudra", "Aditi", "Brihaspati", "Sarpas", "Pitris", "Bhaga",
            "Aryaman", "Savitar", "Vishwakarma", "Vayu", "Indragni", "Mitra", "Indra", "Nirriti", "Apas", "Vishvedevas", "Vishnu", "Vasus", "Varuna",
            "Aja Ekapada", "Ahir Budhnya", "Pushan"};
    static final String[] GAN = {"Deva", "Manushya", "Rakshasa", "Manushya", "Deva", "Manushya", "Deva", "Deva", "Rakshasa", "Rakshasa", "Manushya",
            "Manushya", "Deva", "Rakshasa", "Deva", "Rakshasa", "Deva", "Rakshasa", "Rakshasa", "Manushya", "Manushya", "Deva", "Rakshasa", "Rakshasa",
            "Manushya", "Manushya", "Deva"};
    static final String[] YONI = {"Ashwa", "Gaja", "Mesha", "Sarpa", "Sarpa", "Shwan", "Marjar", "Mesha", "Marjar", "Mushak", "Mushak", "Gau", "Mahish",
            "Vyaghra", "Mahish", "Vyaghra", "Mrig", "Mrig", "Shwan", "Vanar", "Nakul", "Vanar", "Simha", "Ashwa", "Simha", "Gau", "Gaja"};
    static final String[] SYLLABLES = {"Chu", "Li", "A", "O", "Ve", "Ku", "Ke", "Hu", "Di", "Ma", "Mo", "Te", "Pu", "Pe", "Ru", "Ti", "Na", "No", "Ye",
            "Bhu", "Bhe", "Khi", "Ga", "Go", "Se", "Du", "De"};
    static final String[] YOGS = {"Vishkumbha", "Priti", "Ayushman", "Saubhagya", "Shobhana", "Atiganda", "Sukarma", "Dhriti", "Shula", "Ganda",
            "Vriddhi", "Dhruva", "Vyaghata", "Harshana", "Vajra", "Siddhi", "Vyatipata", "Variyana", "Parigha", "Shiva", "Siddha", "Sadhya", "Shubha",
            "Shukla", "Brahma", "Indra", "Vaidhriti"};
    static final String[] TITHIS = {"Pratipada", "Dwitiya", "Tritiya", "Chaturthi", "Panchami", "Shashthi", "Saptami", "Ashtami", "Navami", "Dashami",
            "Ekadashi", "Dwadashi", "Trayodashi", "Chaturdashi", "Purnima"};
    static final String[] KARANS = {"Bava", "Balava", "Kaulava", "Taitila", "Garaja", "Vanija", "Vishti"};
    static final String[] MONTHS = {"Chaitra", "Vaishakha", "Jyeshtha", "Ashadha", "Shravana", "Bhadrapada", "Ashwin", "Kartika", "Margashirsha",
            "Pausha", "Magha", "Phalguna"};
    static final String[] RITUS = {"Vasanta", "Grishma", "Varsha", "Sharad", "Hemanta", "Shishira"};
    static final String[] ELEMENTS = {"Fire", "Earth", "Air", "Water"};
    /** Vimshottari order and years; planet_id as the API numbers them (Sun 0 ... Ketu 8). */
    static final String[] DASHA = {"Ketu", "Venus", "Sun", "Moon", "Mars", "Rahu", "Jupiter", "Saturn", "Mercury"};
    static final int[] DASHA_YEARS = {7, 20, 6, 10, 7, 18, 16, 19, 17};
    /** The DASHA names as the API writes them for Accept-Language: hi. */
    static final String[] DASHA_HINDI = {"\u0915\u0947\u0924\u0941", "\u0936\u0941\u0915\u094d\u0930", "\u0938\u0942\u0930\u094d\u092f",
            "\u091a\u0928\u094d\u0926\u094d\u0930", "\u092e\u0902\u0917\u0932", "\u0930\u093e\u0939\u0941", "\u0917\u0941\u0930\u0941",
            "\u0936\u0928\u093f", "\u092c\u0941\u0927"};
    static final String[] PLANETS = {"Sun", "Moon", "Mars", "Mercury", "Jupiter", "Venus", "Saturn", "Rahu", "Ketu"};
    static final DateTimeFormatter DASHA_DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm");
    static final String[] MOODS = {"steady", "bright", "mixed", "calm", "demanding", "rewarding", "quiet"};

    private final String key;

    AstrologyApi(String kundliKey) {
        this.key = kundliKey;
    }

    Response handle(Request r) {
        if (!r.header("authorization").equals("Basic " + key)) return error(401, "Invalid authorization", "authorization");
        String[] path = r.path.split("/");
        try {
            switch (path[0]) {
                case "zodiac_compatibility": return path.length == 3 ? compatibility(sign(path[1]), sign(path[2])) : notFound();
                case "sun_sign_prediction":
                case "horoscope_prediction": return horoscope(r.path.substring(0, r.path.lastIndexOf('/')), sign(path[path.length - 1]));
                default: break;
            }
            Birth b = new Birth(r.json());
            switch (path[0]) {
                case "astro_details": return Response.ok(details(b));
                case "basic_panchang": return Response.ok(basicPanchang(b));
                case "advanced_panchang": return Response.ok(panchang(b));
                case "kalsarpa_details": return Response.ok(kalsarpa(b));
                case "manglik": return Response.ok(manglik(b));
                case "pitra_dosha_report": return Response.ok(pitra(b));
                case "sadhesati_current_status": return Response.ok(sadhesati(b));
                case "daily_nakshatra_prediction": return Response.ok(nakshatraPrediction(b));
                case "horo_chart_image": return path.length == 2 ? Response.ok(chart(b, path[1])) : notFound();
                case "major_vdasha":
                case "sub_vdasha":
                case "sub_sub_vdasha":
                case "sub_sub_sub_vdasha":
                case "sub_sub_sub_sub_vdasha": {
                    int depth = path[0].split("sub", -1).length - 1;
                    if (path.length != depth + 1) return notFound();
                    return Response.ok(dasha(b, java.util.Arrays.copyOfRange(path, 1, path.length), r.header("accept-language").startsWith("hi")));
                }
                default: return notFound();
            }
        } catch (IllegalArgumentException e) {
            return error(400, e.getMessage(), e.getMessage().replaceAll(".*\"(\\w+)\".*", "$1"));
        }
    }

    // ----- the sky at birth -----

    /** Birth data from the request body, and the sidereal longitudes (Lahiri) computed from it. */
    static final class Birth {
        final LocalDateTime local;
        final double lat, lon, tzone, jd, ayanamsa;
        final double[] planets = new double[9];
        final double ascendant;

        Birth(JsonObject body) {
            int day = field(body, "day"), month = field(body, "month"), year = field(body, "year"), hour = field(body, "hour"), min = field(body, "min");
            try {
                local = LocalDateTime.of(year, month, day, hour, min);
            } catch (java.time.DateTimeException e) {
                throw new IllegalArgumentException("\"day\" \"month\" \"year\" \"hour\" \"min\" do not make a date");
            }
            lat = decimal(body, "lat", 0);
            lon = decimal(body, "lon", 0);
            tzone = decimal(body, "tzone", 5.5);
            jd = julianDay(local.minusMinutes(Math.round(tzone * 60)));
            double d = jd - 2451545.0;
            ayanamsa = 23.853 + 0.013969 * (d / 365.25);
            double g = Math.toRadians(357.528 + 0.9856003 * d), mm = Math.toRadians(134.963 + 13.064993 * d);
            // Longitudes come from mean motions, with only the largest periodic term for the Sun
            // and Moon, and the ascendant below uses a fixed obliquity of 23.44 degrees. The real
            // API computes true positions from an ephemeris, so near a sign or nakshatra boundary
            // the signs, nakshatras and everything built on them here can differ from its answers.
            double[] tropical = {280.460 + 0.9856474 * d + 1.915 * Math.sin(g) + 0.020 * Math.sin(2 * g),
                    218.316 + 13.176396 * d + 6.289 * Math.sin(mm), 355.433 + 0.524033 * d, 252.251 + 4.092339 * d,
                    34.351 + 0.083091 * d, 181.980 + 1.602131 * d, 50.077 + 0.033459 * d, 125.045 - 0.052954 * d, 305.045 - 0.052954 * d};
            for (int i = 0; i < 9; i++) planets[i] = norm(tropical[i] - ayanamsa);
            double ramc = Math.toRadians(norm(280.46061837 + 360.98564736629 * d + lon)), e = Math.toRadians(23.44), phi = Math.toRadians(lat);
            ascendant = norm(Math.toDegrees(Math.atan2(Math.cos(ramc), -(Math.sin(ramc) * Math.cos(e) + Math.tan(phi) * Math.sin(e)))) - ayanamsa);
        }

        double sun() { return planets[0]; }
        double moon() { return planets[1]; }
        int sign(int planet) { return (int) (planets[planet] / 30); }
        int moonSign() { return sign(1); }
        int ascSign() { return (int) (ascendant / 30); }
        int nakshatra() { return (int) (moon() / (360.0 / 27)); }
        double elongation() { return norm(moon() - sun()); }
        int tithi() { return (int) (elongation() / 12); }
        int yog() { return (int) (norm(moon() + sun()) / (360.0 / 27)); }
        int karan() { return (int) (elongation() / 6); }
        /** House (1..12) of a sign counted from another sign. */
        static int house(int sign, int from) { return (sign - from + 12) % 12 + 1; }

        private static int field(JsonObject body, String key) {
            return (int) decimal(body, key, Double.NaN);
        }

        private static double decimal(JsonObject body, String key, double def) {
            JsonElement e = body.get(key);
            String text = e == null || e.isJsonNull() ? "" : e.getAsString().trim();
            if (text.isEmpty() && !Double.isNaN(def)) return def;
            try {
                return Double.parseDouble(text);
            } catch (NumberFormatException ex) {
                throw new IllegalArgumentException("\"" + key + "\" is required and must be a number");
            }
        }
    }

    static double norm(double degrees) {
        return ((degrees % 360) + 360) % 360;
    }

    static double julianDay(LocalDateTime ut) {
        return ut.toEpochSecond(ZoneOffset.UTC) / 86400.0 + 2440587.5;
    }

    private static String karanName(int k) {
        return k == 0 ? "Kimstughna" : k >= 57 ? new String[]{"Shakuni", "Chatushpada", "Naga"}[k - 57] : KARANS[(k - 1) % 7];
    }

    private static String tithiName(int t) {
        return (t < 15 ? "Shukla " : "Krishna ") + (t == 29 ? "Amavasya" : TITHIS[t % 15]);
    }

    // ----- answers -----

    private JsonObject details(Birth b) {
        int n = b.nakshatra(), moon = b.moonSign(), asc = b.ascSign();
        int house = Birth.house(moon, asc);
        return o("Charan", (int) (b.moon() % (360.0 / 27) / (360.0 / 108)) + 1, "Gan", GAN[n], "Karan", karanName(b.karan()),
                "Nadi", new String[]{"Adi", "Madhya", "Antya", "Antya", "Madhya", "Adi"}[n % 6], "Naksahtra", NAKSHATRAS[n],
                "NaksahtraLord", DASHA[n % 9], "SignLord", SIGN_LORDS[moon], "Tithi", tithiName(b.tithi()),
                "Varna", new String[]{"Kshatriya", "Vaishya", "Shudra", "Brahmin"}[moon % 4],
                "Vashya", new String[]{"Chatushpad", "Chatushpad", "Manav", "Jalchar", "Vanchar", "Manav", "Manav", "Keet", "Manav", "Chatushpad", "Manav", "Jalchar"}[moon],
                "Yog", YOGS[b.yog()], "Yoni", YONI[n], "ascendant", SIGNS[asc], "ascendant_lord", SIGN_LORDS[asc], "name_alphabet", SYLLABLES[n],
                "paya", house % 5 == 1 ? "Gold" : house == 2 || house == 5 || house == 9 ? "Silver" : house == 3 || house == 7 || house == 10 ? "Copper" : "Iron",
                "sign", SIGNS[moon], "tatva", ELEMENTS[moon % 4], "yunja", new String[]{"Poorva", "Madhya", "Antya"}[n / 9]);
    }

    /** Sunrise and sunset (local clock, "HH:mm:ss") from the latitude, the longitude and the day of the year. */
    private static double[] sunriseSunset(Birth b) {
        // Sunrise here is when the Sun's centre reaches the horizon, around a noon set by
        // longitude and tzone alone, with no refraction or equation of time. The real API gives
        // astronomical rise and set times, so these can differ from it by minutes.
        double decl = Math.toRadians(-23.44 * Math.cos(Math.toRadians(360.0 / 365 * (b.local.getDayOfYear() + 10))));
        double cosH = -Math.tan(Math.toRadians(b.lat)) * Math.tan(decl);
        double h = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cosH)))) / 15;
        double noon = 12 - (b.lon - 15 * b.tzone) / 15;
        return new double[]{noon - h, noon + h};
    }

    private static String clock(double hours) {
        long seconds = Math.round(((hours % 24) + 24) % 24 * 3600);
        return String.format("%02d:%02d:%02d", seconds / 3600 % 24, seconds / 60 % 60, seconds % 60);
    }

    private static JsonObject span(double from, double to) {
        return o("start", clock(from), "end", clock(to));
    }

    private JsonObject basicPanchang(Birth b) {
        double[] sun = sunriseSunset(b);
        return o("day", b.local.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH), "karan", karanName(b.karan()),
                "nakshatra", NAKSHATRAS[b.nakshatra()], "sunrise", clock(sun[0]), "sunset", clock(sun[1]), "tithi", tithiName(b.tithi()),
                "vedic_sunrise", clock(sun[0] - 0.05), "vedic_sunset", clock(sun[1] + 0.05), "yog", YOGS[b.yog()]);
    }

    /** When a quantity that moves at speed degrees a day next reaches a multiple of step: {hour, minute, second} and the epoch millis. */
    private static JsonObject ending(Birth b, double value, double step, double speed, JsonObject details) {
        // Assumes a constant speed, where the real API finds when the tithi, nakshatra, karan or
        // yog actually ends. Example: an elongation of 100 with step 12 leaves 8 degrees, and 8 /
        // 12.19 is about 0.656 days, so the end falls about 15 h 45 min after the given time.
        double days = (step - value % step) / speed;
        LocalDateTime end = b.local.plusSeconds(Math.round(days * 86400));
        long ms = end.minusMinutes(Math.round(b.tzone * 60)).toInstant(ZoneOffset.UTC).toEpochMilli();
        return o("details", details, "end_time", o("hour", end.getHour(), "minute", end.getMinute(), "second", end.getSecond()), "end_time_ms", ms);
    }

    private JsonObject panchang(Birth b) {
        double[] sun = sunriseSunset(b);
        double part = (sun[1] - sun[0]) / 8;
        int weekday = b.local.getDayOfWeek().getValue() % 7; // Sunday 0
        int[] rahu = {8, 2, 7, 5, 6, 4, 3}, gulika = {7, 6, 5, 4, 3, 2, 1}, yama = {5, 4, 3, 2, 1, 7, 6};
        String[] shool = {"West", "East", "North", "North", "South", "West", "East"};
        int n = b.nakshatra(), t = b.tithi(), y = b.yog(), k = b.karan(), sunSign = b.sign(0), moonSign = b.moonSign();
        double tropicalSun = norm(b.sun() + b.ayanamsa);
        // The month is read off the sidereal Sun sign, so Aries gives index 1, Vaishakha, and
        // adhik_status below is always false. The real API follows the new moons and reports leap
        // months.
        int month = (sunSign + 1) % 12;
        int year = b.local.getYear();
        // Moonrise and moonset are estimated as sunrise, or sunrise plus 12 hours, moved 48
        // minutes later for every 12.19 degrees of elongation. The real API computes them from the
        // Moon's actual position.
        return o("status", true, "abhijit_muhurta", span((sun[0] + sun[1]) / 2 - 0.4, (sun[0] + sun[1]) / 2 + 0.4),
                "ayana", tropicalSun >= 270 || tropicalSun < 90 ? "Uttarayana" : "Dakshinayana",
                "day", b.local.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH),
                "disha_shool", shool[weekday], "disha_shool_remedies", "Set out after a sip of water facing " + shool[weekday].toLowerCase(Locale.ROOT),
                "guliKaal", span(sun[0] + part * (gulika[weekday] - 1), sun[0] + part * gulika[weekday]),
                "hindu_maah", o("adhik_status", false, "amanta", MONTHS[month], "amanta_id", month + 1,
                        "purnimanta", MONTHS[t >= 15 ? (month + 1) % 12 : month], "purnimanta_id", (t >= 15 ? (month + 1) % 12 : month) + 1),
                "karan", ending(b, b.elongation(), 6, 12.19, o("deity", DEITIES[k % 27], "karan_name", karanName(k), "karan_number", k + 1,
                        "special", k % 8 == 7 ? "Avoid new work" : "Good for routine work")),
                "moon_nivas", new String[]{"East", "South", "West", "North"}[moonSign % 4], "moon_sign", SIGNS[moonSign],
                "moonrise", clock(sun[0] + b.elongation() / 12.19 * 24 / 30), "moonset", clock(sun[0] + 12 + b.elongation() / 12.19 * 24 / 30),
                "nak_shool", o("direction", shool[(n + 3) % 7], "remedies", "Carry something sweet"),
                "nakshatra", ending(b, b.moon(), 360.0 / 27, 13.176, o("deity", DEITIES[n], "nak_name", NAKSHATRAS[n], "nak_number", n + 1,
                        "ruler", DASHA[n % 9], "special", GAN[n] + " gan, " + YONI[n] + " yoni",
                        "summary", NAKSHATRAS[n] + " is ruled by " + DASHA[n % 9] + " and presided over by " + DEITIES[n] + ".")),
                "paksha", t < 15 ? "Shukla" : "Krishna", "panchang_yog", YOGS[y] + " yoga", "rahukaal", span(sun[0] + part * (rahu[weekday] - 1), sun[0] + part * rahu[weekday]),
                "ritu", RITUS[((sunSign + 1) % 12) / 2], "shaka_samvat", year - 78, "shaka_samvat_name", "Samvatsara " + ((year + 9) % 60 + 1),
                "sun_sign", SIGNS[sunSign], "sunrise", clock(sun[0]), "sunset", clock(sun[1]),
                "tithi", ending(b, b.elongation(), 12, 12.19, o("deity", DEITIES[t % 27], "special", t % 15 == 10 ? "Fasting day" : "",
                        "summary", tithiName(t) + " of the " + (t < 15 ? "waxing" : "waning") + " moon", "tithi_name", tithiName(t), "tithi_number", t + 1)),
                "vedic_sunrise", clock(sun[0] - 0.05), "vedic_sunset", clock(sun[1] + 0.05), "vikram_samvat", year + 57,
                "vkram_samvat_name", "Samvatsara " + ((year + 66) % 60 + 1),
                "yamghant_kaal", span(sun[0] + part * (yama[weekday] - 1), sun[0] + part * yama[weekday]),
                "yog", ending(b, norm(b.moon() + b.sun()), 360.0 / 27, 14.16, o("meaning", YOGS[y] + " brings " + MOODS[y % MOODS.length] + " energy",
                        "special", y == 16 || y == 26 ? "Inauspicious" : "", "yog_name", YOGS[y], "yog_number", y + 1)));
    }

    /** Kaal sarp: all seven planets on one side of the Rahu-Ketu axis. */
    private JsonObject kalsarpa(Birth b) {
        double rahu = b.planets[7];
        boolean one = true, other = true;
        for (int i = 0; i < 7; i++) {
            double from = norm(b.planets[i] - rahu);
            one &= from < 180;
            other &= from > 180;
        }
        boolean present = one || other;
        return o("one_line", present ? "Kaal sarp yoga is present: every planet lies between Rahu and Ketu."
                : "Kaal sarp yoga is not present.", "present", present);
    }

    private JsonObject manglik(Birth b) {
        int mars = b.sign(2), fromAsc = Birth.house(mars, b.ascSign()), fromMoon = Birth.house(mars, b.moonSign());
        List<Integer> bad = List.of(1, 2, 4, 7, 8, 12);
        List<String> houses = new ArrayList<>();
        if (bad.contains(fromAsc)) houses.add("Mars is in house " + fromAsc + " from the ascendant");
        if (bad.contains(fromMoon)) houses.add("Mars is in house " + fromMoon + " from the moon sign");
        List<String> aspects = new ArrayList<>();
        if (Birth.house(b.sign(1), mars) == 7) aspects.add("Mars aspects the moon");
        double present = Math.min(100, houses.size() * 40 + aspects.size() * 20);
        List<String> cancel = new ArrayList<>();
        if (mars == 0 || mars == 7 || mars == 9) cancel.add("Mars is in its own or exalted sign (" + SIGNS[mars] + ")");
        double after = cancel.isEmpty() ? present : present / 4;
        String status = after == 0 ? "NOT MANGLIK" : after < 50 ? "PARTIAL MANGLIK" : "MANGLIK";
        return o("is_mars_manglik_cancelled", !cancel.isEmpty(), "is_present", present > 0, "manglik_cancel_rule", cancel,
                "manglik_present_rule", o("based_on_aspect", aspects, "based_on_house", houses),
                "manglik_report", present == 0 ? "Mars sits well in this chart: no manglik dosha." : String.join("; ", houses) + ".",
                "manglik_status", status, "percentage_manglik_after_cancellation", after, "percentage_manglik_present", present);
    }

    private JsonObject pitra(Birth b) {
        List<String> rules = new ArrayList<>();
        if (b.sign(0) == b.sign(7)) rules.add("The Sun is with Rahu");
        if (b.sign(0) == b.sign(6)) rules.add("The Sun is with Saturn");
        if (Birth.house(b.sign(7), b.ascSign()) == 9) rules.add("Rahu is in the ninth house");
        boolean present = !rules.isEmpty();
        return o("conclusion", present ? "Pitra dosha is present in this chart." : "Pitra dosha is not present in this chart.",
                "effects", present ? List.of("Delays in important work", "Tension in the family") : List.of(),
                "is_pitri_dosha_present", present, "remedies", present ? List.of("Offer water to the Sun every morning", "Feed the needy on Amavasya") : List.of(),
                "rules_matched", rules, "what_is_pitri_dosha", "Pitra dosha is said to arise when the Sun or the ninth house is afflicted by Rahu or Saturn.");
    }

    /** Sade sati now: Saturn today (mean motion) in the sign before, on or after the birth moon sign. */
    private JsonObject sadhesati(Birth b) {
        // Takes today from the server's clock and moves Saturn at its mean rate, so
        // is_saturn_retrograde is always false and each sign takes about 897 days, where the real
        // API follows Saturn's true path, including its retrograde loops. The start date steps
        // back through the part of the current sign already run, plus one sign per sign passed
        // since the one before the moon sign.
        LocalDate today = LocalDate.now();
        double d = julianDay(today.atTime(12, 0)) - 2451545.0;
        double saturn = norm(50.077 + 0.033459 * d - (23.853 + 0.013969 * d / 365.25));
        int saturnSign = (int) (saturn / 30), moon = b.moonSign(), offset = (saturnSign - moon + 12) % 12;
        boolean under = offset == 11 || offset == 0 || offset == 1;
        double daysPerSign = 30 / 0.033459;
        double intoSign = saturn % 30 / 0.033459;
        int before = offset == 11 ? 0 : offset == 0 ? 1 : 2;
        LocalDate start = today.minusDays(Math.round(intoSign + before * daysPerSign));
        return o("consideration_date", today.toString(), "end_date", under ? start.plusDays(Math.round(3 * daysPerSign)).toString() : "",
                "is_saturn_retrograde", false, "is_undergoing_sadhesati", under ? "YES" : "NO", "moon_sign", SIGNS[moon],
                "sadhesati_phase", under ? new String[]{"Rising", "Peak", "Setting"}[before] : "", "sadhesati_status", under,
                "saturn_sign", SIGNS[saturnSign], "start_date", under ? start.toString() : "",
                "what_is_sadhesati", "Sade sati is the seven and a half years in which Saturn passes the signs before, on and after the birth moon sign.");
    }

    private static JsonObject prediction(String seed) {
        String[] areas = {"personal_life", "profession", "health", "emotions", "travel", "luck"};
        String[] lines = {"Time spent with family pays off.", "Work brings a chance to shine.", "Rest well and keep to simple food.",
                "Your feelings are clear; say what you mean.", "A short trip goes smoothly.", "A small win comes your way."};
        JsonObject p = new JsonObject();
        for (int i = 0; i < areas.length; i++) {
            // Each text is a fixed sentence after a mood chosen from the hashCode of the seed plus
            // the area name, so the same sign, period and date always give the same texts, where
            // the real API returns written forecasts.
            p.addProperty(areas[i], "The day is " + MOODS[Math.floorMod((seed + areas[i]).hashCode(), MOODS.length)] + ". " + lines[i]);
        }
        return p;
    }

    private JsonObject nakshatraPrediction(Birth b) {
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("d-M-yyyy"));
        return o("birth_moon_nakshatra", NAKSHATRAS[b.nakshatra()], "birth_moon_sign", SIGNS[b.moonSign()],
                "prediction", prediction(NAKSHATRAS[b.nakshatra()] + today), "prediction_date", today);
    }

    private Response horoscope(String period, int sign) {
        LocalDate day = LocalDate.now();
        switch (period) {
            case "sun_sign_prediction/daily": break;
            case "sun_sign_prediction/daily/previous": day = day.minusDays(1); break;
            case "sun_sign_prediction/daily/next": day = day.plusDays(1); break;
            case "horoscope_prediction/weekly": day = day.with(DayOfWeek.MONDAY); break;
            case "horoscope_prediction/monthly": day = day.withDayOfMonth(1); break;
            default: return notFound();
        }
        String date = day.format(DateTimeFormatter.ofPattern("d-M-yyyy"));
        return Response.ok(o("status", true, "sun_sign", SIGNS[sign], "prediction_date", date, "prediction", prediction(SIGNS[sign] + period + date)));
    }

    /** Same element 90, fire with air or earth with water 80, else less the further apart the signs are. */
    private Response compatibility(int yours, int partner) {
        int a = yours % 4, b = partner % 4;
        int percent = a == b ? 90 : (a ^ b) == 2 ? 80 : 70 - 5 * Math.min(Math.abs(yours - partner), 12 - Math.abs(yours - partner));
        return Response.ok(o("compatibility_percentage", percent, "your_sign", SIGNS[yours], "your_partner_sign", SIGNS[partner],
                "compatibility_report", SIGNS[yours] + " (" + ELEMENTS[a] + ") and " + SIGNS[partner] + " (" + ELEMENTS[b] + "): "
                        + (percent >= 80 ? "a natural match." : percent >= 50 ? "a match that grows with effort." : "a match that needs patience.")));
    }

    /** A North Indian chart as SVG: D1 from the ascendant, D9 from the navamsa ascendant, SUN and Moon from those signs. */
    private JsonObject chart(Birth b, String id) {
        boolean navamsa = id.equalsIgnoreCase("D9");
        int[] signs = new int[9];
        for (int i = 0; i < 9; i++) signs[i] = navamsa ? (int) (b.planets[i] / (30.0 / 9)) % 12 : b.sign(i);
        int first = id.equalsIgnoreCase("SUN") ? signs[0] : id.equalsIgnoreCase("Moon") ? signs[1]
                : navamsa ? (int) (b.ascendant / (30.0 / 9)) % 12 : id.equalsIgnoreCase("D1") ? b.ascSign() : -1;
        if (first < 0) throw new IllegalArgumentException("\"chartId\" must be D1, D9, SUN or Moon");
        int[][] centers = {{200, 100}, {100, 40}, {40, 100}, {100, 200}, {40, 300}, {100, 360}, {200, 300}, {300, 360}, {360, 300}, {300, 200}, {360, 100}, {300, 40}};
        StringBuilder svg = new StringBuilder("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"400\" height=\"400\" viewBox=\"0 0 400 400\">"
                + "<g fill=\"none\" stroke=\"black\" stroke-width=\"2\"><rect x=\"1\" y=\"1\" width=\"398\" height=\"398\"/>"
                + "<line x1=\"0\" y1=\"0\" x2=\"400\" y2=\"400\"/><line x1=\"400\" y1=\"0\" x2=\"0\" y2=\"400\"/>"
                + "<polygon points=\"200,0 400,200 200,400 0,200\"/></g><g font-family=\"sans-serif\" font-size=\"14\" text-anchor=\"middle\">");
        for (int h = 0; h < 12; h++) {
            int sign = (first + h) % 12;
            svg.append("<text x=\"").append(centers[h][0]).append("\" y=\"").append(centers[h][1] - 12).append("\" fill=\"#EF7331\">").append(sign + 1).append("</text>");
            StringBuilder names = new StringBuilder();
            for (int i = 0; i < 9; i++) if (signs[i] == sign) names.append(names.length() == 0 ? "" : " ").append(PLANETS[i], 0, 2);
            svg.append("<text x=\"").append(centers[h][0]).append("\" y=\"").append(centers[h][1] + 8).append("\" fill=\"#44A2FC\">").append(names).append("</text>");
        }
        svg.append("</g></svg>");
        String name = navamsa ? "Navamsa Chart" : id.equalsIgnoreCase("SUN") ? "Sun Chart" : id.equalsIgnoreCase("Moon") ? "Moon Chart" : "Birth Chart";
        return o("ChartName", name, "svg", svg.toString(), "status", true, "msg", "");
    }

    /** Vimshottari periods: the birth moon's nakshatra lord starts, with the part of its period already run cut off. */
    private JsonArray dasha(Birth b, String[] lords, boolean hindi) {
        double nakshatra = 360.0 / 27, done = b.moon() % nakshatra / nakshatra;
        int lord = b.nakshatra() % 9;
        double startYears = -done * DASHA_YEARS[lord];
        double length = 120;
        for (String wanted : lords) {
            int target = index(wanted);
            double t = startYears;
            int l = lord;
            for (int i = 0; i < 9 && l != target; i++, l = (l + 1) % 9) t += length * DASHA_YEARS[l] / 120;
            startYears = t;
            length = length * DASHA_YEARS[target] / 120;
            lord = target;
        }
        List<JsonObject> out = new ArrayList<>();
        double t = startYears;
        for (int i = 0, l = lord; i < 9; i++, l = (l + 1) % 9) {
            double span = length * DASHA_YEARS[l] / 120;
            out.add(o("planet", hindi ? DASHA_HINDI[l] : DASHA[l], "planet_id", List.of(PLANETS).indexOf(DASHA[l]), "start", at(b, t), "end", at(b, t + span)));
            t += span;
        }
        return a(out);
    }

    private static String at(Birth b, double years) {
        return b.local.plusSeconds(Math.round(years * 365.25 * 86400)).format(DASHA_DATE);
    }

    private static int index(String planet) {
        for (int i = 0; i < 9; i++) if (DASHA[i].equalsIgnoreCase(planet)) return i;
        throw new IllegalArgumentException("\"planet\" must be one of " + String.join(", ", DASHA) + ", not " + planet);
    }

    private static int sign(String name) {
        for (int i = 0; i < 12; i++) if (SIGNS[i].equalsIgnoreCase(name.trim())) return i;
        throw new IllegalArgumentException("\"sign\" must be a zodiac sign, not " + name);
    }

    private static Response notFound() {
        return error(404, "No such API", "path");
    }

    /** The DashaError shape: {status, msg, error: [{message, path, type, context: {label, value, key}}]}. */
    private static Response error(int code, String message, String key) {
        return Response.json(code, o("status", false, "msg", message, "error", a(List.of(o("message", message, "path", List.of(key),
                "type", code == 401 ? "auth" : "any.invalid", "context", o("label", key, "value", null, "key", key))))));
    }
}
