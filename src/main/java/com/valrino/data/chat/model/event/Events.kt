/*
 * Maps each chat event kind to the string name it uses on the wire; the names mix camelCase and
 * snake_case, so matching must use eventName, not the constant's own name.
 */
package com.valrino.data.chat.model.event

enum class Events(val eventName: String) {
    Message(eventName = "message"),
    BanUser(eventName = "banUser"),
    EndPoll(eventName = "endPoll"),
    JoinRoom(eventName = "join_room"),
    EmoteOnly(eventName = "emoteOnly"),
    CreatePoll(eventName = "createPoll"),
    DeletePoll(eventName = "deletePoll"),
    StatusChat(eventName = "statusChat"),
    UpdatePoll(eventName = "updatePoll"),
    Connect(eventName = "connect"),
    Disconnect(eventName = "disconnect"),
    /**
     * A wire name can be shorter than its constant, for example DeleteMessage is "deleteMsg".
     */
    DeleteMessage(eventName = "deleteMsg"),
    CustomMessage(eventName = "customMsg"),
    ClearMessages(eventName = "clearHistory"),
    ConnectError(eventName = "connect_error"),
    ReconnectFailed(eventName = "reconnect_failed")
}
