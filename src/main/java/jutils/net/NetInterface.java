/*
 * Converts objects to self-describing byte arrays and back. Each encoding starts with a mode byte:
 * 0 for an object naming its own static loader, 1 for one handled by a registered serializer, 2
 * for an array of non-primitive elements, and 3 for null. Arrays and collections recurse element
 * by element through serialize and deserialize, each element stored as its own nested byte array.
 * The static registeredSerializers list is shared state, and the first entry whose check matches
 * wins.
 */
package jutils.net;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import jutils.database.DataPacker;
import jutils.net.builtin.CollectionSerializer;
import jutils.net.builtin.SimpleTypeArraySerializer;
import jutils.net.builtin.SimpleTypeSerializer;

public class NetInterface {

	/**
	 * This list is public and mutable, so callers can add serializers; later entries are reached
	 * only when earlier ones decline.
	 */
	public static List<NetSerializer> registeredSerializers=loadDefaultSerializers();

	public static List<NetSerializer> loadDefaultSerializers() {
		List<NetSerializer> serializers=new ArrayList<NetSerializer>();
		serializers.add(new SimpleTypeSerializer());
		serializers.add(new SimpleTypeArraySerializer());
		serializers.add(new CollectionSerializer());
		return serializers;
	}

	/**
	 * The order of tests matters: null first, then object arrays, then NetSerializable, then the
	 * registry. A NetSerializable that a registered serializer would also accept is therefore
	 * always written in mode 0.
	 */
	public static byte[] serialize(Object obj) throws ClassNotSerializableException {
		if (obj==null) return new byte[] {3};
		// Primitive arrays skip this branch and fall through to the registry, where
		// SimpleTypeArraySerializer takes them.
		if (obj.getClass().isArray() && !(SimpleTypeArraySerializer.canSerialize(obj))) {
			DataPacker data=new DataPacker();
			data.addByte(2);
			Object[] array=(Object[]) obj;
			// binary name, so that Class.forName can load it again when deserializing
			data.addString(obj.getClass().getComponentType().getName());
			data.addInt(array.length);
			for (Object o:array) {
				// Only an array that holds itself directly is rejected here.
				if (o==obj) {
					throw new ClassNotSerializableException(obj.getClass().getName(),"recursive reference in array");
				}
				// For example, a String[] of two items is written as mode 2, the name
				// "java.lang.String", length 2, then two nested mode-1 encodings.
				data.addArr(serialize(o));
			}
			return data.data;
		}
		if (obj instanceof NetSerializable) {
			NetSerializable in=(NetSerializable) obj;
			DataPacker data=new DataPacker();
			data.addByte(0);
			data.addString(in.loaderClass());
			data.addString(in.loaderMethod());
			data.addArr(in.getData());

			return data.data;
		} else {
			for (NetSerializer serializer:registeredSerializers) {
				if (serializer.serializes(obj)) {
					DataPacker data=new DataPacker();
					data.addByte(1);
					String id=serializer.getIDFor(obj);
					// A null id is only reported on stderr and is still passed to addString.
					if (id==null) System.err.println("Serializer "+serializer.getClass().getName()+" ("+serializer+") returned null for "+obj.getClass().getName()+" ("+obj+")");
					data.addString(id);
					// Serializer failures surface as ClassNotSerializableException. Those already
					// of that type pass through unchanged; any other exception is wrapped with
					// this object's class name.
					try {
						data.addArr(serializer.serialize(obj));
					} catch (ClassNotSerializableException e) {
						throw e;
					} catch (Exception e) {
						throw new ClassNotSerializableException(obj.getClass().getName(),e);
					}
					return data.data;
				}
			}
			throw new ClassNotSerializableException(obj.getClass().getName());
		}
	}

	/**
	 * Reads fields in the same order serialize wrote them; a mode byte outside 0 to 3 ends in an
	 * exception.
	 */
	public static Object deserialize(byte[] in) throws ClassNotSerializableException {
		DataPacker data=new DataPacker(in);
		byte serializationMode=data.readByte();
		if (serializationMode==0) {
			String loaderClassName=data.readString();
			String loaderMethodName=data.readString();
			try {
				// Passing false loads the class without initializing it, so the return-type check
				// below runs before any static initializer of the named class.
				Class<?> loaderClass=Class.forName(loaderClassName,false,NetInterface.class.getClassLoader());
				Method loaderMethod=loaderClass.getMethod(loaderMethodName,byte[].class);
				// only a loader of a NetSerializable may run, not any static method a peer names
				if (!NetSerializable.class.isAssignableFrom(loaderMethod.getReturnType())) throw new ClassNotSerializableException(loaderClassName);
				// The loader must be a public static method taking byte[]. Any failure in lookup,
				// the check or the call is wrapped below with the class name.
				return loaderMethod.invoke(null,data.readArr());
			} catch (Exception e) {
				throw new ClassNotSerializableException(loaderClassName,e);
			}
		} else if (serializationMode==1) {
			String serializedID=data.readString();
			// Dispatch uses the stored id string, and the first serializer that accepts it decodes
			// the payload.
			for (NetSerializer serializer:registeredSerializers) {
				if (serializer.deserializes(serializedID)) {
					try {
						return serializer.deserialize(data.readArr());
					} catch (ClassNotSerializableException e) {
						throw e;
					} catch (Exception e) {
						throw new ClassNotSerializableException("anonymous "+serializedID,e);
					}
				}
			}
			throw new ClassNotSerializableException("anonymous "+serializedID,"No registered serializer can deserialize this!");
		} else if (serializationMode==2) {
			String componentType=data.readString();
			int length=data.readInt();
			Object[] array;
			try {
				// The element type is loaded by the binary name written in serialize, and the
				// length comes straight from the stream.
				array=(Object[]) Array.newInstance(Class.forName(componentType,false,NetInterface.class.getClassLoader()),length);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
				throw new ClassNotSerializableException(componentType,"No such component type found for array!");
			}
			for (int i=0;i<length;i++) {
				// Each element is its own nested encoding, so nulls, collections and nested arrays
				// come back through this same method.
				array[i]=deserialize(data.readArr());
			}
			return array;
		} else if (serializationMode==3) {
			return null;
		} else {
			throw new ClassNotSerializableException("unknown","No known loading method available!");
		}
	}

	/**
	 * Unlike serialize, null and object arrays yield false here, since only NetSerializable and
	 * the registry are checked.
	 */
	public static boolean isSerializable(Object obj) {
		if (obj instanceof NetSerializable) return true;
		for (NetSerializer serializer:registeredSerializers) {
			if (serializer.serializes(obj)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns the object itself when it is NetSerializable, otherwise the first accepting
	 * serializer, or null; CollectionSerializer rejects elements when this is null.
	 */
	public static Object getSerializer(Object obj) {
		if (obj instanceof NetSerializable) return obj;
		
		for (NetSerializer serializer:registeredSerializers) {
			if (serializer.serializes(obj)) {
				return serializer;
			}
		}
		return null;
	}

}
