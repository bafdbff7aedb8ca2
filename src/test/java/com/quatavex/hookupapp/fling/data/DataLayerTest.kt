/*
 * Drives UserRemoteDataSource end to end through its flows against a backend started fresh before
 * each test, and checks what each call returns along with what it leaves in shared preferences and
 * the Room database. Every call goes through get, which blocks until the flow's last Resource and
 * then drains the main looper, or through ok, which also demands a Success. Order matters inside a
 * test: a sign-in comes first so the saved token names the caller, and later steps read state that
 * earlier ones wrote, such as a saved preference, a stored user or a paid order.
 */
package com.quatavex.hookupapp.fling.data

import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import app.api.ApiRepository
import app.event.UserRemoteDataSource
import app.event.localUserListProducer
import app.injection.OptionCache
import com.quatavex.hookupapp.fling.App
import com.quatavex.hookupapp.fling.Backend
import com.quatavex.hookupapp.fling.R
import com.quatavex.hookupapp.fling.data.db.AppDatabase
import event.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import module.AppModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import util.Md5Hasher
import util.PrefUtils
import java.util.Calendar

/**
 * The data layer as the ViewModels use it: UserRemoteDataSource built as AppComponent builds it,
 * over Retrofit, against the backend stand-in and the app's Room database.
 */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    /**
     * Read on each access, so it always returns the Robolectric application of the current test.
     */
    private val app: App get() = ApplicationProvider.getApplicationContext()
    /**
     * Rebuilt in setUp before every test, so no data source outlives a test.
     */
    private lateinit var ds: UserRemoteDataSource

    @Before
    fun setUp() {
        // Started before the data source is built, so the first request reaches a fresh backend.
        Backend.start()
        ds = UserRemoteDataSource(ApiRepository(ApiClient()), AppModule().provideCoroutineContext())
    }

    /**
     * Only the last emission counts, so any loading value the flow emits first is skipped; idling
     * the main looper afterwards runs the tasks queued there before the caller asserts.
     */
    private fun <T> get(flow: suspend () -> Flow<Resource<T>>): Resource<T> =
        runBlocking { flow().last() }.also { ShadowLooper.idleMainLooper() }

    private fun <T> ok(flow: suspend () -> Flow<Resource<T>>): T {
        val r = get(flow)
        // The Resource itself is the failure message, so a failed call shows the error it carried.
        assertTrue("$r", r is Resource.Success)
        // A Success whose data is null throws here rather than returning null.
        return r.data!!
    }

    /**
     * Passwords are sent hashed, so login and deleteAccount both receive this digest, never the
     * plain text.
     */
    private fun md5(s: String) = Md5Hasher.MD5(s)

    @Test
    fun signInSavesTokenAndUid_wrongPasswordGivesServerMsg() {
        // A rejected login yields an Error whose message is the server's text, and no token is
        // saved.
        val bad = get { ds.login("emma@example.com", md5("wrong")) }
        assertEquals("Incorrect email or password", bad.exception?.message)
        assertNull(PrefUtils.getString(app, "shared_token"))

        val token = ok { ds.login("emma@example.com", md5(Backend.PASSWORD)) }
        assertEquals(token.token, PrefUtils.getString(app, "shared_token"))
        assertEquals(101, PrefUtils.getInt(app, "shared_uid"))
        assertEquals("emma@example.com", PrefUtils.getString(app, "shared_email"))
        // The saved token and uid name the caller on the next call.
        assertEquals("156", ok { ds.loadSearchPreference(null) }.seek_gender)
    }

    @Test
    fun profileIsFetched_unsetAnswersStayUnanswered() {
        Backend.signIn("emma@example.com")
        val olivia = ok { ds.fetchUserVo(102) }
        assertEquals("Olivia", olivia.alias)
        assertEquals(157, olivia.gender)
        assertNull(olivia.smoking_id) // never answered: not 0
        assertTrue(olivia.completePercent < 100)
        // The image path comes back resolved against the configured API base URL, under upload/.
        assertTrue(olivia.headImageUrl!!.startsWith(app.getString(R.string.api_base_url) + "upload/"))
    }

    @Test
    fun profileOptionsAreStoredInRoomAndReadBack() {
        // Only the side effect matters here: the options end up in Room.
        ok { ds.getProfileOptions() }
        val dao = AppDatabase.getInstance().configDao()
        assertEquals("Body type", dao.getOption(3)?.name)
        assertEquals("Slim", dao.getConfigs(3).first().content)
        assertEquals("Male", dao.getConfigName(156))
        // Each question the option cache knows must have a stored option row.
        OptionCache.questions.keys.forEach { assertNotNull("question $it", dao.getOption(it)) }

        Backend.signIn("emma@example.com")
        assertEquals("Average", ok { ds.fetchUserVo(102) }.getAppearanceDisplay().substringAfter(", "))
        // Clearing the question items leaves the options; clearing the options drops them.
        dao.clearProfileOptions()
        assertEquals("Body type", dao.getOption(3)?.name)
        dao.clearOptions()
        assertNull(dao.getOption(3))
    }

    @Test
    fun favouriteIsStoredLocallyAndFoundAgain() {
        Backend.signIn("emma@example.com")
        val liam = ok { ds.fetchUserVo(104) }
        // saveUser answers with the uid it stored.
        assertEquals(104, ok { ds.saveUser(liam) })
        val saved = ok { ds.fetchRecentUsers() }.list!!.single { it.uid == 104 }
        assertEquals("Liam", saved.alias)
        // The stored copy keeps the photo URLs in the same order.
        assertEquals(liam.imageArray!!.map { it.url }, saved.imageArray!!.map { it.url })
        // A collector that takes only the first value gets the stored users.
        val local = runBlocking { localUserListProducer().first() }
        assertTrue(local.data!!.list!!.any { it.uid == 104 })

        ok { ds.removeUser(104) }
        // After removal the same read no longer lists 104.
        assertFalse(ok { ds.fetchRecentUsers() }.list!!.any { it.uid == 104 })
    }

    @Test
    fun likesFromBothSidesMakeAMatchInBothLists() {
        Backend.signIn("liam@example.com") // 104; 106 already likes 104
        // matched is 0 for a one-sided like and 1 when the other user had already liked the
        // caller.
        assertEquals(0, ok { ds.sendChoice(1, 102) }.matched) // 102 never liked 104
        assertEquals(1, ok { ds.sendChoice(1, 106) }.matched)
        // After these likes, list type 4 holds the mutual like (106) but not the one-sided one
        // (102), which list type 2 holds.
        assertTrue(ok { ds.fetchPage(4, 1) }.list!!.any { it.uid == 106 })
        assertFalse(ok { ds.fetchPage(4, 1) }.list!!.any { it.uid == 102 })
        assertTrue(ok { ds.fetchPage(2, 1) }.list!!.any { it.uid == 102 })

        Backend.signIn("mia@example.com")
        // Seen from the other account, the match puts 104 in both list type 4 and list type 1.
        assertTrue(ok { ds.fetchPage(4, 1) }.list!!.any { it.uid == 104 })
        assertTrue(ok { ds.fetchPage(1, 1) }.list!!.any { it.uid == 104 })
    }

    @Test
    fun searchHonoursPreferencesAndPaging() {
        Backend.signIn("emma@example.com") // seeks men: 104, 105
        val men = ok { ds.searchUsers(1, 0) }
        assertEquals(setOf(104, 105), men.list!!.map { it.uid }.toSet())
        // total counts every match, not just the returned page.
        assertEquals(2, men.total)

        // Worked: 105 is about floor + 2 years old and 104 about floor − 2, so the two-year margin
        // keeps the result stable on any day of the year.
        val floor = Calendar.getInstance().get(Calendar.YEAR) - 1992 // 105 (1990) fits, 104 (1994) not
        // The preference is sent as a raw JSON string; seek_gender stays 156, so only the age
        // floor narrows the result.
        ok { ds.saveSearchPreference("{\"seek_gender\":\"156\",\"age_floor\":$floor}") }
        assertEquals(floor, ok { ds.loadSearchPreference(null) }.age_floor)
        assertEquals(listOf(105), ok { ds.searchUsers(1, 0) }.list!!.map { it.uid })

        ok { ds.saveSearchPreference("{\"seek_gender\":\"157\",\"age_floor\":18}") }
        val women = ok { ds.searchUsers(1, 2) } // newest first
        assertEquals(listOf(106, 103, 102), women.list!!.map { it.uid })
        // Page 2 is empty while total stays 3, so all three came on page 1.
        val page2 = ok { ds.searchUsers(2, 2) }
        assertEquals(2, page2.page)
        assertEquals(3, page2.total)
        assertTrue(page2.list!!.isEmpty())
    }

    @Test
    fun deleteAccountChecksThePassword() {
        Backend.signIn("olivia@example.com")
        // The server's message becomes the Error's text, and the account survives, as the next
        // fetch shows.
        assertEquals("Incorrect password", get { ds.deleteAccount(md5("wrong")) }.exception?.message)
        assertEquals("Olivia", ok { ds.fetchUserVo(102) }.alias)

        ok { ds.deleteAccount(md5(Backend.PASSWORD)) }
        // After deletion the same credentials no longer sign in.
        assertTrue(get { ds.login("olivia@example.com", md5(Backend.PASSWORD)) } is Resource.Error)
    }

    @Test
    fun paySuccessMakesTheCallerVip() {
        val me = Backend.signIn("emma@example.com")
        // A non-VIP caller gets an Error carrying the upgrade message.
        assertEquals("Upgrade to VIP to chat freely", get { ds.checkChatPermission(104) }.exception?.message)
        val plan = ok { ds.loadProducts() }.first()

        // Ordering the first product returns an order id that both later calls use.
        val oid = ok { ds.createPurchaseOrder(plan.pid!!, plan.price!!) }
        ok { ds.fetchOperation(oid, 3) } // a failed payment leaves the caller as before
        assertTrue(get { ds.checkChatPermission(104) } is Resource.Error)

        // Verifying the order grants VIP, so the same permission check now succeeds.
        ok { ds.verifyOrder(oid, "GPA.1", "{}") }
        assertTrue(get { ds.checkChatPermission(104) } is Resource.Success)
        // vip_expire_time is in seconds, so it is scaled by 1000 before it is compared with
        // milliseconds; a future instant means the VIP period is running.
        assertTrue(ok { ds.fetchUserVo(me) }.vip_expire_time!! * 1000 > System.currentTimeMillis())
    }
}
