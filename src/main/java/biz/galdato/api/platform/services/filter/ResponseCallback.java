package biz.galdato.api.platform.services.filter;

import java.io.IOException;

/**
 * After the service makes a fireObject call, this method is called before the response is sent
 * This gives an administrative object a chance to decorate the response with things like security
 * tokens.
 */
public interface ResponseCallback {

    /**
     * When the service makes a fireObject callback to the channel during a request, the Filter
     * can get a chance of handling that request.
     *
     * @param request The request that contains all the administrative information
     * @param value The response to fire to
     * @throws IOException - When it encounters an IOException during packing objects
     */
    public void fireObject(Request request, Object value) throws IOException;

    /**
     * When the service errors during the request and the filter has
     * the ability to respond.
     *
     * @param request The request that contains all the administrative information
     * @param error The error that the filter could potentially respond upon
     */
    public void errorOnHandlingError(Request request, Throwable error);
}
