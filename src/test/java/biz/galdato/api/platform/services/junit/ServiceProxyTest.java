/*
 * Drives a Greeter service through a proxy that TestCaseForServices.setupProxy builds with one
 * RecordingFilter. The tests check that calls reach the service through the filter, and that a
 * filter can stop a call by answering itself or by reporting an error. They also check that the
 * service's own exceptions reach the caller unchanged and that the exception handler declared on
 * the interface is handed to the filter. Each test sets the filter's switch fields before calling,
 * then reads what the filter recorded. JUnit makes a new instance for each test method, so the
 * filter and impl start fresh every time.
 */
package biz.galdato.api.platform.services.junit;

import biz.galdato.api.platform.services.DeclareExceptionHandler;
import biz.galdato.api.platform.services.ExceptionHandler;
import biz.galdato.api.platform.services.ExceptionInfo;
import biz.galdato.api.platform.services.filter.Filter;
import biz.galdato.api.platform.services.filter.FilterChain;
import biz.galdato.api.platform.services.filter.MethodInfo;
import biz.galdato.api.platform.services.filter.Request;
import biz.galdato.api.platform.services.filter.ResponseCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Tests a small service through one filter, as a service author would.
 */
public class ServiceProxyTest extends TestCaseForServices {

    /**
     * The handler is named by its binary class name, with "$" before the nested class;
     * testExceptionHandlerDeclaredOnInterface expects the request to carry an instance of it.
     */
    @DeclareExceptionHandler("biz.galdato.api.platform.services.junit.ServiceProxyTest$GreeterExceptionHandler")
    public interface Greeter {
        public String greet(String name);
    }

    public static class GreeterImpl implements Greeter {
        /**
         * Counts every greet call, including ones that throw, so tests can tell whether a request
         * reached the service.
         */
        int calls;

        public String greet(String name) {
            calls++;
            if (name == null) {
                throw new IllegalArgumentException("no name");
            }
            return "Hello, " + name;
        }
    }

    public static class GreeterExceptionHandler implements ExceptionHandler {

        public Object handleException(ExceptionInfo ei) {
            // With the filter's recorded info this gives "refused in greet(Ann)": exception
            // message, method name, then first parameter.
            return ei.getE().getMessage() + " in " + ei.getMethod().getName() + "(" + ei.getJaxbParam() + ")";
        }
    }

    /**
     * Records what it sees of each request; calls the chain, answers itself, or reports an error.
     */
    public static class RecordingFilter implements Filter {
        boolean initialized;
        boolean destroyed;
        List<String> calls = new ArrayList<String>();
        List<Integer> requestIds = new ArrayList<Integer>();
        ExceptionHandler handler;
        ExceptionInfo info;
        /**
         * Defaults to passing calls on; error, when set, takes precedence over both chaining and
         * answer.
         */
        boolean callsChain = true;
        Object answer;
        Throwable error;

        public void init() {
            initialized = true;
        }

        public void destroy() {
            destroyed = true;
        }

        public void filter(Request request, ResponseCallback responseCallback, FilterChain chain) {
            MethodInfo methodInfo = request.getMethodInfo();
            // For a method without parameters the first parameter is recorded as null, giving
            // "run(null)".
            calls.add(methodInfo.getMethod().getName() + "(" + request.getFirstParam() + ")");
            requestIds.add(request.getRequestId());
            handler = request.getExceptionHandler();
            // Built on every request with a fixed "refused" exception, so a test can feed it to
            // the recorded handler.
            info = new ExceptionInfo(new IllegalStateException("refused"), methodInfo.getService(),
                    methodInfo.getMethod(), request.getFirstParam());
            // When callsChain is false and answer is null, the filter neither chains nor answers,
            // and the test expects the call to return null.
            if (error != null) {
                responseCallback.errorOnHandlingError(request, error);
            } else if (callsChain) {
                chain.doFilter(request, responseCallback);
            } else if (answer != null) {
                try {
                    responseCallback.fireObject(request, answer);
                } catch (IOException ex) {
                    // fireObject may throw IOException, which filter cannot declare, so it is
                    // rethrown unchecked.
                    throw new RuntimeException(ex);
                }
            }
        }
    }

    private RecordingFilter filter = new RecordingFilter();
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
        // Checked after super.tearDown, which is expected to have destroyed the filter.
        assertTrue(filter.destroyed);
    }

    public void testCallsGoThroughFilterToService() {
        assertTrue(filter.initialized);
        assertEquals("Hello, Ann", greeter.greet("Ann"));
        assertEquals(1, filter.calls.size());
        assertEquals(1, impl.calls);
    }

    public void testServiceThatThrowsMakesCallThrowItsOwnException() throws Exception {
        try {
            greeter.greet(null);
            fail("the service's exception was lost");
        } catch (IllegalArgumentException expected) {
            assertEquals("no name", expected.getMessage());
        }
        assertEquals(1, filter.calls.size());

        // A second proxy over a Callable whose lambda throws a checked IOException; the test
        // expects that same exception, not a wrapper.
        Callable<?> failing = (Callable<?>) setupProxy(Collections.<Filter>singletonList(filter), Callable.class,
                (Callable<?>) () -> { throw new IOException("disk"); });
        try {
            failing.call();
            fail("the service's checked exception was lost");
        } catch (IOException expected) {
            assertEquals("disk", expected.getMessage());
        }
    }

    public void testFilterSeesEachRequest() {
        greeter.greet("Ann");
        greeter.greet("Bob");
        assertEquals(Arrays.asList("greet(Ann)", "greet(Bob)"), filter.calls);
        assertSame(impl, filter.info.getSvc());
        // Two calls must carry different request ids.
        assertFalse(filter.requestIds.get(0).equals(filter.requestIds.get(1)));
    }

    public void testFilterAnswersWithFireObjectAndEachCallStartsEmpty() {
        filter.callsChain = false;
        filter.answer = "Hi from the filter";
        assertEquals("Hi from the filter", greeter.greet("Ann"));
        filter.answer = null;
        // With no answer and no chaining the call returns null, and impl.calls stays 0.
        assertNull(greeter.greet("Bob"));
        assertEquals(0, impl.calls);
    }

    public void testErrorOnHandlingErrorMakesCallThrow() {
        filter.error = new IllegalStateException("refused");
        try {
            greeter.greet("Ann");
            fail("the filter's error was lost");
        } catch (RuntimeException expected) {
            // The filter's own Throwable must come back as the cause of the exception the caller
            // sees.
            assertSame(filter.error, expected.getCause());
        }
        assertEquals(0, impl.calls);
    }

    public void testExceptionHandlerDeclaredOnInterface() {
        greeter.greet("Ann");
        assertTrue(filter.handler instanceof GreeterExceptionHandler);
        assertEquals("refused in greet(Ann)", filter.handler.handleException(filter.info));

        // Runnable declares no exception handler, so the recorded handler becomes null;
        // calls.get(1) is this call because greet(Ann) came first.
        Runnable plain = (Runnable) setupProxy(Collections.<Filter>singletonList(filter), Runnable.class, (Runnable) () -> { });
        plain.run();
        assertEquals("run(null)", filter.calls.get(1));
        assertNull(filter.handler);
    }

}
