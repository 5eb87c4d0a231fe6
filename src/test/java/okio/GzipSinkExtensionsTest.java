/*
 * Checks that _GzipSinkExtensions.gzip produces data the JDK's GZIPInputStream can inflate back to
 * the same text, and that passing a null sink throws NullPointerException.
 */
package okio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.util.zip.GZIPInputStream;

public class GzipSinkExtensionsTest {
    @Test
    public void bytesWrittenThroughGzipGunzipBack() throws Exception {
        Buffer compressed = new Buffer();
        BufferedSink sink = Okio.buffer(_GzipSinkExtensions.gzip(compressed));
        sink.writeUtf8("hello, gzip");
        // Closing flushes the buffered sink, so all the written text reaches compressed before the
        // test reads it.
        sink.close();
        assertEquals("hello, gzip", Okio.buffer(Okio.source(new GZIPInputStream(compressed.inputStream()))).readUtf8());
    }

    @Test
    public void nullSinkIsRefused() {
        assertThrows(NullPointerException.class, () -> _GzipSinkExtensions.gzip(null));
    }
}
