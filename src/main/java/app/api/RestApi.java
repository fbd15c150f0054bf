/*
 * Wraps the backend's HTTP endpoints in asynchronous methods, each of which enqueues one Retrofit
 * call and hands the result to a ResponseCallback. Before any request is made, context must be set
 * and initRetrofit must run, because initRetrofit builds the shared Retrofit objects and this
 * instance's apiService, and handleFailure reads context. Every outcome goes through onSuccess:
 * the parsed body when one arrives, and null after a transport failure or an empty body, once the
 * problem is logged. Menus, FAQ and data are kept in static fields, so once fetched they are
 * shared by every instance for the life of the process.
 */
package app.api;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import free.imei.unlock.samsung.R;
import free.imei.unlock.samsung.model.CheckImeiStatus;
import free.imei.unlock.samsung.model.MainOrderResponse;
import free.imei.unlock.samsung.model.request.ContactRequest;
import free.imei.unlock.samsung.model.request.ImeiServiceOrderRequest;
import free.imei.unlock.samsung.model.request.OrderRequest;
import free.imei.unlock.samsung.model.request.RequirementDataRequest;
import free.imei.unlock.samsung.model.response.DataResponse;
import free.imei.unlock.samsung.model.response.FaqResponse;
import free.imei.unlock.samsung.model.response.ImeiServiceCreateOrderResponse;
import free.imei.unlock.samsung.model.response.ImeiServiceResponse;
import free.imei.unlock.samsung.model.response.MenuResponse;
import free.imei.unlock.samsung.model.response.Order.CheckOrderResponse;
import free.imei.unlock.samsung.model.response.Order.Order;
import free.imei.unlock.samsung.model.response.Order.OrderDetailResponse;
import free.imei.unlock.samsung.model.response.Order.OrderResponse;
import free.imei.unlock.samsung.model.response.RequirementData;
import free.imei.unlock.samsung.model.response.ServiceResponse;
import free.imei.unlock.samsung.model.response.country.CountryResponse;
import free.imei.unlock.samsung.model.response.product.SettingResponse;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.navigation.AppUtils;
import storage.LocalStorage;
import callback.ResponseCallback;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Each instance holds its own apiService, while the Retrofit objects and caches are static;
 * SingletonRestApi.init shows the setup order a subclass needs: storage, then context, then
 * initRetrofit.
 */
public class RestApi {
    /**
     * Created from the shared apiRetrofit in initRetrofit and null until then, so calling any
     * request method earlier throws NullPointerException.
     */
    ApiService apiService;
    /**
     * Read by handleFailure for the connectivity check and the offline error string, and by
     * initRetrofit for the debuggable flag; it must be non-null before either runs.
     */
    Context context;
    /**
     * Shared by all instances and readable from outside; getAppMenus answers from it without a
     * request whenever it is non-null.
     */
    public static MenuResponse cachedMenu;
    /**
     * Written by getFaq with the raw response body, so it may be set back to null by an empty
     * reply.
     */
    public static FaqResponse cachedFaq;
    /**
     * Set by getData only for non-null bodies; getDataById neither reads nor writes it.
     */
    private static DataResponse cachedData;
    /**
     * Created once per process by the first initRetrofit call; later calls reuse it, so the
     * OkHttpClient they build is not attached to it.
     */
    private static Retrofit apiRetrofit;
    /**
     * Rooted at the bare backend URL rather than api/; adminService is created together with it,
     * only on the first initRetrofit call.
     */
    private static Retrofit adminRetrofit;
    public static ApiService adminService;
    public LocalStorage localStorage;

    /**
     * Shared failure path for every request: when the device reports a network, the throwable's
     * message and localized message are logged under apiTag; otherwise the connection error string
     * from resources is logged instead. In both cases the callback receives onSuccess(null), the
     * same value callers get for an empty reply.
     */
    private void handleFailure(Throwable t, ResponseCallback callback, String apiTag) {
        if (AppUtils.isNetworkAvailable(this.context)) {
            Log.e("RestAPI", "RestAPI Exception : " + apiTag + " - " + t.getMessage());
            Log.e("RestAPI", "RestAPI Exception : " + apiTag + " - " + t.getLocalizedMessage());
            logError(t.getMessage());
            callback.onSuccess(null);
            return;
        }
        // Offline branch: the logged text comes from string resources through context, not from
        // the throwable, so context must be non-null here.
        logError(this.context.getString(R.string.errors_connection));
        callback.onSuccess(null);
    }

    /**
     * Looks the IMEI up with checkImeiExists; Retrofit's body() is null for non-2xx replies as
     * well as empty ones, so both end in the null branch.
     */
    public void getService(String imei, final ResponseCallback<ServiceResponse> responseCallback) {
        this.apiService.checkImeiExists(imei).enqueue(new Callback<ServiceResponse>() {
            public void onFailure(Call<ServiceResponse> call, Throwable th) {
                // An empty apiTag is passed, so the failure log lines carry no request name.
                RestApi.this.handleFailure(th, responseCallback, "");
            }

            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                ServiceResponse body = response.body();
                if (body != null) {
                    responseCallback.onSuccess(body);
                    return;
                }
                // response.message() is the HTTP reason phrase of the reply, not an error text
                // from the body.
                RestApi.this.logError(response.message());
                responseCallback.onSuccess(null);
            }
        });
    }

    /**
     * Asks for the status of an order identified by e-mail and IMEI; the result or null is
     * delivered on Retrofit's callback executor, the main thread by default on Android.
     */
    public void checkOrder(String email, String imei, final ResponseCallback<CheckOrderResponse> responseCallback) {
        this.apiService.checkOrderStatus(email, imei).enqueue(new Callback<CheckOrderResponse>() {
            public void onFailure(Call<CheckOrderResponse> call, Throwable th) {
                RestApi.this.handleFailure(th, responseCallback, "checkOrder");
                // Runs after handleFailure has already called the callback, so this log line comes
                // after the caller's handler has run.
                Log.e("RestAPI", th.toString());
            }

            public void onResponse(Call<CheckOrderResponse> call, Response<CheckOrderResponse> response) {
                CheckOrderResponse body = response.body();
                if (body != null) {
                    responseCallback.onSuccess(body);
                    return;
                }
                // raw().message() is the reason phrase of the underlying OkHttp response, suffixed
                // with the method name to tell the log lines apart.
                RestApi.this.logError(response.raw().message() + " - checkOrder");
                responseCallback.onSuccess(null);
            }
        });
    }

    /**
     * Sends the five contact fields as separate arguments, each passed exactly as stored in the
     * request; the request object itself must be non-null.
     */
    public void sendContact(ContactRequest contactRequest, final ResponseCallback<ServiceResponse> responseCallback) {
        this.apiService.submitContactForm(contactRequest.name, contactRequest.email, contactRequest.phone, contactRequest.subject, contactRequest.message).enqueue(new Callback<ServiceResponse>() {
            public void onFailure(Call<ServiceResponse> call, Throwable th) {
                RestApi.this.handleFailure(th, responseCallback, "contact");
                Log.e("RestAPI", th.toString());
            }

            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                ServiceResponse body = response.body();
                if (body != null) {
                    responseCallback.onSuccess(body);
                    return;
                }
                RestApi.this.logError(response.raw().message() + " - contact");
                responseCallback.onSuccess(null);
            }
        });
    }

    /**
     * Builds the order from the request plus fixed values: imei_service_id is turned into text by
     * concatenation, so 12 becomes "12", and the third, eighth and ninth arguments are always
     * "free_check_imei", "" and "free". The positions must match the service method's parameters
     * exactly.
     */
    public void createImeiServiceOrder(ImeiServiceOrderRequest imeiServiceOrderRequest, final ResponseCallback<ImeiServiceCreateOrderResponse> responseCallback) {
        this.apiService.createImeiServiceOrder(imeiServiceOrderRequest.email, "" + imeiServiceOrderRequest.imei_service_id, "free_check_imei", imeiServiceOrderRequest.imei, imeiServiceOrderRequest.prd, imeiServiceOrderRequest.serial_number, imeiServiceOrderRequest.service_type, "", "free", imeiServiceOrderRequest.device_id).enqueue(new Callback<ImeiServiceCreateOrderResponse>() {
            public void onFailure(Call<ImeiServiceCreateOrderResponse> call, Throwable th) {
                RestApi.this.handleFailure(th, responseCallback, "createImeiServiceOrder");
                Log.e("RestAPI", th.toString());
            }

            public void onResponse(Call<ImeiServiceCreateOrderResponse> call, Response<ImeiServiceCreateOrderResponse> response) {
                ImeiServiceCreateOrderResponse body = response.body();
                if (body != null) {
                    responseCallback.onSuccess(body);
                    return;
                }
                RestApi.this.logError(response.raw().message() + " - createImeiServiceOrder");
                responseCallback.onSuccess(null);
            }
        });
    }

    /**
     * Posts the five requirement fields; its failure log is tagged postOrder and its empty-body
     * log has no suffix at all.
     */
    public void postRequirement(RequirementDataRequest requirementDataRequest, final ResponseCallback<RequirementData> responseCallback) {
        this.apiService.submitRequirementData(requirementDataRequest.network, requirementDataRequest.name, requirementDataRequest.email, requirementDataRequest.country, requirementDataRequest.mobile_no).enqueue(new Callback<RequirementData>() {
            public void onFailure(Call<RequirementData> call, Throwable th) {
                RestApi.this.handleFailure(th, responseCallback, "postOrder");
                Log.e("RestAPI", th.toString());
            }

            public void onResponse(Call<RequirementData> call, Response<RequirementData> response) {
                RequirementData body = response.body();
                if (body != null) {
                    responseCallback.onSuccess(body);
                    return;
                }
                RestApi.this.logError(response.raw().message());
                responseCallback.onSuccess(null);
            }
        });
    }

    /**
     * Normalises the payment values before placing the order: charge and payment ids that are null
     * or empty become "", while a null or empty gateway first becomes "" and then null.
     * pendingPayment must be non-null because equalsIgnoreCase is called on it, and "" is mapped
     * to null. Example: gateway null, paymentId null, pendingPayment "" sends paymentId "",
     * gateway null and pendingPayment null.
     */
    public void postOrder(OrderRequest orderRequest, String pendingPayment, Activity activity, final ResponseCallback<OrderResponse> responseCallback) {
        String chargeId = orderRequest.charge_id;
        String paymentId = orderRequest.payment_id;
        String paymentGateway = orderRequest.payment_gateway;
        if (TextUtils.isEmpty(paymentGateway)) {
            paymentGateway = "";
        }
        if (TextUtils.isEmpty(paymentId)) {
            paymentId = "";
        }
        if (TextUtils.isEmpty(chargeId)) {
            chargeId = "";
        }
        if (pendingPayment.equalsIgnoreCase("")) {
            pendingPayment = null;
        }
        // Runs after the empty check above, so paymentGateway is never null at this point and the
        // comparison cannot throw.
        if (paymentGateway.equalsIgnoreCase("")) {
            paymentGateway = null;
        }
        // The CHECKDATA lines only write to the log; they change none of the values sent below.
        Log.e("CHECKDATA", "postOrder: req.email" + orderRequest.email);
        Log.e("CHECKDATA", "postOrder: req.imei" + orderRequest.imei);
        Log.e("CHECKDATA", "postOrder: req.prd" + orderRequest.prd);
        Log.e("CHECKDATA", "postOrder: req.mep" + orderRequest.mep);
        Log.e("CHECKDATA", "postOrder: req.model_id" + orderRequest.model_id);
        Log.e("CHECKDATA", "postOrder: req.device_id" + orderRequest.device_id);
        Log.e("CHECKDATA", "postOrder: chargeId" + chargeId);
        Log.e("CHECKDATA", "postOrder: paymentId" + paymentId);
        Log.e("CHECKDATA", "postOrder: paymentGateway" + paymentGateway);
        Log.e("CHECKDATA", "postOrder: pendingPayment" + pendingPayment);
        Log.e("CHECKDATA", "postOrder: deviceToken" + "");
        Log.e("CHECKDATA", "postOrder: req.mobile" + orderRequest.mobile);
        Log.e("CHECKDATA", "postOrder: req.notification" + orderRequest.notification);
        Log.e("CHECKDATA", "postOrder: activity.getPackageName()" + activity.getPackageName());
        Log.e("CHECKDATA", "postOrder: req.prd" + orderRequest.prd);
        // placeOrder takes fifteen positional arguments: model_id, mobile and notification are
        // turned into text by concatenation, the eleventh is always "", prd is passed both third
        // and last, and the package name is read from the activity, which therefore must be
        // non-null.
        this.apiService.placeOrder(orderRequest.email, orderRequest.imei, orderRequest.prd, orderRequest.mep, "" + orderRequest.model_id, orderRequest.device_id, chargeId, paymentId, paymentGateway, pendingPayment, "", "" + orderRequest.mobile, "" + orderRequest.notification, activity.getPackageName(), orderRequest.prd).enqueue(new Callback<OrderResponse>() {
            public void onFailure(Call<OrderResponse> call, Throwable th) {
                RestApi.this.handleFailure(th, responseCallback, "postOrder");
                // String.valueOf turns a null throwable message into the text null before it is
                // logged.
                Log.e("RestAPI", String.valueOf(th.getMessage()));
            }

            public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
                OrderResponse body = response.body();
                if (body != null) {
                    responseCallback.onSuccess(body);
                    return;
                }
                RestApi.this.logError(response.raw().message() + " - postOrder");
                responseCallback.onSuccess(null);
            }
        });
    }

    /**
     * Answers from cachedMenu synchronously when it is set, so the callback may run before this
     * method returns; otherwise it fetches menus with the fixed argument 7 and answers later.
     */
    public void getAppMenus(final ResponseCallback<MenuResponse> responseCallback) {
        MenuResponse menuResponse = cachedMenu;
        if (menuResponse != null) {
            responseCallback.onSuccess(menuResponse);
        } else {
            this.apiService.getManufactureMenus(7).enqueue(new Callback<MenuResponse>() {
                public void onFailure(Call<MenuResponse> call, Throwable th) {
                    Log.i("MainActivity", "getAppMenus > onFailure");
                    Log.i("MainActivity", "getAppMenus: " + th.getMessage());
                    // handleFailure leaves cachedMenu untouched, so a failed request keeps
                    // whatever the cache held.
                    RestApi.this.handleFailure(th, responseCallback, "getAppMenus");
                    Log.e("RestAPI", th.toString());
                }

                public void onResponse(Call<MenuResponse> call, Response<MenuResponse> response) {
                    Log.i("MainActivity", "getAppMenus > onResponse");
                    MenuResponse body = response.body();
                    // The cache is written before the null check, so an empty reply resets
                    // cachedMenu to null and the next call fetches again.
                    RestApi.cachedMenu = body;
                    if (body != null) {
                        responseCallback.onSuccess(body);
                        return;
                    }
                    // Unlike most methods here, the empty-body case logs at info level and does
                    // not go through logError.
                    Log.i("MainActivity", "getAppMenus > onResponse null");
                    Log.i("MainActivity", "getAppMenus: " + response.raw().message());
                    responseCallback.onSuccess(null);
                }
            });
        }
    }

    /**
     * Fetches the country list without any cache, so every call makes a request.
     */
    public void getCountries(final ResponseCallback<CountryResponse> responseCallback) {
        this.apiService.getCountries().enqueue(new Callback<CountryResponse>() {
            public void onFailure(Call<CountryResponse> call, Throwable th) {
                RestApi.this.handleFailure(th, responseCallback, "getCountries");
                Log.e("RestAPI", th.toString());
            }

            public void onResponse(Call<CountryResponse> call, Response<CountryResponse> response) {
                CountryResponse body = response.body();
                if (body != null) {
                    responseCallback.onSuccess(body);
                    return;
                }
                RestApi.this.logError(response.raw().message() + " - getCountries");
                responseCallback.onSuccess(null);
            }
        });
    }

    /**
     * Same cache-first pattern as getAppMenus, but the cache is written only inside the non-null
     * branch, so an empty or failed reply never replaces it.
     */
    public void getData(final ResponseCallback<DataResponse> responseCallback) {
        DataResponse dataResponse = cachedData;
        if (dataResponse != null) {
            responseCallback.onSuccess(dataResponse);
        } else {
            this.apiService.getData().enqueue(new Callback<DataResponse>() {
                public void onFailure(Call<DataResponse> call, Throwable th) {
                    RestApi.this.handleFailure(th, responseCallback, "getData");
                    Log.e("RestAPI", th.toString());
                }

                public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                    DataResponse body = response.body();
                    if (body != null) {
                        RestApi.cachedData = body;
                        responseCallback.onSuccess(body);
                        return;
                    }
                    RestApi.this.logError(response.raw().message() + " - getData");
                    responseCallback.onSuccess(null);
                }
            });
        }
    }

    /**
     * Fetches data for one product id; results bypass cachedData, so a product-specific reply
     * never becomes what getData returns.
     */
    public void getDataById(String productId, final ResponseCallback<DataResponse> responseCallback) {
        this.apiService.getDataForProduct(productId).enqueue(new Callback<DataResponse>() {
            public void onFailure(Call<DataResponse> call, Throwable th) {
                RestApi.this.handleFailure(th, responseCallback, "getDataById");
                Log.e("RestAPI", th.toString());
            }

            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                DataResponse body = response.body();
                if (body != null) {
                    responseCallback.onSuccess(body);
                    return;
                }
                RestApi.this.logError(response.raw().message() + " - getDataById");
                responseCallback.onSuccess(null);
            }
        });
    }

    /**
     * Like getService, passes an empty apiTag on failure and logs only the HTTP reason phrase for
     * an empty body.
     */
    public void checkImeiStatus(String imei, final ResponseCallback<CheckImeiStatus> responseCallback) {
        this.apiService.checkImei(imei).enqueue(new Callback<CheckImeiStatus>() {
            public void onFailure(Call<CheckImeiStatus> call, Throwable th) {
                RestApi.this.handleFailure(th, responseCallback, "");
            }

            public void onResponse(Call<CheckImeiStatus> call, Response<CheckImeiStatus> response) {
                CheckImeiStatus body = response.body();
                if (body != null) {
                    responseCallback.onSuccess(body);
                    return;
                }
                RestApi.this.logError(response.message());
                responseCallback.onSuccess(null);
            }
        });
    }

    /**
     * language is sent only when the cache is empty; once cachedFaq holds a body, it is returned
     * for any language requested.
     */
    public void getFaq(String language, final ResponseCallback<FaqResponse> responseCallback) {
        FaqResponse faqResponse = cachedFaq;
        if (faqResponse != null) {
            responseCallback.onSuccess(faqResponse);
        } else {
            this.apiService.getFaq(language).enqueue(new Callback<FaqResponse>() {
                public void onFailure(Call<FaqResponse> call, Throwable th) {
                    // Failures and empty bodies here are tagged getData, the same tag getData
                    // itself uses.
                    RestApi.this.handleFailure(th, responseCallback, "getData");
                    Log.e("RestAPI", th.toString());
                }

                public void onResponse(Call<FaqResponse> call, Response<FaqResponse> response) {
                    FaqResponse body = response.body();
                    // Written before the null check, like cachedMenu, so an empty reply leaves the
                    // cache null and the next call requests again.
                    RestApi.cachedFaq = body;
                    if (body != null) {
                        responseCallback.onSuccess(body);
                        return;
                    }
                    RestApi.this.logError(response.raw().message() + " - getData");
                    responseCallback.onSuccess(null);
                }
            });
        }
    }

    /**
     * isOffer is passed through unchanged and nothing is cached, so each call makes a request.
     */
    public void getImeiServices(int isOffer, final ResponseCallback<ImeiServiceResponse> responseCallback) {
        this.apiService.getImeiServices(isOffer).enqueue(new Callback<ImeiServiceResponse>() {
            public void onFailure(Call<ImeiServiceResponse> call, Throwable th) {
                RestApi.this.handleFailure(th, responseCallback, "getImeiServices");
                Log.e("RestAPI", th.toString());
            }

            public void onResponse(Call<ImeiServiceResponse> call, Response<ImeiServiceResponse> response) {
                ImeiServiceResponse body = response.body();
                if (body != null) {
                    responseCallback.onSuccess(body);
                    return;
                }
                RestApi.this.logError(response.raw().message() + " - getImeiServices");
                responseCallback.onSuccess(null);
            }
        });
    }

    /**
     * The numeric id is turned into text by concatenation before the request, so 42 is sent as
     * "42".
     */
    public void getOrderById(int orderId, final ResponseCallback<OrderDetailResponse> responseCallback) {
        this.apiService.getOrderDetail("" + orderId).enqueue(new Callback<OrderDetailResponse>() {
            public void onFailure(Call<OrderDetailResponse> call, Throwable th) {
                RestApi.this.handleFailure(th, responseCallback, "getOrderId");
                Log.e("RestAPI", th.toString());
            }

            public void onResponse(Call<OrderDetailResponse> call, Response<OrderDetailResponse> response) {
                OrderDetailResponse body = response.body();
                if (body != null) {
                    responseCallback.onSuccess(body);
                    return;
                }
                RestApi.this.logError(response.raw().message() + " - getOrderId");
                responseCallback.onSuccess(null);
            }
        });
    }

    /**
     * Fetches settings on every call; unlike menus, FAQ and data, nothing is cached.
     */
    public void getSetting(final ResponseCallback<SettingResponse> responseCallback) {
        this.apiService.getSettings().enqueue(new Callback<SettingResponse>() {
            public void onFailure(Call<SettingResponse> call, Throwable th) {
                RestApi.this.handleFailure(th, responseCallback, "getSetting");
                Log.e("RestAPI", th.toString());
            }

            public void onResponse(Call<SettingResponse> call, Response<SettingResponse> response) {
                SettingResponse body = response.body();
                if (body != null) {
                    responseCallback.onSuccess(body);
                    return;
                }
                RestApi.this.logError(response.raw().message() + " - getSetting");
                responseCallback.onSuccess(null);
            }
        });
    }

    // The backend's address, a setting: system property backend.url, by default the production server.
    static String backendUrl() {
        // The value is used as is for the admin base and with api/ appended for the other, so a
        // value ending in v1/ gives v1/api/; Retrofit rejects a base URL whose path does not end
        // in a slash.
        return System.getProperty("backend.url", "https://server.example/");
    }

    /**
     * Builds a fresh OkHttpClient on each call, then creates the two Retrofit objects only while
     * they are still null, and this instance's apiService from the shared one. apiService can only
     * be created after apiRetrofit exists, and context must already be set because its application
     * info is read first.
     */
    public void initRetrofit() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Bodies (e-mails, phone numbers, payment ids) are logged by debug builds only.
        boolean debuggable = (this.context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        httpLoggingInterceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // Added before the header interceptor, so it logs each request as the app built it,
        // without the headers added below.
        builder.addInterceptor(httpLoggingInterceptor);
        // Rewrites every request with three fixed headers; header() replaces any existing value of
        // the same name, and the method and body are copied unchanged. Setting Accept-Encoding by
        // hand stops OkHttp from adding gzip and decompressing transparently, and Connection close
        // asks the server not to keep the connection open.
        builder.addInterceptor(new Interceptor() {
            public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                return chain.proceed(request.newBuilder()
                        .header("app-name", "samsung_unlock_app")
                        .header("Connection", "close")
                        .header("Accept-Encoding", "identity")
                        .method(request.method(), request.body())
                        .build());
            }
        });
        // OkHttp retries failed connections, and connecting and reading may each take up to one
        // minute before the call ends in onFailure.
        OkHttpClient client = builder.retryOnConnectionFailure(true).connectTimeout(1, TimeUnit.MINUTES).readTimeout(1, TimeUnit.MINUTES).build();
        // Guarded so only the first call's client and base URL are used for the whole process.
        if (apiRetrofit == null) {
            apiRetrofit = new retrofit2.Retrofit.Builder().baseUrl(backendUrl() + "api/").addConverterFactory(GsonConverterFactory.create()).client(client).build();
        }
        // Each instance gets its own service proxy over the shared Retrofit object.
        this.apiService = apiRetrofit.create(ApiService.class);
        if (adminRetrofit == null) {
            adminRetrofit = new retrofit2.Retrofit.Builder().baseUrl(backendUrl()).addConverterFactory(GsonConverterFactory.create()).client(client).build();
            // Assigned only here, so adminService stays null until the first initRetrofit call and
            // is never rebuilt afterwards.
            adminService = adminRetrofit.create(ApiService.class);
        }
    }

    /**
     * Reports a payment for an existing order; order.id is converted with String.valueOf, so order
     * must be non-null, and the six payment strings are sent as given, null included. Its log
     * lines reuse the postOrder tag.
     */
    public void updateOrder(Order order, String paymentId, String paymentGateway, String paymentData, String purchaseToken, String productName, String packageName, final ResponseCallback<OrderResponse> responseCallback) {
        this.apiService.payOrder(String.valueOf(order.id), paymentId, paymentGateway, paymentData, purchaseToken, productName, packageName).enqueue(new Callback<OrderResponse>() {
            public void onFailure(Call<OrderResponse> call, Throwable th) {
                RestApi.this.handleFailure(th, responseCallback, "postOrder");
                Log.e("RestAPI", th.toString());
            }

            public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
                OrderResponse body = response.body();
                if (body != null) {
                    responseCallback.onSuccess(body);
                    return;
                }
                RestApi.this.logError(response.raw().message() + " - postOrder");
                responseCallback.onSuccess(null);
            }
        });
    }

    /**
     * Central error log used by most response paths; it only writes to the Android log and never
     * calls a callback.
     */
    void logError(String message) {
        Log.e("RestAPI", "RestAPI Exception : " + message);
    }

    /**
     * Passes "" as pendingPayment, which postOrder maps to null, so the order is sent with a null
     * pending-payment value.
     */
    public void postOrderSimple(OrderRequest orderRequest, Activity activity, ResponseCallback<OrderResponse> responseCallback) {
        postOrder(orderRequest, "", activity, responseCallback);
    }

    /**
     * Applies the same normalisation and the same fifteen-argument order as postOrder, but calls
     * createOrder and parses a MainOrderResponse; its field logs use the RestAPI tag instead of
     * CHECKDATA.
     */
    public void postMainOrder(OrderRequest orderRequest, String pendingPayment, Activity activity, final ResponseCallback<MainOrderResponse> responseCallback) {
        String chargeId = orderRequest.charge_id;
        String paymentId = orderRequest.payment_id;
        String paymentGateway = orderRequest.payment_gateway;
        if (TextUtils.isEmpty(paymentGateway)) {
            paymentGateway = "";
        }
        if (TextUtils.isEmpty(paymentId)) {
            paymentId = "";
        }
        if (TextUtils.isEmpty(chargeId)) {
            chargeId = "";
        }
        // pendingPayment must be non-null here as well, and "" is sent as null.
        if (pendingPayment.equalsIgnoreCase("")) {
            pendingPayment = null;
        }
        if (paymentGateway.equalsIgnoreCase("")) {
            paymentGateway = null;
        }
        Log.e("RestAPI", "postOrder: req.email" + orderRequest.email);
        Log.e("RestAPI", "postOrder: req.imei" + orderRequest.imei);
        Log.e("RestAPI", "postOrder: req.prd" + orderRequest.prd);
        Log.e("RestAPI", "postOrder: req.mep" + orderRequest.mep);
        Log.e("RestAPI", "postOrder: req.model_id" + orderRequest.model_id);
        Log.e("RestAPI", "postOrder: req.device_id" + orderRequest.device_id);
        Log.e("RestAPI", "postOrder: chargeId" + chargeId);
        Log.e("RestAPI", "postOrder: paymentId" + paymentId);
        Log.e("RestAPI", "postOrder: paymentGateway" + paymentGateway);
        Log.e("RestAPI", "postOrder: pendingPayment" + pendingPayment);
        Log.e("RestAPI", "postOrder: deviceToken" + "");
        Log.e("RestAPI", "postOrder: req.mobile" + orderRequest.mobile);
        Log.e("RestAPI", "postOrder: req.notification" + orderRequest.notification);
        Log.e("RestAPI", "postOrder: activity.getPackageName()" + activity.getPackageName());
        Log.e("RestAPI", "postOrder: req.prd" + orderRequest.prd);
        // Arguments must stay in the same positions as in postOrder's placeOrder call, with prd
        // again third and last.
        this.apiService.createOrder(orderRequest.email, orderRequest.imei, orderRequest.prd, orderRequest.mep, "" + orderRequest.model_id, orderRequest.device_id, chargeId, paymentId, paymentGateway, pendingPayment, "", "" + orderRequest.mobile, "" + orderRequest.notification, activity.getPackageName(), orderRequest.prd).enqueue(new Callback<MainOrderResponse>() {
            public void onFailure(Call<MainOrderResponse> call, Throwable th) {
                RestApi.this.handleFailure(th, responseCallback, "postOrder");
                Log.e("RestAPI", String.valueOf(th.getMessage()));
            }

            public void onResponse(Call<MainOrderResponse> call, Response<MainOrderResponse> response) {
                MainOrderResponse body = response.body();
                if (body != null) {
                    responseCallback.onSuccess(body);
                    return;
                }
                RestApi.this.logError(response.raw().message() + " - postOrder");
                responseCallback.onSuccess(null);
            }
        });
    }
}
