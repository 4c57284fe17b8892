/*
 * A checked exception that carries only a message, with no cause.
 */
package com.melbevan.otx.services.security.exception;

public class SecurityServiceException extends Exception {
	public SecurityServiceException(String message) {
		super(message);
	}
}
