package app.telemetry;

import java.security.MessageDigest;
import java.util.zip.CRC32;

/** MessageDigest to calculate Message CRC
 */
public final class CrcDigest extends MessageDigest {
    public CRC32 crc = new CRC32();

    public CrcDigest() {
        super("CRC");
    }

    /**
     * Updates the digest using the specified byte.
     * */
    @Override
    public final void engineUpdate(byte input) {
        crc.update(input);
    }

    /**
     * Updates the digest using the specified array of bytes,
     * starting at the specified offset.
     *
     * <i>
     * If <code>len</code> is zero, nothing is done
     * </i>
     *
     * @param input the array of bytes.
     *
     * @param offset the offset to start from in the array of bytes.
     *
     * @param len the number of bytes to use, starting at <code>offset</code>.
     */
    @Override
    public final void engineUpdate(byte[] input, int offset, int len) {
        crc.update(input, offset, len);
    }

    /**
     * Completes the CRC computation and returns the value as four big-endian bytes; the CRC is
     * reset for the next message.
     */
    @Override
    public final byte[] engineDigest() {
        // CRC32.getValue gives an unsigned 32-bit value in a long, so the upper 32 bits are zero
        // and only four bytes are kept.
        long crcValue = crc.getValue();
        // Most significant byte first, e.g. a CRC of 0x1A2B3C4D gives the bytes 0x1A, 0x2B, 0x3C,
        // 0x4D.
        byte[] arrayValue = {
                (byte)((crcValue & 0x00FF000000L) >> 24),
                (byte)((crcValue & 0x0000FF0000L) >> 16),
                (byte)((crcValue & 0x000000FF00L) >>  8),
                (byte)((crcValue & 0x00000000FFL) >>  0) };

        crc.reset();
        return arrayValue;
    }

    /**
     * Resets the CRC32 object.
     *
     */
    @Override
    public final void engineReset() {
        crc.reset();
    }
}
