/*
 * Pluggable codec: serializes and getIDFor pick objects, and deserializes matches a stored id
 * back.
 */
package jutils.net;

public interface NetSerializer {

	byte[] serialize(Object input) throws Exception;

	Object deserialize(byte[] in) throws Exception;

	boolean serializes(Object in);

	boolean deserializes(String id);

	String getIDFor(Object in);

}
