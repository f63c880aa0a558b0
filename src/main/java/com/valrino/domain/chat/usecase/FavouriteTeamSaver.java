/*
 * Turns a FavouriteTeam into a TeamDTO stamped with the current time and upserts it through the
 * chat DAO. The DAO is reached from the local side of the chat data source. The method returns the
 * suspension marker when the DAO suspends and Unit otherwise.
 */
package com.valrino.domain.chat.usecase;

import kotlin.Unit;

import com.valrino.data.chat.model.data.TeamDTO;
import com.valrino.domain.chat.model.FavouriteTeam;
import com.google.android.gms.internal.measurement.ChatDataSource;

import dao.ChatDao;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FavouriteTeamSaver {

    public final ChatDataSource roomDatabaseHolder;

    public FavouriteTeamSaver(ChatDataSource roomDatabaseHolder) {
        this.roomDatabaseHolder = roomDatabaseHolder;
    }

    public Object saveFavouriteTeam(FavouriteTeam favouriteTeam, kotlin.coroutines.Continuation continuation) {
        int id = favouriteTeam.getId();
        String room = favouriteTeam.getRoomId();
        String name = favouriteTeam.getName();
        // The constructor takes room id, name, id, then the save time in milliseconds, so saving
        // the same team twice stores two different timestamps.
        final TeamDTO teamDTO = new TeamDTO(room, name, id, System.currentTimeMillis());
        // Reaches the DAO through the chat data source's local side.
        final ChatDao teamDao = this.roomDatabaseHolder.getLocal().getChatDao();
        // Runs the DAO's upsert; the result may be the suspension marker.
        Object result = teamDao.upsertTeam(teamDTO, continuation);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // Any outcome other than the marker becomes Unit; the two checks that follow leave it as
        // Unit.
        if (result != suspended) {
            result = unit;
        }
        if (result != suspended) {
            result = unit;
        }
        if (result != suspended) {
            result = unit;
        }
        // Returning the marker itself lets the caller suspend until the upsert resumes it.
        return result == suspended ? result : unit;
    }
}
