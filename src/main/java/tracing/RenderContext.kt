package tracing

/** ZipFrameSink names the renderer it draws through RenderContext; it is [FrameRenderer]. */
typealias RenderContext = FrameRenderer
