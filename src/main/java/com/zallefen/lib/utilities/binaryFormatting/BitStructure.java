package com.zallefen.lib.utilities.binaryFormatting;

import java.nio.ByteBuffer;
import java.util.Arrays;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Provides helper methods for dealing with bit structures.
 * 
 * <p>
 * Instances of this class can be used to model data structures which contain
 * fields that do not fall on a byte boundary. Functionality is provided for
 * getting and setting such fields in a Java friendly manner. I.e. values can be
 * set and retrieved by using long, integer etc numeric input. Internally, the
 * snippets of byte data that make up the field will be stored within a
 * java.nio.ByteBuffer, which can be extracted and streamed out to a data output
 * stream.
 * </p>
 * <p> Sub-classes should define relevant fields, accessors and mutators for
 * gettign and settign the values of the fields.
 * </p>
 * 
 * <p>
 * Usage:
 * </p>
 * <ul>
 * <li>To create a new bit structure, extend this class and create new fields by
 * using the inner classes defined on this class.
 * <li>To get or set field values use get and set methods on the object
 * representing the data you wish to modify.
 * <li>To get or set the byte buffer (e.g. when reading and writing form streams
 * use the getByteBuffer() and setByteBuffer() methods respectively.
 * </ul>
 * 
 * <p>
 * Example - Setting up a 4-bit field and a 59-bit field within an 8 byte message:
 * 
 * <pre>
 * public class MyBitStructure extends BitStructure
 * {
 * 	public UnsignedLongField myUInt4;
 * 	public UnsignedLongField myUInt59;
 * 	public MyBitStructure()
 * 	{
 * 		myUInt4 = new UnsignedLongField(4);
 * 		myUInt59 = new UnsignedLongField(59);
 * 	}
 * }
 * </pre>
 * 
 * <p>
 * In use:
 * 
 * <pre>
 * MyBitStructure myBS = new MyBitStructure();
 * myBS.myUInt4.set(15);
 * myBS.myUInt59.set(356825989998598625L);
 * System.out.println(myBS.myUInt4.get());
 * System.out.println(myBS.myUInt59.get());
 * ByteBuffer bb = myBS.getByteBuffer();
 * // Go on to write byte buffer to a DataOutputStream, or other I/O... etc
 * </pre>
 */
public class BitStructure {
	private static final Log log = LogFactory.getLog(BitStructure.class);

	/**
	 * The byte buffer that stores the data held in bit fields.
	 */
	protected ByteBuffer byteBuffer;

	/**
	 * Stuff the given byteBuffer into the underlying byteBuffer. Edits to one
	 * bytebuffer after stuffing do not affect the other.
	 * 
	 * @param byteBuffer
	 *            - The bytebuffer to stuff
	 */
	public void setByteBuffer(ByteBuffer byteBuffer) {
		// array() needs an accessible backing array. A direct or read-only buffer throws
		// UnsupportedOperationException.
		byte[] array = byteBuffer.array();
		// A size mismatch is only logged, never rejected.
		if (array.length != this.byteBuffer.array().length) {
			log.debug("Stuffing bytebuffer of size " + array.length + " into "
					+ "message of size " + this.byteBuffer.array().length);
		}
		// clear() resets the position to 0, so the copy starts at byte 0. It also restores the
		// limit to the capacity, which keeps sizeInBytes() unchanged.
		this.byteBuffer.clear();
		// At most sizeInBytes() bytes are copied. A shorter source overwrites only its own length,
		// and later bytes keep their previous contents. The copy always starts at index 0 of the
		// source's backing array, whatever its position.
		if (sizeInBytes() <= byteBuffer.array().length) {
			this.byteBuffer.put(byteBuffer.array(), 0, sizeInBytes());
		}
		else {
			this.byteBuffer.put(byteBuffer.array(), 0, byteBuffer.array().length);
		}
	}

	/**
	 * Gets the ByteBuffer. Changes made to this buffer will be reflected in
	 * immediate other uses of the bit structure.
	 * 
	 * @return The nio byte buffer encapsulated within the bit structure
	 */
	public ByteBuffer getByteBuffer() {
		return byteBuffer;
	}

	/**
	 * @return Returns the size of the bit structure.
	 */
	public int sizeInBytes() {
		// This equals the capacity, because allocate() and clear() both set the limit to it.
		return byteBuffer.limit();
	}

	/**
	 * @return Returns the size of the bit structure.
	 */
	public int sizeInBits() {
		// This can be less than sizeInBytes() * 8. The trailing pad bits belong to no field.
		return nextBitIndex;
	}

	/**
	 * @param other
	 * @return true if the byte buffers are equivalent, otherwise false.
	 */
	@Override
	public boolean equals(Object other) {
		if (!(other instanceof BitStructure)) {
			return false;
		}
		// Whole backing arrays are compared, pad bits included. The concrete subclass is not
		// compared, so two different structures with equal bytes are equal.
		return Arrays.equals(byteBuffer.array(), ((BitStructure) other).byteBuffer.array());
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(byteBuffer.array());
	}

	/**
	 * A base field for a message.
	 */
	public class Field {
		int numberOfBits;
		int bitIndex;

		/**
		 * Creates a field
		 * 
		 * @param numberOfBits
		 *            The desired number of bits in the field.
		 */
		public Field(int numberOfBits) {
			this.numberOfBits = numberOfBits;

			// Advance the bit index by the size of the field
			bitIndex = nextBitIndex;
			// Fields are laid out in the order they are constructed, each starting at the bit
			// where the previous one ended, so reordering constructor calls changes the byte
			// layout. The buffer that follows is reallocated at ceil(nextBitIndex / 8) bytes,
			// which drops any values set before the last field exists. For example, fields of 4
			// and 59 bits give 63 bits, which need 8 bytes.
			nextBitIndex += numberOfBits;

			// Extend the buffer so that all bits will fall within it
			byteBuffer = ByteBuffer.allocate((nextBitIndex - 1) / 8 + 1);
		}

		/**
		 * @return Returns the number of bits in the field
		 */
		public int getNumberOfBits() {
			return numberOfBits;
		}

		/**
		 * @return Returns the index within the overall bit buffer
		 */
		public int getBitIndex() {
			return bitIndex;
		}
	}

	/**
	 * A field for a simple String message.
	 */
	public class StringField extends Field {

		public StringField(int numberOfBytes) {
			super(numberOfBytes * 8);
		}

		public String get() {
			byte[] bytesRead = getByteArray(this);
			// The text runs up to the first zero byte and is decoded with the platform default
			// charset.
			return new String(bytesRead, 0, findMessageLength(bytesRead));
		}

		public void set(String value) {
			// At least one byte is kept free beyond the text. Both the check and the copy below
			// count bytes in the platform default charset.
			byte[] stringArray = value.getBytes();
			if (stringArray.length >= (getNumberOfBits() / 8)) {
				throw new IllegalArgumentException("" + getClass().getName()
						+ "s must be less than maximum size. " + "(" + (numberOfBits / 8)
						+ ")");
			}
			// Fill bytes to write with zeros for the size of the message
			byte[] bytesToWrite = new byte[getNumberOfBits() / 8 + 1];
			try {
				System.arraycopy(stringArray, 0, bytesToWrite, 0, stringArray.length);
			}
			catch (ArrayIndexOutOfBoundsException e) {
				log.warn("ArrayIndexOutOfBoundsException: Value = " + value
						+ ".  String Array (" + stringArray.length + "): \""
						+ new String(stringArray) + "\" in to array of size:"
						+ bytesToWrite.length);
				throw e;
			}
			BitStructure.this.set(this, bytesToWrite);
		}
	}

	/**
	 * Finds the length of a message - i.e. where to cut a 0-padded buffer.
	 * 
	 * @param messageBuffer
	 *            - The byte buffer of the message (e.g. read from a data input
	 *            stream).
	 * @return The index of a 0-padded byte buffer that should be truncated.
	 */
	private static int findMessageLength(byte[] messageBuffer) {
		// This counts the bytes before the first zero.
		int length = 0;
		// While bytes are non-zero, keep counting
		for (int ii = 0; ii < messageBuffer.length && messageBuffer[ii] != 0; ii++) {
			length++;
		}

		// Extra check for a message without a terminating zero
		if (length == messageBuffer.length - 1
				&& messageBuffer[messageBuffer.length - 1] != 0) {
			length++;
		}
		return length;
	}

	/**
	 * A field for representing unsigned long values.
	 */
	public class UnsignedLongField extends Field {
		/**
		 * Constructs an unsigned long field
		 * 
		 * @param numberOfBits
		 *            The desired number of bits in the field.
		 * @throws IllegalArgumentException
		 *             Thrown if less than 1 bit, or more than 64 bits are
		 *             specified.
		 */
		public UnsignedLongField(int numberOfBits) {
			super(numberOfBits);
			// These checks run after super(), so a rejected width has already advanced
			// nextBitIndex and resized the buffer before the exception is thrown.
			if (numberOfBits > 64) {
				throw new IllegalArgumentException("" + getClass().getName()
						+ "s must be a maximum of 64 bits in length " + "("
						+ numberOfBits + ")");
			}
			if (numberOfBits < 1) {
				throw new IllegalArgumentException("" + getClass().getName()
						+ "s must be a minimum of 1 bit in length " + "(" + numberOfBits
						+ ")");
			}
		}

		/**
		 * Sets the field to given value. If the value is larger than the maximum
		 * value the field value will be set to the maximum value.
		 * 
		 * @param value
		 *            - The value to set.
		 */
		public void setWithCap(long value) {
			// Only the upper bound is capped. A negative value still reaches set() and throws.
			long maxValue = getMaxValue();
			set(Math.min(value, maxValue));
		}

		/**
		 * Sets the field to given value.
		 * 
		 * @param value
		 *            - The value to set.
		 * @throws IllegalArgumentException
		 *             if value is lower than 0 or larger than the maximum value.
		 */
		public void set(long value) {
			long maxValue = getMaxValue();
			if (value > maxValue) {
				throw new IllegalArgumentException(getClass().getName()
						+ " Unsigned long fields (" + numberOfBits
						+ ") cannot be set to a " + "value higher than " + maxValue
						+ ". Attempted to set value: " + value);
			}
			if (value < 0) {
				throw new IllegalArgumentException("" + getClass().getName()
						+ " Unsigned long fields cannot be set to a " + "negative value ("
						+ value + ")");
			}
			BitStructure.this.set(this, value);
		}

		/**
		 * @return Returns the maximum characterisable unsigned long value with
		 *         this field.
		 */
		public long getMaxValue() {
			// A shift by 64 bits would wrap around to a shift by 0
			if (numberOfBits >= 64) {
				// A 64-bit field is capped at Long.MAX_VALUE, so set() never stores a 1 in the top
				// bit.
				return Long.MAX_VALUE;
			}
			// For example, 4 bits gives (1 << 4) - 1 = 15.
			return (1L << numberOfBits) - 1L;
		}

		/**
		 * @return Returns the value contained within this field
		 */
		public long get() {
			return BitStructure.this.get(this);
		}
	}

	/**
	 * A field for representing unsigned integer values.
	 */
	public class UnsignedIntegerField extends Field {
		/**
		 * Constructs an unsigned integer field
		 * 
		 * @param numberOfBits
		 *            The desired number of bits in the field.
		 * @throws IllegalArgumentException
		 *             Thrown if less than 1 bit, or more than 32 bits are
		 *             specified.
		 */
		public UnsignedIntegerField(int numberOfBits) {
			super(numberOfBits);
			if (numberOfBits > 32) {
				throw new IllegalArgumentException("" + getClass().getName()
						+ "s must be a maximum of 32 bits in length " + "("
						+ numberOfBits + ")");
			}
			if (numberOfBits < 1) {
				throw new IllegalArgumentException("" + getClass().getName()
						+ "s must be a minimum of 1 bit in length " + "(" + numberOfBits
						+ ")");
			}
		}

		/**
		 * Sets the field to given value. If the value is larger than the maximum
		 * value the field value will be set to the maximum value.
		 * 
		 * @param value
		 *            - The value to set.
		 */
		public void setWithCap(long value) {
			// Only the upper bound is capped. A negative value still reaches set() and throws.
			long maxValue = getMaxValue();
			set(Math.min(value, maxValue));
		}

		/**
		 * Sets the field to given value.
		 * 
		 * @param value
		 *            - The value to set.
		 * @throws IllegalArgumentException
		 *             if value is lower than 0 or larger than the maximum value.
		 */
		public void set(long value) {
			long maxValue = getMaxValue();
			if (value > maxValue) {
				throw new IllegalArgumentException(getClass().getName()
						+ " Unsigned integer fields (" + numberOfBits
						+ ") cannot be set to a " + "value higher than " + maxValue
						+ ". Attempted to set value: " + value);
			}
			if (value < 0) {
				throw new IllegalArgumentException("" + getClass().getName()
						+ " Unsigned integer fields cannot be set to a " + "negative value (" + value
						+ ")");
			}
			BitStructure.this.set(this, value);
		}

		/**
		 * @return Returns the maximum characterisable unsigned long value with
		 *         this field.
		 */
		public long getMaxValue() {
			// At 32 bits this is 4294967295, which still fits in a long.
			return (1L << numberOfBits) - 1L;
		}

		/**
		 * @return Returns the value contained within this field
		 */
		public long get() {
			return BitStructure.this.get(this);
		}
	}

	/**
	 * An field class for representing signed integers.
	 */
	public class SignedIntegerField extends Field {
		/**
		 * Constructs a signed integer field
		 * 
		 * @param numberOfBits
		 *            The desired number of bits in the field.
		 * @throws IllegalArgumentException
		 *             Thrown if less than 1 bit, or more than 32 bits are
		 *             specified.
		 */
		public SignedIntegerField(int numberOfBits) {
			super(numberOfBits);
			if (numberOfBits > 32) {
				throw new IllegalArgumentException("" + getClass().getName()
						+ "s must be a maximum of 32 bits in length " + "("
						+ numberOfBits + ")");
			}
			if (numberOfBits < 1) {
				throw new IllegalArgumentException("" + getClass().getName()
						+ "s must be a minimum of 1 bit in length " + "(" + numberOfBits
						+ ")");
			}
		}

		/**
		 * Sets the field to given value
		 * 
		 * @param value
		 *            - The value to set.
		 * @throws IllegalArgumentException
		 *             if value is lower than the minimum value or larger than
		 *             the maximum value.
		 */
		public void set(long value) {
			// An n-bit signed field holds -2^(n-1) to 2^(n-1)-1. For example, 4 bits gives -8 to
			// 7.
			long maximumValue = ((1L << (numberOfBits - 1)) - 1);
			if (value > maximumValue) {
				throw new IllegalArgumentException(getClass().getName()
						+ " Signed integer fields (" + numberOfBits
						+ ") cannot be set to a " + "value higher than " + maximumValue
						+ ". Attempted to set value: " + value);
			}
			long minimumValue = (1L << (numberOfBits - 1)) * -1;
			if (value < minimumValue) {
				throw new IllegalArgumentException(getClass().getName()
						+ " Signed integer fields (" + numberOfBits
						+ ") cannot be set to a " + "value lower than " + minimumValue
						+ ".");
			}
			// A 32-bit value is written as is. The byte masks in set(Field, long) discard the
			// sign-extended bits above bit 31.
			if (numberOfBits == 32) {
				BitStructure.this.set(this, value);
				return;
			}
			long storedValue = value;
			if (value < 0) {
				// This keeps the low numberOfBits of the two's complement form. For example, -3 in
				// 4 bits is stored as 0b1101, which is 13.
				storedValue = value & ((1L << numberOfBits) - 1);
			}
			BitStructure.this.set(this, storedValue);
		}

		/**
		 * @return Returns the value contained within this field
		 */
		public long get() {

			// 32-bit fields are sign-extended by the cast to int
			if (numberOfBits == 32) {
				// The cast to int sign-extends from bit 31.
				return (int) BitStructure.this.get(this);
			}

			// First get long value
			long value = BitStructure.this.get(this);

			// Convert back to negative using twos complement
			if (value >= Math.pow(2, (numberOfBits - 1))) {
				// -(2^n) has every bit from n upward set, so ORing it sign-extends. For example,
				// 13 in a 4-bit field becomes 13 | -16 = -3.
				value |= -1L * (1L << numberOfBits);
			}

			return value;
		}
	}

	/**
	 * Given a long value, writes the value to a bit field. For instance, if value
	 * will only fit into 3.5 bytes, this method will write 4 bytes to the byte
	 * array, but will only affect the buffer where the total bit length of those
	 * 4 bytes corresponds to the measurement.
	 * 
	 * @param field
	 *            The desired bit measurement.
	 * @param value
	 *            The value of the measurement.
	 */
	private void set(Field field, long value) {
		FieldToByteBufferMapping mapping = new FieldToByteBufferMapping(field);
		int bytesWritten = 0;

		for (int index = mapping.lastByteIndex(); index >= mapping.firstByteIndex(); index--) {
			// The last byte holds the value's lowest bits. lastByteRightOffset is the count of
			// unused bits to the right of the field in that byte. For example, a 10-bit field at
			// bit 2 writes byte 1 as value << 4 and byte 0 as value >>> 4.
			int totalRightShift = (bytesWritten++) * 8 - mapping.lastByteRightOffset();
			long byteToWrite = 0;
			if (totalRightShift > 0) {
				byteToWrite = value >>> totalRightShift;
			}
			else {
				byteToWrite = value << (Math.abs(totalRightShift));
			}

			// This is a read-modify-write, so bits of neighbouring fields outside the mask stay as
			// they were. Bits of value above the field width fall outside every mask and are
			// dropped.
			byteBuffer.put(
					index,
					(byte) ((byteToWrite & mapping.getMaskForByte(index)) | (byteBuffer
							.get(index) & ~mapping.getMaskForByte(index))));
		}
	}

	/**
	 * Given a byte array, writes those bytes into the bit structure where the
	 * field is specified. Meta info with regards setting bits from LONGS applies
	 * here also.
	 * 
	 * @param field
	 *            The desired bit measurement.
	 * @param valueArray
	 *            The array to copy. Must be of the size of the number of bits
	 *            contained in field, rounded up to the next larger byte.
	 */
	private void set(Field field, byte[] valueArray) {
		FieldToByteBufferMapping mapping = new FieldToByteBufferMapping(field);
		int bytesWritten = 0;
		for (int index = mapping.firstByteIndex(); index < mapping.firstByteIndex() + field.getNumberOfBits() / 8; index++) {

			long byteToWrite = valueArray[bytesWritten++];

			// Each source byte is split across two buffer bytes at firstByteLeftOffset.
			long leftByte = (byteToWrite >>> mapping.firstByteLeftOffset);
			long rightByte = (0xFF & (byteToWrite << (8 - mapping.firstByteLeftOffset)));

			byteBuffer.put(
					index,
					(byte) (leftByte & mapping.firstByteMask
							| (byteBuffer.get(index) & ~mapping.firstByteMask)));
			if (index + 1 <= mapping.lastByteIndex) {
				byteBuffer.put(
						index + 1,
						(byte) (byteBuffer.get(index + 1) & mapping.firstByteMask | (rightByte & ~mapping.firstByteMask)));
			}
		}
	}

	/**
	 * Skip the middle man. Given a field, get the corresponding byte array
	 * 
	 * @param field
	 *            - The field of bits to get
	 * @return The byte array of this field, where this fields number of bits are
	 *         located at the leftmost part of the byte array, and all dead space
	 *         stuffed to the right
	 * 
	 * @example if field is ...01010000-00000000-00000000-00000000-00001111
	 *          This method will return: 00000101, 00000000, 00000000, 00000000,
	 *          11110000
	 */
	private byte[] getByteArray(Field field) {
		FieldToByteBufferMapping mapping = new FieldToByteBufferMapping(field);
		byte[] result = new byte[field.getNumberOfBits() / 8 + 1];

		int bytesWritten = 0;
		for (int index = mapping.firstByteIndex(); index < mapping.firstByteIndex() + field.getNumberOfBits() / 8; index++) {

			long byteRead = byteBuffer.get(index) & mapping.getMaskForByte(index);
			// The field's bits are moved to the left of each result byte, taking the rest from the
			// next buffer byte.
			long leftByte = byteRead << mapping.firstByteLeftOffset;
			long byteToWrite = leftByte;
			if (index + 1 <= mapping.lastByteIndex) {
				byteRead = byteBuffer.get(index + 1) & mapping.getMaskForByte(index + 1);
				long rightByte = byteRead >>> (8 - mapping.firstByteLeftOffset);
				byteToWrite |= rightByte;
			}
			result[bytesWritten++] = (byte) byteToWrite;

		}

		return result;
	}

	/**
	 * Given a bit field, get a long value (the length of which is determined by
	 * the values in the field)
	 * 
	 * @param field
	 *            - The field of bits to get
	 * @return The long represented by the field as mapped onto the byte array
	 */
	private long get(Field field) {
		FieldToByteBufferMapping mapping = new FieldToByteBufferMapping(field);
		long value = 0;
		int bytesRead = 0;

		for (int index = mapping.lastByteIndex(); index >= mapping.firstByteIndex(); index--) {
			// This mirrors set(Field, long): each masked byte is shifted back into place and ORed
			// in, starting from the lowest-order byte.
			int totalRightShift = mapping.lastByteRightOffset() - (bytesRead++) * 8;
			long byteRead = byteBuffer.get(index) & mapping.getMaskForByte(index);
			if (totalRightShift > 0) {
				byteRead >>>= totalRightShift;
			}
			else {
				byteRead <<= Math.abs(totalRightShift);
			}
			value |= byteRead;
		}
		return value;
	}

	/**
	 * An inner class for doing a quick mapping from a field to the byte buffer
	 */
	private class FieldToByteBufferMapping {
		private int firstByteIndex;
		private int firstByteLeftOffset;
		private long firstByteMask;
		private int lastByteIndex;
		private int lastByteRightOffset;
		private long lastByteMask;

		public FieldToByteBufferMapping(Field field) {
			firstByteIndex = field.getBitIndex() / 8;
			firstByteLeftOffset = field.getBitIndex() % 8;
			// A field starting at bit offset 2 gives 0x3F, which keeps the low 6 bits of its first
			// byte.
			firstByteMask = (0xFF & (0xFF >>> firstByteLeftOffset));

			lastByteIndex = (field.getBitIndex() + field.getNumberOfBits() - 1) / 8;
			// The outer % 8 makes the offset 0 when the field ends on a byte boundary, rather than
			// 8. For example, 10 bits at offset 2 end 4 bits short of a boundary, giving 4 and
			// mask 0xF0.
			lastByteRightOffset = (8 - ((field.getNumberOfBits() + firstByteLeftOffset) % 8)) % 8;
			lastByteMask = (0xFF & (0xFF << lastByteRightOffset));
		}

		public int firstByteIndex() {
			return firstByteIndex;
		}

		public int firstByteLeftOffset() {
			return firstByteLeftOffset;
		}

		public long firstByteMask() {
			return firstByteMask;
		}

		public int lastByteIndex() {
			return lastByteIndex;
		}

		public int lastByteRightOffset() {
			return lastByteRightOffset;
		}

		public long lastByteMask() {
			return lastByteMask;
		}

		public long getMaskForByte(int byteIndex) {
			// Bytes strictly between the first and last are wholly owned by the field.
			long byteMask = 0xFF;

			// A field that fits inside one byte needs both masks intersected. For example, 3 bits
			// at offset 2 give 0x3F & 0xF8 = 0x38.
			if (byteIndex == lastByteIndex && byteIndex == firstByteIndex) {
				byteMask = (lastByteMask & firstByteMask);
			}

			else if (byteIndex == lastByteIndex) {
				byteMask = lastByteMask;
			}

			else if (byteIndex == firstByteIndex) {
				byteMask = firstByteMask;
			}

			return byteMask;
		}
	}

	/**
	 * The index of where to put the next bit field. Incremented as bits are
	 * added.
	 */
	protected int nextBitIndex = 0;
}
