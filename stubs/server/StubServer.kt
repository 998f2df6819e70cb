// Stand-in for the app's backend server, which cannot be had: a small HTTP server on this machine
// (the JDK's com.sun.net.httpserver and gson) that answers the calls of apiServices.Api from what it holds.
// Users, subscriptions and feedback are kept in memory; every chapter's audio is a short silent WAV made on request;
// the festivals of a year are computed from the list in festivals.json beside this file, and the categories,
// images, text quotes, wallpapers and videos are those of content.json; every image is a PNG of one colour, chosen
// by its name, made on request.
// Tests start it at the address of the api_base_url setting.
package stubs.server

import com.google.gson.Gson
import com.selriren.nivbible.audiobible.Entity.ApiEntity.audiobible.Data
import com.selriren.nivbible.audiobible.model.Category
import com.selriren.nivbible.audiobible.model.CategoryList
import com.selriren.nivbible.audiobible.model.FeedbackReply
import com.selriren.nivbible.audiobible.model.Festival
import com.selriren.nivbible.audiobible.model.FestivalList
import com.selriren.nivbible.audiobible.model.ImageItem
import com.selriren.nivbible.audiobible.model.ImageList
import com.selriren.nivbible.audiobible.model.LoginData
import com.selriren.nivbible.audiobible.model.Loginpage
import com.selriren.nivbible.audiobible.model.Quote
import com.selriren.nivbible.audiobible.model.QuoteList
import com.selriren.nivbible.audiobible.model.SubData
import com.selriren.nivbible.audiobible.model.Video
import com.selriren.nivbible.audiobible.model.VideoList
import com.selriren.nivbible.audiobible.model.createSub
import com.selriren.nivbible.audiobible.model.getSub
import com.selriren.nivbible.audiobible.navigation.audiobible
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.imageio.ImageIO

object StubServer {
    private val gson = Gson()
    private val users = mutableMapOf<String, User>()                 // by email
    private val subscriptions = mutableMapOf<String, SubData>()     // by device_id
    private var server: HttpServer? = null
    private class FestivalDay(val day: String, val title: String, val text: String)

    private val festivalDays: List<FestivalDay> by lazy {
        gson.fromJson(File("stubs/server/festivals.json").readText(), Array<FestivalDay>::class.java).toList()
    }

    private class Content(
        val imageCategories: List<ContentCategory>,
        val textCategories: List<ContentCategory>,
        val wallpaperCategories: List<ContentCategory>,
        val videoCategories: List<ContentCategory>
    )
    private class ContentCategory(val category_id: String, val category_name: String, val items: List<String>?, val quotes: List<Map<String, String>>?)

    private val content: Content by lazy { gson.fromJson(File("stubs/server/content.json").readText(), Content::class.java) }

    // the feedback received: text, email and the screen it was sent from
    val feedbacks = mutableListOf<Map<String, String>>()

    // the years whose festivals were asked for, in the order asked
    val festivalYears = mutableListOf<Int>()

    private class User(var data: LoginData, val password: String)

    // Stops the server, as when the network or the backend is down
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    // Starts the server once, at the host and port of baseUrl
    @Synchronized
    fun start(baseUrl: String) {
        if (server != null) return
        val uri = URI(baseUrl)
        server = HttpServer.create(InetSocketAddress(uri.host, uri.port), 0).apply {
            createContext("/signin") { answer(it, signin(form(it))) }
            createContext("/createSubscription") { answer(it, createSubscription(form(it))) }
            createContext("/getSubscription") { answer(it, getSubscription(form(it))) }
            createContext("/chapterAudio") { answer(it, chapterAudio(it, form(it))) }
            createContext("/audio/") { send(it, "audio/wav", silence()) }
            createContext("/festivals") { answer(it, festivals(form(it))) }
            createContext("/imageCategories") { answer(it, categories(content.imageCategories)) }
            createContext("/images") { answer(it, items(it, content.imageCategories, form(it))) }
            createContext("/textCategories") { answer(it, categories(content.textCategories)) }
            createContext("/textQuotes") { answer(it, quotes(form(it))) }
            createContext("/wallpaperCategories") { answer(it, categories(content.wallpaperCategories)) }
            createContext("/wallpapers") { answer(it, items(it, content.wallpaperCategories, form(it))) }
            createContext("/videoCategories") { answer(it, categories(content.videoCategories)) }
            createContext("/videos") { answer(it, videos(it, form(it))) }
            createContext("/media/") { send(it, "audio/wav", silence()) }
            createContext("/pictures/") { send(it, "image/png", picture(it.requestURI.path.substringAfterLast('/'))) }
            createContext("/feedback") { answer(it, feedback(form(it))) }
            start()
        }
    }

    // The first sign-in of an email registers it, the next returns the same user; a wrong password is refused
    @Synchronized
    private fun signin(f: Map<String, String>): Loginpage {
        val email = f["email"].orEmpty()
        val user = users.getOrPut(email) {
            User(LoginData((users.size + 1).toString(), f["name"].orEmpty(), email, "", f["profileimage"].orEmpty()), f["password"].orEmpty())
        }
        if (user.password != f["password"].orEmpty()) return Loginpage("failed", "Wrong password", null)
        user.data = user.data.copy(device_id = f["device_id"].orEmpty())
        return Loginpage("success", "Signed in", user.data)
    }

    @Synchronized
    private fun createSubscription(f: Map<String, String>): createSub {
        subscriptions[f["device_id"].orEmpty()] =
            SubData(f["product_id"].orEmpty(), f["purchase_time"].orEmpty(), f["order_id"].orEmpty(), f["duration_type"].orEmpty())
        return createSub("success", "Subscription created")
    }

    // A user's subscription is the one stored for the device of its sign-in
    @Synchronized
    private fun getSubscription(f: Map<String, String>): getSub {
        val user = users.values.firstOrNull { it.data.user_id == f["user_id"] }
        val subscription = user?.let { subscriptions[it.data.device_id] }
            ?: return getSub("failed", "No subscription", null)
        return getSub("success", "Subscription found", subscription)
    }

    // The festivals of the year asked for, each on its month and day of that year
    @Synchronized
    private fun festivals(f: Map<String, String>): FestivalList {
        val year = f["year"]!!.toInt()
        festivalYears.add(year)
        return FestivalList("success", festivalDays.map { Festival("$year-${it.day}", it.title, it.text) })
    }

    private fun categories(categories: List<ContentCategory>): CategoryList {
        return CategoryList("success", categories.map { Category(it.category_id, it.category_name) })
    }

    // The pictures of a category, each served by this server under /pictures/<name>.png
    private fun items(exchange: HttpExchange, categories: List<ContentCategory>, f: Map<String, String>): ImageList {
        val host = exchange.requestHeaders.getFirst("Host")
        val category = categories.firstOrNull { it.category_id == f["category_id"] }
        return ImageList("success", category?.items.orEmpty().map { ImageItem(it, "http://$host/pictures/$it.png") })
    }

    // The videos of a category: a thumbnail and a short silent clip each, served by this server
    private fun videos(exchange: HttpExchange, f: Map<String, String>): VideoList {
        val host = exchange.requestHeaders.getFirst("Host")
        val category = content.videoCategories.firstOrNull { it.category_id == f["category_id"] }
        return VideoList("success", category?.items.orEmpty().map { Video(it, it, "http://$host/pictures/$it.png", "http://$host/media/$it.wav") })
    }

    private fun quotes(f: Map<String, String>): QuoteList {
        val category = content.textCategories.firstOrNull { it.category_id == f["category_id"] }
        return QuoteList("success", category?.quotes.orEmpty().mapIndexed { i, q -> Quote("${category!!.category_id}-$i", q["text"]!!, q["author"]!!) })
    }

    // A 360x360 PNG of one colour, its hue set by the name: each picture stands apart from the next, and white text
    // drawn over it stays readable
    private fun picture(name: String): ByteArray {
        val colour = Color.getHSBColor((name.hashCode() * 0.618034 % 1).toFloat(), 0.6f, 0.5f)
        val image = BufferedImage(360, 360, BufferedImage.TYPE_INT_RGB).apply { createGraphics().apply { color = colour; fillRect(0, 0, 360, 360) } }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    // Feedback is kept; an empty one is refused
    @Synchronized
    private fun feedback(f: Map<String, String>): FeedbackReply {
        if (f["text"].isNullOrBlank()) return FeedbackReply("failed", "Empty feedback")
        feedbacks.add(f)
        return FeedbackReply("success", "Feedback received")
    }

    // A chapter's audio is served by this server, under /audio/<book>/<chapter>.wav
    private fun chapterAudio(exchange: HttpExchange, f: Map<String, String>): audiobible {
        val host = exchange.requestHeaders.getFirst("Host")
        return audiobible(Data("http://$host/audio/${f["book"]}/${f["chapter"]}.wav"), "success")
    }

    // One second of 8 kHz 8-bit mono silence
    private fun silence(): ByteArray {
        val samples = 8000
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + samples).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(8000).putInt(8000).putShort(1).putShort(8)
            .put("data".toByteArray()).putInt(samples)
        return header.array() + ByteArray(samples) { 0x80.toByte() }
    }

    private fun form(exchange: HttpExchange): Map<String, String> {
        val body = exchange.requestBody.bufferedReader().readText()
        return body.split('&').filter { '=' in it }.associate {
            val (key, value) = it.split('=', limit = 2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
    }

    private fun answer(exchange: HttpExchange, reply: Any) {
        send(exchange, "application/json", gson.toJson(reply).toByteArray())
    }

    private fun send(exchange: HttpExchange, type: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
