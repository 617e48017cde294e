package biz.galdato.api.platform.services.filter;

import biz.galdato.api.platform.services.ExceptionHandler;

/**
 * This interface gives access to the request and the current channel the request came in on.
 * This should be used for administrative events like security
 */
public interface Request {

    /**
     * This object must implement {@link Channel} if you want
     * to use the filter.
     *
     * This method is used for response callbacks when the service method
     * makes another callback for fireEvent back to another object.
     *
     * Example:
     *  MBean.addEventListener -> MBean.fireEvent(XML) ->
     *    Java.method
     */
    public Object getChannel();

    /**
     * In ServiceProxy this counts calls on one proxy, starting at 1.
     */
    public int getRequestId();

    /**
     * In ServiceProxy this is null when the method takes no arguments.
     */
    public Object getFirstParam();

    /**
     * Null when the interface declares no DeclareExceptionHandler.
     */
    public ExceptionHandler getExceptionHandler();

    /**
     * Information about the method being called on the service.
     */
    public MethodInfo getMethodInfo();

}
