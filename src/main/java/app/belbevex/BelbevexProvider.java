/*
 * Builds the belbevex object by passing the context, JSON converter and both analytics objects to
 * ComponentFactory.create, then wrapping the result with ConfigHolder.wrap.
 */
package app.belbevex;

import belbevex.JsonConverter;

import keys.ApiKeySource;

import android.content.Context;

import com.prinovo.belbevex.inject.BelbevexHiltModule_Companion_ProvideBelbevexFactory$IOException;

import app.belbevex.ComponentFactory;

import app.proto.AnalyticsLogger;

import app.startup.AnalyticsReporter;

import config.ConfigHolder;

public final class BelbevexProvider implements ApiKeySource {
  public static belbevex.Belbevex createBelbevex(final Context context, final JsonConverter jsonConverter, final AnalyticsLogger analyticsLogger, final AnalyticsReporter analyticsReporter) {
    try {
      return ConfigHolder.wrap(ComponentFactory.create(context, jsonConverter, analyticsLogger, analyticsReporter));
    } catch (BelbevexHiltModule_Companion_ProvideBelbevexFactory$IOException e) {
      return null;
    }
  }
}
