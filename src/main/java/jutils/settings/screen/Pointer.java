/*
 * Holds one mutable value that a setting control writes and the caller reads.
 */
package jutils.settings.screen;

public class Pointer<T>{
	public T value;
}
