package network;

import okhttp3.MediaType;

public final class ApiConstants {

    /** The host in the API URLs that the clients call. */
    public static final String API_HOST = "api.backend.example";

    /** Points the app at another server, e.g. http://127.0.0.1:8080; unset means API_HOST. */
    public static final String BASE_URL_SETTING = "api.base.url";

    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private ApiConstants() {
    }
}
