/*
 * Packs ints, longs, floats and doubles into byte arrays and unpacks them, least significant byte
 * first, through one shared pair of length-parameterised helpers. Floats and doubles go through
 * their raw bit patterns, so NaN payloads survive a round trip. Small helpers join and slice
 * arrays.
 */
package jutils;

/**
 * Byte conversion helpers for binary packing. Byte order: least significant byte first.
 */
public class JUtils {

	public static byte[] intToBytes(int mData) {
		return longToBytes(mData, 4);
	}

	public static byte[] longToBytes(long mData) {
		return longToBytes(mData, 8);
	}

	/**
	 * Byte i holds bits 8i to 8i+7, e.g. intToBytes(0x01020304) gives {0x04, 0x03, 0x02, 0x01}.
	 */
	private static byte[] longToBytes(long mData, int mLen) {
		byte[] ret = new byte[mLen];
		for (int i = 0; i < mLen; i++) {
			ret[i] = (byte) (mData >>> (8 * i));
		}
		return ret;
	}

	public static byte[] floatToBytes(float mData) {
		return intToBytes(Float.floatToRawIntBits(mData));
	}

	public static byte[] doubleToBytes(double mData) {
		return longToBytes(Double.doubleToRawLongBits(mData));
	}

	/**
	 * Reads an int from the first 4 bytes.
	 */
	public static int bytesToInt(byte[] mData) {
		// Only the first 4 bytes are read; a shorter array throws ArrayIndexOutOfBoundsException.
		return (int) bytesToLong(mData, 4);
	}

	public static long bytesToLong(byte[] mData) {
		return bytesToLong(mData, 8);
	}

	private static long bytesToLong(byte[] mData, int mLen) {
		long ret = 0;
		for (int i = 0; i < mLen; i++) {
			// The 0xFFL mask stops sign extension: without it byte 0xFF would widen to -1 and set
			// every higher bit.
			ret |= (mData[i] & 0xFFL) << (8 * i);
		}
		return ret;
	}

	public static float bytesToFloat(byte[] mData) {
		return Float.intBitsToFloat(bytesToInt(mData));
	}

	public static double bytesToDouble(byte[] mData) {
		return Double.longBitsToDouble(bytesToLong(mData));
	}

	/**
	 * Returns a new array; neither input is changed.
	 */
	public static byte[] append(byte[] mData, byte... mAppend) {
		byte[] ret = new byte[mData.length + mAppend.length];
		System.arraycopy(mData, 0, ret, 0, mData.length);
		System.arraycopy(mAppend, 0, ret, mData.length, mAppend.length);
		return ret;
	}

	/**
	 * Copy of the bytes from start (inclusive) to end (exclusive).
	 */
	public static byte[] getSubArray(byte[] mData, int start, int end) {
		// If end is less than start the length is negative and NegativeArraySizeException is
		// thrown.
		byte[] ret = new byte[end - start];
		System.arraycopy(mData, start, ret, 0, end - start);
		return ret;
	}

}
