/*
 * Runs one of several small actions on b, chosen by a, and returns its result, or null for any a
 * outside 0 to 6. Kinds 0 and 1 get a File from b and throw IllegalStateException instead of
 * returning it when it breaks a rule: kind 0 when its absolute path is already in the shared set
 * J.i, kind 1 when its extension is not preferences_pb. Kind 4 attaches a new controller to a
 * NavHostFragment, restores the controller's state and the graph id from the fragment's saved
 * state, registers providers to save both again, then sets a graph if one is known. The other
 * kinds wrap b in a new object, forward a call or read a dimension.
 */
package androidx.datastore.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.S
import androidx.navigation.T
import com.afollestad.date.DatePicker
import com.afollestad.materialdialogs.internal.message.DialogContentLayout
import java.io.File

/**
 * Not built: kinds 0 to 6 that the release build merged into the function x are lambdas of
 * libraries, and no app code builds x with them: DataStore's file producers (single active store
 * per file, the preferences_pb extension check), Navigation's NavInflater/NavController/
 * NavHostFragment setup, the date picker's goto-calendar action and material-dialogs' frame
 * margin. The served libraries hold their own copies; these name their internals by obfuscated
 * names and cannot compile against the served APIs, so they are kept here, out of the build
 * (src/main/not-built.txt).
 */
class XLibraryBranches(@JvmField val b: Any?, @JvmField val a: Int) {

  /**
   * Each branch casts b to its own type, so a b of the wrong type for the chosen kind fails with
   * ClassCastException.
   */
  fun invoke(): Any? {
    when (a) {
      0 -> {
        val file = (b as J).a.invoke() as File
        // The absolute path is the key, so a relative and an absolute File naming the same file
        // count as one.
        val absolutePath = file.absolutePath
        // only one DataStore may be active on a given file
        synchronized(J.j_3) {
          val set = J.i
          if (set.contains(absolutePath)) {
            val message = (
                "There are multiple DataStores active for the same file: " + file + ". You should " +
                    "either maintain your DataStore as a singleton or confirm that there is no two " +
                    "DataStore's active on the same file (by confirming that the scope is " +
                    "cancelled)."
                ).toString()
            throw IllegalStateException(message)
          }
          set.add(absolutePath)
        }
        return file
      }
      1 -> {
        val file =
          (b as androidx.datastore.preferences.b).invoke() as File
        val name = file.name
        val indexOf = kotlin.text.n.O(name, '.', 0, 6)
        var substring = if (indexOf == -1) "" else name.substring(indexOf + 1, name.length)
        // The comparison is exact and case-sensitive, so settings.PREFERENCES_PB is rejected. A
        // name whose index is -1 has no extension and is rejected too.
        if (!substring.equals("preferences_pb")) {
          throw IllegalStateException(
            ("File extension for file: " + file + " does not match required extension for " +
                "Preferences file: preferences_pb").toString()
          )
        }
        return file
      }
      2 -> {
        val navController = b as androidx.navigation.z
        return T(navController.a, navController.u)
      }
      3 -> return androidx.navigation.G(b as String?, null, null)
      4 -> {
        // builds the NavController and restores its saved state
        val navHostFragment = b as NavHostFragment
        val context = navHostFragment.context
        // The context is null until the fragment is attached, so kind 4 must run after attach.
        if (context == null) {
          throw IllegalStateException(
            "NavController cannot be created before the fragment is " +
                "attached"
          )
        }
        val navController = S(context)
        // The observer held in r moves from the old owner's lifecycle to the fragment's, so it
        // stays registered with one lifecycle at a time. When the fragment is already the owner,
        // nothing changes.
        if (navHostFragment != navController.n) {
          val lifecycleOwner: LifecycleOwner? = navController.n
          val defaultNavHostLifecycleObserver = navController.r
          if (lifecycleOwner != null) {
            val lifecycle = lifecycleOwner.lifecycle
            if (lifecycle != null) {
              lifecycle.removeObserver(defaultNavHostLifecycleObserver)
            }
          }
          navController.n = navHostFragment
          navHostFragment.lifecycle.addObserver(defaultNavHostLifecycleObserver)
        }
        val viewModelStore = navHostFragment.viewModelStore
        // ViewModelProvider returns the same instance for the same store and class, so on repeat
        // calls with one fragment o is left as is.
        if (navController.o != ViewModelProvider(viewModelStore, androidx.navigation.B.b)
            .get(androidx.navigation.B::class.java)) {
          // Replacing o is allowed only while g_2 is empty; otherwise the call throws.
          if (!navController.g_2.isEmpty()) {
            throw IllegalStateException("ViewModelStore should be set before setGraph call")
          }
          navController.o = ViewModelProvider(viewModelStore, androidx.navigation.B.b)
            .get(androidx.navigation.B::class.java)
        }
        navController.u.a(
          androidx.navigation.fragment.e(
            navHostFragment.requireContext(), navHostFragment.childFragmentManager
          )
        )
        val id = navHostFragment.id
        // 0 and -1 (View.NO_ID) mean the fragment has no usable id, so the container falls back to
        // nav_host_fragment_container. A fragment with id 7 keeps 7.
        val containerId =
          if (id == 0 || id == -1) androidx.navigation.fragment.p.nav_host_fragment_container else id
        navController.u.a(
          androidx.navigation.fragment.o(
            navHostFragment.requireContext(), navHostFragment.childFragmentManager, containerId
          )
        )
        // SavedStateRegistry hands this bundle out once and then drops it. On a first creation it
        // is null, so nothing is restored.
        val consumeRestoredStateForKey =
          navHostFragment.savedStateRegistry
            .consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
        if (consumeRestoredStateForKey != null) {
          // The class loader is set before any parcelable is read, so the app's Parcelable classes
          // can be unmarshalled.
          consumeRestoredStateForKey.classLoader = context.classLoader
          navController.d = consumeRestoredStateForKey.getBundle("android-support-nav:controller:navigatorState")
          navController.e_2 = consumeRestoredStateForKey.getParcelableArray("android-support-nav:controller:backStack")
          // m is cleared before it is refilled below, so entries from before the restore do not
          // survive.
          navController.m.clear()
          val intArray =
            consumeRestoredStateForKey.getIntArray("android-support-nav:controller:backStackDestIds")
          val stringArrayList =
            consumeRestoredStateForKey.getStringArrayList("android-support-nav:controller:backStackIds")
          // The two lists are read in parallel, pairing intArray[k] with stringArrayList[k]. Both
          // must be present, or nothing is put into l.
          if (intArray != null && stringArrayList != null) {
            val i = intArray.size
            for (i2 in 0 until i) {
              navController.l.put(intArray[i2], stringArrayList[i2])
            }
          }
          val stringArrayList2 =
            consumeRestoredStateForKey.getStringArrayList("android-support-nav:controller:backStackStates")
          if (stringArrayList2 != null) {
            val iterator = stringArrayList2.iterator()
            while (iterator.hasNext()) {
              val next = iterator.next()
              // Each listed id has its own key with the id appended; for example, id abc reads
              // backStackStates:abc. An id without a stored array is skipped.
              val parcelableArray =
                consumeRestoredStateForKey.getParcelableArray("android-support-nav:controller:backStackStates:$next")
              if (parcelableArray != null) {
                val arrayDeque = ArrayDeque<Any>(parcelableArray.size)
                for (parcelable in parcelableArray) {
                  arrayDeque.addLast(parcelable as androidx.navigation.o)
                }
                navController.m.put(next, arrayDeque)
              }
            }
          }
          navController.f_2 = consumeRestoredStateForKey.getBoolean("android-support-nav:controller:deepLinkHandled")
        }
        // Registering under the key just consumed makes the next save write where this restore
        // reads. SavedStateRegistry throws IllegalArgumentException for a key already registered,
        // so running this branch twice on one fragment throws.
        navHostFragment.savedStateRegistry
          .registerSavedStateProvider(
            "android-support-nav:fragment:navControllerState",
            androidx.activity.f(navController, 1)
          )
        val consumeRestoredStateForKey2 =
          navHostFragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
        if (consumeRestoredStateForKey2 != null) {
          navHostFragment.u = consumeRestoredStateForKey2.getInt("android-support-nav:fragment:graphId")
        }
        navHostFragment.savedStateRegistry.registerSavedStateProvider(
          "android-support-nav:fragment:graphId",
          androidx.activity.f(navHostFragment, 2)
        )
        // A restored graph id wins: it is set with null arguments, and the method returns before
        // the arguments are read.
        val i3 = navHostFragment.u
        val lazy = navController.B
        if (i3 != 0) {
          navController.v(
            (lazy.value as T).b(
              i3
            ), null
          )
          return navController
        }
        val arguments = navHostFragment.arguments
        // Missing arguments or a missing key give 0, and with 0 no graph is set. A first creation
        // with graphId 5 in its arguments sets graph 5 with the startDestinationArgs bundle.
        val i4 = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
        val bundle3 = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
        if (i4 != 0) {
          navController.v(
            (lazy.value as T).b(
              i4
            ), bundle3
          )
        }
        return navController
      }
      5 -> {
        (b as DatePicker).c_2.a(com.afollestad.date.managers.a_2.CALENDAR)
        return Unit
      }
      // getDimensionPixelSize converts the dimension to whole pixels by rounding, and any nonzero
      // size gives at least one pixel.
      6 -> return (b as DialogContentLayout).getResources()
        .getDimensionPixelSize(com.afollestad.materialdialogs.c.md_dialog_frame_margin_horizontal)
      else -> return null
    }
  }
}
