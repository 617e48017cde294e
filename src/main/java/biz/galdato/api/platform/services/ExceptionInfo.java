/*
 * Serializable holder that groups a thrown Throwable with the service object, the reflected Method
 * and the JAXB parameter of the failed call; only the constructor sets them, and the getters read
 * them.
 */
package biz.galdato.api.platform.services;

import java.io.Serializable;
import java.lang.reflect.Method;

public class ExceptionInfo  implements Serializable {

    private static final long serialVersionUID = 1L;
    private Throwable e;
    private Object svc;
    private Method method;
    private Object jaxbParam;

    /**
     * No argument is null-checked, so any of them may be null and the getter returns it as given.
     */
    public ExceptionInfo(Throwable e, Object svc, Method method, Object jaxbParam) {
        this.e = e;
        this.svc = svc;
        this.method = method;
        this.jaxbParam = jaxbParam;
    }

    public Throwable getE() {
        return e;
    }

    public Object getJaxbParam() {
        return jaxbParam;
    }

    public Method getMethod() {
        return method;
    }

    public Object getSvc() {
        return svc;
    }


}
