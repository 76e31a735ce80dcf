/*
 * Groups the distribution channel name strings as interface constants. These are implicitly
 * public, static and final, so a class implementing the interface can use them unqualified.
 */
package unnamed;

/**
 * Distribution channel names.
 */
public interface DistributionChannels {

    String GOOGLE_PLAY = "GooglePlay";
    String AMAZON = "Amazon";
    String WEB = "Web";

    String ORANGE = "Orange";
    String TELEKOM = "Telekom";
    String BEELINE = "Beeline";
    String BEZEQ = "Bezeq";
    String WEB_JAPAN = "WebJapan";
    String TELE2 = "Tele2";

    String TELE2_KZ = "Tele2_KZ";
    String O2_SK = "O2_SK";
    String MEGAFON = "Megafon";
    String MTS = "Mts";
    String MTS_BY = "Mts_BY";

    String GOOGLE_PLAY_PREVIEW = "GooglePlayPreview";

}
