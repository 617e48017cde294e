package biz.galdato.api.platform.services.filter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation should only be used on Filter classes.
 *
 * Declares that the service implements the Filter interface.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target( { ElementType.TYPE } )
public @interface DeclareFilter {

    /**
     * The name, this is used to display in the UI and for other users who
     * need to must have a unquie name to refer to the Filter.
     *
     * @return The name of the Filter
     */
    public String value();

}
