package config;

import us.obvetra.app.welcome.api.models.TranslateModel;

/** The texts the API clients report failures with. */
public class ApiConfig {

    private final TranslateModel translations;

    public ApiConfig(TranslateModel translations) {
        this.translations = translations;
    }

    public String getmNoInternetConnection() {
        return translations.getmNoInternetConnection();
    }
}
