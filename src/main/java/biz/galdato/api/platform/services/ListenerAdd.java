package biz.galdato.api.platform.services;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation should be used on methods.
 *
 * Declares that the method is a callback to a service object
 * that provides a way to add a listener object.  This is used
 * along with {@link ListenerRemove} and
 * {@link ListenerRemoveAllForSession}.  This will signal
 * that the interceptor has state of the method that must
 * be handled.
 *
 * To See an example, use the MBean.addNotificationListener
 * as the classic { @link ListenerAdd} method.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target( { ElementType.METHOD } )
public @interface ListenerAdd {

}
