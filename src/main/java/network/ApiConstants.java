package network;

import okhttp3.MediaType;

public final class ApiConstants {

    public static final String API_HOST = "api.backend.example";

    /** Points the app at another server, e.g. http://127.0.0.1:8080. */
    public static final String BASE_URL_SETTING = "api.base.url";

    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private ApiConstants() {
    }
}
