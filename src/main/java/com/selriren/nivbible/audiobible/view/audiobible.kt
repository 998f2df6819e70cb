/*
 * Handles the two ways of hearing a chapter. A bottom sheet offers streamed audio, text-to-speech,
 * or cancel. AudioPlayer watches the shared audioVisible flag: when it turns true, it asks the Api
 * for the chapter's audio URL and hands the answer to play. play builds or reuses the ExoPlayer
 * and PlayerView kept in utils and stores the URL in audio, which makes the player row appear.
 * Texttospeech reads verses one at a time, moving on as each one finishes and saving the current
 * index through utils.sharedHelper.
 */
package com.selriren.nivbible.audiobible.view

import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

import com.selriren.nivbible.audiobible.Entity.roomEntity.verse
import com.selriren.nivbible.audiobible.MainActivity
import com.selriren.nivbible.audiobible.R
import com.selriren.nivbible.audiobible.apiServices.Api
import com.selriren.nivbible.audiobible.navigation.audiobible

import java.util.concurrent.atomic.AtomicReference

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Whether the chapter's audio player is asked for
val audioVisible = mutableStateOf(false)

// The sheet that offers the chapter's audio, text-to-speech, or neither
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ChooseAudioTexttospeech(mainActivity: MainActivity, sheet: ModalBottomSheetState, textToSpeech: ModalBottomSheetState) {
    // The scope belongs to this composition, so work the click handlers launch in it is cancelled
    // when the sheet leaves the screen.
    val coroutineScope = AtomicReference(rememberCoroutineScope())
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        TextButton(onClick = ChooseAudioClick(coroutineScope, audioVisible, sheet)) {
            ChooseAudioLabel(mainActivity)()
        }
        TextButton(onClick = ChooseTextToSpeechClick(coroutineScope, sheet, textToSpeech)) {
            ChooseTextToSpeechLabel(mainActivity)()
        }
        Button(onClick = ChooseAudioCancelClick(coroutineScope, sheet)) {
            ChooseAudioCancelLabel(mainActivity)()
        }
    }
}

// The chapter's audio: its address from the Api, played by an ExoPlayer while the player shows
@Composable
fun AudioPlayer(mainActivity: MainActivity, book: Int, chapter: Int) {
    // The effect restarts whenever the flag, the book or the chapter changes. While the player is
    // hidden it fetches nothing.
    LaunchedEffect(audioVisible.value, book, chapter) {
        if (!audioVisible.value) return@LaunchedEffect
        // getolybible() can give null. Then there is no call, and the elvis branch below calls
        // play(null), which shows the toast and hides the player.
        val call = Api.getolybible()?.audiobibleApi(book, chapter)
        call?.enqueue(object : Callback<audiobible> {
            override fun onResponse(call: Call<audiobible>, response: Response<audiobible>) {
                // A missing body, data or audio_url becomes null and takes the same path as a
                // failure. play writes Compose state and builds views, so it runs on the UI
                // thread.
                mainActivity.runOnUiThread { play(mainActivity, response.body()?.data?.audio_url) }
            }

            // A network failure also ends in the connection toast, with the flag reset.
            override fun onFailure(call: Call<audiobible>, t: Throwable) {
                mainActivity.runOnUiThread { play(mainActivity, null) }
            }
        }) ?: play(mainActivity, null)
    }
    // The row shows only once play has stored a URL, not while the request is still running.
    if (audioVisible.value && audio.value != null) {
        // the player released as it leaves, nothing plays any more
        DisposableEffect(Unit) { onDispose { audio.value = null } }
        Row(Modifier.fillMaxWidth().height(80.dp), verticalAlignment = Alignment.CenterVertically) {
            // Weight 1f gives the player all the width left over by the close control.
            Box(Modifier.weight(1f)) { AudioBibleContent.player() }
            Row(Modifier.clickable {
                // Clearing both values removes the row and stops the effect above from fetching
                // again.
                audioVisible.value = false
                audio.value = null
            }.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                AudioBibleContent.closeIcon()
                Text(stringResource(R.string.label_Close))
            }
        }
    }
}

// The player of the chapter's audio, or why there is none
private fun play(mainActivity: MainActivity, url: String?) {
    // Hiding the player restarts the effect above, which then returns at once.
    if (url == null) {
        utils.ToastMessage(mainActivity, mainActivity.resources.getString(R.string.Please_check_your_internet_Connection))
        audioVisible.value = false
    } else if (audio.value != null) {
        // the player on screen takes the chapter's address
        utils.exoPlayer!!.run { setMediaItem(MediaItem.fromUri(url)); prepare() }
        audio.value = url
    } else {
        // This is the first play. The player and its view go into utils so the composable can show
        // them. Setting audio below is what makes the row compose.
        utils.exoPlayer = ExoPlayer.Builder(mainActivity).build().apply { setMediaItem(MediaItem.fromUri(url)) }
        utils.playerView = PlayerView(mainActivity).apply { player = utils.exoPlayer }
        audio.value = url
    }
}

// Reads the chapter's verses aloud from utils.tts_currentverse on; the verse read is ttsIndex
@Composable
fun Texttospeech(
    mainActivity: MainActivity,
    verses: List<verse>,
    ttsIndex: MutableState<Int>,
    playing: MutableState<Boolean>,
    onAngleChanged: (Float) -> Unit = IgnoreAngleChange
) {
    // The rate starts at normal speed. The slider keeps it between 0.5 and 2.
    val rate = remember { mutableStateOf(1f) }
    // Remembered, so a single engine lives across recompositions and is shut down in the effect
    // below.
    val tts = remember { TextToSpeech(mainActivity) {} }
    fun speak() {
        // Running past the last verse ends the reading. For example, with 20 verses an index of 20
        // resets the index to 0.
        if (ttsIndex.value < verses.size) {
            tts.setSpeechRate(rate.value)
            // The rate is applied before each verse, so a slider change takes effect from the next
            // one. QUEUE_FLUSH drops anything still queued, and the index string is the utterance
            // id.
            tts.speak(verses[ttsIndex.value].content, TextToSpeech.QUEUE_FLUSH, null, ttsIndex.value.toString())
        } else {
            // the end: Play reads the chapter again from its first verse
            playing.value = false
            ttsIndex.value = 0
            utils.sharedHelper.putInt(mainActivity, utils.tts_currentverse, 0)
        }
    }
    // Releases the engine when the composable leaves the screen.
    DisposableEffect(tts) {
        onDispose { tts.shutdown() }
    }
    // The listener is set again when the verse list changes, so the speak it calls reads the
    // current list.
    DisposableEffect(verses) {
        tts.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) {}

            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String?) {}

            // the next verse follows the one read
            override fun onDone(utteranceId: String?) {
                // Progress callbacks arrive off the main thread, so the state changes are posted
                // to the UI thread.
                mainActivity.runOnUiThread {
                    // After a pause the index stays put, so Play resumes at the verse that was
                    // stopped.
                    if (playing.value) {
                        ttsIndex.value += 1
                        utils.sharedHelper.putInt(mainActivity, utils.tts_currentverse, ttsIndex.value)
                        speak()
                    }
                }
            }
        })
        onDispose {}
    }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.choose_audio_texttospeech_option2))
        // Play speaks from the current index; Pause stops the engine at once.
        Button(onClick = {
            playing.value = !playing.value
            if (playing.value) speak() else tts.stop()
        }) {
            Text(stringResource(if (playing.value) R.string.label_pause else R.string.label_play))
        }
        Text(stringResource(R.string.label_speech_rate))
        // Each rate change is also passed to onAngleChanged, which by default is
        // IgnoreAngleChange.
        Slider(value = rate.value, onValueChange = { rate.value = it; onAngleChanged(it) }, valueRange = 0.5f..2f)
    }
}
