package biz.galdato.api.platform.services;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation should be used on methods.
 *
 * Declares that the method is a callback to a service object
 * that provides a way for interceptors that handle events that
 * must continue between different events.  For example, security
 * tokens and business transactions.
 * This will signal that an interceptor has extra state of the method
 * that must be handled.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target( { ElementType.METHOD } )
public @interface InterceptorRegister {

}
