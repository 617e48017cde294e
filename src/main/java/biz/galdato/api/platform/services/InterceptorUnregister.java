package biz.galdato.api.platform.services;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation should be used on methods.
 *
 * Declares that the method is a callback to a service object
 * that has registered the InterceptorRegister.  This will
 * signal that the interceptor has "errored out" on the interceptor
 * or the interceptor's work is done.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target( { ElementType.METHOD } )
public @interface InterceptorUnregister {

}
