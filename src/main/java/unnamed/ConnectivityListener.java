/*
 * Three separate callbacks let a listener react to a connection gained, a connection lost, or any
 * change.
 */
package unnamed;

/**
 * Told by NetworkChangeReceiver whether the device has a connection after each broadcast it
 * accepts (the splash registers itself as one).
 */
public interface ConnectivityListener {
    void onNetworkConnected();

    void onNetworkDisconnected();

    void onNetworkChanged();
}
