package app.export

/** The export flow names the frame exporter that ExporterFactory creates ExternalExporter; it is [FrameRenderer]. */
typealias ExternalExporter = FrameRenderer
