/*
 * Holds profile question prompts keyed by integer id, and formats another user's comma-separated
 * city string relative to the signed-in user's city. formatCity reads the current user's city from
 * UserInfoHelper at call time.
 */
package app.injection

import com.quatavex.hookupapp.fling.data.dto.UserVo

object OptionCache {


    /**
     * The keys are not contiguous and are not in order, so look prompts up by key rather than
     * iterating for ordering.
     */
    val questions = mapOf(
        16 to "What's your new username?",
        22 to "What's your date of birth?",
        12 to "Do you do exercise?",
        13 to "Do you have kids?",
        14 to "Do you want kids?",
        17 to "Write something about yourself.",
        4 to "What's your status?",
        8 to "What's your education?",
        10 to "Do you smoke?",
        7 to "Do you identify with a religion?",
        11 to "Do you drink?",
        3 to "What body type do you have?",
        6 to "What languages do you speak?",
        24 to "What's your height?",
        1 to "What's your interests?",
        26 to "What's you job?",
        27 to "What's your income?",
    )


    /**
     * Builds the user's location text, leaving out the parts that match the current user's city.
     */
    fun formatCity(userInfo: UserVo): String {
        // The strings are split on "," with no trimming, so a part with extra spaces does not
        // match its counterpart.
        val userCityList = userInfo.city?.split(",")
        val selfCity = UserInfoHelper.getUserInfo().value?.city?.split(",")

        val c = StringBuffer()
        // Part 0 is always included, even when it matches the current user's part 0.
        c.append(userCityList?.getOrNull(0) ?: "")
        // If the current user's info or city is null, selfCity is null, so every existing part
        // differs: "A,B,C" then gives "A, B, C".
        if (userCityList?.getOrNull(1) != selfCity?.getOrNull(1)) {
            // Parts 0 and 1 are joined with ", " too, so "A,B,C" against "X,Y,C" gives "A, B".
            if (c.isNotEmpty()) {
                c.append(", ")
            }
            c.append(userCityList?.getOrNull(1) ?: "")
        }
        if (userCityList?.getOrNull(2) != selfCity?.getOrNull(2)) {
            if (c.isNotEmpty()) {
                c.append(", ")
            }
            c.append(userCityList?.getOrNull(2) ?: "")
        }
        return c.toString()
    }
}
