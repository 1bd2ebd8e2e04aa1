/*
 * Checks that FFmpeg.run performs a real conversion, writes its log to the file named by logPath,
 * and returns false on a missing input. The generated silent WAV in the app cache is the input.
 * The holder's single instance keeps logPath, so the failing second run uses the same log.
 */
package com.welnedor.android.ffmpeg;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FFmpegTest {

    /** One second of 8 kHz mono 16-bit silence as a WAV file. */
    private static void writeWav(File file) throws IOException {
        int samples = 8000;
        // The size is the 44-byte header plus 2 bytes per 16-bit mono sample: 44 + 8000 × 2 =
        // 16044. WAV fields are little-endian.
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts the bytes after its own 8: 36 + 16000. The fmt chunk gives PCM, one
        // channel, 8000 Hz, byte rate 8000 × 2 = 16000, block align 2 and 16 bits. The sample area
        // stays zero, which is silence.
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(samples * 2);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
    }

    @Test
    public void runConvertsTheInputAndLogsAndReportsFailure() throws IOException {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File input = new File(dir, "tone.wav");
        File output = new File(dir, "tone.mp3");
        File log = new File(dir, "converto.log");
        writeWav(input);
        FFmpeg ffmpeg = FFmpeg.FFmpegHolder.instance;
        // This is set before run so ffmpeg's output text lands in a file the test can read.
        ffmpeg.logPath = log.getAbsolutePath();

        assertTrue(ffmpeg.run(Arrays.asList("ffmpeg", "-y", "-i", input.getAbsolutePath(), "-vn", output.getAbsolutePath())));
        assertTrue(output.length() > 0);
        assertTrue(new String(Files.readAllBytes(log.toPath())).contains("Output #0, mp3"));

        assertFalse(ffmpeg.run(Arrays.asList("ffmpeg", "-y", "-i", new File(dir, "none.wav").getAbsolutePath(), output.getAbsolutePath())));
    }
}
