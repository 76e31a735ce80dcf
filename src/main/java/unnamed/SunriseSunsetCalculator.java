/*
 * Computes sunrise and sunset times for a date and location with an approximate solar position
 * formula. Results are stored, with a day or night status, in a shared lazily created instance.
 * Polar day and polar night leave both times at -1.
 */
package unnamed;

public class SunriseSunsetCalculator {

    public static SunriseSunsetCalculator instance;

    public long sunrise;
    public long sunset;
    public int status;


    public static SunriseSunsetCalculator getInstance() {
        if (instance == null) {
            instance = new SunriseSunsetCalculator();
        }
        return instance;
    }


    /**
     * Computes the solar event times for the given time and location and whether it is day (0) or night (1).
     */
    public void calculate(long date, double latitude, double longitude) {

        // Fractional days elapsed since the fixed reference instant 946728000000 ms. A date
        // exactly 86,400,000 ms later gives 1.0.
        float julianDate = (date - 946728000000L) / 86_400_000f;
        float M = 0.01720197f * julianDate + 6.24006f;
        double L = M + 0.03341960161924362 * Math.sin(M) + 0.00034906598739326 * Math.sin(2 * M) + 5.236000106378924e-06 * Math.sin(3 * M) + 1.796593063 + Math.PI;

        double J_transit = Math.round(julianDate - 0.0009f - (-longitude / 360)) + 0.0009f + (-longitude / 360) + 0.0053 * Math.sin(M) + -0.0069 * Math.sin(2 * L);
        float sun_angle = -0.1047197551f;
        double sun_declination = Math.asin(Math.sin(L) * Math.sin(0.4092797040939331));

        // Converts latitude from degrees to radians before the hour angle formula.
        latitude = 0.01745329238474369 * latitude;
        double hourAngle = ((Math.sin(sun_angle) - Math.sin(latitude) * Math.sin(sun_declination)) / (Math.cos(latitude) * Math.cos(sun_declination)));

        // A cosine value at or beyond ±1 has no acos solution, so no crossing times are computed.
        if (hourAngle >= 1) {
            //Polar night (dark)
            status = 1;
            sunrise = -1L;
            sunset = -1L;
            return;
        }
        if (hourAngle <= -1) {
            //Polar day (bright)
            status = 0;
            sunrise = -1L;
            sunset = -1L;
            return;
        }

        // Hour angle as a fraction of a day, added to and subtracted from the transit day value to
        // get the two times.
        float hourAngle2 = (float) (Math.acos(hourAngle) / (2 * Math.PI));
        double sunrise_JD = J_transit + hourAngle2;
        double sunset_JD = J_transit - hourAngle2;
        sunrise = Math.round(sunrise_JD * 86_400_000.0) + 946728000000L;
        sunset = Math.round(sunset_JD * 86_400_000.0) + 946728000000L;

        // Status is 0 only when the date lies after the computed sunset and before the computed
        // sunrise, and 1 otherwise.
        if ((sunset < date) && (sunrise > date)) {
            status = 0;
        } else {
            status = 1;
        }
    }
}
