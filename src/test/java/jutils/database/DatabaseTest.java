/*
 * Checks three byte-handling helpers of the database package. A DataPacker is written and then
 * read back in the same order. A BytePool must grow past its constructor size, clear, and hold
 * writers back while it is locked. An ArrayOperator appends, removes and slices arrays. Each test
 * builds its own objects, so the tests share no state.
 */
package jutils.database;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class DatabaseTest {

	@Test
	void dataPackerReadsBackWhatItPacked() {
		DataPacker packer = new DataPacker();
		packer.addInt(-123456789);
		packer.addShort(-5);
		packer.addLong(-9876543210L);
		packer.addByte(200);
		packer.addFloat(1.5f);
		packer.addDouble(-2.25);
		packer.addString("héllo ✓");
		packer.addArr(new byte[] {1, 2, 3});
		packer.addArr(2, new byte[] {4, 5});
		packer.addArrRaw(new byte[] {6, 7});

		// The reader wraps the packed bytes and starts at index 0, and its reads follow the exact
		// order of the writes above.
		DataPacker reader = new DataPacker(packer.data);
		reader.index = 0;
		assertEquals(-123456789, reader.readInt());
		assertEquals(-5, (short) reader.readShort());
		assertEquals(-9876543210L, reader.readLong());
		// 200 does not fit a signed byte, so the test expects it back as (byte) 200, which is -56.
		assertEquals((byte) 200, reader.readByte());
		assertEquals(1.5f, reader.readFloat());
		assertEquals(-2.25, reader.readDouble());
		assertEquals("héllo ✓", reader.readString());
		assertArrayEquals(new byte[] {1, 2, 3}, reader.readArr());
		assertArrayEquals(new byte[] {4, 5}, reader.readArr(2));
		// The raw array is read back with a length given by the caller. With the index check
		// below, this shows that addArrRaw wrote only its two bytes.
		assertArrayEquals(new byte[] {6, 7}, reader.readArrRaw(2));
		// An index equal to the data length shows that the reads used every packed byte.
		assertEquals(packer.data.length, reader.index);
	}

	@Test
	void bytePoolGrowsPastItsIncrementAndClears() {
		// The constructor argument 4 is smaller than the 6-byte array added second, so the pool
		// must grow to hold all 3 + 6 + 1 = 10 bytes.
		BytePool pool = new BytePool(4);
		pool.addBytes(new byte[] {1, 2, 3});
		pool.addBytes(new byte[] {4, 5, 6, 7, 8, 9});
		pool.addBytes((byte) 10);
		assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10}, pool.copyToArray());

		pool.clear();
		assertArrayEquals(new byte[0], pool.copyToArray());
	}

	@Test
	void bytePoolWriterWaitsWhileAnotherHoldsTheLock() throws InterruptedException {
		BytePool pool = new BytePool(4);
		// The main thread takes the pool's lock first. The writer is given 100 ms, and
		// bufferUsedLength must still be 0, so addBytes has waited. After unlockSync, the writer
		// is joined with no timeout so that its byte is in before the copy.
		pool.lockSync();
		Thread writer = new Thread(() -> pool.addBytes((byte) 1));
		writer.start();
		writer.join(100);
		assertEquals(0, pool.bufferUsedLength);
		pool.unlockSync();
		writer.join();
		assertArrayEquals(new byte[] {1}, pool.copyToArray());
	}

	@Test
	void arrayOperatorAppendsCutsAndRemoves() {
		ArrayOperator<String> operator = new ArrayOperator<>(String.class, new String[] {"a"});
		operator.append("b");
		operator.append(new String[] {"c", "d"});
		assertArrayEquals(new String[] {"a", "b", "c", "d"}, operator.array);
		assertArrayEquals(new String[] {"a", "c", "d"}, operator.remove(1));
		assertArrayEquals(new String[] {"c", "d"}, operator.getSubArray(1, 3));

		assertThrows(IllegalArgumentException.class, () -> operator.getSubArray(0, 3));
	}

}
