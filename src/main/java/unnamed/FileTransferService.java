/*
 * File transfer contract: openFile, notifyFileReady and cancel are keyed by an int file type,
 * deleteFiles and requestFiles work on names, reset takes no arguments and notifyFailure reports
 * an int error with a message.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.util.List;
import java.util.Map;

public interface FileTransferService {
	void reset();

	void notifyFailure(int error, String message);

	void deleteFiles(List<String> fileNames);

	PageInfo<List<String>> requestFiles(Map<String, Long> fileName);

	PageInfo<ParcelFileDescriptor> openFile(int fileType, String fileName, String dataToSend, int dataSize);

	void notifyFileReady(int fileType, String fileName, String dataToSend, int dataSize);

	void cancel(int fileType);
}
