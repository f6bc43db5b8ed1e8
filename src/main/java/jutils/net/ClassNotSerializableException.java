/*
 * Unchecked exception raised when a value cannot be turned into bytes or back. It keeps the class
 * name and builds its own message text, which getMessage and getLocalizedMessage both return.
 */
package jutils.net;

public class ClassNotSerializableException extends RuntimeException {

    String className;
    String message;
    
    public ClassNotSerializableException(String mClassName) {
        this.className=mClassName;
        this.message="Type "+className+" is not serializable!";
    }
    
    public ClassNotSerializableException(String mClassName, String mMessage) {
        this.className=mClassName;
        this.message=mMessage;
    }
    
    public ClassNotSerializableException(String mClassName, Throwable t) {
    	// The cause is kept, and its class and message are folded in, e.g. "java.io.IOException: x
    	// while (de)serializing Foo".
    	this.initCause(t);
        this.className=mClassName;
        this.message=t.getClass().getName()+": "+t.getMessage()+" while (de)serializing "+className;
    }
    
    @Override
    public String getMessage() {
        return message;
    }
    
    @Override
    public String getLocalizedMessage() {
        return message;
    }
    
}
