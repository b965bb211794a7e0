/*
 * Reads an expiry time from a dot-separated access token. The second segment is base64url-decoded
 * into JSON, and Gson parses it first into ExpiryClaim and then, if that fails, into
 * StringExpiryClaim. Each helper turns its own failure into an empty or null result, so a
 * malformed token gives 0.
 */
package app.token;

import android.util.Base64;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.nio.charset.Charset;

public class TokenExpiryParser {

    public TokenExpiryParser() {
    }

    private String decodeBase64(String encodedString) {
        try {
            byte[] decodedBytes = Base64.decode(encodedString, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            return new String(decodedBytes, Charset.defaultCharset());
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    private <T> T parseJson(String data, Type dataType) {
        try {
            return new Gson().fromJson(data, dataType);
        } catch (Exception e) {
            return null;
        }
    }

    private String getPayloadSegment(String accessToken) {
        try {
            // A token with no dot throws here and falls to the catch.
            return accessToken.split("\\.")[1];
        } catch (Exception e) {
            return "";
        }
    }

    public Long getExpiryMillis(String accessToken) {
        // Read the expiry as a number first; fall back to StringExpiryClaim if that parse fails
        ExpiryClaim expiryClaim = parseJson(decodeBase64(getPayloadSegment(accessToken)), ExpiryClaim.class);
        long expires = 0;
        if (expiryClaim != null) {
            // A payload without the field still parses and leaves 0; in that case the text form is
            // not tried.
            expires = expiryClaim.expiry;
        } else {
            StringExpiryClaim stringExpiryClaim = parseJson(decodeBase64(getPayloadSegment(accessToken)), StringExpiryClaim.class);
            if (stringExpiryClaim != null) {
                // The text is parsed as a float and then truncated, so "1500.9" gives 1500, which
                // becomes 1,500,000 ms.
                expires = (long) Float.parseFloat(stringExpiryClaim.expiry);
            }
        }
        // Seconds to milliseconds
        return expires * 1000;
    }
}
