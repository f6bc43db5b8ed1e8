/*
 * Encodes one-dimensional arrays of boolean, byte, short, int, long, float and double as a kind
 * byte 0 to 6. Byte arrays are then stored as nested bytes; every other kind stores a length
 * followed by each element, written with the matching DataPacker call. All kinds share the id
 * "simple_type_array", so only the kind byte picks the decoder.
 */
package jutils.net.builtin;

import jutils.database.DataPacker;
import jutils.net.NetSerializer;

public class SimpleTypeArraySerializer implements NetSerializer {

	@Override
	public byte[] serialize(Object obj) {
		DataPacker data=new DataPacker();
		if (obj instanceof byte[]) {
			// byte[] is stored as one nested array, so no separate length is written and
			// deserialize returns before reading one.
			data.addByte(0);
			data.addArr((byte[]) obj);
		} else if (obj instanceof int[]) {
			data.addByte(1);
			int[] arr=(int[]) obj;
			data.addInt(arr.length);
			for (int i:arr) {
				data.addInt(i);
			}
		} else if (obj instanceof short[]) {
			data.addByte(2);
			short[] arr=(short[]) obj;
			data.addInt(arr.length);
			for (short i:arr) {
				data.addShort(i);
			}
		} else if (obj instanceof long[]) {
			data.addByte(3);
			long[] arr=(long[]) obj;
			data.addInt(arr.length);
			for (long i:arr) {
				data.addLong(i);
			}
		} else if (obj instanceof float[]) {
			data.addByte(4);
			float[] arr=(float[]) obj;
			data.addInt(arr.length);
			for (float i:arr) {
				data.addFloat(i);
			}
		} else if (obj instanceof double[]) {
			data.addByte(5);
			double[] arr=(double[]) obj;
			data.addInt(arr.length);
			for (double i:arr) {
				data.addDouble(i);
			}
		} else if (obj instanceof boolean[]) {
			data.addByte(6);
			boolean[] arr=(boolean[]) obj;
			// Booleans take one byte each, 1 for true and 0 for false; on read, any non-zero byte
			// becomes true.
			data.addInt(arr.length);
			for (boolean b:arr) {
				data.addByte(b?1:0);
			}
		}
		return data.data;
	}

	@Override
	public Object deserialize(byte[] in) throws Exception {
		DataPacker data=new DataPacker(in);
		int type=data.readByte();
		if (type==0) {
			return data.readArr();
		}
		// Read only for kinds 1 to 6; it sets both the array size and the loop count.
		int length=data.readInt();
		if (type==1) {
			int[] out=new int[length];
			for (int i=0;i<length;i++) {
				out[i]=data.readInt();
			}
			return out;
		} else if (type==2) {
			short[] out=new short[length];
			for (int i=0;i<length;i++) {
				// The cast narrows whatever readShort returns back to short.
				out[i]=(short) data.readShort();
			}
			return out;
		} else if (type==3) {
			long[] out=new long[length];
			for (int i=0;i<length;i++) {
				out[i]=data.readLong();
			}
			return out;
		} else if (type==4) {
			float[] out=new float[length];
			for (int i=0;i<length;i++) {
				out[i]=data.readFloat();
			}
			return out;
		} else if (type==5) {
			double[] out=new double[length];
			for (int i=0;i<length;i++) {
				out[i]=data.readDouble();
			}
			return out;
		} else if (type==6) {
			boolean[] out=new boolean[length];
			for (int i=0;i<length;i++) {
				out[i]=data.readByte()!=0;
			}
			return out;
		}
		throw new Exception("Unknows simple type with id "+type+"!");
	}

	@Override
	public boolean serializes(Object obj) {
		return canSerialize(obj);
	}

	/**
	 * Static so NetInterface can tell primitive arrays from object arrays before choosing its
	 * mode.
	 */
	public static boolean canSerialize(Object obj) {
		return (
		obj instanceof boolean[]||
		obj instanceof byte[]||
		obj instanceof int[]||
		obj instanceof short[]||
		obj instanceof long[]||
		obj instanceof float[]||
		obj instanceof double[]
		);
	}

	@Override
	public boolean deserializes(String id) {
		return id.equals("simple_type_array");
	}

	@Override
	public String getIDFor(Object in) {
		// Every array kind gets this same id; the kind byte inside the payload tells them apart.
		return "simple_type_array";
	}

}
