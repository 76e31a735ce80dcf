package com.quanorix.ems2.nativeapi.common;

import android.util.Base64;

import com.quanorix.nativeapi.framework.NativeCommandHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import unnamed.LicenseParser;
import unnamed.Logger2;
import unnamed.NativeResponse;
import unnamed.TlvWriter;

/**
 * Wraps encoding calls to native layer for base64.
 */
public class NativeCodec {
    /**
     * Helper method that decodes string from binary stream without knowledge of underlying encoding.
     *
     * @param bytes source bytes to be decoded.
     * @return decoded UTF-16 stream from bytes.
     */
    public static String decodeUtf16(byte[] bytes) {
        // Null input, or any decoding exception, yields an empty string instead of null.
        String result = "";
        if (bytes != null) {
            try {
                // added special handling for stream with no BOM
                // it expects explicitly UTF-16LE encoding
                if (bytes.length >= 2 && bytes[0] == (byte) 0xff && bytes[1] == (byte) 0xfe) {
                    result = new String(bytes, Charset.forName("UTF-16"));
                } else if (bytes.length >= 2 && bytes[0] == (byte) 0xfe && bytes[1] == (byte) 0xff) {
                    result = new String(bytes, Charset.forName("UTF-16"));
                } else {
                    // Without a BOM, an FF FE little-endian mark is prepended so the UTF-16
                    // charset decodes little-endian; for example bytes 41 00 become "A".
                    byte[] temp = new byte[bytes.length + 2];
                    temp[0] = (byte) 0xff;
                    temp[1] = (byte) 0xfe;
                    System.arraycopy(bytes, 0, temp, 2, bytes.length);
                    result = new String(temp, Charset.forName("UTF-16"));
                }

            } catch (Exception e) {
                Logger2.logError(LicenseParser.class, "${1593}", e);
            }
        }
        return result;
    }

    /**
     * Method that for each base64 encoded string handles decoding and transformation to UTF-16
     * using native function.
     *
     * @param bytes source code points to be decoded.
     * @return UTF-16 encoded string.
     * @throws IllegalArgumentException Thrown if decoding operation was not successful.
     */
    public static String decodeBase64(byte[] bytes) throws IllegalArgumentException {
        // Base64.decode throws IllegalArgumentException on malformed input; if the native
        // transform fails, decodeUtf16 receives null and returns "".
        return decodeUtf16(runNativeTransform(Base64.decode(bytes, Base64.NO_WRAP)));
    }

    /**
     * Encodes passed string into base64 code points using native encoder.
     *
     * @param value source string to be encoded into base64.
     * @return base64 encoded string.
     */
    public static String encodeBase64(String value) {
        String result = "";
        if (value != null) {
            try {
                // getBytes("UTF-16") emits a big-endian BOM followed by big-endian code units.
                byte[] encoded = runNativeTransform(value.getBytes("UTF-16"));
                // A failed native call returns null, so the result stays an empty string.
                if (encoded != null) {
                    result = Base64.encodeToString(encoded, 0, encoded.length, Base64.NO_WRAP);
                }
            } catch (UnsupportedEncodingException e) {
                Logger2.logErrorValues(NativeCodec.class, e);
            }
        }
        return result;
    }

    /**
     * Logical wrapper for TLV native call.
     *
     * @param data source raw data for which transformation will be applied.
     * @return null if operation did not succeed or valid result if operation was performed correctly.
     * @throws IllegalArgumentException Thrown if decoding operation was not successful.
     */
    public static byte[] runNativeTransform(byte[] data) throws IllegalArgumentException {
        TlvWriter request = new TlvWriter();
        request.putByteArray(CodecFields.bytesField, data);
        NativeResponse response = new NativeResponse();
        // Command 100 returns zero on success; any other return value maps to null.
        if (NativeCommandHandler.executeLegacy(100, request, response) == 0) {
            return response.getByteArray(CodecFields.bytesField);
        }
        return null;
    }

    /**
     * Method for decoding data in chunks.
     *
     * @return true if decoding ended successfully
     */
    public static boolean writeToStream(byte[] dataChunk, int chunkLength, ByteArrayOutputStream outputStream) {
        TlvWriter request = new TlvWriter().putByteArray(CodecFields.streamField, dataChunk).putInt(CodecFields.optionField, chunkLength);
        NativeResponse response = new NativeResponse();
        if (NativeCommandHandler.executeLegacy(104, request, response) == 0) {
            // Success needs both a zero command result and a zero status field in the response.
            if (response.getInt(CodecFields.statusField, 0) == 0) {
                try {
                    // An IOException here is ignored and true is still returned, so the stream may
                    // be missing this chunk.
                    outputStream.write(response.getByteArray(CodecFields.dataField));
                } catch (IOException e) {
                    // write failures are ignored, the decoding itself succeeded
                }
                return true;
            }
        }
        return false;
    }

    public interface CodecFields {
        int bytesField = 1;
        int secondField = 2;
        int thirdField = 3;
        int fourthField = 4;
        int fifthField = 5;
        int sixthField = 6;
        int streamField = 7;
        int optionField = 8;
        int statusField = 9;
        int dataField = 10;
    }
}
