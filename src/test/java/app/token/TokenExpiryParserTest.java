/*
 * Checks how TokenExpiryParser reads an expiry from the middle, Base64url-encoded part of a
 * dot-separated, JWT-style token.
 */
package app.token;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TokenExpiryParserTest {

    private static String token(String payload) {
        // Encodes the payload URL-safe with no padding or line breaks and puts it between fixed
        // header and signature parts.
        return "header." + Base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING) + ".signature";
    }

    /** A numeric claim is seconds turned to millis; a text claim falls back and truncates; a malformed token gives zero. */
    @Test
    public void expiryOfNumericTextAndMalformedClaims() {
        // A claim of 1700000000 seconds becomes 1700000000000 ms.
        assertEquals(Long.valueOf(1700000000000L), new TokenExpiryParser().getExpiryMillis(token("{\"a\":1700000000}")));
        // The text "1700.9" gives 1700 whole seconds, so 1700 × 1000 = 1700000 ms.
        assertEquals(Long.valueOf(1700000L), new TokenExpiryParser().getExpiryMillis(token("{\"a\":\"1700.9\"}")));
        // A token without dots, or null, yields 0 rather than an exception.
        assertEquals(Long.valueOf(0L), new TokenExpiryParser().getExpiryMillis("no-dots-here"));
        assertEquals(Long.valueOf(0L), new TokenExpiryParser().getExpiryMillis(null));
    }
}
