/*
 * Bundles many unrelated callback and helper roles into one class: Lottie network-cache file
 * naming, lookup and writing; Google Pay in-app readiness and launch; Glide encoders and loader
 * factories; socket reconnect and send handling; protobuf rope balancing; and view, menu, inset,
 * drawer and OTP callbacks. Each instance keeps a mode number in a and one untyped collaborator in
 * b_2, both set by the constructor used. Every method casts b_2 to the type it needs, so an
 * instance must only get calls that match what it was built with. A mismatched call fails with a
 * ClassCastException.
 */
package com.airbnb.lottie.network

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.nfc.tech.IsoDep
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.F
import androidx.appcompat.app.G
import androidx.appcompat.view.menu.n
import androidx.appcompat.view.menu.y
import androidx.core.view.I0
import androidx.core.view.J0
import androidx.core.view.K0
import androidx.core.view.L0
import androidx.core.view.accessibility.v
import androidx.core.view.w
import androidx.drawerlayout.widget.DrawerLayout
import com.bumptech.glide.load.data.g
import com.bumptech.glide.load.k
import com.bumptech.glide.load.model.C
import com.bumptech.glide.load.model.t
import com.facebook.internal.M
import com.facebook.internal.O
import com.facebook.internal.i
import com.facebook.p
import com.facebook.x
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.internal.m
import com.google.gson.q
import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.models.ImageDetails
import com.payu.gpay.GPayResponseActivity
import com.payu.otpparser.OtpCallback
import com.payu.socketverification.socketclient.client.s
import com.payu.ui.model.utils.ImageViewUtils
import com.payu.ui.viewmodel.l
import io.socket.client.j
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.EnumSet
import java.util.Stack
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString
import nfc.card.reader.exception.NoInternetException
import tushar.library.helpers.views.ScratchView

/**
 * One instance serves one role at a time, chosen by which constructor filled b_2. The a value only
 * matters where a method branches on it, in onImageGenerated and r.
 */
class c :
    y,
    v,
    t,
    com.bumptech.glide.load.d,
    g,
    O,
    w,
    com.google.android.play.core.appupdate.internal.c,
    m,
    OnFetchImageListener,
    OtpCallback {
        /**
         * Mode number read by onImageGenerated (24 and 25) and r (10). The kind constructor also
         * uses it to pick which object to create.
         */
        @JvmField
        val a: Int

        /**
         * Holds the collaborator for this instance. Several methods cast it directly, and e fills
         * it lazily when it is still null.
         */
        @JvmField
        var b_2: Any? = null

        /**
         * flag is ignored and b_2 stays null, which is the state e needs before it can lazily
         * create its client object.
         */
        constructor(kind: Int, flag: Boolean) {
            a = kind
        }

        constructor(target: Any?, kind: Int) {
            a = kind
            b_2 = target
        }

        /**
         * The RelativeLayout argument is not kept. Only the ScratchView is stored, later cast in
         * w.
         */
        constructor(activity: RelativeLayout, scratchView: ScratchView) {
            a = 8
            b_2 = scratchView
        }

        /**
         * Chooses the stored object from kind: 10 gets C(7), which r later casts back; 29 gets the
         * Stack that t balances ByteStrings on; 14 gets SharedPreferences; any other kind gets an
         * empty ArrayDeque.
         */
        constructor(kind: Int) {
            a = kind
            b_2 =
                when (kind) {
                    10 -> C(7)
                    14 -> {
                        // M.M() runs before x.g_2 is read, so any setup it performs happens before
                        // the preferences lookup.
                        M.M()
                        x.g_2.getSharedPreferences(
                            "com.facebook.AccessTokenManager.SharedPreferences",
                            Context.MODE_PRIVATE,
                        )
                    }
                    29 -> Stack<Any?>()
                    else -> ArrayDeque<Any?>()
                }
        }

        constructor(view: TextView) {
            a = 7
            b_2 = androidx.emoji2.viewsintegration.g(view)
        }

        constructor(window: Window, view: View) {
            a = 5
            val viewHelper = com.google.android.material.shape.e(view)
            // Picks the helper by API level. Level 30 and above gets L0, built on
            // window.insetsController with the window also stored in b. Levels 26 to 29 get K0,
            // and lower levels get J0.
            val sdkInt = Build.VERSION.SDK_INT
            b_2 =
                when {
                    sdkInt >= 30 -> L0(window.insetsController, viewHelper)
                        .also {
                            it.b = window
                        }

                    sdkInt >= 26 -> K0(window, viewHelper)
                    else -> J0(window, viewHelper)
                }
        }

        companion object {
            /**
             * Builds a cache filename as "lottie_cache_" plus the cleaned key plus the extension,
             * using the temporary extension when isTemp is true. For example, "a/b-c.json" loses
             * every non-word character to become "abcjson". A cleaned key longer than 242 minus
             * the extension length is replaced by its 32-character hex MD5 digest. If MD5 is
             * unavailable, it is cut down to that maximum instead.
             */
            @JvmStatic
            fun u(
                cacheKey: String,
                extension: FileExtension,
                isTemp: Boolean,
            ): String {
                val ext = if (isTemp) extension.tempExtension() else extension.extension
                var filename = cacheKey.replace("\\W+".toRegex(), "")
                val maxLength = 242 - ext.length
                if (filename.length > maxLength) {
                    filename =
                        try {
                            val messageDigest = MessageDigest.getInstance("MD5")
                            val digest = messageDigest.digest(filename.toByteArray())
                            val sb = StringBuilder()
                            for (i in digest.indices) {
                                // %02x pads each digest byte to two hex digits, so 16 bytes always
                                // give 32 characters.
                                sb.append(String.format("%02x", digest[i]))
                            }
                            sb.toString()
                        } catch (e: NoSuchAlgorithmException) {
                            filename.substring(0, maxLength)
                        }
                }
                return "lottie_cache_$filename$ext"
            }
        }

        /**
         * Finds the open panel whose menu h is the root of the closed menu, scanning G's L_2 list
         * and skipping null entries. For a submenu, it passes the root menu to r and then calls t
         * with true. For a root menu, it forwards isClosing. Nothing happens when no panel
         * matches.
         */
        override fun b(
            menu: n,
            isClosing: Boolean,
        ) {
            val rootMenu = menu.k()
            val isSubMenu = rootMenu !== menu
            val closedMenu = if (isSubMenu) rootMenu else menu
            val activity = b_2 as G
            val panels = activity.L_2
            val count = panels?.size ?: 0
            var panel: F? = null
            for (index in 0 until count) {
                val candidate = panels!![index]
                if (candidate != null && candidate.h === closedMenu) {
                    panel = candidate
                    break
                }
            }
            if (panel != null) {
                if (isSubMenu) {
                    activity.r(panel.a, panel, rootMenu)
                    activity.t(panel, true)
                } else {
                    activity.t(panel, isClosing)
                }
            }
        }

        override fun c() {
        }

        /**
         * Reports true only after calling b on the drawer. That happens only when DrawerLayout.k
         * accepts the view and g(view) is not 2. Otherwise nothing is called and the result is
         * false.
         */
        override fun d(view: View?): Boolean {
            val drawerLayout = b_2 as DrawerLayout
            if (DrawerLayout.k(view) && drawerLayout.g(view) != 2) {
                drawerLayout.b(view)
                return true
            }
            return false
        }

        /**
         * Creates the client object on first use from the given context and the payment config
         * resource, then caches it in b_2. Later calls return the cached object whatever context
         * they pass, and i, g, k and m all rely on this.
         */
        fun e(context: Context?): com.google.android.apps.nbu.paisa.inapp.client.api.a_2 {
            if (b_2 == null) {
                b_2 =
                    com.google.android.apps.nbu.paisa.inapp.client.api.a_2(
                        context,
                        com.payu.gpay.d.google_pay_inapp_api_config,
                    )
            }
            return b_2 as com.google.android.apps.nbu.paisa.inapp.client.api.a_2
        }

        /**
         * error is ignored. If the host still has an activity, values (or an empty Bundle when
         * null) are put into the result intent, the result is set with code -1, and the activity
         * finishes.
         */
        override fun f(
            values: Bundle?,
            error: p?,
        ) {
            val host = b_2 as i
            val activity = host.activity
            if (activity != null) {
                val intent = Intent()
                intent.putExtras(values ?: Bundle())
                activity.setResult(-1, intent)
                activity.finish()
            }
        }

        /**
         * Launches the payment data request only when i confirms the installed app. Otherwise it
         * opens the store page from k. The same store fallback runs when no activity handles the
         * action. The response returns through onActivityResult with request code 101.
         */
        @Throws(NoSuchAlgorithmException::class)
        fun g(
            activity: GPayResponseActivity,
            dataJson: String,
        ) {
            val context = activity.applicationContext
            if (!i(context)) {
                activity.startActivity(k(context))
                return
            }
            val data =
                Bundle().apply {
                    putString(
                        "paymentDataRequestJson",
                        dataJson,
                    )
                }
            val intent =
                Intent("com.google.android.apps.nbu.paisa.user.LOAD_PAYMENT_DATA").apply {
                    setPackage(e(context).a)
                    putExtras(data)
                }
            try {
                activity.startActivityForResult(intent, 101)
            } catch (ex: ActivityNotFoundException) {
                activity.startActivity(k(context))
            }
        }

        /**
         * Sends each String argument as an f with code 26 and each ByteArray as code 27. Arguments
         * of any other type are skipped. It then clears host.f, and if host.m has queued entries,
         * removes the first one and passes it to host.i.
         */
        fun h(args: Array<Any?>) {
            val len = args.size
            val host = b_2 as com.payu.socketverification.socketclient.client.i
            for (index in 0 until len) {
                when (val arg = args[index]) {
                    is String -> {
                        com.payu.socketverification.socketclient.thread.b.a(
                            com.payu.socketverification.socket.f(26, host.p, arg),
                        )
                    }
                    is ByteArray -> {
                        com.payu.socketverification.socketclient.thread.b.a(
                            com.payu.socketverification.socket.f(27, host.p, arg),
                        )
                    }
                }
            }
            host.f = false
            if (host.m.isNotEmpty() && !host.f) {
                host.i(host.m.removeAt(0) as com.payu.socketverification.socketclient.parser.b)
            }
        }

        /**
         * Returns true only when the package named by e(context).a is installed with a version
         * code of at least e(context).c, has exactly one signature, and that signature's SHA-256
         * digest equals e(context).b byte for byte. A missing package gives false. Logging happens
         * only when the tag is loggable at INFO level.
         */
        @Throws(NoSuchAlgorithmException::class)
        fun i(context: Context): Boolean {
            val packageManager = context.packageManager
            return try {
                val packageInfo =
                    packageManager.getPackageInfo(
                        e(context).a,
                        PackageManager.GET_SIGNATURES,
                    )
                val minVersionCode = e(context).c.toLong()
                if (Log.isLoggable("GooglePayInApp", Log.INFO)) {
                    Log.i(
                        "GooglePayInApp",
                        String.format(
                            "Google Pay package version: %d [minimum: %d]",
                            packageInfo.versionCode,
                            minVersionCode,
                        ),
                    )
                }
                if (packageInfo.versionCode < minVersionCode) {
                    false
                } else if (packageInfo.signatures!!.size != 1) {
                    false
                } else {
                    val MD_SHA256 = "SHA-256"
                    val signature =
                        MessageDigest
                            .getInstance(MD_SHA256)
                            .digest(packageInfo.signatures!![0].toByteArray())
                    val acceptedSignature =
                        e(context).b
                    if (Log.isLoggable("GooglePayInApp", Log.INFO)) {
                        Log.i(
                            "GooglePayInApp",
                            "Google Pay signature: " +
                                Base64.encodeToString(
                                    signature,
                                    Base64.NO_WRAP,
                                ) +
                                " [expected: " +
                                Base64.encodeToString(
                                    acceptedSignature,
                                    Base64.NO_WRAP,
                                ) + "]",
                        )
                    }
                    // Arrays.equals compares content, so a digest of another length or any
                    // differing byte gives false.
                    Arrays.equals(signature, acceptedSignature)
                }
            } catch (ex: PackageManager.NameNotFoundException) {
                false
            }
        }

        /**
         * Sends the command only while the IsoDep link is connected and returns null otherwise. An
         * IOException from transceive is rethrown as NoInternetException carrying the same
         * message.
         */
        @Throws(NoInternetException::class)
        fun j(apduCommand: ByteArray): ByteArray? {
            return try {
                val isoDep = b_2 as IsoDep
                if (isoDep.isConnected) isoDep.transceive(apduCommand) else null
            } catch (e: IOException) {
                throw NoInternetException(e.message)
            }
        }

        /**
         * Builds a market view intent for the package name held by the client from e, and g uses
         * it as a fallback.
         */
        fun k(context: Context): Intent =
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("market://details?id=${e(context).a}")
            }

        /**
         * Keeps the insets only when the bar fits system windows, storing null otherwise. Drawing,
         * layout and the stored value are touched only when that stored value changes. The layout
         * draws only if u is non-null and the top inset is positive. The original insets are
         * always returned.
         */
        override fun l(
            view: View?,
            insets: I0,
        ): I0? {
            val appBarLayout = b_2 as AppBarLayout
            val newInsets =
                if (appBarLayout.fitsSystemWindows) {
                    insets
                } else {
                    null
                }
            if (appBarLayout.g_2 != newInsets) {
                appBarLayout.g_2 = newInsets
                appBarLayout.setWillNotDraw(!(appBarLayout.u != null && appBarLayout.topInset > 0))
                appBarLayout.requestLayout()
            }
            return insets
        }

        /**
         * Returns a task that completes with false at once if i rejects the installed app, or if
         * bindService reports failure. Otherwise, resultTask is handed to the connection built
         * below, and this method does not complete it itself. A SecurityException is logged and
         * rethrown.
         */
        @Throws(NoSuchAlgorithmException::class)
        fun m(
            context: Context,
            base64SellerParams: String,
        ): Task<Boolean?> {
            val resultTask = TaskCompletionSource<Boolean?>()
            if (!i(context)) {
                resultTask.setResult(false)
                return resultTask.task
            }
            val applicationContext = context.applicationContext
            val action = Intent("com.google.android.apps.nbu.paisa.user.inapp.sdk.service.IS_READY_TO_PAY")
            // The direct cast is valid here because i(context) above has already called
            // e(context), which fills b_2.
            action.setPackage((b_2 as com.google.android.apps.nbu.paisa.inapp.client.api.a_2).a)
            val connection =
                com.google.android.apps.nbu.paisa.inapp.client.api.c(
                    resultTask,
                    base64SellerParams,
                    applicationContext,
                )
            try {
                val isServiceBinding = applicationContext.bindService(action, connection, Context.BIND_AUTO_CREATE)
                if (!isServiceBinding) {
                    Log.w("GooglePayInApp", "Unable to bind isReadyToPay")
                    resultTask.setResult(false)
                }
            } catch (e: SecurityException) {
                Log.e("GooglePayInApp", "SecurityException in bindService", e)
                throw e
            }
            return resultTask.task
        }

        /**
         * Copies the stream into the file through a 65536-byte buffer taken from the pool's c
         * method, returning true only if every read was written and the stream closed. An
         * IOException is logged at debug level only and gives false. The finally block closes the
         * stream again and always hands the buffer back through g.
         */
        override fun n(
            data: Any?,
            file: File?,
            options: k,
        ): Boolean {
            val inputStream = data as InputStream
            val arrayPool = b_2 as com.bumptech.glide.load.engine.bitmap_recycle.f
            val buffer = arrayPool.c(ByteArray::class.java, 65536) as ByteArray
            var fos: OutputStream? = null
            var success = false
            try {
                fos = FileOutputStream(file)
                var read: Int
                while (inputStream.read(buffer).also { read = it } != -1) {
                    fos.write(buffer, 0, read)
                }
                fos.close()
                success = true
            } catch (e: IOException) {
                if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                    Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
                }
            } finally {
                if (fos != null) {
                    try {
                        fos.close()
                    } catch (e: IOException) {
                        // Do nothing.
                    }
                }
                arrayPool.g(buffer)
            }
            return success
        }

        /**
         * On error, it logs, clears the manager's e_2 flag, calls j, and emits "reconnect_error"
         * with the error. On success, it reads the backoff's attempt count before resetting it to
         * 0, so the "reconnect" event carries the number of attempts that were made.
         */
        fun o(error: s?) {
            val engineClient = b_2 as com.payu.socketverification.socketclient.engineio.client.e
            if (error != null) {
                j.r.fine("reconnect attempt error")
                val manager = (engineClient.b_2 as com.facebook.appevents.codeless.k).b_2 as j
                manager.e_2 = false
                manager.j()
                ((engineClient.b_2 as com.facebook.appevents.codeless.k).b_2 as j).d("reconnect_error", error)
            } else {
                j.r.fine("reconnect success")
                val manager = (engineClient.b_2 as com.facebook.appevents.codeless.k).b_2 as j
                val backoff = manager.h
                val attempts = backoff.d
                manager.e_2 = false
                backoff.d = 0
                val eventData = arrayOfNulls<Any>(1)
                eventData[0] = attempts
                manager.d("reconnect", *eventData)
            }
        }

        /**
         * Mode 24 looks up the payment option icon inside the stored view, so a null view gives a
         * null target. Mode 25 uses field C of the stored fragment. Any other mode treats b_2
         * itself as the ImageView.
         */
        override fun onImageGenerated(imageDetails: ImageDetails?) {
            when (a) {
                24 -> ImageViewUtils.setImage(
                    (b_2 as View?)?.findViewById<ImageView?>(com.payu.ui.e.ivPaymentOptionIcon),
                    imageDetails,
                )
                25 -> ImageViewUtils.setImage((b_2 as com.payu.ui.view.fragments.g).C, imageDetails)
                else -> ImageViewUtils.setImage(b_2 as ImageView, imageDetails)
            }
        }

        /**
         * Wraps the received code in an Editable and publishes it through e1. A null otp is passed
         * to newEditable as is.
         */
        override fun onOtpReceived(otp: String?) {
            val viewModel = b_2 as l
            Log.d(viewModel.o_2, otp + "SmsListener onOtpReceived")
            viewModel.e1.value =
                Editable.Factory
                    .getInstance()
                    .newEditable(otp)
        }

        /**
         * Resets C0 to 0 and cancels O0 when it is set.
         */
        override fun onUserDenied() {
            val viewModel = b_2 as l
            Log.d(viewModel.o_2, "SmsListener onUserDenied")
            viewModel.C0.value = 0
            viewModel.O0?.cancel()
        }

        /**
         * Acts only for a root menu, and only when G's F flag is set, a window callback exists and
         * Q is false. The result is always true.
         */
        override fun p(menu: n): Boolean {
            if (menu === menu.k()) {
                val activity = b_2 as G
                if (activity.F) {
                    val cb = activity.l.callback
                    if (cb != null && !activity.Q) {
                        cb.onMenuOpened(108, menu)
                    }
                }
            }
            return true
        }

        /**
         * factory is ignored. Mode 10 wraps the C stored by the kind constructor, and every other
         * mode treats b_2 as a Context.
         */
        override fun r(factory: com.bumptech.glide.load.model.y?): com.bumptech.glide.load.model.s? =
            when (a) {
                10 -> com.bumptech.glide.load.model.c(b_2 as C, 1)
                else -> com.bumptech.glide.load.model.o(b_2 as Context, 2)
            }

        /**
         * Builds an empty EnumSet for a type such as EnumSet<Color> by taking its first type
         * argument. A raw type, or an argument that is not a plain Class (such as a wildcard or
         * type variable), throws q.
         */
        override fun s(): Any? {
            val type = b_2 as Type
            if (type !is ParameterizedType) {
                throw q("Invalid EnumSet type: " + type.toString())
            }
            val elementType = type.actualTypeArguments[0]
            if (elementType !is Class<*>) {
                throw q("Invalid EnumSet type: " + type.toString())
            }
            @Suppress("UNCHECKED_CAST")
            return EnumSet.noneOf(elementType as Class<Nothing>)
        }

        /**
         * Pushes leaf pieces onto the stored Stack so that sizes stay bounded by the sorted table
         * m.h. A non-leaf must be an m, and its halves c and d are visited in that order, so byte
         * order is preserved.
         */
        fun t(current: ByteString) {
            if (current.l()) {
                val length = current.size()
                val minLengthByDepth = kotlin.reflect.jvm.internal.impl.protobuf.m.h
                var depthBin = minLengthByDepth.binarySearch(length)
                // Turns a failed search into the index of the largest entry not above length. For
                // a table [1,2,3,5,8] and length 4, the search returns -4, depthBin becomes 2
                // (entry 3), and binLength becomes 5.
                if (depthBin < 0) depthBin = -(depthBin + 1) - 1
                val binLength = minLengthByDepth[depthBin + 1]
                @Suppress("UNCHECKED_CAST")
                val stack = b_2 as Stack<ByteString>
                // A new piece goes straight on top when the stack is empty or the top is at least
                // as long as the next table entry. Otherwise, smaller tops are merged into it
                // first.
                if (stack.isEmpty() || stack.peek().size() >= binLength) {
                    stack.push(current)
                } else {
                    val currentLength = minLengthByDepth[depthBin]
                    // Concatenate the stack of balanced trees to be at least as long as
                    // currentLength, then concatenate that with current, then concatenate
                    // that with new pieces until we find a tree deep enough to push onto
                    // the stack.
                    var newTree = stack.pop()
                    while (!stack.isEmpty() && stack.peek().size() < currentLength) {
                        val left = stack.pop()
                        newTree = kotlin.reflect.jvm.internal.impl.protobuf.m(left, newTree)
                    }
                    var deep = kotlin.reflect.jvm.internal.impl.protobuf.m(newTree, current)
                    while (!stack.isEmpty()) {
                        val binDepth =
                            minLengthByDepth.binarySearch(deep.b).let {
                                if (it < 0) -(it + 1) - 1 else it
                            }
                        val ropeLength = minLengthByDepth[binDepth + 1]
                        // Merging stops once the piece below is long enough relative to the merged
                        // tree, which keeps the stack ordered from larger at the bottom to smaller
                        // at the top.
                        if (stack.peek().size() >= ropeLength) {
                            break
                        }
                        val left = stack.pop()
                        deep = kotlin.reflect.jvm.internal.impl.protobuf.m(left, deep)
                    }
                    stack.push(deep)
                }
            } else {
                if (current !is kotlin.reflect.jvm.internal.impl.protobuf.m) {
                    throw IllegalArgumentException(
                        "Has a new type of ByteString been created? Found ${current.javaClass}",
                    )
                }
                t(current.c)
                t(current.d)
            }
        }

        /**
         * Looks for a finished cache file in the order JSON, ZIP, GZIP and returns the first that
         * exists, or null. Only non-temporary names are checked, so a file written by y is not
         * found here under its temporary name.
         */
        fun v(cacheKey: String): File? {
            val json = File(x(), u(cacheKey, FileExtension.JSON, false))
            if (json.exists()) {
                return json
            }
            val zip = File(x(), u(cacheKey, FileExtension.ZIP, false))
            if (zip.exists()) {
                return zip
            }
            val gzip = File(x(), u(cacheKey, FileExtension.GZIP, false))
            if (gzip.exists()) {
                return gzip
            }
            return null
        }

        /**
         * The view is hidden only while it has a parent. a(0) on the stored object is called in
         * every case.
         */
        fun w(view: View) {
            if (view.parent != null) {
                view.visibility = View.GONE
            }
            (b_2 as com.google.android.material.snackbar.f).a(0)
        }

        /**
         * Returns the "lottie_network_cache" folder under the context's cache directory. A plain
         * file occupying that name is deleted first, so that mkdirs can create the folder. mkdirs'
         * result is not checked.
         */
        fun x(): File {
            val target = b_2 as androidx.core.view.inputmethod.d
            val cacheDirectory =
                File((target.b_2 as Context).cacheDir, "lottie_network_cache")
            if (cacheDirectory.isFile) {
                cacheDirectory.delete()
            }
            if (!cacheDirectory.exists()) {
                cacheDirectory.mkdirs()
            }
            return cacheDirectory
        }

        /**
         * Writes the stream to a file with the temporary extension in the cache folder. The input
         * stream is closed in finally even when writing fails, and the output stream is closed by
         * use.
         */
        @Throws(IOException::class)
        fun y(
            cacheKey: String,
            inputStream: InputStream,
            extension: FileExtension,
        ): File {
            val fileName = u(cacheKey, extension, true)
            val file =
                File(
                    x(),
                    fileName,
                )
            try {
                FileOutputStream(file).use { output ->
                    val buffer = ByteArray(1024)
                    var read: Int
                    while (inputStream.read(buffer).also { read = it } != -1) {
                        output.write(buffer, 0, read)
                    }
                    output.flush()
                }
            } finally {
                inputStream.close()
            }
            return file
        }

        /**
         * Returns field b of the stored m object.
         */
        override fun zza(): Any? {
            val byteArrayFetcher = b_2 as com.bumptech.glide.load.model.m
            return byteArrayFetcher.b
        }

        /**
         * Rewinds to position 0 before returning, so every caller reads the same buffer from its
         * start.
         */
        override fun a(): Any? {
            val buffer = b_2 as ByteBuffer
            buffer.position(0)
            return buffer
        }
    }
