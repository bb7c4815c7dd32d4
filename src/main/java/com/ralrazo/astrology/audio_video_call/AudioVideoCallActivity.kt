/*
 * Hosts the call screen: it inflates its layout, requires the fragment container to be present,
 * shows the layout and reads the call details passed in the launching intent.
 */
package com.ralrazo.astrology.audio_video_call

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.ralrazo.astrology.R
import java.util.concurrent.TimeUnit

class AudioVideoCallActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.activity_audio_video_call, null, false)
        // If the layout has no container, creation fails here with a NullPointerException that
        // names the missing id.
        if (rootView.findViewById<FrameLayout?>(R.id.fragment_container) == null) {
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.fragment_container)}")
        }

        setContentView(rootView as LinearLayout)
        intent?.getStringExtra("appId")
        intent?.getStringExtra("channelId")
        intent?.getStringExtra("channelName")
        intent?.getStringExtra("tokenn")
        val appointmentId=intent.getIntExtra("appointmentId",0)
        val orderId=intent.getIntExtra("orderId",0)
        val assignStatus=intent.getIntExtra("assignStatus",0)
        // The extra holds whole minutes, so 30 becomes 1,800,000 ms, and an absent extra gives 0.
        val duration=TimeUnit.MINUTES.toMillis(intent.getIntExtra("durration",0).toLong())
    }
}
