/*
 * Reads a cached last-known location from the system LocationManager; no location updates are
 * requested by the methods here. getLocation asks for the best enabled provider matching the
 * criteria and falls back to getLastKnownLocation, which uses only the network provider, when none
 * is found. Each returns null when the needed location permission is missing. A LocationListener
 * adapter forwards location changes to a static callback.
 */
package com.brivomex.imaster.exhibit.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

public class LocationUtils {
    public interface LocationCallback {
        void onLocation(Location location);
    }

    /**
     * Shared by every adapter instance; the adapter checks it for null before each forward.
     */
    private static LocationCallback listener;

    private static class LocationListenerAdapter implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            if (listener != null) {
                listener.onLocation(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }

    }

    static {
        new LocationListenerAdapter();
    }

    public static Location getLastKnownLocation(Context context) {
        LocationManager locationManager = getLocationManager(context);
        // Only coarse permission is checked here; without it null is returned before any provider
        // is queried.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        // A disabled network provider yields null rather than a fix from some other provider.
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?
                locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) : null;
    }

    public static Location getLocation(Context context, Criteria criteria) {
        LocationManager manager = getLocationManager(context);
        // A null criteria becomes a default Criteria, which sets no constraints on the provider
        // choice.
        criteria = criteria == null ? new Criteria() : criteria;
        // The second argument true limits the choice to providers that are currently enabled.
        String provider = manager.getBestProvider(criteria, true);
        if (TextUtils.isEmpty(provider)) {
            return getLastKnownLocation(context);
        }
        // Either coarse or fine permission is enough; null is returned only when both are missing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        return manager.getLastKnownLocation(provider);
    }

    private static LocationManager getLocationManager(@NonNull Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
