/*
 * Wraps a non-null Sink in a new GzipSink, as an extension-style helper.
 */
package okio;

import kotlin.jvm.internal.Intrinsics;

public final class _GzipSinkExtensions {
    public static final GzipSink gzip(Sink sink) {
        Intrinsics.checkNotNullParameter(sink, "$this$gzip");
        return new GzipSink(sink);
    }
}
