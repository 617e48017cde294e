package biz.galdato.api.platform.services.junit;

import biz.galdato.api.platform.services.filter.Filter;
import biz.galdato.api.platform.services.filter.FilterChain;
import biz.galdato.api.platform.services.filter.Request;
import biz.galdato.api.platform.services.filter.ResponseCallback;

import java.util.Collections;

/**
 * Tests a small service through one filter, as a service author would.
 */
public class ServiceProxyTest extends TestCaseForServices {

    public interface Greeter {
        public String greet(String name);
    }

    public static class GreeterImpl implements Greeter {
        int calls;

        public String greet(String name) {
            calls++;
            if (name == null) {
                throw new IllegalArgumentException("no name");
            }
            return "Hello, " + name;
        }
    }

    public static class CountingFilter implements Filter {
        boolean initialized;
        boolean destroyed;
        int calls;

        public void init() {
            initialized = true;
        }

        public void destroy() {
            destroyed = true;
        }

        public void filter(Request request, ResponseCallback responseCallback, FilterChain chain) {
            calls++;
            chain.doFilter(request, responseCallback);
        }
    }

    private CountingFilter filter = new CountingFilter();
    private GreeterImpl impl = new GreeterImpl();
    private Greeter greeter;

    public ServiceProxyTest(String name) {
        super(name);
    }

    @Override
    protected void setUp() throws Exception {
        greeter = (Greeter) setupProxy(Collections.<Filter>singletonList(filter), Greeter.class, impl);
        super.setUp();
    }

    @Override
    protected void tearDown() throws Exception {
        super.tearDown();
        assertTrue(filter.destroyed);
    }

    public void testCallsGoThroughFilterToService() {
        assertTrue(filter.initialized);
        assertEquals("Hello, Ann", greeter.greet("Ann"));
        assertEquals(1, filter.calls);
        assertEquals(1, impl.calls);
    }

    public void testServiceThatThrowsMakesCallThrow() {
        try {
            greeter.greet(null);
            fail("the service's exception was lost");
        } catch (RuntimeException expected) {
            assertTrue(expected.getCause().getCause() instanceof IllegalArgumentException);
        }
        assertEquals(1, filter.calls);
    }

}
