/*
 * Groups static helpers for device location and for a few per-user records. formatDistance
 * measures with distanceKm from the shared lastLocation, which requestLocation and
 * onLocationResult update, and falls back to the coordinates held by UserInfoHelper.
 * requestLocation first tries a recent cached fix and otherwise asks the network and GPS providers
 * for a fresh one. The liked-user list lives in a lazily loaded static cache that addLikedId and
 * removeLikedId change and then write back to preferences as JSON, while the wink and user checks
 * query the app database.
 */
package util;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import app.injection.UserInfoHelper;

import com.quatavex.hookupapp.fling.App;
import com.quatavex.hookupapp.fling.data.db.AppDatabase;
import com.quatavex.hookupapp.fling.data.dto.UserVo;
import com.quatavex.hookupapp.fling.data.dto.WinkRecordBean;
import com.google.gson.reflect.TypeToken;

import androidx.core.os.CancellationSignal;
import com.google.android.gms.common.GoogleApiAvailability;
import app.callback.ResultCallback;
import app.json.JsonConverter;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;

public class LocationUtils {

    private final static JsonConverter gson=new JsonConverter();

    /**
     * Equatorial radius in km. It is public and not final, so reassigning it changes every result
     * of distanceKm.
     */
    public static double EARTH_RADIUS = 6378.137;
    /**
     * Set by requestLocation and onLocationResult and read by formatDistance; it stays null until
     * a fix arrives.
     */
    public static Location lastLocation = null;

    /**
     * Cache for loadLikedIds; once filled, every later call returns and changes this same list.
     */
    private static List<Integer> likedIds = null;

    /**
     * base on longitude and latitude, calculate distance
     *
     * @param lat1 lat 
     * @param lng1 lng 
     * @param lat2 lat 
     * @param lng2 lng 
     * @return distance (km)
     */
    public static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        // Haversine formula on a sphere: two points one degree of latitude apart on the same
        // meridian give c = π/180 ≈ 0.017453 rad, times 6378.137 ≈ 111.3 km.
        double Lat1 = lat1 * (Math.PI / 180.0);
        double Lat2 = lat2 * (Math.PI / 180.0);
        double a = Math.pow(Math.sin((Lat2 - Lat1) / 2), 2)
                + Math.cos(Lat1) * Math.cos(Lat2)
                * Math.pow(Math.sin((lng2 * (Math.PI / 180.0) - lng1 * (Math.PI / 180.0)) / 2), 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return EARTH_RADIUS * c;
    }

    public static String formatDistance(double lat, double lng) {
        // (0, 0) is treated as a missing position rather than a real point, so no distance is
        // computed for it.
        if (lat == 0 && lng == 0) {
            return "unknown";
        }
        double myLat, myLng;
        if (lastLocation != null) {
            myLat = lastLocation.getLatitude();
            myLng = lastLocation.getLongitude();
        } else {
            myLat = UserInfoHelper.INSTANCE.getLatitude();
            myLng = UserInfoHelper.INSTANCE.getLongitude();
        }
        double distance = distanceKm(myLat, myLng, lat, lng);
        // ".#" keeps at most one fraction digit and drops a zero one, so 12.34 gives "12.3 km" and
        // 12.0 gives "12 km" with the default locale's separator. Values under 1 never reach it,
        // because the pattern requires no integer digit.
        DecimalFormat df = new DecimalFormat(".#");
        if (distance < 1) {
            return "<1km";
        } else {
            return df.format(distance) + " km";
        }
    }

    public static MediaType buildMediaType(String mediaTypeStr) {
        MediaType result;
        try {
            // Overwrite the parsed media type string so it is sent verbatim
            Field type = MediaType.class.getDeclaredField("mediaType");
            type.setAccessible(true);
            result = MediaType.parse("image/png");
            type.set(result, mediaTypeStr);
        } catch (Exception e) {
            e.printStackTrace();
            result = MediaType.parse(mediaTypeStr);
        }
        return result;
    }

    public static Address pickBestAddress(List<Address> addressList) {
        if (addressList == null || addressList.isEmpty()) {
            return null;
        }
        // Defaults to the first entry, so when no address has admin area, country and locality all
        // set, the first one is still returned.
        Address address = addressList.get(0);
        for (Address add : addressList) {
            if (add.getAdminArea() == null || add.getCountryName() == null || add.getLocality() == null) {
                continue;
            }
            address = add;
            break;
        }
        return address;
    }

    public static void requestLocation(Context context, ResultCallback<Location> callback) {
        int fineLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        int coarseLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Continues if either permission is granted (0 is PERMISSION_GRANTED). With neither, it
        // logs and returns without ever calling the callback.
        if (coarseLocation != 0 && fineLocation != 0) {
            Log.e("Utils", "没有定位权限");
            return;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = locationManager.getAllProviders();
        // Prefer a cached fix that is less than three hours old
        for (String provider : providers) {
            Location location = locationManager.getLastKnownLocation(provider);
            // Three hours is 3*60*60*1000 = 10,800,000 ms, which fits in an int. The first
            // provider, in getAllProviders order, with a fresh enough fix wins.
            if (location != null && location.getTime() > System.currentTimeMillis() - 3 * 60 * 60 * 1000) {
                lastLocation = location;
                // Only the coordinates are kept: Gson can't walk a framework Location's internals.
                PrefUtils.putString(context, "lastLocation", new JsonConverter().toJson(new double[]{location.getLatitude(), location.getLongitude()}));
                Log.e("Utils", "lastLocation = " + lastLocation);
                callback.accept(location);
                return;
            }
        }

        // One signal is shared by every provider request, so the first non-null result can cancel
        // the others.
        final CancellationSignal cancel = new CancellationSignal();
        Log.e("Utils", "1 -- >" + Thread.currentThread().getName());

        ResultCallback<Location> locationListener = location -> onLocationResult(callback, cancel, location);
        // The isCanceled check skips later providers once an earlier request has delivered a fix
        // and cancelled. Only the network and GPS providers are asked.
        for (String provider : providers) {
            if (cancel.isCanceled()) {
                break;
            }
            if (LocationManager.NETWORK_PROVIDER.equals(provider) || LocationManager.GPS_PROVIDER.equals(provider)) {
                // Runnable::run runs the listener directly on the thread that delivers the result.
                LocationManagerCompat.getCurrentLocation(locationManager, provider, cancel, Runnable::run, locationListener);
            }
        }
    }

    private static void onLocationResult(ResultCallback<Location> callback, CancellationSignal cancel, Location location) {
        Log.e("Utils", "2 -- >" + Thread.currentThread().getName());
        Log.e("Utils", "location = " + location);
        // A provider that could not get a fix yields null, which is ignored, so if every provider
        // returns null the callback is never called.
        if (location == null) {
            return;
        }
        lastLocation = location;
        callback.accept(location);
        // Cancelling after the callback stops the remaining provider requests that share this
        // signal.
        cancel.cancel();
    }

    public static boolean isPlayServicesAvailable(Context context) {
        try {
            // 0 is the success code; any other result or a thrown exception counts as unavailable.
            return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return LocationManagerCompat.isLocationEnabled(locationManager);
    }

    private static List<Integer> loadLikedIds() {
        if (likedIds != null) {
            return likedIds;
        }
        String liked = PrefUtils.getString(App.Companion.getInstance(), "liked_list");
        try {
            Type type = new TypeToken<List<Integer>>() {
            }.getType();
            // A parse failure is logged and leaves likedIds null, which the check below replaces
            // with an empty list, so callers never get null.
            likedIds = gson.fromJson(liked, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (likedIds == null) {
            likedIds = new ArrayList<>();
        }
        return likedIds;
    }

    public static void addLikedId(int userId) {
        List<Integer> ids = loadLikedIds();
        // Duplicates are not checked, so adding the same id twice stores it twice. The second
        // loadLikedIds call returns the same cached list, which now holds the new id.
        ids.add(userId);
        String value = gson.toJson(loadLikedIds());
        PrefUtils.putString(App.Companion.getInstance(), "liked_list", value);
    }

    public static boolean hasWinkRecord(int userId) {
        return !AppDatabase.Companion.getInstance().winkDao().getWinkRecords(userId, 0).isEmpty();
    }

    public static boolean hasUserRecord(int userId) {
        List<UserVo> all = AppDatabase.Companion.getInstance().userDao().getUsers(userId);
        // Guards against a null list as well as an empty one.
        return all != null && !all.isEmpty();
    }

    public static void saveWinkRecord(WinkRecordBean winkRecordBean) {
        AppDatabase.Companion.getInstance().winkDao().saveWink(winkRecordBean);
    }

    public static void removeLikedId(int userId) {
        List<Integer> ids = loadLikedIds();
        // Integer.valueOf selects remove(Object), which drops the first matching id, whereas
        // remove(int) would treat userId as an index. An absent id leaves the list unchanged, but
        // the list is still written back.
        ids.remove(Integer.valueOf(userId));
        String value = gson.toJson(loadLikedIds());
        PrefUtils.putString(App.Companion.getInstance(), "liked_list", value);
    }
}
