/*
 * Serializes values by appending their bytes to a growing array through JUtils helpers, and reads
 * them back through a shared index cursor that each read method advances by the width it consumed.
 * Reads must follow the same order and header widths as the writes, since nothing in the bytes
 * marks a value's type. Variable-length data is stored as a length header followed by the bytes,
 * and strings use that form with UTF-8 encoding.
 */
package jutils.database;

import java.nio.charset.StandardCharsets;

import jutils.JUtils;

/**
 * Binary data serializer/deserializer for database storage. Packs primitives, strings, and byte arrays.
 */
public class DataPacker {
	
	/**
	 * The packed bytes; every add method replaces this with a longer copy, and every read method
	 * slices it starting at index.
	 */
	public byte[] data;
	
	/**
     * Index for data. Should be set to 0 by programmer before reading data.
     */
    public int index;
    
    public DataPacker() {
    	data = new byte[0];
    }
    
    public DataPacker(byte[] mData) {
    	this.data = mData;
    }
    
    /**
     * Add an array with a predetermined size. Will pad or truncate.
     * 
     * @param lenBytes size of the header, in bytes
     * @param mData byte array to store
     */
    public void addArr(int lenBytes, byte[] mData) {
		// A lenBytes of zero or less writes no header at all, so the array is read back with
		// readArrRaw and a length known to the caller.
		if (lenBytes > 0) {
			// Convert array length to byte array
	        byte[] len = JUtils.intToBytes(mData.length);
	
	        // If that length is too long or too short, pad or truncate to specified length
	        if (lenBytes > len.length) {
	          // The header is widened by appending zero bytes, e.g. a 4-byte length with lenBytes
	          // 6 gets two trailing zeros; a narrower lenBytes keeps only its first bytes.
	          len = JUtils.append(len, new byte[lenBytes-len.length]);
	        } else if (len.length > lenBytes) {
	          len = JUtils.getSubArray(len, 0, lenBytes);
	        }
	
	        // Append to database
	        this.data = JUtils.append(this.data, len);
	    }

        this.data = JUtils.append(this.data, mData);
    }
    
    /**
     * Writes the 4-byte header from intToBytes followed by the bytes, which is the layout
     * readArr() expects.
     */
    public void addArr(byte[] mData) {
        this.data = JUtils.append(this.data, JUtils.intToBytes(mData.length));
        this.data = JUtils.append(this.data, mData);
    }
    
    public void addArrRaw(byte[] mData) {
        this.data = JUtils.append(this.data, mData);
    }
    
    public void addInt(int mData) {
        this.data = JUtils.append(this.data, JUtils.intToBytes(mData));
    }
    
    public void addShort(int mData) {
        // Keeps only the first two bytes intToBytes produces; readShort restores the value by
        // appending two zero bytes before decoding.
        this.data = JUtils.append(this.data, JUtils.getSubArray(JUtils.intToBytes(mData), 0, 2));
    }
    
    public void addLong(long mData) {
        this.data = JUtils.append(this.data, JUtils.longToBytes(mData));
    }
    
    /**
     * Only the low 8 bits are kept, so 300 is stored as 44.
     */
    public void addByte(int mData) {
        this.data = JUtils.append(this.data, (byte) (mData & 0xFF));
    }
    
	public void addFloat(float mData) {
        this.data = JUtils.append(this.data, JUtils.floatToBytes(mData));
    }
    
    public void addDouble(double mData) {
        this.data = JUtils.append(this.data, JUtils.doubleToBytes(mData));
    }
    
    public void addString(String mData) {
        this.addArr(mData.getBytes(StandardCharsets.UTF_8));
    }
    
    public byte[] readArr(int lenBytes) {
        // Reads a lenBytes-wide header, pads it with zero bytes to 8 before decoding it as an int,
        // then returns that many following bytes; index moves past both. This pairs with
        // addArr(lenBytes, mData).
        byte[] len = JUtils.getSubArray(this.data, index, index+lenBytes);
        if (lenBytes < 8)
            len = JUtils.append(len, new byte[8-lenBytes]);
        index += lenBytes;
        int mLen = JUtils.bytesToInt(len);
        byte[] ret = JUtils.getSubArray(this.data, index, index+mLen);
        index += mLen;
        return ret;
    }
    
    public byte[] readArr() {
        int len = JUtils.bytesToInt(JUtils.getSubArray(this.data, index, index+4));
        index += 4;
        byte[] ret = JUtils.getSubArray(this.data, index, index+len);
        index += len;
        return ret;
    }
    
    public byte[] readArrRaw(int len) {
        byte[] ret = JUtils.getSubArray(this.data, index, index+len);
        index += len;
        return ret;
    }
    
    public int readInt() {
    	int ret = JUtils.bytesToInt(JUtils.getSubArray(this.data, index, index+4));
        index += 4;
        return ret;
    }
    
    public int readShort() {
    	int ret = JUtils.bytesToInt(JUtils.append(JUtils.getSubArray(this.data, index, index+2), new byte[2]));
        index += 2;
        return ret;
    }
    
    public long readLong() {
    	long ret = JUtils.bytesToLong(JUtils.getSubArray(this.data, index, index+8));
        index += 8;
        return ret;
    }
    
    public byte readByte() {
        // Indexes the array directly, so reading past the end throws
        // ArrayIndexOutOfBoundsException.
        byte ret = this.data[index];
        index += 1;
        return ret;
    }
    
    public float readFloat() {
    	float ret = JUtils.bytesToFloat(JUtils.getSubArray(this.data, index, index+4));
        index += 4;
        return ret;
    }
    
    public double readDouble() {
    	double ret = JUtils.bytesToDouble(JUtils.getSubArray(this.data, index, index+8));
        index += 8;
        return ret;
    }

    /**
     * Pairs with addString by decoding a 4-byte-length-prefixed array as UTF-8.
     */
    public String readString() {
        return new String(this.readArr(), StandardCharsets.UTF_8);
    }
    
}
