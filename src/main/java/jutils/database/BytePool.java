package jutils.database;

/**
 * Efficient mutable byte buffer with automatic expansion for binary serialization.
 */
public class BytePool {

    /**
     * Minimum number of bytes the buffer grows by
     */
    public int increment;

    /**
     * Backing memory
     */
    public byte[] buffer;

    /**
     * Current length of memory that is actually in use
     */
    public int bufferUsedLength;

    /**
     * For multi thread support, is memory being locked?
     */
    protected boolean isLocked;

    /**
     * Capacity starts at one increment (512 bytes) and grows in steps of at least that size.
     */
    public BytePool() {
        this.increment = 512;
        buffer = new byte[increment];
        bufferUsedLength = 0;
        isLocked = false;
    }

    public BytePool(int byteIncrement) {
        this.increment = byteIncrement;
        buffer = new byte[byteIncrement];
        bufferUsedLength = 0;
        isLocked = false;
    }

    /**
     * Multi-thread compatible method
     * Add an array of bytes
     * @param bytes The byte array to add
     */
    public void addBytes(byte... bytes) {
        lockSync();

        // The >= means exactly filling the buffer also triggers growth. Growth is max(shortfall,
        // increment): capacity 512, used 500, adding 20 gives a shortfall of 8, so it grows by 512
        // to 1024.
        if (bytes.length + bufferUsedLength >= buffer.length) expandBufferNoLock(bytes.length + bufferUsedLength - buffer.length);

        // Copy data into buffer
        System.arraycopy(bytes, 0, buffer, bufferUsedLength, bytes.length);
        bufferUsedLength += bytes.length;

        unlockSync();
    }

    /**
     * The caller must already hold the lock. lockSync is not reentrant, so calling it again from
     * addBytes would wait on itself forever.
     */
    protected void expandBufferNoLock(int minExpand) {
        // Expand to whichever is largest
        int expanded = Math.max(minExpand, increment);

        // Create new buffer and copy data to it
        byte[] newBuf = new byte[expanded + buffer.length];
        // Only the used bytes are copied; the rest of the new buffer stays zero.
        System.arraycopy(buffer, 0, newBuf, 0, bufferUsedLength);

        // Replace buffer with new buffer
        buffer = newBuf;
    }

    /**
     * Multi-thread compatible method
     * Expand the buffer. This is usually handled automatically, only run if you need to.
     * @param minExpand The minimum size to expand
     */
    public void expandBuffer(int minExpand) {
        lockSync();
        
        // Expand to whichever is largest
        int expanded = Math.max(minExpand, increment);

        // Create new buffer and copy data to it
        byte[] newBuf = new byte[expanded + buffer.length];
        System.arraycopy(buffer, 0, newBuf, 0, bufferUsedLength);

        // Replace buffer with new buffer
        buffer = newBuf;

        unlockSync();
    }
    
    /**
     * Multi-thread compatible method
     * Copy contents to array.
     * 
     * @return A new <code>byte[]</code>
     */
    public byte[] copyToArray() {
        lockSync();
        
        // The result is trimmed to the used length, not the full capacity.
        byte[] array = new byte[bufferUsedLength];
        System.arraycopy(buffer, 0, array, 0, bufferUsedLength);
        
        unlockSync();
        return array;
    }
    
    /**
     * Multi-thread compatible method
     * Clear all data from buffer. Usually for if you're done with the object. In most cases, use a new
     * <code>BytePool</code> instead of using <code>BytePool.clear()</code>
     * @throws UnsupportedOperationException
     */
    public void clear() throws UnsupportedOperationException {
        lockSync();

        // Capacity drops back to one increment, and earlier contents are discarded.
        buffer = new byte[increment];
        bufferUsedLength = 0;

        unlockSync();
    }

    /**
     * The isLocked flag is the real lock, and the monitor only guards the flag. wait(5) releases
     * the monitor so unlockSync can get in. An interrupt is re-flagged and the wait continues.
     */
    protected synchronized void lockSync() {
        while (isLocked) {
            // If locked, wait for unlock
            synchronized(this) {
                try {
                    wait(5L);
                } catch (InterruptedException ignored) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        isLocked = true;
    }

    protected synchronized void unlockSync() {
        isLocked = false;
        // Wakes any thread polling in lockSync so it does not wait out the full 5 ms.
        notifyAll();
    }
}
