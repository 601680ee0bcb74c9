/*
 * Downloads a single video into the app's shared ExoPlayer cache ahead of playback, working as an
 * IntentService. onHandleIntent fetches the cache from the application and reads the URL from the
 * intent extras, then startPreload builds a network data source and hands the download to a
 * BackgroundExecutor. There, cacheSpec runs a CacheWriter through a CacheDataSource, and
 * ProgressLogger logs the percentage done. The fields are set in onHandleIntent, read by the
 * background task and cleared in onDestroy.
 */
package com.tordavio.fantasy.ui.premium.service

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter as CacheUtil
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import com.tordavio.fantasy.R
import com.tordavio.fantasy.TordaVioApplication
import unnamed.BackgroundExecutor

class VideoPreLoadingService : IntentService(VideoPreLoadingService::class.java.simpleName) {

    private var appContext: Context? = null
    private var cache: SimpleCache? = null
    private var videoUrl: String? = null
    private var preloadExecutor: BackgroundExecutor? = null

    private fun cacheSpec(
        dataSpec: DataSpec,
        dataSource: DataSource,
        listener: CacheUtil.ProgressListener
    ) {
        // CacheDataSource reads through the cache and falls back to dataSource for missing ranges.
        // The null buffer lets CacheWriter allocate its own. cache() blocks until the whole spec
        // is stored or it throws, and it needs cache to have been set by onHandleIntent first.
        CacheUtil(CacheDataSource(cache!!, dataSource), dataSpec, null, listener).cache()
    }

    private fun startPreload(url: String) {
        val uri = Uri.parse(url)
        val dataSpec = DataSpec(uri)
        // The user agent combines the app name string with device and library details, via
        // Util.getUserAgent.
        val listener: CacheUtil.ProgressListener = ProgressLogger
        val dataSourceFactory = DefaultDataSourceFactory(
            appContext!!,
            Util.getUserAgent(this, getString(R.string.app_name))
        )

        val progressListener = listener
        val dataSource = dataSourceFactory.createDataSource()

        preloadExecutor = BackgroundExecutor()
        // The blocking write runs off the IntentService worker thread. Any failure is only
        // printed, and in that case stopSelf is skipped.
        preloadExecutor?.execute(Runnable {
            try {
                cacheSpec(dataSpec, dataSource, progressListener)
                stopSelf()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        appContext = null
        preloadExecutor = null
        cache = null
    }

    override fun onHandleIntent(intent: Intent?) {
        appContext = applicationContext
        val application = application
        cache = (application as TordaVioApplication).getOrCreateCache()
        if (intent != null) {
            this.videoUrl = intent.extras?.getString("extra_video_url_key")
        }
        // Nothing is preloaded when the extra is missing or empty.
        if (!videoUrl.isNullOrEmpty()) {
            startPreload(this.videoUrl!!)
        }
    }

    private object ProgressLogger : CacheUtil.ProgressListener {
        override fun onProgress(
            requestLength: Long,
            bytesCached: Long,
            newBytesCached: Long
        ) {
            // Gives the share of the requested length already cached, e.g. 2,500,000 of 10,000,000
            // bytes gives 25.0. Double division means a zero length yields Infinity or NaN instead
            // of throwing.
            val downloadPercentage = bytesCached * 100.0 / requestLength
            Log.d("VideoPreLoadingService", downloadPercentage.toString())
        }
    }
}
