/*
 * Declares a Retrofit interface for the backend's HTTP endpoints: reference data, FAQ, countries,
 * menus, settings, IMEI checks, orders, payments and form submissions. Retrofit builds the
 * implementation at runtime. Each method only returns a Call, and no request is sent until that
 * Call is executed or enqueued. Relative paths resolve against the base URL of the Retrofit
 * instance that creates the service. The order-detail and pay endpoints take an order id in the
 * URL path.
 */
package app.api;

import free.imei.unlock.samsung.model.CheckImeiStatus;
import free.imei.unlock.samsung.model.MainOrderResponse;
import free.imei.unlock.samsung.model.response.DataResponse;
import free.imei.unlock.samsung.model.response.FaqResponse;
import free.imei.unlock.samsung.model.response.ImeiServiceCreateOrderResponse;
import free.imei.unlock.samsung.model.response.ImeiServiceResponse;
import free.imei.unlock.samsung.model.response.MenuResponse;
import free.imei.unlock.samsung.model.response.Order.CheckOrderResponse;
import free.imei.unlock.samsung.model.response.Order.OrderDetailResponse;
import free.imei.unlock.samsung.model.response.Order.OrderResponse;
import free.imei.unlock.samsung.model.response.RequirementData;
import free.imei.unlock.samsung.model.response.ServiceResponse;
import free.imei.unlock.samsung.model.response.country.CountryResponse;
import free.imei.unlock.samsung.model.response.product.SettingResponse;

import retrofit2.Call;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Field;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * Uses the same "data" path as getDataForProduct. This variant sends no query string.
     */
    @GET("data")
    Call<DataResponse> getData();

    @GET("faq")
    Call<FaqResponse> getFaq(@Query("language") String lang);

    @GET("countries")
    Call<CountryResponse> getCountries();

    /**
     * The int is written into the path segment. For example, 5 requests
     * "manufacture-apps/5/menus".
     */
    @GET("manufacture-apps/{id}/menus")
    Call<MenuResponse> getManufactureMenus(@Path("id") int manufactureId);

    @FormUrlEncoded
    @POST("orders")
    Call<MainOrderResponse> createOrder(
            @Field("email") String email,
            @Field("imei") String imei,
            @Field("prd") String prd,
            @Field("mep") String mep,
            @Field("model_id") String modelId,
            @Field("device_id") String deviceId,
            @Field("charge_id") String chargeId,
            @Field("payment_id") String paymentId,
            @Field("payment_gateway") String paymentGateway,
            @Field("pending_payment") String pendingPayment,
            @Field("device_token") String deviceToken,
            @Field("mobile") String mobile,
            @Field("notification") String notification,
            @Field("paypal_return_url") String paypalReturnUrl,
            @Field("product_name") String productName
    );

    /**
     * Both lookup keys travel in the form body rather than the URL.
     */
    @FormUrlEncoded
    @POST("check-order-status")
    Call<CheckOrderResponse> checkOrderStatus(
            @Field("email") String email,
            @Field("imei") String imei
    );

    /**
     * The IMEI goes in the query string, as "exist-imei?imei=...".
     */
    @GET("exist-imei")
    Call<ServiceResponse> checkImeiExists(@Query("imei") String imei);

    /**
     * Same path as getData, with product_id added. A null productId makes this request identical
     * to getData.
     */
    @GET("data")
    Call<DataResponse> getDataForProduct(@Query("product_id") String productId);

    @GET("orders/{id}")
    Call<OrderDetailResponse> getOrderDetail(@Path("id") String orderId);

    @GET("imei_check")
    Call<CheckImeiStatus> checkImei(@Query("imei") String imei);

    @GET("get-settings")
    Call<SettingResponse> getSettings();

    /**
     * The int is sent as text, for example "imei-services?is_offer=1".
     */
    @GET("imei-services")
    Call<ImeiServiceResponse> getImeiServices(@Query("is_offer") int isOffer);

    /**
     * This path adds a "freeimeiapp" prefix, unlike the other order endpoints. Ten form fields are
     * sent, and null ones are omitted.
     */
    @FormUrlEncoded
    @POST("freeimeiapp/imei-service/orders")
    Call<ImeiServiceCreateOrderResponse> createImeiServiceOrder(
            @Field("email") String email,
            @Field("imei_service_id") String imeiServiceId,
            @Field("app_name") String appName,
            @Field("imei") String imei,
            @Field("prd") String prd,
            @Field("serial_number") String serialNumber,
            @Field("service_type") String serviceType,
            @Field("device_token") String deviceToken,
            @Field("cost_type") String costType,
            @Field("device_id") String deviceId
    );

    /**
     * Only the order id goes in the URL. The payment fields go in the form body.
     */
    @FormUrlEncoded
    @POST("orders/{id}/pay")
    Call<OrderResponse> payOrder(
            @Path("id") String orderId,
            @Field("payment_id") String paymentId,
            @Field("payment_gateway") String paymentGateway,
            @Field("payment_data") String paymentData,
            @Field("purchase_token") String purchaseToken,
            @Field("product_name") String productName,
            @Field("package_name") String packageName
    );

    @FormUrlEncoded
    @POST("contact")
    Call<ServiceResponse> submitContactForm(
            @Field("name") String name,
            @Field("email") String email,
            @Field("phone") String phone,
            @Field("subject") String subject,
            @Field("message") String message
    );

    /**
     * Posts to the same "orders" route with the same fields as createOrder. Only the declared
     * return type differs, and that type decides how the JSON reply is mapped.
     */
    @FormUrlEncoded
    @POST("orders")
    Call<OrderResponse> placeOrder(
            @Field("email") String email,
            @Field("imei") String imei,
            @Field("prd") String prd,
            @Field("mep") String mep,
            @Field("model_id") String modelId,
            @Field("device_id") String deviceId,
            @Field("charge_id") String chargeId,
            @Field("payment_id") String paymentId,
            @Field("payment_gateway") String paymentGateway,
            @Field("pending_payment") String pendingPayment,
            @Field("device_token") String deviceToken,
            @Field("mobile") String mobile,
            @Field("notification") String notification,
            @Field("paypal_return_url") String paypalReturnUrl,
            @Field("product_name") String productName
    );

    /**
     * Retrofit does not check the path string, so it must match the server route exactly for the
     * request to succeed.
     */
    @FormUrlEncoded
    @POST("newRequermentData")
    Call<RequirementData> submitRequirementData(
            @Field("network") String network,
            @Field("name") String name,
            @Field("email") String email,
            @Field("country") String country,
            @Field("mobile_no") String mobileNo
    );

}
