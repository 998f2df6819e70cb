/*
 * Reply of signinApi; data holds the signed-in user and is null when the reply carries none.
 */
package com.selriren.nivbible.audiobible.model

data class Loginpage(
    val result: String,
    val message: String,
    val data: LoginData?
)

data class LoginData(
    val user_id: String,
    val name: String,
    val email: String,
    val device_id: String,
    val profileimage: String
)
