/*
 * A screen that installs the splash screen and shows activity_test edge to edge. It pads the root
 * view by the system-bar insets and wires the redireact button to an ActionClickListener with
 * argument 1.
 */
package com.ralrazo.astrology.ui.activities

import android.os.Bundle
import android.widget.Button
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.ralrazo.astrology.R
import com.ralrazo.astrology.chat.ActionClickListener

class TestActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen is called before super.onCreate, as the splashscreen library
        // requires.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        setContentView(R.layout.activity_test)
        // Edge-to-edge drawing places content under the status and navigation bars, so the root is
        // padded by all four insets; returning insets passes them on unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)!!) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(left = systemBars.left, top = systemBars.top, right = systemBars.right, bottom = systemBars.bottom)
            insets
        }

        findViewById<Button>(R.id.redireact)!!.setOnClickListener(ActionClickListener(this, 1))
    }


}
