package config;

import us.obvetra.app.welcome.api.models.TranslateModel;

/**
 * What the API clients need besides the HTTP client: the texts they report failures with.
 */
public class ApiConfig {

    private final TranslateModel translations;

    public ApiConfig(TranslateModel translations) {
        this.translations = translations;
    }

    public String getmNoInternetConnection() {
        return translations.getmNoInternetConnection();
    }
}
