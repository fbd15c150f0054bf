/*
 * Binds OrderStatusActivity to its services and layout before its own logic runs. onCreate makes
 * this class's notifier current, registers itself, fills localStorage and apiService, runs the
 * parent onCreate and restores the earlier notifier. Only then does it inflate the order status
 * layout. Each setContentView overload reports the change, which calls onViewChanged to look up
 * views, attach the track button and list row handlers, and call initViews.
 */
package free.imei.unlock.samsung.activities;

import app.api.SingletonRestApi;
import storage.LocalStorageFactory;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.HasViews;

public final class OrderStatusActivity_
    extends OrderStatusActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Listeners registered in injectFields live here; notifyViewChanged on it is what leads to
     * onViewChanged after each layout change.
     */
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();
    private final java.util.Map<Class<?>, Object> injectionCache = new java.util.HashMap<Class<?>, Object>();

    private void injectFields(android.os.Bundle _savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.localStorage = LocalStorageFactory.create(this);
        super.apiService = SingletonRestApi.getInstance(this);
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        // The cast is unchecked, so the real type check falls on each cast in onViewChanged; a
        // view of another class at that id throws ClassCastException there.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews delegatedFinder) {
        // findViewById gives null for an id the layout lacks, and these lookups keep that null
        // without checking.
        this.resultsContainer = ((android.view.View) delegatedFinder.internalFindViewById(free.imei.unlock.samsung.R.id.line));
        this.resultsLayout = ((android.widget.LinearLayout) delegatedFinder.internalFindViewById(free.imei.unlock.samsung.R.id.llTable));
        this.searchInput = ((android.widget.EditText) delegatedFinder.internalFindViewById(free.imei.unlock.samsung.R.id.edtEmail));
        this.ordersListView = ((android.widget.ListView) delegatedFinder.internalFindViewById(free.imei.unlock.samsung.R.id.lvOrder));
        this.noOrdersView = ((android.widget.TextView) delegatedFinder.internalFindViewById(free.imei.unlock.samsung.R.id.tvNOData));
        this.bannerAdView = ((com.ads.narayan.ads.bannerAds.NarayanBannerAdView) delegatedFinder.internalFindViewById(free.imei.unlock.samsung.R.id.bannerView));
        {
            android.view.View view = ((android.view.View) delegatedFinder.internalFindViewById(free.imei.unlock.samsung.R.id.btTrackNow));
            // If the layout has no track button, no handler is attached and validateAndSearch
            // cannot be reached from this screen.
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
                        // Only the row position reaches openOrder; the row id is dropped.
                        OrderStatusActivity_.this.openOrder(position);
                    }

                }
                );
            }
        }
        // Called last so initViews sees every view field and both handlers already in place.
        this.initViews();
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // injectFields registers with whichever notifier is current, so this activity's helper is
        // swapped in for that call and the earlier one is put back after.
        OnViewChangedNotifier previousContext = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
        this.injectFields(savedInstanceState);
        // The parent onCreate runs with services set but before any layout exists, so every view
        // field is still null during it.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousContext);
        setContentView(free.imei.unlock.samsung.R.layout.activity_order_status);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // Every overload notifies, so setting content again rebinds all views and runs initViews
        // again.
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
