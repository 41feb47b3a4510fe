/*
 * BitStructure subclasses declare fields that the tests read and write at their bit offsets, in
 * declaration order. The tests write through one structure and read through another sharing its
 * buffer, decode bytes built by hand, and check byte-aligned writes, so that each field's bits
 * land exactly where the test expects. The last test checks which values each field type refuses.
 */
package com.zallefen.lib.utilities.binaryFormatting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.math.BigInteger;
import java.nio.ByteBuffer;

import org.junit.Test;

public class BitStructureTest {

    static class Message extends BitStructure {
        final UnsignedLongField flags = new UnsignedLongField(3);
        final SignedIntegerField offset = new SignedIntegerField(5);
        final UnsignedIntegerField count = new UnsignedIntegerField(9);
        final StringField name = new StringField(4);
    }

    static class Packed extends BitStructure {
        final UnsignedLongField flags = new UnsignedLongField(3);
        final StringField text = new StringField(4);
    }

    @Test
    public void fieldsAtOddOffsetsKeepTheirValues() {
        Message message = new Message();
        message.flags.set(5);
        message.offset.set(-16);
        message.count.set(511);
        message.name.set("abc");

        Message read = new Message();
        // The reader takes the writer's buffer, so every assertion below reads the bits the writer
        // stored.
        read.setByteBuffer(message.getByteBuffer());

        assertEquals(5, read.flags.get());
        assertEquals(-16, read.offset.get());
        assertEquals(511, read.count.get());
        assertEquals("abc", read.name.get());
        // Two structures of the same type over the same bytes compare equal.
        assertEquals(message, read);
        // 3 + 5 bits fill the first byte: 101 10000.
        assertEquals((byte) 0xB0, read.getByteBuffer().get(0));
    }

    @Test
    public void aStringFieldWithEveryByteSetReadsWhole() {
        // 3 flag bits, then "WXYZ" from bit 3 on: 35 bits in 5 bytes.
        BigInteger bits = BigInteger.valueOf(0b101).shiftLeft(32).or(new BigInteger(1, "WXYZ".getBytes())).shiftLeft(5);
        byte[] bytes = new byte[5];
        // The top bit of the 40-bit value is set, so toByteArray adds a leading zero byte; copying
        // only the last 5 bytes drops it.
        byte[] value = bits.toByteArray();
        System.arraycopy(value, value.length - 5, bytes, 0, 5);
        Packed packed = new Packed();
        packed.setByteBuffer(ByteBuffer.wrap(bytes));

        assertEquals("WXYZ", packed.text.get());
        assertEquals(5, packed.flags.get());
        // Reading fields leaves the buffer's bytes unchanged.
        assertArrayEquals(bytes, packed.getByteBuffer().array());
    }

    static class Aligned extends BitStructure {
        final UnsignedLongField before = new UnsignedLongField(8);
        final StringField text = new StringField(4);
        final UnsignedLongField after = new UnsignedLongField(8);
    }

    @Test
    public void aByteAlignedStringFieldReadsAndWritesAllItsBytes() {
        Aligned aligned = new Aligned();
        // The string sits on byte boundaries between 0xAA and 0x55, which let the test see any
        // spill into neighbouring bytes.
        aligned.setByteBuffer(ByteBuffer.wrap(new byte[] {(byte) 0xAA, 'W', 'X', 'Y', 'Z', 0x55}));
        assertEquals("WXYZ", aligned.text.get());

        aligned.text.set("abc");
        // The shorter string is zero-filled to the field's 4 bytes, and both neighbours stay
        // untouched.
        assertArrayEquals(new byte[] {(byte) 0xAA, 'a', 'b', 'c', 0, 0x55}, aligned.getByteBuffer().array());
    }

    @Test
    public void valuesOutOfRangeAreRefused() {
        Message message = new Message();
        for (Runnable outOfRange : new Runnable[] {
                () -> message.flags.set(8), () -> message.offset.set(16), () -> message.offset.set(-17),
                () -> message.count.set(-1), () -> message.name.set("abcd"), () -> message.name.set("\u00e9\u00e9\u00e9")}) {
            try {
                outOfRange.run();
                fail("accepted a value out of range");
            } catch (IllegalArgumentException expected) {
                // refused
            }
        }
        // setWithCap clamps instead of throwing, so 100 becomes the 3-bit maximum of 7.
        message.flags.setWithCap(100);
        assertEquals(7, message.flags.get());
    }
}
