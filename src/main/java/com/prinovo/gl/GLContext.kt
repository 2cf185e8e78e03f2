/*
 * Groups the exception types that the GL context code throws, all as nested classes. Every type
 * except EGLException is an unchecked RuntimeException with no message or cause, so callers can
 * tell them apart only by their class. None of them is the standard library type of the same name,
 * such as NullPointerException or IOException.
 */
package com.prinovo.gl

internal class GLContext {
    class ArrayOutOfBoundsException : RuntimeException()

    /**
     * Unlike its siblings this extends Exception, so Java callers must declare or catch it. It is
     * also a different class from com.prinovo.gl.egl.EGLException.
     */
    class EGLException(message: String? = null) : Exception(message)


    class DoRecyclableTextureCacheMaintenance1Exception : RuntimeException()

    class DoRecyclableTextureCacheMaintenance21ArrayOutOfBoundsException : RuntimeException()

    class DoRecyclableTextureCacheMaintenance3Exception : RuntimeException()

    class DoRenderCacheMaintenance21NullPointerException : RuntimeException()

    class DoRenderCacheMaintenance3IOException : RuntimeException()

    class DoRenderCacheMaintenance43NullPointerException : RuntimeException()

    class DoRenderCacheMaintenance5IOException : RuntimeException()

    class EndRenderToTexture1ParseException : RuntimeException()

    class EndRenderToTexture2ParseException : RuntimeException()

    class GetRecyclableTexture11ArrayOutOfBoundsException : RuntimeException()

    class GetRecyclableTexture2Exception : RuntimeException()
    class GetRecyclableTexture3Exception : RuntimeException()

    class MakeBlankTexture1NullPointerException : RuntimeException()

    class PrepareNativeWindow1IOException : RuntimeException()
    class PrepareNativeWindow2IOException : RuntimeException()

    class ReleaseTexForSurfaceTexture1ArrayOutOfBoundsException : RuntimeException()

    class Terminate1IOException : RuntimeException()
    class Terminate2IOException : RuntimeException()
    class Terminate4IOException : RuntimeException()

    class TexForSurfaceTexture1Exception : RuntimeException()
    class TexForSurfaceTexture2Exception : RuntimeException()
    class TexForSurfaceTexture41ArrayOutOfBoundsException : RuntimeException()
    class TexForSurfaceTexture5Exception : RuntimeException()

}
