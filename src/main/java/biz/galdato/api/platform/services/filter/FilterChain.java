package biz.galdato.api.platform.services.filter;

/**
 * This interface is for filters before the service has been called
 *
 */
public interface FilterChain {

    /**
     * Runs the next step; in ServiceProxy this invokes the service method itself.
     */
    public void doFilter(Request request, ResponseCallback responseCallback);
}
