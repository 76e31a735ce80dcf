package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * License details parsed from constructor values and the XML params string.
 */
public class License implements LicenseDetails {

    // 1800 days in milliseconds, threshold used by isPerpetual()
    public static long graceMillis = 155520000000L;

    public static final License NO_LICENSE;
    public static final License DEFAULT_TRIAL;

    static {
        // Sentinel meaning "no license"; productId -1 matches no real product.
        NO_LICENSE = new License();
        NO_LICENSE.productId = -1;
    }

    static {
        // seven days trial license
        DEFAULT_TRIAL = new License();
        DEFAULT_TRIAL.productId = 0;
        DEFAULT_TRIAL.owner = "N/A";
        DEFAULT_TRIAL.licenseKey = "N/A";
        // 604800000 ms = 7 days, counted from the moment the class is loaded, not from when the
        // trial is used.
        DEFAULT_TRIAL.expirationTime = System.currentTimeMillis() + 604800000L;
    }

    public int productId;
    public long seats;
    public long expirationTime;
    public String owner;
    public String licenseKey;
    public int purchaseType = -1;

    // XML params with NODE elements such as AuxilliaryParams and Product
    public String params;
    public XmlMapHandler auxParams;

    public License() {
    }

    public License(int productId, long expirationTime, String owner, String licenseKey, int purchaseType, String params) {
        this.productId = productId;
        this.expirationTime = expirationTime;
        this.owner = owner;
        this.licenseKey = licenseKey;
        this.params = params;
        // The purchaseType argument is not used. Since the field is still -1 here, the value is
        // read from the aux params instead.
        this.purchaseType = getPurchasingType();
        final String productsUnits = getNodeValue("Product");
        if (!StringUtils.isBlank(productsUnits)) {
            // Long.valueOf throws NumberFormatException if the Product value is not numeric.
            this.seats = Long.valueOf(productsUnits);
        }
    }

    @Override
    public long getExpirationTime() {
        return expirationTime;
    }

    @Override
    public long getSeats() {
        return seats;
    }

    @Override
    public boolean isCanceled() {
        return false;
    }

    @Override
    public String getOwner() {
        return owner;
    }

    @Override
    public String getLicenseKey() {
        return licenseKey;
    }

    @Override
    public String getUserName() {
        return owner;
    }


    /**
     * Checks if the license expires later than graceMillis from now.
     * @return true if the expiration is beyond that threshold
     */
    @Override
    public boolean isPerpetual() {
        // True only when expiry is more than graceMillis past now, so a long-dated license counts
        // as perpetual.
        return getExpirationTime() > System.currentTimeMillis() + graceMillis;
    }

    @Override
    public long getRemainingDays() {
        // -1 means the remaining days are not computed by this class.
        return -1L;
    }

    @Override
    public String getDisplayName() {
        return LicenseDetailsDefaults.getDisplayName(this);
    }

    @Override
    public boolean isManaged() {
        return false;
    }

    /**
     * Checks if the license is premium (purchase type id 4).
     * @return true mean that license is premium
     */
    @Override
    public boolean isPremium() {
        return purchaseType == 4;
    }

    @Override
    public boolean isRestricted() {
        return false;
    }

        /**
         * check if license is free
         * @return true mean that license is free
         */
        public boolean isFree() {
            return productId == 0;
        }

        /**
         * check if license is trial.
         * @return true mean that license is trial
         */
        @Override
        public boolean isTrial() {
            //purchase type 5 or 10 means trial license
            if(purchaseType == 5
                    || purchaseType == 10){
                // Purchase types 5 and 10 mark a trial.
                return true;
            }else if(owner!=null
                    && StringUtils.toLower(owner).startsWith("trial")){
                // An owner starting with "trial", in any case, also marks a trial.
                return true;
            }

            return false;
        }

    @Override
    public boolean isSuspended() {
        return false;
    }

    public String getParams() {
        return params;
    }

    /**
     * Gets purchasing type from the PurchaseTypeId of the aux params.
     * @return purchase type id, -1 if unknown.
     */
    public final int getPurchasingType(){
        // The value is read once. After that it is cached, unless it stays -1 because the aux
        // params are missing or have no PurchaseTypeId.
        if(purchaseType == -1){
            XmlMapHandler splinters = getAuxParams();
            if(splinters!=null){
                purchaseType = (int) splinters.getLong("PurchaseTypeId", -1L);
            }
        }
        return purchaseType;
    }

    public XmlMapHandler getAuxParams() {
        if(auxParams==null){
            //get xml by name
            String xml = getNodeValue("AuxilliaryParams");
            if(StringUtils.isBlank(xml)) { //no AuxilliaryParams node, then use the whole params as xml
                xml = params;
            }
            if(!StringUtils.isBlank(xml)){
                // Parsed lazily and cached. A parse error keeps the field null, so later calls
                // parse again.
                auxParams = XmlMapHandler.parseString(xml);
                if(auxParams.hasError()){
                    auxParams = null;
                }
            }

        }
        return auxParams;
    }

    public int getProductId() {
        return productId;
    }

    public String getNodeValue(String name){
        if(params != null){
            // NAME is inserted into the regex unescaped, so a name containing regex metacharacters
            // changes the pattern. The pattern accepts either attribute order.
            final Pattern productNameByValuePattern = Pattern.compile(
                    String.format("(?:<NODE\\s+NAME=\"%1$s\"\\s+VALUE=\"(.*?)\"|<NODE\\s+VALUE=\"(.*?)\"\\s+NAME=\"%1$s\")",name));
            final Matcher nodeMatcher = productNameByValuePattern.matcher(params);
            if (nodeMatcher.find()) {
                // group 2 holds the value when VALUE precedes NAME
                final String value = nodeMatcher.group(1) != null ? nodeMatcher.group(1) : nodeMatcher.group(2);
                // Only the first match is returned, with HTML entities unescaped.
                return StringUtils.unescapeHtml(value);
            }
        }
        return null;
    }

    public boolean isServerDevices() {
        return productId == 21609;
    }

}
