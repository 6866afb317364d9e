/*
 * Pins down MediaUtils' size and duration formats with fixed values. It also checks that
 * getFileLength matches File.length over many calls without leaving file descriptors open.
 */
package com.telvaria.yunshan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telvaria.yunshan.media.MediaUtils;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The size and duration formats that every list shows, and the size read from a file. */
@RunWith(RobolectricTestRunner.class)
public class MediaUtilsTest {

    @Test
    public void sizesUseTheUnitOfTheirPowerOf1024() {
        assertEquals("0B", MediaUtils.formatFileSize(0));
        // Below 1024 the value keeps two decimals with a B suffix, while exactly 0 gives "0B".
        assertEquals("512.00B", MediaUtils.formatFileSize(512));
        // 1536 = 1.5 × 1024. Likewise 1572864 = 1.5 × 1024² and 1610612736 = 1.5 × 1024³, so each
        // shows 1.50 with the next unit.
        assertEquals("1.50KB", MediaUtils.formatFileSize(1536));
        assertEquals("1.50MB", MediaUtils.formatFileSize(1572864));
        assertEquals("1.50GB", MediaUtils.formatFileSize(1610612736L));
    }

    @Test
    public void durationsShowHoursOnlyWhenThereAreAny() {
        // A zero duration yields null rather than "00:00".
        assertNull(MediaUtils.formatDuration(0));
        assertEquals("00:05", MediaUtils.formatDuration(5000));
        assertEquals("01:05", MediaUtils.formatDuration(65000));
        // 3725000 ms = 3725 s = 1 h 2 min 5 s, so the hours field appears.
        assertEquals("01:02:05", MediaUtils.formatDuration(3725000));
    }

    @Test
    public void readingSizesLeavesNoFileOpen() throws Exception {
        File tone = TestSupport.makeTone("tone.wav", 440);
        // Counts this process's open descriptors through /proc/self/fd, which exists on Linux.
        int open = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 100; i++) {
            assertEquals(tone.length(), MediaUtils.getFileLength(tone));
        }
        // After a hundred reads the count may rise by fewer than ten. That leaves room for
        // descriptors opened elsewhere in the JVM but catches one left open per call.
        assertTrue(new File("/proc/self/fd").list().length - open < 10);
    }
}
