package biz.galdato.api.platform.services;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation should only be used on interfaces.
 * It declares that the implemented service has a ExceptionHandler
 * class that maps the checked exjaxb classes with original regular exceptions.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target( { ElementType.TYPE } )
public @interface DeclareExceptionHandler {

    /**
     * Specifies the classname which implements the ExceptionHandler interface
     */
    public String value();

}
