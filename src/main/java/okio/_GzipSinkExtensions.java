package okio;

import unnamed.Checks;

public final class _GzipSinkExtensions {
    /**
     * Checks the receiver sink, then wraps it in a GzipSink.
     */
    public static final GzipSink gzip(Sink sink) {
        Checks.checkParameter(sink, "$this$gzip");
        return new GzipSink(sink);
    }
}
