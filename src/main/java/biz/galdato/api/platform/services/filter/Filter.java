package biz.galdato.api.platform.services.filter;

/**
 * This interface is for filters before the service has been called
 *
 */
public interface Filter {

    public void init();

    public void destroy();

    /**
     * Call chain.doFilter to let the service run; skipping it skips the call.
     */
    public void filter(Request request, ResponseCallback responseCallback, FilterChain chain);

}
