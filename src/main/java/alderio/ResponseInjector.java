package alderio;

import screens.Response;

/**
 * Injects the dependencies of {@link Response}.
 */
public interface ResponseInjector {
    /**
     * Sets the response's injected fields in place and returns nothing.
     */
    void inject(Response request);

}
