/*
 * Reverse-geocodes one location on demand and reports the outcome to a flow collector as one
 * Resource. The result is Success with a City built from the best candidate address, or Error when
 * no address is chosen or a call throws.
 */
package app.event

import event.Resource
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.util.Log
import com.quatavex.hookupapp.fling.App
import com.quatavex.hookupapp.fling.R
import com.quatavex.hookupapp.fling.data.dto.City
import kotlinx.coroutines.flow.FlowCollector
import util.LocationUtils
import java.util.Locale

internal class AddressLookup(private val context: Context, private val location: Location) {
   suspend operator fun invoke(collector: FlowCollector<Resource<City>>) {
      try {
         Log.e("convertLocationToAddress", "Thread = ${Thread.currentThread().name}")
         val locale = Locale.getDefault()
         // Geocoder.getFromLocation is a synchronous call that returns up to 5 candidates, so the
         // caller's dispatcher decides which thread waits on it.
         val addressList = Geocoder(context, locale).getFromLocation(location.latitude, location.longitude, 5)
         val pickbestAddress = LocationUtils.pickBestAddress(addressList)
         if (pickbestAddress != null) {
            // A missing country, admin area or locality becomes an empty string, and the
            // coordinates come from the chosen address, not from the input location.
            val data = City(
               App.instance.getString(R.string.address_country_province_city, pickbestAddress.countryName.orEmpty(), pickbestAddress.adminArea.orEmpty(), pickbestAddress.locality.orEmpty()),
               pickbestAddress.latitude,
               pickbestAddress.longitude
            )
            collector.emit(Resource.Success(data))
         } else {
            collector.emit(Resource.Error(Exception("Get Address Failed")))
         }
      } catch (e: Exception) {
         collector.emit(Resource.Error(e))
      }
   }

}
