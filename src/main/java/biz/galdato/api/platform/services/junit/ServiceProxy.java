/*
 * Invocation handler that sends each call on a proxied interface through at most one Filter before
 * it reaches the wrapped service. invoke stores the method and arguments in fields, then either
 * calls the service directly or passes itself to the filter as request, response callback and
 * chain. The filter's call to doFilter or fireObject stores the result that invoke returns.
 * Because per-call state lives in instance fields, one instance serves one call at a time.
 */
package biz.galdato.api.platform.services.junit;

import biz.galdato.api.platform.services.DeclareExceptionHandler;
import biz.galdato.api.platform.services.ExceptionHandler;
import biz.galdato.api.platform.services.filter.Filter;
import biz.galdato.api.platform.services.filter.FilterChain;
import biz.galdato.api.platform.services.filter.MethodInfo;
import biz.galdato.api.platform.services.filter.Request;
import biz.galdato.api.platform.services.filter.ResponseCallback;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

/**
 * This allows for Service filters to be hooked in using a dynamic proxy.
 *
 */
public class ServiceProxy implements InvocationHandler, FilterChain, Request, ResponseCallback, MethodInfo {

    private static final Logger log = Logger.getLogger(ServiceProxy.class.getName());

    private Filter filter = null;
    private Object svc;
    private Method method;
    private Object[] args;
    private Object storedResult;
    private int requestId;

    /**
     * filters may be null, meaning no filter; a non-null list must hold exactly one entry, so an
     * empty list is rejected too.
     */
    public ServiceProxy(List<Filter> filters, Object o) {

        if (o == null) {
            throw new IllegalArgumentException("The parameter o cannot be null");
        }

        if (filters != null) {
            if(filters.size() != 1) {
                throw new IllegalArgumentException("The size of the list of filters is only allowed to be one at this point in time");
            }
            this.filter = filters.get(0);
        }

        this.svc = o;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        this.method = method;
        this.args = args;
        // Cleared so that a filter which neither continues the chain nor fires an object makes
        // invoke return null, not the previous call's result.
        this.storedResult = null;
        // Incremented before the filter runs, so the first call sees request id 1, the second 2.
        this.requestId++;
        
        try {
            if (filter != null) {
                filter.filter(this,this,this);
            } else {
                return callMethod();
            }
        } catch (RuntimeException ex) {
            // callMethod wraps InvocationTargetException in a RuntimeException, so unwrapping
            // twice rethrows the service method's own exception to the proxy's caller.
            if (ex.getCause() instanceof InvocationTargetException) {
                throw ex.getCause().getCause();
            }
            throw ex;
        }

        return storedResult;
    }

    public void doFilter(Request request, ResponseCallback responseCallback) {
        storedResult = callMethod();
    }

    /**
     * A service tested locally has no channel.
     */
    public Object getChannel() {
        return null;
    }

    public int getRequestId() {
        return requestId;
    }

    public Object getFirstParam() {
        // Null for methods without parameters, because a proxy passes a null argument array for
        // them.
        return args == null ? null : args[0];
    }

    public ExceptionHandler getExceptionHandler() {
        // Reads the annotation from the interface that declared the method and loads the named
        // class with that interface's class loader; each call builds a new instance through the
        // no-argument constructor.
        Class<?> iface = method.getDeclaringClass();
        DeclareExceptionHandler declared = iface.getAnnotation(DeclareExceptionHandler.class);
        if (declared == null) {
            return null;
        }
        try {
            return (ExceptionHandler) Class.forName(declared.value(), true, iface.getClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new RuntimeException(ex);
        }
    }

    public MethodInfo getMethodInfo() {
        return this;
    }

    public Method getMethod() {
        return method;
    }

    public Object getService() {
        return svc;
    }

    public void fireObject(Request request, Object value) {
        storedResult = value;
    }

    public void errorOnHandlingError(Request request, Throwable error) {
        // Wrapping makes the error leave invoke as a RuntimeException, which invoke unwraps only
        // when its cause is an InvocationTargetException.
        throw new RuntimeException(error);
    }

    private Object callMethod() {
        try {
            // Logs every service call, with its arguments, at INFO level.
            log.info("method="+this.method.getName()+ " svc="+this.svc+" args="+Arrays.toString(this.args));
            return this.method.invoke(this.svc, this.args);
        } catch (IllegalArgumentException ex) {
            throw new RuntimeException(ex);
        } catch (IllegalAccessException ex) {
            throw new RuntimeException(ex);
        } catch (InvocationTargetException ex) {
            throw new RuntimeException(ex);
        }
    }

}
