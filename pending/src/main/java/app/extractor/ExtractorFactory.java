/*
 * Supplies extractor arrays through l_2: both methods delegate to static helpers, and the
 * URI-and-map form also hands this factory to its helper.
 */
package app.extractor;

import android.net.Uri;

import com.applovin.exoplayer2.e.Jl;
import com.applovin.exoplayer2.e.a.a_2;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l_2;

import java.util.Map;

public final class ExtractorFactory implements l_2 {
   @Override
   public h_2[] a(Uri uri, Map map) {
      return Jl.XF(this, uri, map);
   }

   @Override
   public final h_2[] createExtractors() {
      return a_2.XF();
   }
}
