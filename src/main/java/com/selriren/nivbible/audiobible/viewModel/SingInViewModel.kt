/*
 * Signs a user in by forwarding the sign-in fields to SignInRepository and returning the resulting
 * Retrofit Call. runBlocking blocks the calling thread until the repository's signIn block
 * finishes. The !! throws if the repository reference or its result is null.
 */
package com.selriren.nivbible.audiobible.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.selriren.nivbible.audiobible.model.Loginpage
import com.selriren.nivbible.audiobible.repository.SignInRepository

import kotlinx.coroutines.runBlocking

import retrofit2.Call

class SingInViewModel(application: Application) : AndroidViewModel(application) {
    private var signInRepository: SignInRepository? = SignInRepository()

    @Throws(InterruptedException::class)
    fun signIn(
        typeid: Int,
        name: String,
        device_id: String,
        email: String,
        password: String,
        oauth_id: String,
        profileimage: String
    ): Call<Loginpage> {
        return runBlocking {
            signInRepository?.signIn(typeid, name, device_id, email, password, oauth_id, profileimage)!!
        }
    }
}
