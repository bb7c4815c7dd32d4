/*
 * Joins a chat room over the socket. It builds the join payload from the room, appointment and
 * ledger ids plus prediction and kundli data, emits it as joinRoom_1, and then registers listeners
 * for the socket's connect and disconnect events. The disconnect listener wraps ChatProvider case
 * 3.
 */
package com.ralrazo.astrology.chat

import com.ralrazo.astrology.data.network.response.astrologyServices.Prediction
import com.ralrazo.astrology.utils.AppHelper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import org.json.JSONObject

class JoinRoomAction(
    private val fragment: ChatFragment,
    private val chatRoomId: String,
    private val appointmentId: String,
    private val assignLedgerId: String,
    private val prediction: Prediction?,
    private val kundliDetail: JsonObject
) :
    Function0<Unit> {

    override fun invoke() {

            val socketViewModel = fragment.socketViewModel
            // Serialising through Gson and parsing the result gives a JsonElement, and a null
            // prediction becomes JSON null.
            val predictions = JsonParser.parseString(Gson().toJson(prediction))
            val kundli = JsonObject()
            kundli.add("Predictions", predictions)
            val payload = JsonObject()
            payload.addProperty("chatRoomId", chatRoomId)
            payload.addProperty("appointmentId", appointmentId)
            payload.addProperty("assignLedgerId", assignLedgerId)
            // With no stored user, the ledgerId property is written as JSON null.
            payload.addProperty("ledgerId", AppHelper.getUserFromPref()?.ledgerId)
            payload.add("isAi", JsonPrimitive(socketViewModel.pageIndex))
            payload.add("kundli", kundli)
            payload.add("kundliDetail", kundliDetail)
            payload.addProperty("kundliApiKey", "${AppHelper.getConfigFromPref()?.kundli_key}")
            payload.toString()
            // The socket takes an org.json JSONObject, so the Gson tree is converted through its
            // JSON text.
            socketViewModel.socket.emit("joinRoom_1", JSONObject(payload.toString()))

            val middle = androidx.datastore.preferences.b(2, fragment, chatRoomId)
            val afterCap = ChatProvider(fragment, 3)
            val br = ChatEventListener(
                middle,
                0
            )
            val eventCap = fragment.socketViewModel
            val chat = ChatEventListener(
                afterCap,
                1
            )
            val s = eventCap.socket
            // Each invoke adds another pair of listeners, because Emitter.on adds to earlier
            // listeners rather than replacing them.
            s.on("connect", br)
            s.on("disconnect", chat)

    }
}
