package free.imei.unlock.samsung.activities;

import app.api.SingletonRestApi;
import helper.ApiServiceFactory;
import injection.ContentViewListener;
import injection.InjectionHelper;
import injection.ViewFinder;

public final class OrderStatusActivity_
    extends OrderStatusActivity
    implements ViewFinder, ContentViewListener
{

    private final InjectionHelper injectionHelper = new InjectionHelper();
    private final java.util.Map<Class<?>, Object> injectionCache = new java.util.HashMap<Class<?>, Object>();

    private void injectFields(android.os.Bundle _savedInstanceState) {
        InjectionHelper.registerListener(this);
        super.appHelper = ApiServiceFactory.create(this);
        super.apiService = SingletonRestApi.getInstance(this);
    }

    @Override
    public <T extends android.view.View> T findView(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void injectViews(ViewFinder delegatedFinder) {
        this.resultsContainer = ((android.view.View) delegatedFinder.findView(free.imei.unlock.samsung.R.id.line));
        this.resultsLayout = ((android.widget.LinearLayout) delegatedFinder.findView(free.imei.unlock.samsung.R.id.llTable));
        this.searchInput = ((android.widget.EditText) delegatedFinder.findView(free.imei.unlock.samsung.R.id.edtEmail));
        this.ordersListView = ((android.widget.ListView) delegatedFinder.findView(free.imei.unlock.samsung.R.id.lvOrder));
        this.noOrdersView = ((android.widget.TextView) delegatedFinder.findView(free.imei.unlock.samsung.R.id.tvNOData));
        this.bannerAdView = ((com.ads.narayan.ads.bannerAds.NarayanBannerAdView) delegatedFinder.findView(free.imei.unlock.samsung.R.id.bannerView));
        {
            android.view.View view = ((android.view.View) delegatedFinder.findView(free.imei.unlock.samsung.R.id.btTrackNow));
            if (view!= (null)) {
                view.setOnClickListener(new android.view.View.OnClickListener() {


                    @Override
                    public void onClick(android.view.View view) {
                        OrderStatusActivity_.this.validateAndSearch();
                    }

                }
                );
            }
        }
        {
            android.widget.AdapterView adapterView = this.ordersListView;
            if (adapterView!= (null)) {
                adapterView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {


                    @Override
                    public void onItemClick(android.widget.AdapterView<?> adapterView, android.view.View view, int position, long id) {
                        OrderStatusActivity_.this.openOrder(position);
                    }

                }
                );
            }
        }
        this.initViews();
        super.initViews();
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        InjectionHelper previousContext = InjectionHelper.replaceCurrent(this.injectionHelper);
        this.injectFields(savedInstanceState);
        super.onCreate(savedInstanceState);
        InjectionHelper.replaceCurrent(previousContext);
        setContentView(free.imei.unlock.samsung.R.layout.activity_order_status);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        this.injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        this.injectionHelper.notifyViewChanged(this);
    }

}
