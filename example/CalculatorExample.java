/*
 * Runs a small integer calculator service as a JUnit test under TestCaseForServices. setUp wraps a
 * CalculatorImpl in a proxy with one LoggingFilter, so each test call passes through the filter's
 * before and after logging. main runs the whole suite in the text runner and exits with status 1
 * when any test fails.
 */
import biz.galdato.api.platform.mgmt.Documentation;
import biz.galdato.api.platform.mgmt.Domain;
import biz.galdato.api.platform.services.filter.DeclareFilter;
import biz.galdato.api.platform.services.filter.Filter;
import biz.galdato.api.platform.services.filter.FilterChain;
import biz.galdato.api.platform.services.filter.Request;
import biz.galdato.api.platform.services.filter.ResponseCallback;
import biz.galdato.api.platform.services.junit.TestCaseForServices;

import java.util.Collections;
import java.util.logging.Logger;

/**
 * An example service, tested locally through a filter with TestCaseForServices.
 */
public class CalculatorExample extends TestCaseForServices {

    @Domain("example")
    @Documentation("Adds and divides integers")
    public interface Calculator {

        public int add(int a, int b);

        public int divide(int a, int b);
    }

    public static class CalculatorImpl implements Calculator {

        public int add(int a, int b) {
            // Overflow wraps silently, as Java int addition does: add(Integer.MAX_VALUE, 1)
            // returns Integer.MIN_VALUE.
            return a + b;
        }

        public int divide(int a, int b) {
            // Integer division truncates toward zero, so divide(7, 2) is 3 and divide(-7, 2) is
            // -3; a zero divisor throws ArithmeticException, which testDivideByZeroThrows relies
            // on.
            return a / b;
        }
    }

    @DeclareFilter("logging")
    public static class LoggingFilter implements Filter {

        private static final Logger log = Logger.getLogger(LoggingFilter.class.getName());

        public void init() {
            log.info("filter init");
        }

        public void destroy() {
            log.info("filter destroy");
        }

        public void filter(Request request, ResponseCallback responseCallback, FilterChain chain) {
            log.info("before the service");
            // The two log lines bracket the rest of the chain; if doFilter throws, "after the
            // service" is never logged.
            chain.doFilter(request, responseCallback);
            log.info("after the service");
        }
    }

    private Calculator calculator;

    public CalculatorExample(String name) {
        super(name);
    }

    @Override
    protected void setUp() throws Exception {
        // The proxy is cast to Calculator, so the tests call the service only through it and every
        // call passes through the single LoggingFilter.
        calculator = (Calculator) setupProxy(Collections.<Filter>singletonList(new LoggingFilter()),
                Calculator.class, new CalculatorImpl());
        super.setUp();
    }

    public void testAdd() {
        assertEquals(5, calculator.add(2, 3));
    }

    public void testDivideByZeroThrows() {
        try {
            // fail is reached only if divide returns normally; the catch accepts any
            // RuntimeException, and ArithmeticException is one.
            calculator.divide(1, 0);
            fail("dividing by zero should throw");
        } catch (RuntimeException expected) {
        }
    }

    public static void main(String[] args) {
        // A nonzero exit status lets a calling script detect a failed run.
        if (!junit.textui.TestRunner.run(new junit.framework.TestSuite(CalculatorExample.class)).wasSuccessful()) {
            System.exit(1);
        }
    }

}
