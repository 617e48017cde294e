/*
 * Checks that setupProxy accepts a null filter list and still sends a greet call straight to the
 * service, whose call counter then reads one.
 */
package biz.galdato.api.platform.services.junit;

/**
 * Tests a service under TestCaseForServices with no filter list.
 */
public class ServiceWithoutFiltersTest extends TestCaseForServices {

    public ServiceWithoutFiltersTest(String name) {
        super(name);
    }

    public void testCallsReachServiceWithoutFilters() {
        ServiceProxyTest.GreeterImpl impl = new ServiceProxyTest.GreeterImpl();
        ServiceProxyTest.Greeter greeter = (ServiceProxyTest.Greeter) setupProxy(null, ServiceProxyTest.Greeter.class, impl);
        assertEquals("Hello, Ann", greeter.greet("Ann"));
        assertEquals(1, impl.calls);
    }

}
