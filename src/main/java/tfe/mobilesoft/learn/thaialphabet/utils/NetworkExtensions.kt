/*
 * Adds Context extensions that tell whether the active network runs over Wi-Fi, cellular or
 * Ethernet. The connectivityManager property fetches the system service. On API 23 and above,
 * isNetworkAvailable checks the network's capabilities. Below that it checks the older NetworkInfo
 * type.
 */
package tfe.mobilesoft.learn.thaialphabet.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

fun Context.isNetworkAvailable(): Boolean =
    with(connectivityManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If there is no active network or no capabilities, the device counts as offline, so
            // both early returns give false.
            val network = activeNetwork ?: return false
            val capabilities = getNetworkCapabilities(network) ?: return false
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)

        } else {

            val networkInfo = activeNetworkInfo ?: return false
            when (networkInfo.type) {
                ConnectivityManager.TYPE_MOBILE -> true
                ConnectivityManager.TYPE_WIFI -> true
                ConnectivityManager.TYPE_ETHERNET -> true
                else -> false
            }
        }
    }

val Context.connectivityManager: ConnectivityManager
    get() = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
