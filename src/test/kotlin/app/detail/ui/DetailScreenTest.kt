package app.detail.ui

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.test.core.app.ApplicationProvider
import app.di.AppContainer
import app.incident.ui.incidentsScreen
import appcontext.ContextHolder
import com.valrino.domain.match.usecase.IncidentsUseCase
import com.valrino.domain.match.usecase.StatisticsUseCase
import com.valrino.feature.detail.viewmodel.MatchIncidentsViewModel
import com.valrino.feature.detail.viewmodel.StatisticsViewModel
import detail.statistics.ui.MatchStatisticsScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resource.ResourceProvider

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class DetailScreenTest {
    private val compose = createComposeRule()
    private val server = MockWebServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    @Before
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        System.setProperty("sport.baseUrl", server.url("/api/fa/").toString())
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        System.clearProperty("sport.baseUrl")
        server.shutdown()
    }

    @Test
    fun statisticsScreenShowsTheRowsItsViewModelLoaded() {
        server.enqueue(MockResponse().setBody(STATISTICS))
        val container = AppContainer(ContextHolder(app))
        val viewModel = StatisticsViewModel(app, StatisticsUseCase(container.provideCrabUseCase()), "u-1")

        compose.setContent {
            MatchStatisticsScreen(uuid = "u-1", home = true, onBackPress = {}, viewModel = viewModel)
        }
        compose.waitUntil(5000) { compose.onAllNodesWithText("مالکیت توپ").fetchSemanticsNodes().isNotEmpty() }

        assertEquals("/hub/matchCenter/getStatistic?uuid=u-1&device_type=m", server.takeRequest().path)
        compose.onNodeWithText("مالکیت توپ").assertIsDisplayed()
        compose.onNodeWithText("۶۰%").assertIsDisplayed()
        compose.onNodeWithText("۴۰%").assertIsDisplayed()
        compose.onNodeWithText("همه").assertIsDisplayed()
    }

    @Test
    fun incidentsScreenShowsAnIncidentItsViewModelLoaded() {
        server.enqueue(MockResponse().setBody(INCIDENTS))
        val container = AppContainer(ContextHolder(app))
        val viewModel = MatchIncidentsViewModel(IncidentsUseCase(container.provideCrabUseCase(), ResourceProvider(app)), "u-2", app)

        compose.setContent {
            incidentsScreen(uuid = "u-2", autoRefresh = false, onBackPress = {}, viewModel = viewModel)
        }
        compose.waitUntil(5000) { compose.onAllNodesWithText("علی کریمی").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("علی کریمی").assertIsDisplayed()
    }

    private companion object {
        val INCIDENTS = """
            {"incidents":[{"time":23,"incidentType":"goal","isHome":true,"player":{"name":"علی کریمی","position":"F","id":7,"image":""},"homeScore":1,"awayScore":0}]}
        """.trimIndent()
        val STATISTICS = """
            {"statistics":[{"period":"ALL","groups":[{"groupName":"Match overview","statisticsItems":[
              {"home":"60%","away":"40%","homeValue":60,"awayValue":40,"key":"ballPossession"}]}]}]}
        """.trimIndent()
    }
}
