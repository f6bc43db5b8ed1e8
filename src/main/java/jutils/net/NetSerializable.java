/*
 * Self-encoding objects; NetInterface rebuilds one by calling the named static loader with
 * getData's bytes.
 */
package jutils.net;

public interface NetSerializable {
	
	public String loaderClass();
	
	public String loaderMethod();
	
	public byte[] getData();

}
