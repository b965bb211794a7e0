package alderio;

import screens.ApiRequest;

/**
 * Injects the dependencies of {@link ApiRequest}.
 */
public interface ApiRequestInjector {
    /**
     * Sets the request's injected fields in place and returns nothing.
     */
    void inject(ApiRequest request);

}
