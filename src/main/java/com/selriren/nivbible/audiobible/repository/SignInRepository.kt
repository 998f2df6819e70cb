/*
 * Builds a Retrofit sign-in Call from the Api client returned by getolybible without running it,
 * so the caller must enqueue or execute it. The result is null when that client is null.
 */
package com.selriren.nivbible.audiobible.repository

import com.selriren.nivbible.audiobible.apiServices.Api
import com.selriren.nivbible.audiobible.model.Loginpage

import retrofit2.Call

class SignInRepository {
    private var apiInterface: Api? =  Api.getolybible()
    fun signIn(typeid:Int,name:String,device_id:String,email:String,password:String,oauth_id:String,profileimage:String): Call<Loginpage>? {

        return  apiInterface?.signinApi(typeid,name,device_id,email,password,oauth_id,profileimage)

    }
}
