/*
 * Builds animated drawables for results that are AnimatedResult instances. createDrawable resolves
 * the animated image from the result's reference and takes a bitmap config hint from its source.
 * buildRequest then assembles a renderer, a frame cache chosen by decoderType and, when cacheMode
 * is positive, a frame preparer. These go into an AnimationBackend that is scheduled on the shared
 * scheduler. The bitmap pool resourceCache is shared by the backend and the preparer.
 * createDrawable casts without checking, so callers must get true from supports first.
 */
package app.imageload;

import android.graphics.Bitmap;
import android.graphics.Rect;

import animation.AnimatedImage;
import animation.FrameRenderer;
import animation.ImageSource;

import app.bitmap.BitmapPool;

import base.BaseActivity2;

import binding.ItemTimelineBinding;
import binding.KeyedCache;

import cache2.CacheKey;

import caches.DefaultFrameCache;
import caches.FrameCacheKey;
import caches.SharedFrameCache;
import caches.SimpleFrameCache;

import config.ImageConfig;

import drawable.AnimatedDrawable;

import frames.AnimationBackend;
import frames.FrameCache;
import frames.FrameSource;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import loader.ImageLoaderContract;

import prepare.DefaultFramePreparer;
import prepare.FixedPreparationStrategy;
import prepare.FramePreparer;

import render.RendererFrameSource;
import render.RendererInfo;

import results.AnimatedResult;
import results.BillingResult;

import scheduling.ScheduledBackend;
import scheduling.ScheduledBackends;

import settings.CacheSetting;
import settings.UriResolver;

public class ThumbnailImageLoader implements ImageLoaderContract {
    private final ItemTimelineBinding bitmapCache;
    private final ImageConfig configFactory;
    private final BaseActivity2<CacheKey, BillingResult> requestCache;
    private final ExecutorService executor;
    private final ScheduledExecutorService scheduler;
    private final BitmapPool resourceCache;
    /**
     * Read on every build, so a change applies only to drawables made afterwards: 3 gives
     * SimpleFrameCache, 2 and 1 give SharedFrameCache with false and true, and any other value
     * gives DefaultFrameCache.
     */
    private final CacheSetting<Integer> decoderType;
    /**
     * A positive value is both the size passed to FixedPreparationStrategy and the switch that
     * turns preparation on; zero or a negative value turns it off.
     */
    private final CacheSetting<Integer> cacheMode;
    /**
     * Passed with the animation's hash code into FrameCacheKey for the two shared cache modes.
     */
    private final CacheSetting<Boolean> useHashFlag;

    public ThumbnailImageLoader(ItemTimelineBinding bitmapCache, ScheduledExecutorService scheduler, ExecutorService executor,
            ImageConfig configFactory, BitmapPool resourceCache, BaseActivity2<CacheKey, BillingResult> requestCache,
            CacheSetting<Integer> decoderType, CacheSetting<Integer> cacheMode, CacheSetting<Boolean> useHashFlag) {
        this.bitmapCache = bitmapCache;
        this.scheduler = scheduler;
        this.executor = executor;
        this.configFactory = configFactory;
        this.resourceCache = resourceCache;
        this.requestCache = requestCache;
        this.decoderType = decoderType;
        this.cacheMode = cacheMode;
        this.useHashFlag = useHashFlag;
    }

    @Override
    public boolean supports(BillingResult setting) {
        // Only AnimatedResult instances pass, including subclasses; every other result type is
        // left to other loaders.
        return setting instanceof AnimatedResult;
    }

    @Override
    public AnimatedDrawable createDrawable(BillingResult setting) {
        // A result that is not an AnimatedResult throws ClassCastException here.
        AnimatedResult animated = (AnimatedResult) setting;
        ImageSource source = animated.getSource();
        AnimatedImage decoded = UriResolver.resolve(animated.getReference());
        // A null source gives a null hint, which createBitmapProducer later replaces with
        // ARGB_8888.
        Bitmap.Config mime = source != null ? source.getConfig() : null;
        ScheduledBackend request = buildRequest(decoded, mime);
        return new AnimatedDrawable(request);
    }

    private ScheduledBackend buildRequest(AnimatedImage animation, Bitmap.Config hint) {
        FrameRenderer frames = resolveRect(animation);
        FrameCache decoder = createDecoder(animation);
        // The same decoder and renderer objects go to both this frame source and the backend, so
        // one frame cache serves both.
        RendererFrameSource profile = new RendererFrameSource(decoder, frames);
        FixedPreparationStrategy cache = null;
        FramePreparer renderer = null;
        // For example, cacheMode 3 creates a strategy of size 3 plus a preparer, while 0 leaves
        // both null and the backend gets no preparation.
        int cacheSize = cacheMode.get();
        if (cacheSize > 0) {
            cache = new FixedPreparationStrategy(cacheSize);
            renderer = createBitmapProducer(profile, hint);
        }
        AnimationBackend dataLoader;
        dataLoader = new AnimationBackend(resourceCache, decoder,
                new RendererInfo(frames), profile, cache, renderer);
        return ScheduledBackends.createForBackend(dataLoader, configFactory, scheduler);
    }

    private FrameCache createDecoder(AnimatedImage animation) {
        // Switch values are checked in the order 3, 2, 1; only 1 and 2 build a keyed cache backed
        // by requestCache.
        int decoderId = this.decoderType.get();
        switch (decoderId) {
        case 3:
            return new SimpleFrameCache();
        case 2:
            return new SharedFrameCache(this.createKeyFactory(animation), false);
        case 1:
            return new SharedFrameCache(this.createKeyFactory(animation), true);
        default:
            return new DefaultFrameCache();
        }
    }

    private FrameRenderer resolveRect(AnimatedImage animation) {
        ImageSource mediaItem = animation.source();
        // Frame bounds start at the origin and take the width and height of the animation's own
        // source, not of the result passed to createDrawable.
        Rect frameSize = new Rect(0, 0, mediaItem.getWidth(), mediaItem.getHeight());
        return bitmapCache.createRenderer(animation, frameSize);
    }

    private FramePreparer createBitmapProducer(FrameSource dataLoader, Bitmap.Config activityClass) {
        // Preparation runs on the executor and draws bitmaps from the same pool as the backend.
        return new DefaultFramePreparer(resourceCache, dataLoader, activityClass == null ? Bitmap.Config.ARGB_8888 : activityClass,
                executor);
    }

    private KeyedCache createKeyFactory(AnimatedImage animation) {
        // The key is built only from the animation's hashCode and the flag, so two animations with
        // equal hash codes give the key the same inputs.
        FrameCacheKey hashKey = new FrameCacheKey(animation.hashCode(), useHashFlag.get());
        return new KeyedCache(hashKey, requestCache);
    }
}
