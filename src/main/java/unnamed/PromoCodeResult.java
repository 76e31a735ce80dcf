/*
 * Holds promo code state and converts it to and from a ServerEntry. That state is a current code,
 * used and maximum counts, an offer length in days and a list of applied codes. Applied codes are
 * stored as type;code strings, written by PromoCode.toString and read back by PromoCode.parse.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class PromoCodeResult implements CallbackRegistry2 {

  public String promoCodeValue;

  public List<PromoCode> promoCodes = new LinkedList<>();
  public int usedCount;
  /**
   * Defaults of 12 codes and 30 days match DEFAULT.
   */
  public int maxCodes = 12;
  public int offerDays = 30;

  /**
   * Entry keys are kept as instance fields; addCallback and removeCallback must use the same ones.
   */
  public String promoCode = "promo_code";
  public String used = "used";
  public String max = "max";
  public String offerInDays = "offer_in_days";
  public String appliedPromoCodes = "applied_promo_codes";

    public static final PromoCodeResult DEFAULT = new PromoCodeResult("", 0, 12, 30);

    public PromoCodeResult() {}

    public String getPromoCodeValue() {
        return promoCodeValue;
    }

  public List<PromoCode> getPromoCodes() {
    return promoCodes;
  }

  public int getOfferDays() {
    return offerDays;
  }

  public int getUsedCount() {
    return usedCount;
  }

  public int getMaxCodes() {
    return maxCodes;
  }

  public PromoCodeResult(String promoCodeValue, int usedCount, int maxCodes, int offerDays) {
    this.promoCodeValue = promoCodeValue;
    this.usedCount = usedCount;
    this.maxCodes = maxCodes;
    this.offerDays = offerDays;
  }

  public void setPromoCodes(List<PromoCode> list) {
    promoCodes = list;
  }

  @Override
  public void addCallback(ResultCallback11 resultCallback) {
    ServerEntry entry = new ServerEntry();
    entry.putString(promoCode, getPromoCodeValue());
    entry.putInt(used, getUsedCount());
    entry.putInt(max, getMaxCodes());
    entry.putInt(offerInDays, getOfferDays());
    // Each applied code becomes one string, for example type REFERRAL and code AB12 become
    // REFERRAL;AB12.
    ArrayList<String> arrayList = new ArrayList<>(promoCodes.size());
    Iterator<PromoCode> it = promoCodes.iterator();
    while (it.hasNext()) {
      arrayList.add(it.next().toString());
    }
    entry.putStringList(appliedPromoCodes, arrayList);
    resultCallback.onResult(entry);
  }

  @Override
  public void removeCallback(ThreatReader source) {
    ServerEntry entry = source.getData();
    promoCodeValue = entry.getString(promoCode);
    usedCount = entry.getInt(used);
    maxCodes = entry.getInt(max);
    offerDays = entry.getInt(offerInDays);
    // Parsed codes are appended to the current list rather than replacing it.
    Iterator<String> it = entry.getStringList(appliedPromoCodes).iterator();
    while (it.hasNext()) {
      promoCodes.add(PromoCode.parse(it.next()));
    }
  }

  public static final class PromoCode {

    public String type;

    public String code;

    public PromoCode(String type, String code) {
      this.type = type;
      this.code = code;
    }

    /**
     * Blank input gives null; text with a semicolon splits into type and code, so GIFT;X1 gives
     * type GIFT and code X1, and only the first two parts are kept.
     */
    public static PromoCode parse(String value) {
      String[] split;
      if (StringUtils.isBlank(value)) {
        return null;
      }
      if (value.contains(";")) {
        split = value.split(";");
        return new PromoCode(split[0], split[1]);
      }
      // a value without a type is a referral code
      return new PromoCode("REFERRAL", value);
    }

    public String getCode() {
      return code;
    }

    public String getType() {
      return type;
    }

    /**
     * Produces the type;code form that parse reads back.
     */
    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append(type);
      sb.append(";");
      sb.append(code);
      return sb.toString();
    }
  }
}
