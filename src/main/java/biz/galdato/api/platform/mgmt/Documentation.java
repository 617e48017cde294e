package biz.galdato.api.platform.mgmt;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention lets reflection read this text from types, constructors and methods.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target( {  ElementType.TYPE, ElementType.CONSTRUCTOR, ElementType.METHOD } )
public @interface Documentation {

    /**
     * Documentation that the system shows for components that use them
     */
    public String value();

}
