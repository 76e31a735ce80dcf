package unnamed;

public class ProductCodeDecoder {

    /**
     * Codes are bucketed by hundreds: below 200 stays COMMON unchanged, else the group's base is
     * subtracted, so 345 gives ANTISPAM with 45. Everything from 800 up, however large, falls into
     * BANKING.
     */
    public static Pair2<StatisticGroup, Integer> decodeCode(int code) {
        StatisticGroup group;
        if (code < 200) {
            group = StatisticGroup.COMMON;
        } else if (code < 300) {
            group = StatisticGroup.ANTIPHISHING;
            code -= 200;
        } else if (code < 400) {
            group = StatisticGroup.ANTISPAM;
            code -= 300;
        } else if (code < 500) {
            group = StatisticGroup.ANTIVIRUS;
            code -= 400;
        } else if (code < 600) {
            group = StatisticGroup.SECURITY_AUDIT;
            code -= 500;
        } else if (code < 700) {
            group = StatisticGroup.APPLOCK;
            code -= 600;
        } else if (code < 800) {
            group = StatisticGroup.CONNECTED_HOME;
            code -= 700;
        } else {
            group = StatisticGroup.BANKING;
            code -= 800;
        }
        return new Pair2<>(group, code);
    }
}
