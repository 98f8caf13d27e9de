/*
 * Runs SocketManager, resolved from socketModule through the global Koin context, against a
 * MockWebServer that upgrades the connection to a WebSocket. The listener records each JSON
 * command in a queue and replies to it by id. After a subscribe, it pushes a balance-changed
 * publication on that channel, so subscribeForBalanceChanged can deliver one payload. Tests read
 * the recorded commands in arrival order with nextCommand. startServer must run once per test
 * before the manager is used, and tearDown stops Koin and the server.
 */
package com.fenlabex.socket

import com.fenlabex.core.domain.model.BaseUrlType
import com.fenlabex.core.domain.provider.BaseUrlProvider
import com.fenlabex.socket.di.socketModule
import com.fenlabex.socket.manager.SocketManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** SocketManager as socketModule builds it, against a local server speaking the stand-in's JSON frames. */
@RunWith(RobolectricTestRunner::class)
class SocketManagerTest {
    private val server = MockWebServer()
    private val commands = LinkedBlockingQueue<JsonObject>()
    private val channel = "users:common#7"
    /**
     * accountId 7 and amount 12.5 are the values the collectors check. The object goes out as the
     * data of a publication.
     */
    private val balanceChanged =
        """{"event":"account-balance-changed","payload":{"accountId":7,"amount":12.5,"casinoBonusAmount":0,"sportsBonusSum":3,"availableForWithdrawal":10.0}}"""

    /** Answers every command; the first connect is refused with [connectError] when given. */
    private fun startServer(connectError: String? = null): SocketManager {
        // Only one upgrade response is queued, so each test runs over a single socket connection.
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                val command = JsonParser.parseString(text).asJsonObject
                commands.add(command)
                // Every reply echoes the command's id, so it answers that command.
                val id = command["id"].asInt
                val method = command["method"].asString
                // Only the connect command is refused. A later refresh command falls through and
                // gets a normal result.
                if (method == "connect" && connectError != null) {
                    webSocket.send("""{"id":$id,"error":$connectError}""")
                    return
                }
                // Every other command gets an empty result object.
                webSocket.send("""{"id":$id,"result":{}}""")
                if (method == "subscribe") {
                    val name = command["params"].asJsonObject["channel"].asString
                    // The publication is sent right after the subscribe reply, on the channel
                    // named in the command.
                    webSocket.send("""{"push":{"type":"publication","channel":"$name","data":$balanceChanged}}""")
                }
            }

            // A client's close is answered with the server's, so the connection ends on both sides.
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(1000, null)
            }
        }))
        server.start()
        // startKoin fills the global context, so tearDown has to call stopKoin before the next
        // test can start Koin again.
        startKoin {
            modules(socketModule, module {
                single { Gson() }
                single<BaseUrlProvider>(named(BaseUrlType.Socket)) {
                    object : BaseUrlProvider {
                        /**
                         * This uses the ws scheme and the mock port. The path checked in the first
                         * test is added by the manager.
                         */
                        override fun getUrl() = "ws://localhost:${server.port}"
                    }
                }
            })
        }
        return GlobalContext.get().get()
    }

    @After
    fun tearDown() {
        stopKoin()
        server.shutdown()
    }

    /**
     * poll waits up to ten seconds, and !! fails the test if no command arrived.
     */
    private fun nextCommand(): JsonObject = commands.poll(10, TimeUnit.SECONDS)!!

    @Test
    fun balanceChangePublishedOnUserChannelReachesCollector() = runBlocking {
        val manager = startServer()
        // The channel is registered before connecting. Its subscribe command is still expected
        // after connect, as the second recorded command.
        manager.subscribeForChannel(channel)
        // The first token goes into connect, and the lambda supplies the replacement token when a
        // refresh is needed.
        manager.connectSocket("token-1", { "token-2" }, {})

        // first() finishes on the first payload, and withTimeout stops the test from hanging if no
        // publication arrives.
        val payload = withTimeout(10_000) { manager.subscribeForBalanceChanged(channel, autoDispose = true).first() }

        assertEquals(7L, payload.accountId)
        assertEquals(12.5f, payload.amount)
        // The WebSocket handshake is the only HTTP request the server records.
        assertEquals("/connection/websocket?format=protobuf", server.takeRequest().path)
        assertEquals("token-1", nextCommand()["params"].asJsonObject["token"].asString)
        assertEquals(channel, nextCommand()["params"].asJsonObject["channel"].asString)
    }

    @Test
    fun expiredTokenIsRefreshedThroughTheCallbackBeforeSubscribing() = runBlocking {
        // The error object is sent back in reply to the first connect.
        val manager = startServer(connectError = """{"code":109,"message":"token expired"}""")
        manager.subscribeForChannel(channel)
        manager.connectSocket("old-token", { "fresh-token" }, {})

        val payload = withTimeout(10_000) { manager.subscribeForBalanceChanged(channel, autoDispose = true).first() }

        assertEquals(7L, payload.accountId)
        // The order is connect, then refresh, and the refresh carries the token the callback
        // returned.
        assertEquals("connect", nextCommand()["method"].asString)
        val refresh = nextCommand()
        assertEquals("refresh", refresh["method"].asString)
        assertEquals("fresh-token", refresh["params"].asJsonObject["token"].asString)
    }

    @Test
    fun closingWhileConnectingKeepsTheSocketClosed() = runBlocking {
        val manager = startServer()
        manager.connectSocket("token-1", { "token-2" }, {})
        // The close comes straight after the connect request, before any reply can arrive.
        manager.closeConnection()

        // No command arrives within two seconds, and the state stays CLOSED, so the socket is not
        // expected to reopen.
        assertEquals(null, commands.poll(2, TimeUnit.SECONDS))
        assertEquals(SocketLifeCycleState.CLOSED, manager.getCurrentSocketLifecycleState())
    }
}
