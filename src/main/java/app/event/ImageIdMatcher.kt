/*
 * Predicate accepting any ImageData whose id equals the constructor id.
 */
package app.event

import com.quatavex.hookupapp.fling.data.dto.ImageData

class ImageIdMatcher(private val id:Int):(ImageData)->Boolean{
    override fun invoke(image: ImageData): Boolean {

        return image.id==id
    }


}
