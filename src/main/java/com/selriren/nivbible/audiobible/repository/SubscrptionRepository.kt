/*
 * Builds Retrofit Calls for creating and fetching subscriptions from the Api client obtained at
 * construction. Neither Call is run here, so the caller must enqueue or execute each one.
 */
package com.selriren.nivbible.audiobible.repository

import com.selriren.nivbible.audiobible.apiServices.Api
import com.selriren.nivbible.audiobible.model.createSub
import com.selriren.nivbible.audiobible.model.getSub

import retrofit2.Call

class SubscrptionRepository {
    private var apiInterface: Api? =  Api.getolybible()

     /**
      * Hands the eleven purchase and device fields to the API in the order they are declared; null
      * comes back if the client is null.
      */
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
         versionName: String,
    ): Call<createSub>?  = apiInterface?.createSubscriptionApi(
         product_id,
         purchase_time,
         order_id,
         device_id,
         device_type,
         country_code,
         app_name,
         duration_type,
         _token,
         bundle_id,
         versionName
     )
    fun getSubscription(user_id:String): Call<getSub>? =apiInterface?.GetSubscription(user_id)
}
