/*
 * Declares a fixed set of text entries read through a loader built on "strings.xml". The
 * constructor creates one NamedTask per entry, passing this loader and the entry's key. Every
 * field is assigned there, so all are non-null once construction ends. Eleven entries carry
 * ActivationMode WHEN_DEAL_IS_ACTIVE. The six cross_product_promo entries use the constructor that
 * takes no mode.
 */
package unnamed;

import unnamed.FeatureRegistry.Feature.ActivationMode;

public class StringResources extends StringResourceLoader {
    /**
     * Each field holds the NamedTask for the key used when it is assigned in the constructor. The
     * field names shorten those keys, for example webSiteAName for
     * cross_product_promo_web_site_a_name.
     */
    public NamedTask premiumLicenseActivated;
    public NamedTask aboutInfo;
    public NamedTask customerCareInfo;
    public NamedTask customerCareNote;
    public NamedTask supportPhoneName;
    public NamedTask supportPhoneDescription;
    public NamedTask supportPhoneSecondName;
    public NamedTask supportPhoneSecondDescription;
    public NamedTask supportEmailName;
    public NamedTask supportEmailDescription;
    public NamedTask webSiteAName;
    public NamedTask webSiteADescription;
    public NamedTask webSiteBName;
    public NamedTask webSiteBDescription;
    public NamedTask webSiteCName;
    public NamedTask webSiteCDescription;
    public NamedTask licensePageDealActiveInfo;

    public StringResources() {
        // The superclass must be set up with the file name before any NamedTask receives this
        // object.
        super("strings.xml");
        premiumLicenseActivated = new NamedTask(this, "premium_license_activated", FeatureRegistry.Feature.ActivationMode.WHEN_DEAL_IS_ACTIVE);
        aboutInfo = new NamedTask(this, "about_info", FeatureRegistry.Feature.ActivationMode.WHEN_DEAL_IS_ACTIVE);
        customerCareInfo = new NamedTask(this, "customer_care_info", FeatureRegistry.Feature.ActivationMode.WHEN_DEAL_IS_ACTIVE);
        customerCareNote = new NamedTask(this, "customer_care_note", FeatureRegistry.Feature.ActivationMode.WHEN_DEAL_IS_ACTIVE);
        supportPhoneName = new NamedTask(this, "customer_care_menu_support_phone_name", FeatureRegistry.Feature.ActivationMode.WHEN_DEAL_IS_ACTIVE);
        supportPhoneDescription = new NamedTask(this, "customer_care_menu_support_phone_description", FeatureRegistry.Feature.ActivationMode.WHEN_DEAL_IS_ACTIVE);
        supportPhoneSecondName = new NamedTask(this, "customer_care_menu_support_phone_second_name", FeatureRegistry.Feature.ActivationMode.WHEN_DEAL_IS_ACTIVE);
        supportPhoneSecondDescription = new NamedTask(this, "customer_care_menu_support_phone_second_description", FeatureRegistry.Feature.ActivationMode.WHEN_DEAL_IS_ACTIVE);
        supportEmailName = new NamedTask(this, "customer_care_menu_support_email_name", FeatureRegistry.Feature.ActivationMode.WHEN_DEAL_IS_ACTIVE);
        supportEmailDescription = new NamedTask(this, "customer_care_menu_support_email_description", FeatureRegistry.Feature.ActivationMode.WHEN_DEAL_IS_ACTIVE);
        // These six promo entries are the only ones built without an ActivationMode argument.
        webSiteAName = new NamedTask(this, "cross_product_promo_web_site_a_name");
        webSiteADescription = new NamedTask(this, "cross_product_promo_web_site_a_description");
        webSiteBName = new NamedTask(this, "cross_product_promo_web_site_b_name");
        webSiteBDescription = new NamedTask(this, "cross_product_promo_web_site_b_description");
        webSiteCName = new NamedTask(this, "cross_product_promo_web_site_c_name");
        webSiteCDescription = new NamedTask(this, "cross_product_promo_web_site_c_description");
        // This key is the only one outside the customer_care and promo groups, apart from the
        // first two, that also carries WHEN_DEAL_IS_ACTIVE.
        licensePageDealActiveInfo = new NamedTask(this, "license_page_deal_active_info", FeatureRegistry.Feature.ActivationMode.WHEN_DEAL_IS_ACTIVE);
    }
}
