package com.valrino.domain.chat.usecase;

import app.compose.lambda.SwitchLambda;

import G7.B_2;

import androidx.room.D_2;

import app.util.TypedHolder;

import com.valrino.data.chat.model.data.TeamDTO;
import com.valrino.domain.chat.model.FavouriteTeam;
import com.google.android.gms.internal.measurement.T1_2;

import dao.ChatDao;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Writes a FavouriteTeam to the Room-backed ChatDao as a TeamDTO stamped with the current time.
 */
public final class FavouriteTeamSaver {

    public final T1_2 roomDatabaseHolder;

    public FavouriteTeamSaver(T1_2 roomDatabaseHolder) {
        this.roomDatabaseHolder = roomDatabaseHolder;
    }

    public Object saveFavouriteTeam(FavouriteTeam favouriteTeam, L7.i_2 continuation) {
        int id = favouriteTeam.getId();
        String room = favouriteTeam.getRoom();
        String name = favouriteTeam.getName();
        // The timestamp is taken at call time, so each save records when it was made, not when the
        // team was chosen.
        final TeamDTO teamDTO = new TeamDTO(room, name, id, System.currentTimeMillis());
        // Reaches the DAO through the holder's field b; this cast fails if that holder wraps a
        // different type.
        final ChatDao teamDao = (ChatDao) ((TypedHolder) this.roomDatabaseHolder.b).source;
        D_2 database = teamDao.database;
        // Runs the insert lambda against the DAO's database; the result may be the suspension
        // marker.
        Object result = androidx.room.util.a_2.m(continuation, new SwitchLambda(7, teamDao, teamDTO), database, false, true);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        B_2 unit = B_2.a;
        // Every non-suspended result collapses to Unit, so callers only ever see Unit or the
        // suspension marker.
        if (result != suspended) {
            result = unit;
        }
        if (result != suspended) {
            result = unit;
        }
        if (result != suspended) {
            result = unit;
        }
        return result == suspended ? result : unit;
    }
}
