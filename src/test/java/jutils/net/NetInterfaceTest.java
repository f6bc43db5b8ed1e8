/*
 * Tests NetInterface.serialize and deserialize through round trips of boxed values, strings,
 * primitive and String arrays, lists, sets, and a NetSerializable rebuilt through the class and
 * static method it names. It also checks what is refused with ClassNotSerializableException: plain
 * objects, a TreeSet, an array holding itself, an unknown leading byte, and a named loader that
 * doesn't fit. Finally, it checks that deserializing an array of a class does not initialise that
 * class.
 */
package jutils.net;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

import jutils.database.DataPacker;

class NetInterfaceTest {

	/**
	 * Packs its two ints with DataPacker. loaderClass and loaderMethod name the public static
	 * load(byte[]) that deserialize is expected to call with those bytes.
	 */
	public static class Point implements NetSerializable {
		final int x, y;

		Point(int mX, int mY) {
			x = mX;
			y = mY;
		}

		public String loaderClass() {
			return Point.class.getName();
		}

		public String loaderMethod() {
			return "load";
		}

		public byte[] getData() {
			DataPacker data = new DataPacker();
			data.addInt(x);
			data.addInt(y);
			return data.data;
		}

		public static Point load(byte[] in) {
			DataPacker data = new DataPacker(in);
			// Java evaluates arguments from left to right, so x is read before y, matching the
			// order in getData.
			return new Point(data.readInt(), data.readInt());
		}
	}

	/**
	 * Counts how often the nested class is initialised. The last test expects the count to stay 0.
	 */
	static int initialised;

	static class InitialisedOnUse {
		static {
			initialised++;
		}
	}

	static Object roundTrip(Object obj) {
		return NetInterface.deserialize(NetInterface.serialize(obj));
	}

	@Test
	void simpleTypesComeBackEqualAndOfTheirType() {
		// Integer.equals and the other boxed equals are true only for the same type, so each
		// equality also shows that the boxed type was kept.
		for (Object obj : new Object[] {"héllo", 42, (short) -5, -7L, 1.5f, -2.25, true, (byte) -3}) {
			assertEquals(obj, roundTrip(obj));
		}
	}

	@Test
	void arraysComeBackWithTheirContent() {
		assertArrayEquals(new int[] {1, -2}, (int[]) roundTrip(new int[] {1, -2}));
		assertArrayEquals(new short[] {-5, 300}, (short[]) roundTrip(new short[] {-5, 300}));
		assertArrayEquals(new long[] {-9876543210L}, (long[]) roundTrip(new long[] {-9876543210L}));
		assertArrayEquals(new double[] {0.5, -1}, (double[]) roundTrip(new double[] {0.5, -1}));
		assertArrayEquals(new boolean[] {true, false}, (boolean[]) roundTrip(new boolean[] {true, false}));
		assertArrayEquals(new byte[] {9, -9}, (byte[]) roundTrip(new byte[] {9, -9}));
		assertArrayEquals(new String[] {"a", "b"}, (String[]) roundTrip(new String[] {"a", "b"}));
	}

	@Test
	void collectionsComeBackOfTheirKind() {
		List<Object> mixed = new ArrayList<>(Arrays.asList("a", 1, 2.5, (short) 3));
		assertEquals(mixed, roundTrip(mixed));
		// roundTrip runs again to check the class: an ArrayList must come back as an ArrayList and
		// a LinkedList as a LinkedList.
		assertInstanceOf(ArrayList.class, roundTrip(mixed));
		LinkedList<String> linked = new LinkedList<>(Arrays.asList("x", "y"));
		assertInstanceOf(LinkedList.class, roundTrip(linked));
		assertEquals(linked, roundTrip(linked));
		HashSet<Integer> set = new HashSet<>(Arrays.asList(1, 2, 3));
		assertEquals(set, roundTrip(set));
		// A null element must survive the round trip.
		List<Object> withNull = new ArrayList<>(Arrays.asList("a", null));
		assertEquals(withNull, roundTrip(withNull));
	}

	@Test
	void netSerializableIsRebuiltByItsLoader() {
		Point point = (Point) roundTrip(new Point(3, -4));
		assertEquals(3, point.x);
		assertEquals(-4, point.y);
	}

	@Test
	void unsupportedDataIsRefused() {
		// isSerializable must agree with serialize: it is false for both values, and serialize
		// throws for both.
		for (Object obj : new Object[] {new Object(), new TreeSet<>(Arrays.asList(1))}) {
			assertFalse(NetInterface.isSerializable(obj));
			assertThrows(ClassNotSerializableException.class, () -> NetInterface.serialize(obj));
		}
		// An array that holds itself must also be refused with ClassNotSerializableException.
		Object[] selfHolding = new Object[1];
		selfHolding[0] = selfHolding;
		assertThrows(ClassNotSerializableException.class, () -> NetInterface.serialize(selfHolding));
		assertThrows(ClassNotSerializableException.class, () -> NetInterface.deserialize(new byte[] {9}));
		// Hand-built input: a byte 0, a class name, a method name and a byte array. It names
		// Arrays.toString as the loader, and the test expects it to be refused.
		DataPacker notALoader = new DataPacker();
		notALoader.addByte(0);
		notALoader.addString(Arrays.class.getName());
		notALoader.addString("toString");
		notALoader.addArr(new byte[] {1});
		assertThrows(ClassNotSerializableException.class, () -> NetInterface.deserialize(notALoader.data));
		// A byte 2, a class name and a length of 0 must give an empty Object[]. The counter
		// staying at 0 shows that the class's static initialiser never ran.
		DataPacker arrayOfUnusedClass = new DataPacker();
		arrayOfUnusedClass.addByte(2);
		arrayOfUnusedClass.addString(InitialisedOnUse.class.getName());
		arrayOfUnusedClass.addInt(0);
		assertEquals(0, ((Object[]) NetInterface.deserialize(arrayOfUnusedClass.data)).length);
		assertEquals(0, initialised);
	}

}
