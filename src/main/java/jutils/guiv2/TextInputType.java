/*
 * Field types that decide which keys a text input accepts and whether it is masked.
 */
package jutils.guiv2;

public enum TextInputType {
    PASSWORD,
    INT,
    UINT,
    FLOAT,
    STRING,
    UFLOAT
}
