package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;

import org.junit.Test;

public class QrCodeWriterTest {
    @Test
    public void signInCodeIsScaledAndCentredInsideItsQuietZone() throws Exception {
        // A short text fits version 1 (21 modules): 29 with the quiet zone, scaled 3 times into
        // 100 pixels, so the code spans pixels 18 to 80.
        BitMatrix code = new QrCodeWriter().encode("https://login.example/q?id=42", BarcodeFormat.QR_CODE, 100, 100);
        assertEquals(100, code.getWidth());
        assertEquals(100, code.getHeight());
        assertFalse(code.get(17, 18));
        assertTrue(code.get(18, 18));
        assertTrue(code.get(80, 18));
        assertFalse(code.get(81, 18));
        assertTrue(code.get(18, 80));
        assertFalse(code.get(18, 81));

        try {
            new QrCodeWriter().encode("", BarcodeFormat.QR_CODE, 100, 100);
            fail("empty contents are refused");
        } catch (IllegalArgumentException expected) {
        }
        try {
            new QrCodeWriter().encode("x", BarcodeFormat.EAN_13, 100, 100);
            fail("only QR codes are written");
        } catch (IllegalArgumentException expected) {
        }
    }
}
