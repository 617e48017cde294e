package biz.galdato.api.platform.services.junit;

import biz.galdato.api.platform.services.filter.Filter;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.List;

import junit.framework.TestCase;

/**
 * This class is to test services that are local.  To test a service, setupProxy.
 * Then, use the service object returned as the class you proxied.
 *
 */
public class TestCaseForServices extends TestCase {

    private List<Filter> filters;

    public TestCaseForServices(String name) {
        super(name);
    }

    @Override
    protected void setUp() throws Exception {
        super.setUp();

        // init only runs for filters handed to setupProxy before this point, such as from a
        // subclass setUp that calls it before super.setUp().
        if (filters != null) {
            for(Filter filter : filters) {
                filter.init();
            }
        }


    }
    @Override
    protected void tearDown() throws Exception {
        super.tearDown();

        if (filters != null) {
            for(Filter filter : filters) {
                filter.destroy();
            }
        }
    }
    /**
     * This allows for a filter to be used.
     * 
     * @param o The svc that we are wrapping
     */
    protected Object setupProxy(List<Filter> filters, Class c, Object o) {
        // Replaces any earlier list, so only the last call's filters get destroy.
        this.filters = filters;
        ClassLoader cl = this.getClass().getClassLoader();
        InvocationHandler ih = new ServiceProxy(filters,o);
        // The proxy implements only c, so c must be an interface that o implements, or the method
        // call fails.
        return Proxy.newProxyInstance(cl, new Class[] { c }, ih);
    }

}
