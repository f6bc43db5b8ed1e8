/*
 * Callback interface whose single method receives the sender object and returns any value.
 */
package jutils.gui;

@Deprecated
public interface AdvRunnable {
	public Object run(Object sender);
}
