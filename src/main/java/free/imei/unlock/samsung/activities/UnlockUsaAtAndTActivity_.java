package free.imei.unlock.samsung.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ads.narayan.ads.bannerAds.NarayanBannerAdView;

import app.api.SingletonRestApi;
import storage.LocalStorageFactory;

import free.imei.unlock.samsung.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.HasViews;

public final class UnlockUsaAtAndTActivity_ extends UnlockUsaAtAndTActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> componentCache = new HashMap<>();

    public UnlockUsaAtAndTActivity_()
    {
    }

    private void injectFields(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        localStorage = LocalStorageFactory.create(this);
        apiService = SingletonRestApi.getInstance(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id)
    {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews viewfinder)
    {
        tvTitle = (TextView)viewfinder.internalFindViewById(R.id.tv_service);
        tvPrice = (TextView)viewfinder.internalFindViewById(R.id.lbPrice);
        tvDelivery = (TextView)viewfinder.internalFindViewById(R.id.lbTimeDelivery);
        tvSampleReport = (TextView)viewfinder.internalFindViewById(R.id.lbDescription);
        tvComment = (TextView)viewfinder.internalFindViewById(R.id.lbComment);
        tvImeiLabel = (TextView)viewfinder.internalFindViewById(R.id.lbDial);
        edtEmail = (TextView)viewfinder.internalFindViewById(R.id.edtEmail);
        edtImei = (TextView)viewfinder.internalFindViewById(R.id.edtImei);
        btnTrack = (Button)viewfinder.internalFindViewById(R.id.btTrackNow);
        btnBack = (ImageView)viewfinder.internalFindViewById(R.id.btn_back);
        editImeiIcon = (ImageView)viewfinder.internalFindViewById(R.id.ivEditImei);
        editEmailIcon = (ImageView)viewfinder.internalFindViewById(R.id.ivEditEmail);
        bannerAdView = (NarayanBannerAdView)viewfinder.internalFindViewById(R.id.bannerView);
        cbAgreeTerms = (CheckBox)viewfinder.internalFindViewById(R.id.cbAgreeTerm);
        View ivInfo = viewfinder.internalFindViewById(R.id.ivInfo);
        if (btnTrack != null)
            btnTrack.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    submitOrderRequest();
                }
            });
        if (editImeiIcon != null)
            editImeiIcon.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    openImeiEditor();
                }
            });
        if (editEmailIcon != null)
            editEmailIcon.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    openEmailEditor();
                }
            });
        if (ivInfo != null)
            ivInfo.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    showChatDialog();
                }
            });
        initViews();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper);
        injectFields(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_unlock_usa_at_and_tactivity);
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }
}
