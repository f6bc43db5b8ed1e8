/*
 * Pairs an arbitrary identifier object with the string shown for it in a dropdown list.
 */
package jutils.guiv2;

public class DropdownElement {

	public Object id;
	public String value;

	public DropdownElement(Object S_id, String S_value) {
		id = S_id;
		value = S_value;
	}

}
