/*
 * Plays one HLS stream full-screen with ExoPlayer, taking the stream URL, an optional subtitle URL
 * and a time-shift flag from the launching intent. onCreate builds the player and its media source
 * in initPlayer, then wires the seek button, which opens SeekToDialogFragment; the dialog answers
 * through sendSeekDuration. State callbacks restart playback when it ends and, for time-shift
 * streams, jump once to an hour before the end. Lifecycle methods stop the player on pause and
 * stop, re-prepare it on resume and release it on destroy, so exoPlayer must be built in onCreate
 * before any of them run.
 */
package com.obverex.fanplayer.activities

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.ts.DefaultTsPayloadReaderFactory.FLAG_ALLOW_NON_IDR_KEYFRAMES
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.source.hls.DefaultHlsExtractorFactory
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.EventLogger
import com.obverex.fanplayer.databinding.NewPlayerBinding
import android.net.Uri
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NewPlayerActivity : AppCompatActivity() , Player.EventListener , SeekToDialogFragment.SeekToDialogOkButtonListener {

    lateinit var binding: NewPlayerBinding
    lateinit var exoPlayer : SimpleExoPlayer
    lateinit var dataSourceFactory : DataSource.Factory
    /**
     * True for two seconds after the first back press; a second press in that window exits.
     */
    private var isBackPressed = false
    private var isTimeShift = false
    private var videoUrl: String? = ""
    private var subtitleUrl: String? = ""
    /**
     * Keeps the time-shift start seek to the first READY state, not every later READY after
     * buffering or seeking.
     */
    private var isFirstTimeInTimeShift = true
    private val TAG = "NewPlayerActivity"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Either extra is null when the intent lacks it, replacing the empty defaults.
        videoUrl = intent.getStringExtra("url_video")
        subtitleUrl = intent.getStringExtra("url_sub")
        isTimeShift = intent.getBooleanExtra("isTimeShift",false)

        initPlayer(videoUrl)
        setupViews()
    }

    private fun setupViews() {
        binding.seekToTime.setOnClickListener {
            // duration is in milliseconds, so the dialog receives whole seconds; for example,
            // 5,400,000 ms becomes 5400.
            val seekToDialogFragment = SeekToDialogFragment.newInstance((exoPlayer.duration/1000))
            seekToDialogFragment.show(supportFragmentManager, TAG)
        }

        hideSystemUI()
    }

    private fun hideSystemUI() {
        val decorView = window.decorView
        // Hides the status and navigation bars and lays content out beneath them; called again
        // after the seek dialog returns.
        val uiOptions = (View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
        decorView.systemUiVisibility = uiOptions
    }

    private fun setSeekButtonVisibility(isVisible: Boolean) {
        binding.seekToTime.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // The player view gets key events first so remote or D-pad keys drive playback; only
        // events it leaves unhandled reach the default dispatch.
        return binding.styledPlayerView.dispatchKeyEvent(event!!) || super.dispatchKeyEvent(event)
    }

    private fun initPlayer(url: String?) {

        // Prefers extension decoders over platform decoders when both can play a format.
        val renderersFactory: RenderersFactory = DefaultRenderersFactory(this)
            .experimentalSetSynchronizeCodecInteractionsWithQueueingEnabled(true)
            .experimentalSetAsynchronousBufferQueueingEnabled(true)
            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
        val trackSelector = DefaultTrackSelector(this)
        // Lets tracks be selected even when the device reports it cannot fully handle them.
        trackSelector.setParameters(trackSelector.buildUponParameters().setExceedRendererCapabilitiesIfNecessary(true))

        // The seek button appears and disappears with the playback controller.
        binding.styledPlayerView.setControllerVisibilityListener(
            StyledPlayerControlView.VisibilityListener { visibility ->
                if (visibility == View.VISIBLE) {
                    setSeekButtonVisibility(true)
                } else {
                    setSeekButtonVisibility(false)
                }
            }
        )

        exoPlayer = SimpleExoPlayer.Builder(this,renderersFactory).setTrackSelector(trackSelector)
            .build()
        binding.styledPlayerView.player = exoPlayer
        exoPlayer.playWhenReady = true

        //debug
        val eventLogger = EventLogger(trackSelector, "EventLogger")
        exoPlayer.addAnalyticsListener(eventLogger)

        dataSourceFactory = DefaultDataSourceFactory(this,"mediaapp_v2_v_3.2")
        exoPlayer.addListener(this@NewPlayerActivity)

        // Allows keyframes that are not IDR frames in TS segments; the true argument exposes
        // CEA-608 captions even when the playlist does not declare them.
        val hlsExtractorFactory: HlsExtractorFactory = DefaultHlsExtractorFactory(
            FLAG_ALLOW_NON_IDR_KEYFRAMES, true
        )

        val mediaItemHls : MediaItem = MediaItem.fromUri(Uri.parse(url))

        val hlsMediaSource = HlsMediaSource.Factory(dataSourceFactory)
            .setExtractorFactory(hlsExtractorFactory)
            .createMediaSource(mediaItemHls)

        // Time-shift streams get no subtitle track; other streams merge the SubRip subtitle from
        // "url_sub" with the HLS source when "issubtitle" says one was picked.
        val finalMediaSource = if(!isTimeShift){
            hasSubtitle(intent.getBooleanExtra("issubtitle", false),hlsMediaSource)
        }else{
            hasSubtitle(false,hlsMediaSource)
        }

        exoPlayer.addMediaSource(finalMediaSource)
        exoPlayer.prepare()

    }

    /**
     * Always returns a MergingMediaSource, with or without subtitles, so initPlayer handles one
     * type; the subtitle is SubRip, tagged "ar" and selected by default.
     */
    private fun hasSubtitle(hasSubtitle: Boolean, hlsMediaSource: HlsMediaSource): MergingMediaSource {

        return if (hasSubtitle){

            val subtitle = MediaItem.Subtitle(
                Uri.parse(subtitleUrl),
                "application/x-subrip",
                "ar",
                C.SELECTION_FLAG_DEFAULT)

            // The subtitle is fetched with a plain HTTP data source, not the dataSourceFactory
            // used for the stream.
            val subtitleSource: SingleSampleMediaSource = SingleSampleMediaSource.Factory(DefaultHttpDataSource.Factory())
                .createMediaSource(subtitle, C.TIME_UNSET)

            Log.d(TAG, "hasSubtitle: TRUEEE")
            MergingMediaSource(hlsMediaSource, subtitleSource)

        }else{
            Log.d(TAG, "hasSubtitle: FALSEE")
            MergingMediaSource(hlsMediaSource)
        }

    }

    override fun sendSeekDuration(position: Long?) {
        hideSystemUI()
        // Position arrives in seconds: 90 seeks to 90,000 ms. -1 marks bad input and shows a
        // toast, while -2 and null do nothing.
        if (position != null && position != -1L && position != -2L) {
            exoPlayer.seekTo(position * 1000)
            exoPlayer.playWhenReady = true
        } else if (position == -1L) {
            Toast.makeText(this, "Wrong time input..!", Toast.LENGTH_LONG).show()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stopping keeps the media source, so onResume can prepare the same stream again.
        exoPlayer.stop()
    }

    override fun onResume() {
        super.onResume()
        // prepare does nothing while the player is already loading or playing
        exoPlayer.prepare()
    }

    override fun onStop() {
        super.onStop()
        exoPlayer.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After release the player is no longer usable, so no player calls may follow in later
        // callbacks.
        exoPlayer.release()
        exoPlayer.removeListener(this@NewPlayerActivity)
    }

    override fun onPlaybackStateChanged(state: Int) {
        when (state) {
            Player.STATE_ENDED -> {
                // On end, playback restarts from the default position instead of staying stopped.
                exoPlayer.seekToDefaultPosition()
                exoPlayer.playWhenReady = true
            }
            Player.STATE_READY -> {
                if (isFirstTimeInTimeShift&&isTimeShift){
                    isFirstTimeInTimeShift = false
                    // start one hour before the end
                    exoPlayer.seekTo(exoPlayer.duration - (60*1000)*60)
                    exoPlayer.playWhenReady = true
                }

            }
        }
        super.onPlaybackStateChanged(state)
    }

    override fun onBackPressed() {
        // A visible controller is hidden first; only when it is hidden does back exit the screen.
        if (binding.styledPlayerView.isControllerFullyVisible){
            binding.styledPlayerView.hideController()
        }else if (isTimeShift){
            binding.styledPlayerView.hideController()
            finish()
        }else{
            if (!isBackPressed){
                Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show()
                // The reset runs in lifecycleScope, so it is cancelled if the activity is
                // destroyed during the delay.
                lifecycleScope.launch{
                    isBackPressed=true
                    delay(2000)
                    isBackPressed=false
                }
            }else{
                super.onBackPressed()
            }
        }

    }

}
