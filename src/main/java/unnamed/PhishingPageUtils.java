/*
 * Builds the antiphishing warning pages in the app's files directory. Each writer registers one
 * HTML template plus its supporting pages, stylesheets and images with a TemplateExporter, sets
 * every text and link variable, and calls generate() last. For the blocked page the URL category
 * picks header, description, detail, icon, stylesheet and proceed-button visibility through the
 * small helpers below; the security-enhance page uses fixed values. getPageDirectory returns the
 * same folder the writers use.
 */
package unnamed;

import android.content.res.Resources;

import java.io.File;

public class PhishingPageUtils {
    /**
     * Only MALWARE gets its own description; SCAM and every other category share the default.
     */
    public static String getDescription(UrlCategory urlCategory){
        return ResourceUtils.getString(urlCategory == UrlCategory.MALWARE
                ? PhishingStrings.malwareDescription : PhishingStrings.defaultDescription);
    }

    public static String getDetail(UrlCategory urlCategory) {
        String s;
        // A switch on a null category throws NullPointerException; any category other than SCAM or
        // MALWARE falls through to the default detail.
        switch (urlCategory) {
            case SCAM:
                s = ResourceUtils.getString(PhishingStrings.scamDetail);
                return s;
            case MALWARE:
                s = ResourceUtils.getString(PhishingStrings.malwareDetail);
                return s;
        }
        s = ResourceUtils.getString(PhishingStrings.defaultDetail);
        return s;
    }

    public static String getHeader(UrlCategory urlCategory){
        String s;
        switch (urlCategory) {
            case SCAM:
                s = ResourceUtils.getString(PhishingStrings.scamHeader);
                return s;
            case MALWARE:
                s = ResourceUtils.getString(PhishingStrings.malwareHeader);
                return s;
        }
        s = ResourceUtils.getString(PhishingStrings.defaultHeader);
        return s;
    }

    public static void writeBlockedPage(UrlEntry urlEntry, Resources resources) {
        // The page folder is the files path plus "antiphishing", the same folder getPageDirectory
        // reports.
        File pageFile = new File(ServiceLocator.getComponent(StoragePaths.class).getFilesPath(), "antiphishing");
        TemplateExporter templateExporter = new TemplateExporter(pageFile, resources);
        templateExporter.addTemplate("blocked.html", PageAssets.blockedHtml);
        templateExporter.addFile("unblock.html", PageAssets.unblockHtml);
        templateExporter.addFile("leave.html", PageAssets.leaveHtml);
        templateExporter.addFile("style_risk.css", PageAssets.styleRiskCss);
        templateExporter.addFile("style_warning.css", PageAssets.styleWarningCss);
        templateExporter.addFile("style.css", PageAssets.styleCss);
        templateExporter.addFile("eset_logo.png", PageAssets.logoPng);
        templateExporter.addFile("risk.png", PageAssets.riskPng);
        templateExporter.addFile("warning.png", PageAssets.warningPng);
        // Example: SCAM gives style_warning.css, warning.png, the scam header and detail, the
        // default description and a visible proceed button. MALWARE gives style_risk.css, risk.png
        // and an "invisible" proceed button.
        UrlCategory category = urlEntry.getCategory();
        templateExporter.setVariable("CSS_STYLE_FILE", getStyleFile(category));
        String str = "rtl";
        // The text direction follows the current locale: "rtl" for right-to-left, otherwise "ltr".
        if (!LocaleUtils.isRtl()) {
            str = "ltr";
        }
        templateExporter.setVariable("TEXT_DIRECTION", str);
        templateExporter.setVariable("PAGE_NAME", ResourceUtils.getString(PhishingStrings.pageName));
        templateExporter.setVariable("BLOCKED_HEADER", getHeader(category));
        templateExporter.setVariable("BLOCKED_DESCRIPTION", getDescription(category));
        templateExporter.setVariable("BLOCKED_DESCRIPTION_DETAIL", getDetail(category));
        templateExporter.setVariable("PROCEED_LINK", "unblock.html");
        templateExporter.setVariable("BUTTON_PROCEED", ResourceUtils.getString(PhishingStrings.proceedButton));
        templateExporter.setVariable("LEAVE_LINK", "leave.html");
        templateExporter.setVariable("BUTTON_LEAVE", ResourceUtils.getString(PhishingStrings.leaveButton));
        // The full URL from the entry is placed in the page as its site domain.
        templateExporter.setVariable("SITE_DOMAIN", urlEntry.getUrl());
        templateExporter.setVariable("PROCEED_BUTTON_VISIBILITY", getProceedButtonVisibility(category));
        templateExporter.setVariable("HEADER_ICON", getHeaderIcon(category));
        // generate() must come after every addTemplate, addFile and setVariable call so the page
        // is written with all of them.
        templateExporter.generate();
    }

    public static void writeSecurityEnhancePage(UrlEntry urlEntry, Resources resources) {
        File pageFile = new File(ServiceLocator.getComponent(StoragePaths.class).getFilesPath(), "antiphishing");
        TemplateExporter templateExporter = new TemplateExporter(pageFile, resources);
        templateExporter.addTemplate("security_enhance.html", PageAssets.securityEnhanceHtml);
        templateExporter.addFile("security_enhance_enable.html", PageAssets.securityEnhanceEnableHtml);
        templateExporter.addFile("security_enhance_skip.html", PageAssets.securityEnhanceSkipHtml);
        templateExporter.addFile("style_warning.css", PageAssets.styleWarningCss);
        templateExporter.addFile("style.css", PageAssets.styleCss);
        templateExporter.addFile("eset_logo.png", PageAssets.logoPng);
        templateExporter.addFile("warning.png", PageAssets.warningPng);
        urlEntry.getCategory();
        String str = "rtl";
        if (!LocaleUtils.isRtl()) {
            str = "ltr";
        }
        templateExporter.setVariable("TEXT_DIRECTION", str);
        templateExporter.setVariable("PAGE_NAME", ResourceUtils.getString(PhishingStrings.pageName));
        // The description reuses the scam detail string for every category.
        templateExporter.setVariable("HEADER", ResourceUtils.getString(PhishingStrings.securityEnhanceHeader));
        templateExporter.setVariable("DESCRIPTION", ResourceUtils.getString(PhishingStrings.scamDetail));
        templateExporter.setVariable("DESCRIPTION_DETAIL", ResourceUtils.getString(PhishingStrings.securityEnhanceDetail));
        // The proceed slot leads to the skip page and the leave slot to the enable page, so the
        // template's buttons map onto skip and enable.
        templateExporter.setVariable("PROCEED_LINK", "security_enhance_skip.html");
        templateExporter.setVariable("BUTTON_PROCEED", ResourceUtils.getString(PhishingStrings.securityEnhanceSkipButton));
        templateExporter.setVariable("LEAVE_LINK", "security_enhance_enable.html");
        templateExporter.setVariable("BUTTON_LEAVE", ResourceUtils.getString(PhishingStrings.securityEnhanceEnableButton));
        templateExporter.setVariable("SITE_DOMAIN", urlEntry.getUrl());
        // An empty visibility keeps the proceed button shown on this page.
        templateExporter.setVariable("PROCEED_BUTTON_VISIBILITY", "");
        templateExporter.setVariable("HEADER_ICON", "warning.png");
        templateExporter.generate();
    }

    public static String getPageDirectory() {
        StoragePaths storagePaths = ServiceLocator.getComponent(StoragePaths.class);
        // The trailing separator lets callers append a page name directly.
        return storagePaths.getFilesPath() + File.separator + "antiphishing" + File.separator;
    }

    /**
     * Only SCAM uses the warning icon; every other category uses the risk icon.
     */
    public static String getHeaderIcon(UrlCategory urlCategory) {
        if (urlCategory == UrlCategory.SCAM) {
            return "warning.png";
        }
        return "risk.png";
    }

    public static String getStyleFile(UrlCategory urlCategory) {
        String style_warning = "style_warning.css";
        if (urlCategory != UrlCategory.SCAM) {
            style_warning = "style_risk.css";
        }
        return style_warning;
    }

    /**
     * Only MALWARE hides the proceed button; every other category gives an empty string.
     */
    public static String getProceedButtonVisibility(UrlCategory urlCategory) {
        return urlCategory != UrlCategory.MALWARE ? "" : "invisible";
    }
}
