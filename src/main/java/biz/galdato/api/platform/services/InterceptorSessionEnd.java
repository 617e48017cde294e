package biz.galdato.api.platform.services;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation should be used on methods.
 *
 * Declares that the interceptor knows that the session is ending.
 * This allows the interceptor to clean up any datastructures it has for
 * that session.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target( { ElementType.METHOD } )
public @interface InterceptorSessionEnd {

}
