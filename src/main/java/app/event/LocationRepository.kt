package app.event

import android.content.Context
import android.location.Geocoder
import com.quatavex.hookupapp.fling.R
import com.quatavex.hookupapp.fling.data.dto.City
import util.LocationUtils
import java.io.IOException
import java.util.Locale

/**
 * Turns a position into a city through Android's Geocoder (which asks the platform's location
 * service).
 */
object LocationRepository {

    /**
     * The city name is "Country,Province,City". Blocks while the lookup runs; throws IOException
     * when no address is found.
     */
    @Suppress("DEPRECATION")
    fun getAddressUseNetWork(context: Context, lat: Double, lng: Double): City {
        val addressList = Geocoder(context, Locale.getDefault()).getFromLocation(lat, lng, 5)
        val address = LocationUtils.pickBestAddress(addressList) ?: throw IOException("No address found")
        val name = context.getString(
            R.string.address_country_province_city,
            address.countryName.orEmpty(),
            address.adminArea.orEmpty(),
            address.locality.orEmpty()
        )
        return City(name, lat, lng)
    }
}
