/*
 * Retrofit description of the app's server API: every endpoint is a POST whose JSON reply Gson
 * turns into a model class, and the endpoints that take arguments send them as form fields.
 * Callers get an instance from getolybible, which is null until MainActivity has set baseUrl. They
 * then enqueue the returned Call and read response.body(), as textquoteseditor does.
 */
package com.selriren.nivbible.audiobible.apiServices

import com.selriren.nivbible.audiobible.model.CategoryList
import com.selriren.nivbible.audiobible.model.FeedbackReply
import com.selriren.nivbible.audiobible.model.FestivalList
import com.selriren.nivbible.audiobible.model.ImageList
import com.selriren.nivbible.audiobible.model.Loginpage
import com.selriren.nivbible.audiobible.model.QuoteList
import com.selriren.nivbible.audiobible.model.VideoList
import com.selriren.nivbible.audiobible.model.createSub
import com.selriren.nivbible.audiobible.model.getSub
import com.selriren.nivbible.audiobible.navigation.audiobible

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface Api {

    /**
     * Sends seven form fields; the reply's data is nullable, so callers check it before reading
     * the user.
     */
    @FormUrlEncoded
    @POST("signin")
    fun signinApi(
        @Field("typeid") typeid: Int,
        @Field("name") name: String,
        @Field("device_id") device_id: String,
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("oauth_id") oauth_id: String,
        @Field("profileimage") profileimage: String
    ): Call<Loginpage>

    /**
     * Reports a purchase as eleven string form fields; the reply holds only a result and a
     * message.
     */
    @FormUrlEncoded
    @POST("createSubscription")
    fun createSubscriptionApi(
        @Field("product_id") product_id: String,
        @Field("purchase_time") purchase_time: String,
        @Field("order_id") order_id: String,
        @Field("device_id") device_id: String,
        @Field("device_type") device_type: String,
        @Field("country_code") country_code: String,
        @Field("app_name") app_name: String,
        @Field("duration_type") duration_type: String,
        @Field("_token") _token: String,
        @Field("bundle_id") bundle_id: String,
        @Field("versionName") versionName: String
    ): Call<createSub>

    /**
     * The reply's data is nullable and holds the purchase details when present.
     */
    @FormUrlEncoded
    @POST("getSubscription")
    fun GetSubscription(@Field("user_id") user_id: String): Call<getSub>

    // the address of a chapter's audio (chapter 0-based)
    @FormUrlEncoded
    @POST("chapterAudio")
    fun audiobibleApi(@Field("book") book: Int, @Field("chapter") chapter: Int): Call<audiobible>

    // the festivals of a year
    @FormUrlEncoded
    @POST("festivals")
    fun festivalsApi(@Field("year") year: Int): Call<FestivalList>

    @POST("imageCategories")
    fun imageCategoryApi(): Call<CategoryList>

    @FormUrlEncoded
    @POST("images")
    fun imagesApi(@Field("category_id") category_id: String): Call<ImageList>

    @POST("textCategories")
    fun textCategoryApi(): Call<CategoryList>

    /**
     * textquoteseditor sends its imagecategoryid argument here and shows each returned quote as a
     * card.
     */
    @FormUrlEncoded
    @POST("textQuotes")
    fun textQuotesApi(@Field("category_id") category_id: String): Call<QuoteList>

    @POST("wallpaperCategories")
    fun wallpaperCategoryApi(): Call<CategoryList>

    @FormUrlEncoded
    @POST("wallpapers")
    fun wallpapersApi(@Field("category_id") category_id: String): Call<ImageList>

    @POST("videoCategories")
    fun videoCategoryApi(): Call<CategoryList>

    @FormUrlEncoded
    @POST("videos")
    fun videosApi(@Field("category_id") category_id: String): Call<VideoList>

    /**
     * Sends the feedback text, an email and a screen name as three form fields.
     */
    @FormUrlEncoded
    @POST("feedback")
    fun feedbackApi(@Field("text") text: String, @Field("email") email: String, @Field("screen") screen: String): Call<FeedbackReply>

    companion object {
        // The server's address, the api_base_url setting, given when the app starts; none set, no Api
        var baseUrl: String? = null

        // Builds a fresh Retrofit client on each call and returns null while baseUrl is null.
        fun getolybible(): Api? {
            return baseUrl?.let {
                // Retrofit's baseUrl throws unless the address ends in '/', so api_base_url needs
                // the trailing slash.
                Retrofit.Builder()
                    .baseUrl(it)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(Api::class.java)
            }
        }
    }
}
