/*
 * Uploads a file by gzipping its contents in memory and sending the compressed bytes through the
 * inherited upload call. uploadFile builds a Single whose callable reads and compresses the file
 * when subscribed. That result is then mapped to a request built from the current time, the
 * compressed file's name, the task and the original file length.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.inject.Inject;
import io.reactivex.rxjava3.core.Single;

public class CompressedFileUploader extends BaseUploader implements StorageRepository
{
	@Inject
	public CompressedFileUploader(final DependencyHolder dependencies)
	{
		super(dependencies);
	}

	public Single<UploadResponse> uploadFile(@NonNull final UploadTask uploadTask)
	{
		final File file = new File(uploadTask.getFilePath());
		// fromCallable defers reading until subscription, and an IOException from reading becomes
		// the Single's error.
		return Single.fromCallable(() -> readCompressedFileChecked(file))
			.map(compressedFile -> buildUploadRequest(uploadTask, file, compressedFile));
	}

	private SingleOnSubscribe buildUploadRequest(final UploadTask uploadTask, File file, FileCompressor.CompressedFile compressedFile) throws Throwable
	{
		return createUploadRequest(compressedFile, uploadTask, file.length());
	}

	private FileCompressor.CompressedFile readCompressedFileChecked(File file) throws Exception
	{
		return readCompressedFile(file);
	}

	public final FileCompressor.CompressedFile readCompressedFile(File file) throws IOException
	{
		// try-with-resources closes the stream even if compression throws.
		try (FileInputStream inputStream = new FileInputStream(file))
		{
			return compress(inputStream, FileCompressor.CompressionType.GZIP);
		}
	}

	public final Single<UploadResponse> createUploadRequest(FileCompressor.CompressedFile compressedFile, UploadTask uploadTask, long fileSize)
	{
		// The timestamp is taken when the request is built, not when the task was created.
		final long currentTimeMillis = System.currentTimeMillis();

		// The whole compressed payload is held in memory and wrapped in a ByteArrayInputStream;
		// fileSize is the uncompressed length read from disk.
		return upload(getApi().buildRequest(currentTimeMillis,
			compressedFile.getName(), uploadTask, fileSize), new ByteArrayInputStream(compressedFile.getData().toByteArray()));
	}
}
