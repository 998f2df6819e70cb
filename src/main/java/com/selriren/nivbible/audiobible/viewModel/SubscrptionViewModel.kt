/*
 * Forwards subscription create and fetch requests to SubscrptionRepository and hands back Retrofit
 * Call objects for the caller to run. Each method blocks the calling thread inside runBlocking
 * until the repository call returns.
 */
package com.selriren.nivbible.audiobible.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.selriren.nivbible.audiobible.model.createSub
import com.selriren.nivbible.audiobible.model.getSub
import com.selriren.nivbible.audiobible.repository.SubscrptionRepository

import kotlinx.coroutines.runBlocking

import retrofit2.Call

class SubscrptionViewModel (application: Application):AndroidViewModel(application) {
    /**
     * This class never reassigns it, so the ?. calls below never skip the repository.
     */
    private var subscrptionRepository:SubscrptionRepository ?= SubscrptionRepository()


    fun createSubscription(
        product_id: String,
        purchase_time: String,
        order_id: String,
        device_id: String,
        device_type: String,
        country_code: String,
        app_name: String,
        duration_type: String,
        _token: String,
        bundle_id: String,
        versionName: String
    ): Call<createSub> {
        // The trailing !! makes a null result throw NullPointerException instead of returning it,
        // so callers get a Call or an exception.
        return runBlocking {
            subscrptionRepository?.createSubscription(product_id,purchase_time, order_id,device_id,device_type,country_code,app_name,
                duration_type, _token, bundle_id, versionName)
        }!!
    }

    /**
     * A null result is handed back unchanged, unlike createSubscription.
     */
    fun getSubscription(user_id:String):Call<getSub>? {
        return runBlocking { subscrptionRepository?.getSubscription(user_id) }
    }



}
