/*
 * Encodes ArrayList, LinkedList and HashSet as a kind byte (0, 1 or 2), a size, and each element
 * as a nested NetInterface encoding, then rebuilds the same collection class on read. serializes
 * checks every element up front, so NetInterface picks this serializer only when each element can
 * itself be encoded.
 */
package jutils.net.builtin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;

import jutils.database.DataPacker;
import jutils.net.ClassNotSerializableException;
import jutils.net.NetInterface;
import jutils.net.NetSerializer;

public class CollectionSerializer implements NetSerializer {

	@Override
	public byte[] serialize(Object obj) throws ClassNotSerializableException {
		Collection in=(Collection) obj;
		DataPacker data=new DataPacker();
		int type;
		// instanceof also matches subclasses, which are written under the parent's kind and read
		// back as the plain parent class.
		if (in instanceof ArrayList) {
			type=0;
		} else if (in instanceof LinkedList) {
			type=1;
		} else if (in instanceof HashSet) {
			type=2;
		} else
			throw new ClassNotSerializableException(in.getClass().getName(),"Collection type "+in.getClass().getName()+" not supported!");
		data.addByte(type);
		data.addInt(in.size());
		// Elements are written in iteration order, and on read they are added back in that same
		// order.
		for (Object o:in) {
			data.addArr(NetInterface.serialize(o));
		}
		return data.data;
	}

	@Override
	public Object deserialize(byte[] in) throws Exception {
		DataPacker data=new DataPacker(in);
		int type=data.readByte();
		Collection out;
		if (type==0) {
			out=new ArrayList();
		} else if (type==1) {
			out=new LinkedList();
		} else if (type==2) {
			out=new HashSet();
		} else
			throw new ClassNotSerializableException(in.getClass().getName(),"Collection type "+in.getClass().getName()+" not supported!");
		int length=data.readInt();
		for (int i=0;i<length;i++) {
			out.add(NetInterface.deserialize(data.readArr()));
		}
		return out;
	}

	@Override
	public boolean serializes(Object obj) {
		if (!(obj instanceof ArrayList) && !(obj instanceof LinkedList) && !(obj instanceof HashSet)) {
			return false;
		} else {
			Collection c=(Collection) obj;
			for (Object o:c) {
				// Null elements are allowed because NetInterface writes them as mode 3.
				if (o==null) continue;
				// A collection directly containing itself is refused; e.g. after list.add(list),
				// serializes returns false.
				if (o==c) return false;
				if (NetInterface.getSerializer(o)==null)
					return false;
			}
			return true;
		}
	}

	@Override
	public boolean deserializes(String id) {
		// Ids must match getIDFor's strings exactly; these three are the only ones accepted.
		return (id.equals("ArrayList")||id.equals("LinkedList")||id.equals("HashSet"));
	}

	@Override
	public String getIDFor(Object in) {
		if (in instanceof ArrayList) {
			return "ArrayList";
		} else if (in instanceof LinkedList) {
			return "LinkedList";
		} else if (in instanceof HashSet) {
			return "HashSet";
		}
		return null;
	}

}
