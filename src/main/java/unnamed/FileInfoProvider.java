/*
 * Looks up and stores lists of file entries keyed by URL. EMPTY is a do-nothing default.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public interface FileInfoProvider {
    /**
     * Returns an immutable empty list for every URL and discards anything stored. It can serve
     * where no real store is wanted.
     */
    FileInfoProvider EMPTY = new FileInfoProvider() {
        @Override
        public List<FileInfo> getFileInfos(HttpUrl url) {
            return Collections.emptyList();
        }

        @Override
        public void setFileInfos(HttpUrl url, List<FileInfo> list) {
        }
    };

    List<FileInfo> getFileInfos(HttpUrl url);

    void setFileInfos(HttpUrl url, List<FileInfo> list);
}
