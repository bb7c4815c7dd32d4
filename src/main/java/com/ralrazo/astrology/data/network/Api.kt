/*
 * Declares the Retrofit interface behind the app's HTTP calls; Retrofit builds the implementation
 * from these annotations. Most methods post to one of two relative paths, index or default. On
 * those paths the Method query parameter picks the server operation, and every other input also
 * goes out as a query parameter. The astrology calculation methods post to operation-named paths
 * instead, carry authorization and Accept-Language headers and usually send their input as a map
 * body. A method that returns Call does nothing until the caller executes or enqueues it, while a
 * suspend method runs when awaited and returns a Response whose status and body the caller must
 * check.
 */
package com.ralrazo.astrology.data.network

import com.ralrazo.astrology.data.network.response.AiChatModel
import com.ralrazo.astrology.data.network.response.AiChatRecommendedModel
import com.ralrazo.astrology.data.network.response.AppointmentBookedModel
import com.ralrazo.astrology.data.network.response.AppointmentListModel
import com.ralrazo.astrology.data.network.response.AppointmentNotificationModel
import com.ralrazo.astrology.data.network.response.AppointmentTokenModel
import com.ralrazo.astrology.data.network.response.AstroCategoryResponse
import com.ralrazo.astrology.data.network.response.AstroListResponse
import com.ralrazo.astrology.data.network.response.BannerModel
import com.ralrazo.astrology.data.network.response.ChartsModelData
import com.ralrazo.astrology.data.network.response.ChatHistoryModel
import com.ralrazo.astrology.data.network.response.ChatMediaUploadModel
import com.ralrazo.astrology.data.network.response.ChatRoomDetails
import com.ralrazo.astrology.data.network.response.CityModel
import com.ralrazo.astrology.data.network.response.CountryModelApi
import com.ralrazo.astrology.data.network.response.CurrentOrderModel
import com.ralrazo.astrology.data.network.response.DailyHoroscopeModel
import com.ralrazo.astrology.data.network.response.DashaModelData
import com.ralrazo.astrology.data.network.response.FaqModel
import com.ralrazo.astrology.data.network.response.FetchBalanceBeforeOrder
import com.ralrazo.astrology.data.network.response.GenericResponseNew
import com.ralrazo.astrology.data.network.response.HomeFragmentModel
import com.ralrazo.astrology.data.network.response.ItemsModel
import com.ralrazo.astrology.data.network.response.LawyerOrderModel
import com.ralrazo.astrology.data.network.response.NewsResponse
import com.ralrazo.astrology.data.network.response.OrderCreateModel
import com.ralrazo.astrology.data.network.response.OrderHistoryModel
import com.ralrazo.astrology.data.network.response.OrderRequestModel
import com.ralrazo.astrology.data.network.response.OrderUpdateModel
import com.ralrazo.astrology.data.network.response.PayoutHistoryModel
import com.ralrazo.astrology.data.network.response.PredefinedChatMessagesModel
import com.ralrazo.astrology.data.network.response.ProfessionalDefaultModel
import com.ralrazo.astrology.data.network.response.ProfessionalListModel
import com.ralrazo.astrology.data.network.response.ProfileDetailsModel
import com.ralrazo.astrology.data.network.response.RechargePlansModel
import com.ralrazo.astrology.data.network.response.SlotScheduleModel
import com.ralrazo.astrology.data.network.response.StateModel
import com.ralrazo.astrology.data.network.response.UserProfilesInfo
import com.ralrazo.astrology.data.network.response.VerifyOtpModel
import com.ralrazo.astrology.data.network.response.WalletBalanceModel
import com.ralrazo.astrology.data.network.response.WalletOrderCompleteModel
import com.ralrazo.astrology.data.network.response.WalletTransactions
import com.ralrazo.astrology.data.network.response.astrologyServices.BasicPanchang
import com.ralrazo.astrology.data.network.response.astrologyServices.KalsarpaDetails
import com.ralrazo.astrology.data.network.response.astrologyServices.KundliAstrologyDetails
import com.ralrazo.astrology.data.network.response.astrologyServices.ManglikDetails
import com.ralrazo.astrology.data.network.response.astrologyServices.NakshatraPrediction
import com.ralrazo.astrology.data.network.response.astrologyServices.PanchangReport
import com.ralrazo.astrology.data.network.response.astrologyServices.PitraDoshaReport
import com.ralrazo.astrology.data.network.response.astrologyServices.SadhesatiDetails
import com.ralrazo.astrology.data.network.response.astrologyServices.ZodiacCompatibleModel

import java.util.WeakHashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The paths have no leading slash, so Retrofit resolves each one against the base URL, and that
 * base URL must end with a slash.
 */
interface Api {

    /**
     * Each Call returned here can run only once: executing it a second time throws, so a retry
     * needs clone() first. The Method value is the only input.
     */
    @POST("index")
    fun countryList(@Query("Method") method: String):Call<CountryModelApi>

    /**
     * The parameter named status fills the CountryId query; an Int such as 5 is sent as
     * CountryId=5 after toString.
     */
    @POST("index")
    fun stateList(@Query("Method") method: String,@Query("CountryId") status:Int):Call<StateModel>

    /**
     * With stateList, this forms a cascade: a country id lists states, and a state id, passed here
     * through the parameter named status, lists cities.
     */
    @POST("index")
    fun cityList(@Query("Method") method: String,@Query("StateId") status:Int):Call<CityModel>

    @POST("index")
    fun professionals(@Query("Method") method: String):Call<ProfessionalListModel>

    @POST("index")
    fun fetchNews(@Query("Method") method: String):Call<NewsResponse>

    @POST("index")
    fun faqListing(@Query("Method") method: String):Call<FaqModel>

    /**
     * Because this is a suspend function returning Response, an HTTP error status such as 404 does
     * not throw. It gives isSuccessful false and a null body, while a network failure throws into
     * the awaiting coroutine.
     */
    @POST("index")
    suspend fun bannerListing(@Query("Method") method: String, @Query("BannerLocation") bannerLocation:String ):Response<BannerModel>

    /**
     * LedgerId is the only input besides Method and is sent as text.
     */
    @POST("index")
    fun fetchDashboardData(@Query("Method") method: String, @Query("LedgerId") ledgerId:String ):Call<HomeFragmentModel>

    /**
     * This is the only header parameter typed String?. When inputAuth is null, Retrofit leaves the
     * authorization header out instead of sending an empty one. The map body is serialized by
     * whatever converter the Retrofit instance was built with.
     */
    @POST("daily_nakshatra_prediction")
    suspend fun fetchKundliPrediction(
        @Header("authorization") inputAuth: String?,
        @Header("Accept-Language") language: String,
        @Body body: WeakHashMap<String, Any>
    ): Response<NakshatraPrediction>

    @POST("index")
    fun fetchProfile(@Query("Method") method: String, @Query("LedgerId") ledgerId:String ):Call<ProfileDetailsModel>

    /**
     * The first of a pair with verifyOtp: verifyOtp takes the same CountryCode, Mobile, Platform
     * and Role values and adds OTP and FCM.
     */
    @POST("index")
    fun sendOtp(@Query("Method") method: String,
                @Query("CountryCode") countryCode:String,
                @Query("Mobile") mobile:String,
                @Query("Platform") platform:String,
                @Query("Role") role:String):Call<GenericResponseNew>

    /**
     * The firebaseToken argument is sent under the query name FCM, next to the OTP the user
     * entered.
     */
    @POST("index")
    fun verifyOtp(@Query("Method") method: String,
                  @Query("CountryCode") countryCode:String,
                  @Query("Mobile") mobile:String,
                  @Query("Platform") platform:String,
                  @Query("Role") role:String,
                  @Query("OTP") otp:String,
                  @Query("FCM")  firebaseToken:String):Call<VerifyOtpModel>

    /**
     * All eleven inputs are query parameters, including the birth date, time and place.
     * BirthPlaceLat and BirthPlaceLon are strings, so their precision is whatever text the caller
     * builds.
     */
    @POST("default")
    fun addUserProfile(
        @Query("Method") method: String,
        @Query("LedgerId") ledgerId: String,
        @Query("LedgerInfoId") ledgerInfoId: String,
        @Query("FirstName") firstName: String,
        @Query("LastName") lastName: String,
        @Query("BirthDate") birthDate: String,
        @Query("BirthTime") birthTime: String,
        @Query("BirthPlace") birthPlace: String,
        @Query("BirthPlaceLat") lat: String,
        @Query("BirthPlaceLon") lon: String,
        @Query("Gender") gender: String,
    ): Call<UserProfilesInfo>

    /**
     * This method sends no Method query parameter; every value, including any operation selector,
     * comes from the map as a form field. Retrofit turns each entry into key=value with toString
     * and throws IllegalArgumentException if a key or value is null.
     */
    @FormUrlEncoded
    @POST("default")
    fun updateProfile(
        @FieldMap body: WeakHashMap<String, Any>
    ): Call<GenericResponseNew>

    /**
     * The image part must carry its own form name and file name, set when the caller builds the
     * MultipartBody.Part. Method and MediaType go out as separate named parts instead of query
     * parameters.
     */
    @Multipart
    @POST("default")
    fun uploadImage(
        @Part image: MultipartBody.Part,
        @Part("Method") method: RequestBody,
        @Part("MediaType") mediaType:RequestBody):Call<ChatMediaUploadModel>

    /**
     * Mixes two styles: Method and MediaType travel in the URL query, while the map entries become
     * url-encoded form fields in the body.
     */
    @FormUrlEncoded
    @POST("default")
    fun uploadChatMediaFile(
        @Query("Method") method: String,
        @Query("MediaType") mediaType:String,
        @FieldMap body: WeakHashMap<String, Any>
    ): Call<ChatMediaUploadModel>

    /**
     * Sends the appointment id, the sender and receiver ledger ids and the Duration, all as
     * strings.
     */
    @POST("default")
    fun fetchAppointmentToken(
        @Query("Method") method: String,
        @Query("AppointmentId") appointmentId:String,
        @Query("SenderLedgerId") senderLedgerId:String,
        @Query("ReceiverLedgerId") receiverLedgerId:String,
        @Query("Duration") duration:String,
    ):Call<AppointmentTokenModel>

    @POST("index")
    fun fetchAstroCategoryList(@Query("Method") method: String):Call<AstroCategoryResponse>

    /**
     * GroupType is the only filter besides Method; the response type is the same one
     * fetchRecommendedAstroList returns.
     */
    @POST("index")
    fun fetchAstroList(
        @Query("Method") method: String,
        @Query("GroupType") groupType:String
    ):Call<AstroListResponse>

    /**
     * This is the suspend counterpart of the astrologer listings: it returns Response, so the
     * caller checks isSuccessful before reading the body.
     */
    @POST("index")
    suspend fun fetchRecommendedAstroList(
        @Query("Method") method: String,
    ):Response<AstroListResponse>

    @POST("default")
    fun fetchRechargePlans(@Query("Method") method: String):Call<RechargePlansModel>

    /**
     * Unlike fetchWalletBalance below, this sends no LedgerId, only Method.
     */
    @POST("default")
    fun fetchWalletTransactions(@Query("Method") method: String):Call<WalletTransactions>

    @POST("default")
    fun fetchWalletBalance(@Query("Method") method: String,
                           @Query("LedgerId") ledgerId:String):Call<WalletBalanceModel>

    /**
     * Every slot filter is a string, including the ids and the Duration; the query parameters are
     * appended in declaration order.
     */
    @POST("index")
    fun fetchSlots(@Query("Method") method: String,
                   @Query("AppointmentDate") appointmentDate:String,
                   @Query("Duration") duration:String,
                   @Query("StateId") stateId:String,
                   @Query("CityId") cityId:String,
                   @Query("CategoryId") categoryId:String,
                   @Query("LedgerId") ledgerId:String,
    ):Call<SlotScheduleModel>

    /**
     * The amount goes out as caller-formatted text, while Charge is a Double and the ids are Ints.
     * For example, Charge 2.5 becomes Charge=2.5 and a Double of 18 becomes Charge=18.0. The
     * finalDiscountAmount argument fills PlanDiscountAmount.
     */
    @POST("default")
    fun walletRechargeInitiate(@Query("Method") method: String,
                   @Query("LedgerId") ledgerId:String,
                   @Query("Amount") amount:String,
                   @Query("Charge") charge:Double,
                   @Query("TaxLedgerId") taxLedgerId:Int,
                   @Query("PaymentGetwayId") paymentGatewayId:Int,
                   @Query("PlanDiscountId") planDiscountId:Int,
                   @Query("PlanDiscountAmount") finalDiscountAmount:Int,
    ):Call<OrderCreateModel>

    /**
     * Sends back the three Pay values (order id, payment id and signature) with GroupType, Charge
     * and TaxLedgerId; the reply is only a GenericResponseNew.
     */
    @POST("default")
    fun walletRechargeUpdate(@Query("Method") method: String,
                               @Query("PayOrderId") payOrderId:String,
                               @Query("PayPaymentId") payPaymentId:String,
                               @Query("PaySignature") paySignature:String,
                               @Query("GroupType") groupType:String,
                               @Query("Charge") charge:Double,
                               @Query("TaxLedgerId") taxLedgerId:Int,
    ):Call<GenericResponseNew>

    /**
     * MRP, Amount, Discount, DiscountAmount, Tax, TaxAmount and FinalAmount are all strings, so
     * the caller supplies figures already worked out and formatted. Nothing here computes one from
     * another.
     */
    @POST("default")
    fun createOrder(@Query("Method") method: String,
                 @Query("ItemId") itemId:String,
                 @Query("CountryId") countryId:String,
                 @Query("GroupType") groupType:String,
                 @Query("MRP") mrp:String,
                 @Query("Amount") amount:String,
                 @Query("Discount") discount:String,
                 @Query("DiscountAmount") discountAmount:String,
                 @Query("Tax") tax:String,
                 @Query("TaxAmount") taxAmount:String,
                 @Query("FinalAmount") finalAmount:String,
                 @Query("CouponCode") couponCode:String,
                 @Query("Currency") currency:String,
                 @Query("LedgerId") ledgerId:String,
                 @Query("Name") name:String,
                 @Query("Mobile") mobile:String,
      ):Call<OrderCreateModel>

    /**
     * CouponId is an Int and NetRate a Float, each sent with toString; for example, 99.5f becomes
     * NetRate=99.5.
     */
    @POST("default")
    fun fetchBalanceBeforeOrder(@Query("Method") method: String,
                                @Query("ItemId") itemId:String,
                                @Query("ProfessionalLedgerId") professionalLedgerId:String,
                                @Query("LedgerId") ledgerId:String,
                                @Query("CouponId") couponId:Int,
                                @Query("NetRate") netRate:Float,

    ):Call<FetchBalanceBeforeOrder>

    /**
     * Carries the same three Pay values as walletRechargeUpdate, plus the appointment date, start
     * and end time, group, category, state and city, name and description. The duration goes out
     * under the query name Durration.
     */
    @POST("default")
    fun updateOrder(@Query("Method") method: String,
                         @Query("PayOrderId") payOrderId:String,
                         @Query("PayPaymentId") payPaymentId:String,
                         @Query("PaySignature") paySignature:String,
                         @Query("AppointmentDate") appointmentDate:String,
                         @Query("Durration") duration:String,
                         @Query("StartTime") startTime:String,
                         @Query("EndTime") endTime:String,
                         @Query("GroupType") groupType:String,
                         @Query("CategoryId") categoryId:String,
                         @Query("StateId") stateId:String,
                         @Query("CityId") cityId:String,
                         @Query("Name") name:String,
                         @Query("Description") description:String,
    ):Call<OrderUpdateModel>

    /**
     * The widest call: 29 query parameters that join createOrder's pricing fields with
     * updateOrder's appointment fields, but without any Pay value. ServiceObject is a single
     * string, so the caller serializes any structured value first. AI is the only Int; 1 is sent
     * as AI=1.
     */
    @POST("default")
    fun walletOrderComplete(@Query("Method") method: String,
                    @Query("ItemId") itemId:String,
                    @Query("CountryId") countryId:String,
                    @Query("LedgerId") ledgerId:String,
                    @Query("GroupType") groupType:String,
                    @Query("Amount") amount:String,
                    @Query("Tax") tax:String,
                    @Query("TaxAmount") taxAmount:String,
                    @Query("Discount") discount:String,
                    @Query("DiscountAmount") discountAmount:String,
                    @Query("MRP") mrp:String,
                    @Query("FinalAmount") finalAmount:String,
                    @Query("CouponCode") couponCode:String,
                    @Query("Mobile") mobile:String,
                    @Query("AppointmentDate") appointmentDate:String,
                    @Query("Durration") duration:String,
                    @Query("StartTime") startTime:String,
                    @Query("EndTime") endTime:String,
                    @Query("CategoryId") categoryId:String,
                    @Query("StateId") stateId:String,
                    @Query("CityId") cityId:String,
                    @Query("Name") name:String,
                    @Query("Description") description:String,
                    @Query("AssignLedgerId") assignLedgerId:String,
                    @Query("email") email:String,
                    @Query("LedgerInfoId") ledgerInfoId:String,
                    @Query("ServiceObject") serviceObject:String,
                    @Query("InternetPing") internetPing:String,
                    @Query("AI") ai:Int

    ):Call<WalletOrderCompleteModel>


    @POST("default")
    fun chatListing(@Query("Method") method: String, @Query("LedgerId") ledgerId:String):Call<ChatHistoryModel>

    /**
     * Looks up a room by both OrderId and AppointmentId, sent together as strings.
     */
    @POST("default")
    fun fetchChatRoomDetails(@Query("Method") method: String,
                             @Query("OrderId") orderId:String,
                             @Query("AppointmentId") appointmentId:String):Call<ChatRoomDetails>

    /**
     * The parentCategory argument fills ParentCategoryId; CountryId, ItemId and GroupType are the
     * other three filters.
     */
    @POST("index")
    fun fetchItemsData(@Query("Method") method: String,
                           @Query("CountryId") countryId:String,
                           @Query("ItemId") itemId:String,
                           @Query("ParentCategoryId") parentCategory:String,
                           @Query("GroupType") groupType:String):Call<ItemsModel>

    /**
     * This method and savePredefinedMessage and deletePredefinedMessages each send a LedgerId with
     * the request.
     */
    @POST("default")
    fun fetchPredefinedMessages(@Query("Method") method: String, @Query("LedgerId") ledgerId:String):Call<PredefinedChatMessagesModel>

    @POST("default")
    fun fetchCurrentOrders(@Query("Method") method: String):Call<CurrentOrderModel>

    /**
     * The status argument fills NotifyStatus and the roleType argument fills NotifyStatusFor, both
     * as text.
     */
    @POST("default")
    fun sendOrderRequestAction(@Query("Method") method: String,
                               @Query("OrderId") orderId:String,
                               @Query("NotifyStatus") status:String,
                               @Query("NotifyStatusFor") roleType:String
                               ):Call<OrderRequestModel>

    /**
     * Returns the same UserProfilesInfo type that addUserProfile returns.
     */
    @POST("default")
    fun fetchUserProfiles(@Query("Method") method: String, @Query("LedgerId") ledgerId:String):Call<UserProfilesInfo>

    /**
     * Sends the DefaultMessageId together with the LedgerId.
     */
    @POST("default")
    fun deletePredefinedMessages(
        @Query("Method") method: String,
        @Query("DefaultMessageId") defaultMessageId: String,
        @Query("LedgerId") ledgerId:String
    ): Call<GenericResponseNew>

    @POST("default")
    fun professionalLogout(@Query("Method") method: String):Call<GenericResponseNew>

    /**
     * Takes the same three filters as lawyerOrders, but in a different order; Retrofit follows
     * parameter order, so the query strings differ only in order. AssignStatus is an Int.
     */
    @POST("default")
    fun appointments(@Query("Method") method: String,
                               @Query("AssignLedgerId") assignLedgerId:String,
                               @Query("LedgerId") ledgerId:String,
                               @Query("AssignStatus") status:Int,
    ):Call<AppointmentListModel>

    @POST("default")
    fun lawyerOrders(@Query("Method") method: String,
                               @Query("AssignStatus") status:Int,
                               @Query("LedgerId") ledgerId:String,
                               @Query("AssignLedgerId") assignLedgerId:String,
    ):Call<LawyerOrderModel>


    /**
     * AppointmentId and OrderId are Ints here, so a caller holding them as strings must convert
     * them first.
     */
    @POST("default")
    fun lawyerOrdersStatusUpdate(@Query("Method") method: String,
    @Query("AssignStatus") status:Int,

    @Query("AppointmentId") appointmentId:Int,
    @Query("OrderId") orderId:Int,
    ):Call<GenericResponseNew>


    /**
     * OrderId is an Int, while LedgerId and Status are text.
     */
    @POST("default")
    fun appointmentStatus(@Query("Method") method: String,
                     @Query("OrderId") orderId:Int,
                     @Query("LedgerId") ledgerId:String,
                     @Query("Status") status:String,
    ):Call<GenericResponseNew>

    @POST("default")
    fun appointmentAssignStatus(@Query("Method") method: String,
                          @Query("OrderId") orderId:Int,
    ):Call<AppointmentBookedModel>


    @POST("default")
    fun fetchLawyerDefaultData(@Query("Method") method: String, @Query("GroupId") groupId:String):Call<ProfessionalDefaultModel>

    @POST("default")
    fun professionalServiceUpdate(@Query("Method") method: String,
                              @Query("LedgerPriceId") ledgerPriceId:String,
    ):Call<GenericResponseNew>

    /**
     * LastMessage goes into the URL query, where Retrofit percent-encodes it; for example, a space
     * becomes %20.
     */
    @POST("default")
    fun appointmentComplete(@Query("Method") method: String,
                            @Query("AppointmentId") appointmentId:String,
                            @Query("OrderId") orderId:String,
                            @Query("Duration") duration:String,
                            @Query("LastMessage") lastMessage:String,
    ):Call<GenericResponseNew>

    /**
     * The rating argument goes out as text under the query name Ratting, next to Review and
     * CategoryId.
     */
    @POST("default")
    fun orderFeedback(@Query("Method") method: String,
                            @Query("AppointmentId") appointmentId:String,
                            @Query("OrderId") orderId:String,
                            @Query("Ratting") rating:String,
                            @Query("Review") review:String,
                            @Query("CategoryId") categoryId:String,
    ):Call<GenericResponseNew>

    @POST("default")
    fun appointmentNotification(@Query("Method") method: String,
                          @Query("AssignLedgerId") assignLedgerId:String,
    ):Call<AppointmentNotificationModel>

    /**
     * The dateRange argument fills TimeType as an Int; payoutRegister takes the same TimeType
     * query.
     */
    @POST("default")
    fun orderHistory(@Query("Method") method: String,
                          @Query("LedgerId") ledgerId:String,
                     @Query("TimeType") dateRange:Int,
    ):Call<OrderHistoryModel>

    @POST("default")
    fun payoutRegister(@Query("Method") method: String,
                     @Query("TimeType") timeType:Int,
    ):Call<PayoutHistoryModel>

    /**
     * Sends birth date, time and coordinates as query text to the default path;
     * fetchAstrologyCharts returns the same ChartsModelData type from a header-and-body endpoint.
     */
    @POST("default")
    fun fetchCharts(
        @Query("Method") method: String,
        @Query("BirthDate") date:String,
        @Query("BirthTime") time:String,
        @Query("BirthPlaceLat") lat:String,
        @Query("BirthPlaceLon") lon:String,
    ):Call<ChartsModelData>

    /**
     * chartId fills the last path segment and is percent-encoded; for example, a/b becomes
     * horo_chart_image/a%2Fb.
     */
    @POST("horo_chart_image/{chartId}")
    fun fetchAstrologyCharts(
        @Header("authorization") inputAuth: String,
        @Header("Accept-Language") language: String,
        @Path("chartId") chartId:String,
        @Body data: WeakHashMap<String, Any>

        ):Call<ChartsModelData>

    /**
     * Only Method is sent; the trailing comma after it has no effect.
     */
    @POST("index")
    fun fetchAiForChat(
        @Query("Method") method: String,
        ):Call<AiChatModel>

    /**
     * Same shape as the other calculation endpoints: an authorization header, an Accept-Language
     * header and a map body.
     */
    @POST("advanced_panchang")
    suspend fun fetchPanchang(
        @Header("authorization") inputAuth: String,
        @Header("Accept-Language") language: String,
        @Body data: WeakHashMap<String, Any>
    ): Response<PanchangReport>

    @POST("astro_details")
    suspend fun personalDetail(
        @Header("authorization") inputAuth: String,
        @Header("Accept-Language") language: String,
        @Body body: WeakHashMap<String, Any>
    ): Response<KundliAstrologyDetails>

    /**
     * Top of a five-level chain. Each deeper method adds one more planet string as a path segment,
     * so a call at level n needs the planets chosen at the n-1 levels above it. Every level
     * returns a list of DashaModelData.
     */
    @POST("major_vdasha")
    fun fetchVimshottariMajorDasha(
        @Header("authorization") inputAuth: String,
        @Header("Accept-Language") language: String,
        @Body data: WeakHashMap<String, Any>
    ): Call<List<DashaModelData>>

    /**
     * mdPlanet fills the single path segment; for example, x gives sub_vdasha/x.
     */
    @POST("sub_vdasha/{md}")
    fun fetchVimshottariAntarDasha(
        @Header("authorization") inputAuth: String,
        @Header("Accept-Language") language: String,
        @Path("md") mdPlanet:String,
        @Body data: WeakHashMap<String, Any>
    ): Call<List<DashaModelData>>

    /**
     * Two planet segments in order: md then ad, giving, for example, sub_sub_vdasha/x/y.
     */
    @POST("sub_sub_vdasha/{md}/{ad}")
    fun fetchVimshottariPratyantarDasha(
        @Header("authorization") inputAuth: String,
        @Header("Accept-Language") language: String,
        @Path("md") mdPlanet:String,
        @Path("ad") adPlanet:String,
        @Body data: WeakHashMap<String, Any>
    ): Call<List<DashaModelData>>

    /**
     * Three planet segments: md, ad, then pd.
     */
    @POST("sub_sub_sub_vdasha/{md}/{ad}/{pd}")
    fun fetchVimshottariSookshmaDasha(
        @Header("authorization") inputAuth: String,
        @Header("Accept-Language") language: String,
        @Path("md") mdPlanet:String,
        @Path("ad") adPlanet:String,
        @Path("pd") pdPlanet:String,
        @Body data: WeakHashMap<String, Any>
    ): Call<List<DashaModelData>>

    /**
     * Four planet segments, md, ad, pd and sd, the deepest level of the chain.
     */
    @POST("sub_sub_sub_sub_vdasha/{md}/{ad}/{pd}/{sd}")
    fun fetchVimshottariPranDasha(
        @Header("authorization") inputAuth: String,
        @Header("Accept-Language") language: String,
        @Path("md") mdPlanet:String,
        @Path("ad") adPlanet:String,
        @Path("pd") pdPlanet:String,
        @Path("sd") sdPlanet:String,
        @Body data: WeakHashMap<String, Any>
    ): Call<List<DashaModelData>>

    /**
     * No body is sent; both names are path segments with encoded = true. The text goes in as
     * given, so a slash in a name would split the path instead of being encoded as %2F.
     */
    @POST("zodiac_compatibility/{zodiacName}/{partnerZodiacName}")
    suspend fun fetchZodiacCompatibility(
        @Path(value = "zodiacName", encoded = true) zodiacName:String,
        @Path(value = "partnerZodiacName", encoded = true) partnerZodiacName:String,
        @Header("authorization") inputAuth: String,
        @Header("Accept-Language") language: String,
    ): Response<ZodiacCompatibleModel>

    /**
     * Both path segments come from the caller, so timePeriod picks the endpoint; for example, x, y
     * and 5.5 give POST x/y?timezone=5.5. Both segments skip encoding, and timezone is a Float
     * sent through toString.
     */
    @POST("{timePeriod}/{zodiacName}")
    suspend fun fetchHoroscope(
        @Path(value = "timePeriod", encoded = true) timePeriod:String,
        @Path(value = "zodiacName", encoded = true) zodiacName:String,
        @Header("authorization") inputAuth: String,
        @Header("Accept-Language") language: String,
        @Query("timezone") timezone: Float

        ): Response<DailyHoroscopeModel>

    /**
     * This and the next four methods share one shape: both headers plus a map body, differing only
     * in path and response type. The same map can therefore be passed to each of them.
     */
    @POST("kalsarpa_details")
    suspend fun kaldoshakundli(
        @Header("authorization") inputAuth: String,
        @Header("Accept-Language") language: String,
        @Body body: WeakHashMap<String, Any>
    ): Response<KalsarpaDetails>

    @POST("manglik")
    suspend fun manglikdoshakundli(
        @Header("authorization") inputAuth: String,
        @Header("Accept-Language") language: String,
        @Body body: WeakHashMap<String, Any>
    ): Response<ManglikDetails>

    @POST("sadhesati_current_status")
    suspend fun sadhesatidoshakundli(
        @Header("authorization") inputAuth: String,
        @Header("Accept-Language") language: String,
        @Body body: WeakHashMap<String, Any>
    ): Response<SadhesatiDetails>

    @POST("basic_panchang")
    suspend fun basicpanchangkundli(
        @Header("authorization") inputAuth: String,
        @Header("Accept-Language") language: String,
        @Body body: WeakHashMap<String, Any>
    ): Response<BasicPanchang>


    @POST("pitra_dosha_report")
    suspend fun pitridoshakundli(
        @Header("authorization") inputAuth: String,
        @Header("Accept-Language") language: String,
        @Body body: WeakHashMap<String, Any>
    ): Response<PitraDoshaReport>

    /**
     * Stores a message under a CategoryId for one LedgerId; the message text is percent-encoded
     * into the query string.
     */
    @POST("default")
    fun savePredefinedMessage(
        @Query("Method") method: String,
        @Query("CategoryId") categoryId: String,
        @Query("Message") message: String,
        @Query("LedgerId") ledgerId:String
    ): Call<GenericResponseNew>
    /**
     * Looks the room up by ChatRoomId alone and returns AiChatRecommendedModel instead of
     * ChatRoomDetails.
     */
    @POST("default")
    fun fetchRecommendedChatRoomDetails(
        @Query("Method") method: String,
        @Query("ChatRoomId") chatRoomId: String
    ): Call<AiChatRecommendedModel>

}
