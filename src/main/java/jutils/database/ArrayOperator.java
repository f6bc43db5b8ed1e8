/*
 * Holds a typed array and replaces it with a newly allocated copy on each append, slice or
 * removal, using reflection so the copy keeps the runtime element type given at construction. Each
 * operation stores the new array in the public field and also returns it, so later calls work on
 * the latest result.
 */
package jutils.database;

import java.lang.reflect.Array;

/**
 * Utility class for dynamic array operations (append, remove, subarray, etc.).
 * 
 * @param <T> The type of elements in the array
 */
public class ArrayOperator <T>{
	
	public T[] array;
	Class<?> type;
	
	public ArrayOperator(Class<?> type, T[] array) {
		this.array = array;
		this.type = type;
	}
	
	@SuppressWarnings("unchecked")
	public T[] append(T append) {
		T[] mArray = (T[]) Array.newInstance(type, array.length+1);
                for (int i=0; i<array.length; i++) {
			mArray[i] = array[i];
		}
		mArray[mArray.length-1] = append;
		this.array = mArray;
		return this.array;
	}
	
	@SuppressWarnings("unchecked")
	public T[] append(T[] append) {
		T[] mArray = (T[]) Array.newInstance(type, array.length+append.length);
                for (int i=0; i<array.length; i++) {
			mArray[i] = array[i];
		}
                for (int i=0; i<append.length; i++) {
			mArray[array.length+i] = append[i];
		}
		this.array = mArray;
		return this.array;
	}

	@SuppressWarnings("unchecked")
	public T[] getSubArray(int start, int end) {
		if (end-start > array.length){
			throw new IllegalArgumentException("Segment is too long, expected 0-"+ array.length + ", got " + (end-start));
		}
                // The slice copies indices start through end-1; for example start 1 and end 3 on
                // {a,b,c,d} yields {b,c}, which then replaces the held array.
                T[] mArray = (T[]) Array.newInstance(type, end-start);

                for (int i = 0; i < mArray.length; i++) {
			mArray[i] = array[i + start];
		}

                this.array = mArray;
		return this.array;
	}
	
	@SuppressWarnings("unchecked")
	public T[] remove(int index) {
                // Elements before index are copied unchanged and those after it shift down by one,
                // so removing index 1 from {a,b,c} gives {a,c}.
                T[] mArray = (T[]) Array.newInstance(type, array.length-1);
		for (int i=0; i<index; i++) {
			mArray[i] = array[i];
		}
		for (int i=index+1; i<array.length; i++) {
                    mArray[i-1] = array[i];
		}
		this.array = mArray;
		return this.array;
	}


}
