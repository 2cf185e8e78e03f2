package render

/** The frame exporters name the renderer they draw through RenderContext; it is [tracing.FrameRenderer]. */
typealias RenderContext = tracing.FrameRenderer
