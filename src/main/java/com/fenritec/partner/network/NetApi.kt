/*
 * Declares the Retrofit service for the partner backend, where each suspend function maps to one
 * endpoint under the base URL of the Retrofit instance. Every function except download returns a
 * HttpResponse wrapper with a typed payload. Form endpoints send url-encoded fields, login and
 * smsCodeLogin send a map as the request body, uploadAvatar sends multipart, and download takes an
 * absolute URL and streams the body. WebUrl holds fixed absolute page and APK addresses that are
 * not Retrofit endpoints.
 */
package com.fenritec.partner.network

import com.blankj.utilcode.util.AppUtils
import com.fenritec.networklibrary.bean.HttpResponse
import com.fenritec.partner.bean.CashLogBean
import com.fenritec.partner.bean.CheckUpdateBean
import com.fenritec.partner.bean.MoneyInfoBean
import com.fenritec.partner.bean.ScoreLogBean
import com.fenritec.partner.bean.UpdateFileBean
import com.fenritec.partner.bean.UserInfo
import com.fenritec.partner.bean.UserInfoBean
import com.fenritec.partner.bean.WithdrawRuleBean
import java.util.HashMap
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * 接口调用
 */
interface NetApi {
    /**
     * Serves only as a holder for the companion constants and declares no methods.
     */
    interface WebUrl{
        companion object{
            const val URL_RULE = "https://partner.example/guize.html"
            const val URL_REGISTER_DEAL = "https://partner.example/xieyi.html"
            const val URL_PRIVACY = "https://partner.example/yinsi.html"
            const val URL_DOWNLOAD_APK = "https://partner.example/apk/duanju.apk"
        }
    }
    /**
     * All eight fields are non-null strings, so each one is always sent, even when its value is
     * empty.
     */
    @POST("api/user/register")
    @FormUrlEncoded
    suspend fun register(
        @Field("mobile") phone: String,
        @Field("password") pw: String,
        @Field("code") code: String,
        @Field("share_code") share_code: String,
        @Field("os") os: String,
        @Field("ip") ip: String,
        @Field("localIp") localIp: String,
        @Field("type") type: String,
    ): HttpResponse<Any>

    /**
     * event defaults to mobilelogin; a caller that needs a code for another purpose passes its own
     * value.
     */
    @POST("api/sms/send")
    @FormUrlEncoded
    suspend fun smsCode(
        @Field("mobile") phone: String,
        @Field("event") event: String = "mobilelogin",
    ): HttpResponse<Any>

    /**
     * The default is evaluated at each call, so the installed app's version code is sent unless a
     * value is given.
     */
    @POST("api/index/appUpdate")
    @FormUrlEncoded
    suspend fun checkUpdate(@Field("version") versioncode: Int = AppUtils.getAppVersionCode()): HttpResponse<CheckUpdateBean>
    @GET
    @Streaming
    suspend fun download(@Url url:String):ResponseBody?

    @POST("api/user/login")
    suspend fun login(@Body body: HashMap<String,String>): HttpResponse<UserInfoBean>

    /**
     * Sends the map as the whole request body through the configured converter, unlike the
     * form-encoded endpoints.
     */
    @POST("api/user/mobilelogin")
    suspend fun smsCodeLogin(@Body body: HashMap<String,String>): HttpResponse<UserInfoBean>

    @GET("api/user/userInfo")
    suspend fun getUserInfo():HttpResponse<UserInfo>

    @GET("api/user/moneyInfo")
    suspend fun moneyInfo():HttpResponse<MoneyInfoBean>

    /**
     * A POST with no body, while the other read endpoints next to it use GET.
     */
    @POST("api/user/withdrawRule")
    suspend fun withdrawRule():HttpResponse<WithdrawRuleBean>
    @GET("api/user/signIn")
    suspend fun signIn():HttpResponse<Any>
    /**
     * Defaults to the first page of 20 entries; moneyLog uses the same paging defaults.
     */
    @GET("api/user/scoreLog")
    suspend fun scoreLog(@Query("page") page:Int=1,@Query("limit") limit:Int=20):HttpResponse<ScoreLogBean>

    @GET("api/user/moneyLog")
    suspend fun moneyLog(@Query("page") page:Int=1,@Query("limit") limit:Int=20):HttpResponse<CashLogBean>

    @FormUrlEncoded
    @POST("api/user/withdrawMoney")
    suspend fun withdrawMoney(@Field("money") money:String,@Field("account_number") account:String,@Field("account_name") name:String):HttpResponse<Any>

    /**
     * Field names are sent exactly as written, capitalized, unlike the lowercase names elsewhere;
     * the ecpm value and the ids all go as strings.
     */
    @FormUrlEncoded
    @POST("api/index/saveEcpm")
    suspend fun saveEcpm(@Field("phone") phone:String,@Field("Ecpm") ecpm:String,@Field("SlotId") slotId:String,@Field("RequestId") requestId:String,@Field("RitType") ritType:String):HttpResponse<Any>

    @FormUrlEncoded
    @POST("api/user/changeNickName")
    suspend fun changeNickName(@Field("nickname") nickname:String):HttpResponse<UserInfoBean>
    /**
     * Sends the avatar as a plain form field, separate from the multipart uploadAvatar below.
     */
    @FormUrlEncoded
    @POST("api/user/changeAvatar")
    suspend fun changeAvatar(@Field("avatar") avatar: String):HttpResponse<Any>

    /**
     * 上传头像文件
     * 接口地址: /api/common/upload
     * 请求类型: POST
     * consumes:
     * - "multipart/form-data"
     */
    @Multipart
    @POST("api/common/upload")
    suspend fun uploadAvatar(@Part image: MultipartBody.Part): HttpResponse<UpdateFileBean>
    /**
     * 退出登录
     */
    @POST("api/user/logout")
    suspend fun logout():HttpResponse<Any>
}
