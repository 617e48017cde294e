/*
 * Single-method callback that takes an ExceptionInfo; ServiceProxy creates implementations named
 * by DeclareExceptionHandler.
 */
package biz.galdato.api.platform.services;

public interface ExceptionHandler {

    public Object    handleException(ExceptionInfo ei);
}
