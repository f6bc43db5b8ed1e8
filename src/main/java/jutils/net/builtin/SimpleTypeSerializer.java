/*
 * Encodes a single String or boxed primitive other than Character as a kind byte 0 to 7 followed
 * by the value. Decoding returns the value boxed through autoboxing, and every value shares the id
 * "simple_type".
 */
package jutils.net.builtin;

import jutils.database.DataPacker;
import jutils.net.NetSerializer;

public class SimpleTypeSerializer implements NetSerializer {

	@Override
	public byte[] serialize(Object obj) {
		DataPacker data=new DataPacker();
		if (obj instanceof String) {
			data.addByte(0);
			data.addString((String) obj);
		} else if (obj instanceof Integer) {
			data.addByte(1);
			data.addInt((Integer) obj);
		} else if (obj instanceof Short) {
			data.addByte(2);
			data.addShort((Short) obj);
		} else if (obj instanceof Long) {
			data.addByte(3);
			data.addLong((Long) obj);
		} else if (obj instanceof Float) {
			data.addByte(4);
			data.addFloat((Float) obj);
		} else if (obj instanceof Double) {
			data.addByte(5);
			data.addDouble((Double) obj);
		} else if (obj instanceof Boolean) {
			data.addByte(6);
			// Boolean is one byte, 1 or 0; on read, any non-zero byte becomes true.
			data.addByte(((Boolean) obj)?1:0);
		} else if (obj instanceof Byte) {
			data.addByte(7);
			data.addByte((Byte) obj);
		}
		return data.data;
	}

	@Override
	public Object deserialize(byte[] in) throws Exception {
		DataPacker data=new DataPacker(in);
		int type=data.readByte();
		if (type==0) {
			return data.readString();
		} else if (type==1) {
			return data.readInt();
		} else if (type==2) {
			// The cast makes the result box as Short, so a Short round-trips as Short.
			return (short) data.readShort();
		} else if (type==3) {
			return data.readLong();
		} else if (type==4) {
			return data.readFloat();
		} else if (type==5) {
			return data.readDouble();
		} else if (type==6) {
			return data.readByte()!=0;
		} else if (type==7) {
			return data.readByte();
		}
		throw new Exception("Unknows simple type with id "+type+"!");
	}

	@Override
	public boolean serializes(Object obj) {
		// This check decides which boxed types reach serialize, whose if-chain has a branch for
		// each type listed here.
		return (obj instanceof String||obj instanceof Boolean||obj instanceof Byte||obj instanceof Integer||obj instanceof Short||obj instanceof Long||obj instanceof Float||obj instanceof Double);
	}

	@Override
	public boolean deserializes(String id) {
		return id.equals("simple_type");
	}

	@Override
	public String getIDFor(Object in) {
		return "simple_type";
	}

}
