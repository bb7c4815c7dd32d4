package com.ralrazo.astrology.utils;

import android.media.MediaPlayer;

// Starts playback as soon as the player is prepared.
public final class MediaPlayerStarter implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
