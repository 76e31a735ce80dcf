/*
 * Opens one chunk of a transfer as an InputStream by asking FileTransferService for a
 * ParcelFileDescriptor and blocking until that pending result completes. Each failure is rethrown
 * as ErrorCodeException carrying the session id: a null descriptor or one without a file
 * descriptor, an ExecutionException, or an interrupt while waiting.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.util.concurrent.ExecutionException;

public final class ChunkStreamOpener {

    public final LazyProvider<FileTransferService> serviceProvider;

    public ChunkStreamOpener(LazyProvider<FileTransferService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public final InputStream openChunk(int sessionId, String packName, String sliceId, int chunkNumber) {
        // The service is taken from the lazy provider on every call.
        PendingResult<ParcelFileDescriptor> openFile = this.serviceProvider.get().openFile(sessionId, packName, sliceId, chunkNumber);
        try {
            // Blocks the calling thread until the service delivers the descriptor or fails.
            ParcelFileDescriptor parcelFileDescriptor = ResultAwaiter.await(openFile);
            if (parcelFileDescriptor != null && parcelFileDescriptor.getFileDescriptor() != null) {
                // AutoCloseInputStream closes the descriptor when the stream is closed, so the
                // caller owns the stream and must close it.
                return new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor);
            }
            throw new ErrorCodeException(String.format("Corrupted ParcelFileDescriptor, session %s packName %s sliceId %s, chunkNumber %s", Integer.valueOf(sessionId), packName, sliceId, Integer.valueOf(chunkNumber)), sessionId);
        } catch (ExecutionException e) {
            throw new ErrorCodeException(String.format("Error opening chunk file, session %s packName %s sliceId %s, chunkNumber %s", Integer.valueOf(sessionId), packName, sliceId, Integer.valueOf(chunkNumber)), e, sessionId);
        } catch (InterruptedException e) {
            throw new ErrorCodeException("Extractor was interrupted while waiting for chunk file.", e, sessionId);
        }
    }
}
