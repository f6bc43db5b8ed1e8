/*
 * A single-line text field. A click inside selects it; typed characters are inserted at cursorPos
 * after isIllegal filters them for the field's type, backspace deletes before the cursor, and left
 * and right arrows move it. Enter, or a click outside while selected, runs onEnter; Enter also
 * deselects. render draws the box, the text (as asterisks for PASSWORD) or the example when empty,
 * and a caret blinking every half second.
 */
package jutils.guiv2;

import jutils.gui.style.TextInputStyle;

import processing.core.PApplet;
import processing.core.PConstants;

public class TextInput extends GUIElement implements PConstants{

    public TextInputStyle style;
    /**
     * Index of the caret in text; render reads that many characters, so it must stay within
     * 0..text.length().
     */
    public int cursorPos;
    public TextInputType type;
    public boolean selected;
    public String text;
    /**
     * Placeholder drawn in place of empty text.
     */
    public String example;
    public long lastMillis;
    /**
     * Milliseconds into the current one-second blink cycle; the caret shows during the first 500.
     */
    public int barTimer;
    public Runnable onEnter;

    public TextInput(PApplet S_p, int S_x, int S_y, int S_width, int S_height, TextInputType S_type) {
        this.p = S_p;
        x = S_x;
        y = S_y;
        width = S_width;
        height = S_height;
        type = S_type;
        selected = false;
        enabled = true;
        text = "";
        example = "";
        onEnter = null;
        style = new TextInputStyle();
        barTimer = 0;
        // Starts the blink clock now so the first render adds only the time since construction to
        // barTimer.
        lastMillis = System.currentTimeMillis();

    }

    public TextInput(PApplet S_p, int S_x, int S_y, int S_width, int S_height, TextInputType S_type, TextInputStyle S_style) {
        this.p = S_p;
        x = S_x;
        y = S_y;
        width = S_width;
        height = S_height;
        type = S_type;
        selected = false;
        enabled = true;
        text = "";
        example = "";
        onEnter = null;
        style = S_style;
        barTimer = 0;
        lastMillis = System.currentTimeMillis();
    }

    public TextInput(PApplet S_p, int S_x, int S_y, int S_width, int S_height, TextInputType S_type, String S_example) {
        this.p = S_p;
        x = S_x;
        y = S_y;
        width = S_width;
        height = S_height;
        type = S_type;
        selected = false;
        enabled = true;
        text = "";
        example = S_example;
        onEnter = null;
        style = new TextInputStyle();
        barTimer = 0;
        lastMillis = System.currentTimeMillis();
    }

    public TextInput(PApplet S_p, int S_x, int S_y, int S_width, int S_height, TextInputType S_type, String S_example, TextInputStyle S_style) {
        this.x = S_x;
        this.y = S_y;
        this.width = S_width;
        this.height = S_height;
        this.type = S_type;
        this.selected = false;
        this.enabled = true;
        this.text = "";
        this.example = S_example;
        this.onEnter = null;
        this.style = S_style;
        this.barTimer = 0;
        this.lastMillis = System.currentTimeMillis();
        this.p = S_p;
    }

    public TextInput(PApplet S_p, int S_x, int S_y, int S_width, int S_height, TextInputType S_type, Runnable S_onEnter) {
        this.p = S_p;
        x = S_x;
        y = S_y;
        width = S_width;
        height = S_height;
        type = S_type;
        selected = false;
        enabled = true;
        text = "";
        example = "";
        onEnter = S_onEnter;
        style = new TextInputStyle();
        barTimer = 0;
        lastMillis = System.currentTimeMillis();
    }

    public TextInput(PApplet S_p, int S_x, int S_y, int S_width, int S_height, TextInputType S_type, TextInputStyle S_style, Runnable S_onEnter) {
        this.x = S_x;
        this.y = S_y;
        this.width = S_width;
        this.height = S_height;
        this.type = S_type;
        this.selected = false;
        this.enabled = true;
        this.text = "";
        this.example = "";
        this.onEnter = S_onEnter;
        this.style = S_style;
        this.barTimer = 0;
        this.lastMillis = System.currentTimeMillis();
        this.p = S_p;
    }

    public TextInput(PApplet S_p, int S_x, int S_y, int S_width, int S_height, TextInputType S_type, String S_example, Runnable S_onEnter) {
        this.p = S_p;
        x = S_x;
        y = S_y;
        width = S_width;
        height = S_height;
        type = S_type;
        selected = false;
        enabled = true;
        text = "";
        example = S_example;
        onEnter = S_onEnter;
        style = new TextInputStyle();
        barTimer = 0;
        lastMillis = System.currentTimeMillis();
    }

    public TextInput(PApplet S_p, int S_x, int S_y, int S_width, int S_height, TextInputType S_type, String S_example, TextInputStyle S_style, Runnable S_onEnter) {
        this.x = S_x;
        this.y = S_y;
        this.width = S_width;
        this.height = S_height;
        this.type = S_type;
        this.selected = false;
        this.enabled = true;
        this.text = "";
        this.example = S_example;
        this.onEnter = S_onEnter;
        this.style = S_style;
        this.barTimer = 0;
        this.lastMillis = System.currentTimeMillis();
        this.p = S_p;
    }

    @Override
    public void render() {
        // Box colours follow state: disabled wins, then selected, then normal.
        if (enabled && selected) style.selected._set(p.g);
        else if (enabled) style.normal._set(p.g);
        else style.disabled._set(p.g);
        p.g.rect(x, y, width, height);
        // The placeholder style is used only when text is empty and a non-empty example exists.
        if (enabled && text.equals("") && !example.equals("")) style.textExample._set(p.g);
        else if (enabled) style.text._set(p.g);
        else style.textDisabled._set(p.g);
        String shown = type == TextInputType.PASSWORD ? "*".repeat(text.length()) : text;
        if (text.equals("") && !example.equals("")) p.g.text(example, x + 3, y + height - 3);
        else p.g.text(shown, x + 3, y + height - 3);

        // Text left of the caret, taken from the shown string so the caret lines up with asterisks
        // in password mode.
        String left = "";
        for (int i = 0; i < cursorPos; i++) {
            left += shown.charAt(i);
        }
        p.g.strokeWeight(1);

        barTimer += System.currentTimeMillis() - lastMillis;
        lastMillis = System.currentTimeMillis();
        // Subtracts one cycle per frame, so a gap longer than a second is absorbed over later
        // frames.
        if (barTimer >= 1000) {
            barTimer -= 1000;
        }

        if (barTimer < 500 && selected) {
            p.g.stroke(0, 255);
        } else {
            p.g.noStroke();
        }

        // Drawn every frame; noStroke above hides it in the off half of the cycle.
        p.g.line(x + 3 + p.g.textWidth(left), y + 2, x + 3 + p.g.textWidth(left), y + height - 2);

    }

    public boolean mouseOver() {
        // Bounds include x and exclude x + width.
        return p.mouseX >= x && p.mouseX <= x + width - 1 && p.mouseY >= y && p.mouseY <= y + height - 1;
    }

    @Override
    public void mousePressed() {
        // Clicking elsewhere while selected commits the entry through onEnter before selection is
        // cleared.
        if (selected && !mouseOver() && onEnter != null) {
            this.onEnter.run();
        }
        // Disabled fields can never become selected.
        this.selected = mouseOver() && enabled;
    }

    @Override
    public void mouseReleased() {
        
    }

    @Override
    public void keyPressed() {
        if (enabled && this.selected) {
            // Applies the text style first so the width check for typed characters measures with
            // the font used to draw, keeping text within the box minus its 3-pixel padding on each
            // side.
            style.text._set(p.g);
            char pressed = p.key;
            int code = p.keyCode;
            if (pressed == '\n' || pressed == '\r') {
                if (onEnter != null) {
                    onEnter.run();
                }
                selected = false;
            } else if (pressed == '\b') {
                // Rebuilds text without the character at cursorPos - 1: "abcd" with the cursor at
                // 2 gives "a" + "cd" = "acd" and cursor 1; at cursor 0 the text is unchanged.
                String pre = "";
                String post = "";
                boolean isPost = false;
                for (int i = 0; i < text.length(); i++) {
                    if (i == cursorPos) {
                        isPost = true;
                    }
                    if (isPost) {
                        post += text.charAt(i);
                        continue;
                    }

                    if (i < cursorPos - 1) {
                        pre += text.charAt(i);
                    }

                }

                text = pre + post;
                if (cursorPos > 0) {
                    cursorPos--;
                }
            } //Ignore tab and form feed
            else if (pressed == '\t' || pressed == '\f') {

            } //Arrows (Left and Right)
            else if (pressed == CODED) {
                if (code == LEFT) {
                    if (cursorPos > 0) {
                        cursorPos--;
                    }
                } else if (code == RIGHT) {
                    if (cursorPos < text.length()) {
                        cursorPos++;
                    }
                }
            } else if (p.textWidth(text + pressed) <= width - 6) {
                if (!isIllegal(pressed)) {
                    // Inserts at the caret: "ac" with the cursor at 1 and key 'b' gives "abc" and
                    // cursor 2.
                    String pre = "";
                    String post = "";
                    boolean isPost = false;
                    for (int i = 0; i < text.length(); i++) {
                        if (i == cursorPos) {
                            isPost = true;
                        }
                        if (isPost) {
                            post += text.charAt(i);
                        } else {
                            pre += text.charAt(i);
                        }
                    }
                    text = pre + pressed + post;
                    cursorPos++;
                }
            }
            // Any key restarts the blink cycle so the caret is visible right after typing.
            barTimer = 0;
            lastMillis = System.currentTimeMillis();
        }
    }

    /**
     * Returns true when the key must be rejected. The cases fall through: INT and FLOAT handle
     * '-', FLOAT and UFLOAT handle a decimal separator, and every other key reaches the UINT
     * check, which accepts only digits.
     */
    public boolean isIllegal(char pressed) {
        switch (type) {
            case PASSWORD:
            case STRING:
                return false;
            case INT:
            case FLOAT:
                if (pressed == '-') {
                    // A minus is allowed only at the start and only if the text does not already
                    // begin with one.
                    return (cursorPos != 0 || (text.length() > 0 && text.charAt(0) == '-'));
                }
            case UFLOAT:
                // INT also passes through here, so it is excluded and its separator key falls on
                // to the digit check and is rejected.
                if ((pressed == '.' || pressed == ',') && type != TextInputType.INT) {
                    System.out.println(pressed);
                    // With the caret past the start, any existing '.' or ',' rejects a second one,
                    // so "1.5" refuses another '.'; at the start a separator is allowed only in
                    // empty text.
                    if (cursorPos > 0) {
                        for (char c : text.toCharArray()) {
                            if (c == '.' || c == ',') {
                                return true;
                            }
                        }
                    } else if (text.length() > 0) {
                        return true;
                    }
                    return false;
                }
            case UINT:
                return !("1234567890".indexOf(pressed) >= 0);
            default:
                System.err.println("Invalid text input type!");
                return false;
        }
    }

    @Override
    public void keyReleased() {
        
    }

}
