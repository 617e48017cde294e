package biz.galdato.api.platform.services.filter;

import java.lang.reflect.Method;

/**
 * This object informs about the current method that is being called on the service
 */
public interface MethodInfo {

    /**
     * In ServiceProxy this is the proxied interface's method, not the implementation's.
     */
    public Method getMethod();

    /**
     * The object instance that this method was called on
     */
    public Object getService();

}
