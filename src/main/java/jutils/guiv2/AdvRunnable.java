/*
 * Callback type that receives the element that triggered it and may return a value.
 */
package jutils.guiv2;

@FunctionalInterface
@Deprecated()
public interface AdvRunnable {
	
	Object run(Object element);

}
