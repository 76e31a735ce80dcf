/*
 * Encodes text as a QR code with the ZXing encoder and scales its module grid into a BitMatrix at
 * least as large as requested. encodeWithHints checks its arguments, takes the error correction
 * level and margin from the hints or from defaults, and encodes. It then passes the symbol to
 * renderResult, which draws each dark module as a square block centred in the output.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

import java.util.Map;

public final class QrCodeWriter {
	/**
	 * Default margin, in modules on each side, used when no MARGIN hint is given.
	 */
	private static final int QUIET_ZONE_SIZE = 4;

	public static BitMatrix renderResult(QRCode qrResult, int width, int height, int quietZone) {
		ByteMatrix input = qrResult.getMatrix();
		if (input == null) {
			throw new IllegalStateException();
		}
		int inputWidth = input.getWidth();
		int inputHeight = input.getHeight();
		int qrWidth = inputWidth + (quietZone * 2);
		int qrHeight = inputHeight + (quietZone * 2);
		// The output never shrinks below the symbol plus its margins, so a requested size of 0
		// still gives a scale of at least 1.
		int outputWidth = Math.max(width, qrWidth);
		int outputHeight = Math.max(height, qrHeight);
		// One integer scale for both axes keeps modules square; a 21-module symbol with margin 4
		// needs 29, so a 100x100 request gives scale 3.
		int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
		// In that example, (100 - 63) / 2 = 18, which centres the symbol; the margin is left as
		// unset bits around it.
		int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
		BitMatrix output = new BitMatrix(outputWidth, outputHeight);
		int outputY = (outputHeight - (inputHeight * multiple)) / 2;
		for (int inputY = 0; inputY < inputHeight; inputY++) {
			int outputX = leftPadding;
			for (int inputX = 0; inputX < inputWidth; inputX++) {
				if (input.get(inputX, inputY) == 1) {
					// Fills a scale-by-scale block for each dark module.
					output.setRegion(outputX, outputY, multiple, multiple);
				}
				outputX += multiple;
			}
			outputY += multiple;
		}
		return output;
	}

	public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
		return encodeWithHints(contents, format, width, height, null);
	}

	public BitMatrix encodeWithHints(String contents, BarcodeFormat format, int width, int height,
									 Map<EncodeHintType, ?> hints) throws WriterException {
		if (contents.isEmpty()) {
			throw new IllegalArgumentException("Found empty contents");
		} else if (format != BarcodeFormat.QR_CODE) {
			throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
		} else if (width < 0 || height < 0) {
			throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' + height);
		} else {
			ErrorCorrectionLevel errorCorrectionLevel;
			int quietZone;
			// With no hints, or hints without these keys, the level is L and the margin is four
			// modules.
			if (hints != null) {
				errorCorrectionLevel = (ErrorCorrectionLevel) hints.get(EncodeHintType.ERROR_CORRECTION);
				if (errorCorrectionLevel == null) {
					errorCorrectionLevel = ErrorCorrectionLevel.L;
				}
				Integer quietZoneInt = (Integer) hints.get(EncodeHintType.MARGIN);
				if (quietZoneInt != null) {
					quietZone = quietZoneInt;
				} else {
					quietZone = QUIET_ZONE_SIZE;
				}
			} else {
				errorCorrectionLevel = ErrorCorrectionLevel.L;
				quietZone = QUIET_ZONE_SIZE;
			}
			// The hints map, which may be null, is also passed to the encoder.
			return renderResult(
					Encoder.encode(contents, errorCorrectionLevel, hints), width, height,
					quietZone);
		}
	}
}
