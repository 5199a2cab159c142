/*
 * Checked exception that wraps another exception; toString prefixes the wrapped exception's text
 * with a fixed label.
 */
package com.evbevan.healthycampus.biz.Message;

public class MessageException extends Exception {
	private Exception e = null;
	MessageException(Exception e) {
		this.e = e;
	}
	
	@Override
	public String toString(){ 
		return "Message exception: " + e.toString(); 
	} 
}
