/*
 * Pairs an id with the value string that Dropdown draws for one option.
 */
package jutils.gui;

@Deprecated
public class DropdownElement {
    public String id;
    public String value;
    
    public DropdownElement(String S_id, String S_value) {
        this.id = S_id;
        this.value = S_value;
    }
}
