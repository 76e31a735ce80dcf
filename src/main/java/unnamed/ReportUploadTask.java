/*
 * Downloads text from its endpoint, decodes it into items on a holder built from the input
 * settings, and delivers that holder as its result.
 */
package unnamed;

import com.quanorix.commoncore.androidapi.HttpDownloader;

public class ReportUploadTask extends BaseReportTask implements ReportUploadListener {

    public final String endpoint;

    public ReportUploadTask(String endpoint) {
        this.endpoint = endpoint;
    }

    @Override
    public void onExecute(Object input) {
        // The input must be an ItemSettings; any other type throws ClassCastException here.
        ItemSettings itemSettings = (ItemSettings) input;
        ListHolder dataHolder = new ListHolder(itemSettings);
        // When the endpoint is blank, nothing is downloaded and no result is delivered at all.
        if (!StringUtils.isBlank(endpoint)) {
            HttpDownloader downloader = new HttpDownloader.HttpConnectionBuilder()
                    .setUrl(endpoint)
                    .setFlags(2)
                    .build();

            StringBuilder sb = new StringBuilder();
            try {
                downloader.downloadToString(sb);

                dataHolder.setItems(ReportEncoder.decode(sb.toString()));
            } finally {
                downloader.disconnect();
            }
            deliverResult(dataHolder);
        }
    }

}
