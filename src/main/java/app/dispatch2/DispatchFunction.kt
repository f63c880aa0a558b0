/*
 * Runs one of several small actions, chosen by selector, against a single captured key, through
 * the one Consumer method invoke. Each branch casts arg to the type it expects, so an argument of
 * the wrong type throws ClassCastException. The branches combine text with the key, look up a
 * TeamDTO row whose room_id equals the key, apply calls to semantics objects, test messages or
 * strings for equality with the key, or build view models from dependency holders with the key as
 * one argument. Any selector other than 0 to 16 compares arg as a String with the key.
 */
package app.dispatch2

import androidx.compose.ui.platform.K_2
import androidx.compose.ui.semantics.A_2
import androidx.compose.ui.semantics.e_2
import androidx.compose.ui.semantics.k_2
import androidx.compose.ui.semantics.v_2
import androidx.compose.ui.semantics.y_2
import androidx.room.util.a_2
import com.valrino.config.di.ConfigModule
import com.valrino.data.chat.model.data.TeamDTO
import com.valrino.domain.chat.model.Message
import com.valrino.domain.match.usecase.IncidentsUseCase
import com.valrino.domain.match.usecase.MatchDetailsUseCase
import com.valrino.domain.match.usecase.StatisticsUseCase
import com.valrino.domain.user.usecase.GetJwtUseCase
import com.valrino.feature.detail.viewmodel.CompositionViewModel
import com.valrino.feature.detail.viewmodel.MatchDetailsViewModel
import com.valrino.feature.detail.viewmodel.MatchIncidentsViewModel
import com.valrino.feature.detail.viewmodel.StatisticsViewModel
import com.valrino.feature.web.viewmodel.WebViewModel
import app.di.MapperProviderHolder
import app.di.NetworkProviderHolder
import app.di.ServiceProviderHolder
import dagger.internal.Preconditions
import di.SingletonProviderHolder
import app.di.UseCaseProviderHolder
import functions.Consumer
import sqlite.SqlConnection
import app.ui.support.NavigationHelpers

/**
 * Both values are fixed at construction, so a given instance always runs the same branch.
 */
class DispatchFunction(
    val key: String,
    val selector: Int
) : Consumer<Any?> {

    /**
     * The result type depends on the branch: String, nullable TeamDTO, Unit, Boolean or a view
     * model, so the caller must cast it.
     */
    override fun invoke(arg: Any?): Any? {
        return when (selector) {
        0-> {
            val line = arg as String
            var result = key
            // liniile goale primesc prefixul doar dacă sunt mai scurte decât el
            if (StringChecks.isBlank(line)) {
                // With key "ab", a blank line "   " (length 3) is returned as is, while an empty
                // line (length 0) returns "ab".
                if (line.length >= result.length) {
                    result = line
                }
            } else {
                // A non-blank line is passed to K_2.l with the key first and the line second.
                result = K_2.l(result, line)
            }
            result
        }

        1->{arg as SqlConnection
            // The finally block closes the statement even if binding or reading a column throws.
            val _stmt = arg.prepare("SELECT * FROM teamdto WHERE room_id = ?")
        try {
            _stmt.bindText(1, key)
            val _columnIndexOfRoomId = a_2.i(_stmt, "room_id")
            val _columnIndexOfTeamName = a_2.i(_stmt, "team_name")
            val _columnIndexOfTeamId = a_2.i(_stmt, "team_id")
            val _columnIndexOfTime = a_2.i(_stmt, "time")
            var _result: TeamDTO? = null
            // Only the first row is read; any further rows are ignored.
            if (_stmt.step()) {
                val _tmpRoomId: String
                _tmpRoomId = _stmt.getText(_columnIndexOfRoomId)
                val _tmpTeamName: String
                _tmpTeamName = _stmt.getText(_columnIndexOfTeamName)
                val _tmpTeamId: Int
                // Narrowing to Int keeps the low 32 bits, so a stored 4294967297 becomes 1.
                _tmpTeamId = _stmt.getLong(_columnIndexOfTeamId).toInt()
                val _tmpTime: Long
                _tmpTime = _stmt.getLong(_columnIndexOfTime)
                _result = TeamDTO(_tmpRoomId,_tmpTeamName,_tmpTeamId,_tmpTime)
            }
            _result
        } finally {
            _stmt.close()
        }
        }// TeamDTO după room_id, sau null dacă nu există

        // Selectors 2, 5 and 9 make the same two calls, both with the value 5, and return Unit.
        2-> {y_2.c(arg as A_2, key)
            y_2.f(arg, 5)
            Unit}

        3 -> {y_2.c(arg as A_2, key)
            Unit}

        4 -> {y_2.d(arg as A_2, key)
            Unit}

        5-> {y_2.c(arg as A_2, key)
            y_2.f(arg, 5)
            Unit}
        6-> {y_2.d(arg as A_2, key)
            v_2.s.a(arg, 0f)
            Unit}
        // Here v_2.j is applied before y_2.d, while branch 6 calls y_2.d first.
        7-> {v_2.j.a(arg as A_2, e_2(1))
            y_2.d(arg, key)
            Unit}
        // Unlike the other Unit branches, this one casts arg to k_2 rather than A_2.
        8-> {(arg as k_2).t(v_2.K, key)
            Unit
        }
        9-> {y_2.c(arg as A_2, key)
            y_2.f(arg, 5)
            Unit}

        // This is exact, case-sensitive string equality on the message id; selector 11 compares
        // the author's user id instead.
        10-> return (arg as Message).messageId == key
        11-> return (arg as Message).userInfo.userId == key

        12-> { arg as ServiceProviderHolder
            val switchProvider=arg.switchingProvider
            val savedStateHandle=switchProvider.viewModelComponent.savedStateHandle
            val getJwtUseCase=switchProvider.singletonComponent.getJwtUseCaseProvider
            // The JWT use case provider's get() runs on every invoke, and its result is cast to
            // GetJwtUseCase.
            WebViewModel(key, savedStateHandle,getJwtUseCase.get()as GetJwtUseCase)
        }

        13-> { arg as UseCaseProviderHolder
            val crabUseCase= arg.switchingProvider.viewModelComponent.useCases.crabUseCase()
            val config=ConfigModule.provideAppConfig()
            // A new use case is built on every call from the crab use case and the app config;
            // branch 15 builds one the same way.
            val useCase = MatchDetailsUseCase(crabUseCase,config)
            CompositionViewModel(key,useCase)
        }

        14-> { arg as MapperProviderHolder
            val switchProvider=arg.switchingProvider
            val useCases=switchProvider.viewModelComponent.useCases
            val crabUseCase= useCases.crabUseCase()
            val resource=useCases.resourceProvider()
            val useCase = IncidentsUseCase(crabUseCase,resource)
            val context=NavigationHelpers.findApplication(switchProvider.singletonComponent.applicationContextModule.context)
            // This throws if no application is found, so the view model is never built with a null
            // context.
            Preconditions.checkNotNullFromProvides(context)
            MatchIncidentsViewModel(useCase,key,context)
        }


        15-> { arg as NetworkProviderHolder
            val crabUseCase= arg.switchingProvider.viewModelComponent.useCases.crabUseCase()
            val config=ConfigModule.provideAppConfig()
            MatchDetailsViewModel(key, MatchDetailsUseCase(crabUseCase,config))
        }

        16-> { arg as SingletonProviderHolder
            val switchProvider=arg.switchingProvider
            val context=NavigationHelpers.findApplication(switchProvider.singletonComponent.applicationContextModule.context)
            Preconditions.checkNotNullFromProvides(context)
            val crabUseCase= switchProvider.viewModelComponent.useCases.crabUseCase()
            // The key is the last constructor argument here, but the first for
            // MatchDetailsViewModel and the second for MatchIncidentsViewModel.
            StatisticsViewModel(context, StatisticsUseCase(crabUseCase), key)
        }

        else -> return (arg as String) == key
     }
    }
}
