/*
 * Declares the keys read from "values.xml" through StringResourceLoader: support contacts, deal
 * and promo web sites, an IMSI encoding key and premium deal resources, plus one ConfigFlag for
 * the knowledge base. Each entry is built with this loader as its owner and a fixed key.
 */
package unnamed;

public class SupportContactConfig extends StringResourceLoader {
  public NamedTask supportPhoneNumber = new NamedTask(this, "support_phone_number");
  public NamedTask supportPhoneNumberSecond = new NamedTask(this, "support_phone_number_second");
  public NamedTask supportEmail = new NamedTask(this, "support_email");
  public ConfigFlag customerCareKnowledgeBaseDisabled = new ConfigFlag(this, "customer_care_knowledge_base_disabled");
  public NamedTask activateDealWebSite = new NamedTask(this, "activate_deal_web_site");
  public NamedTask webLinkEncodeImsiKey;
  public NamedTask crossProductPromoWebSiteA;
  public NamedTask crossProductPromoWebSiteB;
  public NamedTask crossProductPromoWebSiteC;
  public NamedTask premiumDealCodeResources;

  public SupportContactConfig() {
    // The field initializers above run right after this super call, so the first five entries
    // exist, in declaration order, before the ones created below.
    super("values.xml");
    // Created with this loader as owner; no field keeps it.
    new NamedTask(this, "deactivate_deal_web_site");
    webLinkEncodeImsiKey = new NamedTask(this, "web_link_encode_imsi_key");
    crossProductPromoWebSiteA = new NamedTask(this, "cross_product_promo_web_site_a");
    crossProductPromoWebSiteB = new NamedTask(this, "cross_product_promo_web_site_b");
    crossProductPromoWebSiteC = new NamedTask(this, "cross_product_promo_web_site_c");
    premiumDealCodeResources = new NamedTask(this, "resources_available_for_premium_deal_code");
  }
}
