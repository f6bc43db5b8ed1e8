/*
 * Callback pair that Dropdown calls before and after changing its selection.
 */
package jutils.gui;

@Deprecated
public interface SidedRunnable {
	public void pre();
	
	public void post();
}
