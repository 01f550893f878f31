/*
 * Broadcast receiver that tracks connectivity and relays it to a set of listeners. register
 * attaches it to a context for CONNECTIVITY_ACTION and remembers that context so unregister can
 * detach it. Each broadcast classifies the active network, shows a toast when there is none,
 * stores the result in isConnected and passes it to every listener.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.widget.Toast

import com.elvelio.preschool.kidscoloring.R

class NetworkChangeReceiver : BroadcastReceiver() {

    @JvmField
    var listeners: HashSet<ConnectivityListener>? = HashSet()
    /**
     * Null until the first connectivity broadcast is handled; notifyListener does nothing while it
     * is null.
     */
    var isConnected: Boolean? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null || intent.extras == null) return

        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        // 1 means Wi-Fi and 2 means mobile. Any other network type, or no active network, gives 0
        // and is treated as disconnected.
        val conn = if (activeNetwork != null) {
            when {
                activeNetwork.type == ConnectivityManager.TYPE_WIFI -> 1
                activeNetwork.type == ConnectivityManager.TYPE_MOBILE -> 2
                else -> 0
            }
        } else 0

        if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
            val noConnectivity = conn == 0
            if (noConnectivity) {
                Toast.makeText(context, context.getString(R.string.no_connection), Toast.LENGTH_SHORT)
                    .show()
            }
            isConnected = !noConnectivity
        }

        // Listeners are notified on every broadcast that passes the checks above, using whatever
        // state was last stored.
        listeners?.forEach { notifyListener(it) }
    }

    fun notifyListener(listener: ConnectivityListener?) {
        if (listener == null || isConnected == null) return
        if (isConnected!!) {
            listener.onNetworkConnected()
        } else {
            listener.onNetworkDisconnected()
        }
    }

    fun removeListener(listener: ConnectivityListener) {
        listeners?.remove(listener)
    }

    private var registeredIn: Context? = null

    /** Receives the system's connectivity changes in [context] until [unregister]. */
    fun register(context: Context) {
        context.registerReceiver(this, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        registeredIn = context
    }

    fun unregister() {
        // Safe to call when not registered: registeredIn is null, so nothing is unregistered.
        registeredIn?.unregisterReceiver(this)
        registeredIn = null
    }
}
