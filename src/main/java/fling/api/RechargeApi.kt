/*
 * Declares Retrofit suspend calls for recharging: reading the pay list, creating an order, then
 * reporting a payment success or a payment status for it. All four post form-encoded fields and
 * return BaseResponse; createOrder yields an Int, while both reporting calls take an Int oid.
 */
package fling.api

import com.quatavex.hookupapp.fling.data.dto.BaseResponse
import com.quatavex.hookupapp.fling.data.dto.RechargeItemBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RechargeApi {

    @FormUrlEncoded
    @POST("recharge/getPayList")
    suspend fun getPayList(
        @Field("p") p: Int
    ): BaseResponse<List<RechargeItemBean>>

    @FormUrlEncoded
    @POST("recharge/createOrder")
    suspend fun createOrder(
        @Field("pid") pid: Int, @Field("price") price: Double
    ): BaseResponse<Int>

    /**
     * tid and tr are sent as plain strings alongside the Int oid.
     */
    @FormUrlEncoded
    @POST("recharge/paySuccess")
    suspend fun confirmPayment(
        @Field("oid") oid: Int, @Field("tid") tid: String, @Field("tr") tr: String
    ): BaseResponse<Any>

    @FormUrlEncoded
    @POST("recharge/payResult")
    suspend fun updatePayResult(
        @Field("oid") oid: Int, @Field("status") status: Int
    ): BaseResponse<Any>

}
