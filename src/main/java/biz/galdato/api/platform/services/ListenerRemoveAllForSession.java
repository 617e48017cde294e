package biz.galdato.api.platform.services;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation should be used on methods.
 *
 * Declares that the interceptor knows that the session is ending.
 * For example, this will remove all listeners for a specific
 * session so that hanging objects can be cleaned up.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target( { ElementType.METHOD } )
public @interface ListenerRemoveAllForSession {

}
