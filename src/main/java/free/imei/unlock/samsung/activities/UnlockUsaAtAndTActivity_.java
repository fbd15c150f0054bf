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
import services.ApiServiceFactory;

import free.imei.unlock.samsung.R;

import java.util.HashMap;
import java.util.Map;

import injection.ContentViewListener;
import injection.InjectionHelper;
import injection.ViewFinder;

public final class UnlockUsaAtAndTActivity_ extends UnlockUsaAtAndTActivity
    implements ViewFinder, ContentViewListener
{

    private final InjectionHelper viewHelper = new InjectionHelper();
    private final Map<Class<?>, Object> componentCache = new HashMap<>();

    public UnlockUsaAtAndTActivity_()
    {
    }

    private void injectFields(Bundle bundle)
    {
        InjectionHelper.injectInto(this);
        appHelper = ApiServiceFactory.create(this);
        apiService = SingletonRestApi.getInstance(this);
    }

    @Override
    public <T extends View> T findView(int i)
    {
        return findViewById(i);
    }

    @Override
    public void bindViews(ViewFinder viewfinder)
    {
        tvTitle = (TextView)viewfinder.findView(R.id.tv_service);
        tvPrice = (TextView)viewfinder.findView(R.id.lbPrice);
        tvDelivery = (TextView)viewfinder.findView(R.id.lbTimeDelivery);
        tvSampleReport = (TextView)viewfinder.findView(R.id.lbDescription);
        tvComment = (TextView)viewfinder.findView(R.id.lbComment);
        tvImeiLabel = (TextView)viewfinder.findView(R.id.lbDial);
        edtEmail = (TextView)viewfinder.findView(R.id.edtEmail);
        edtImei = (TextView)viewfinder.findView(R.id.edtImei);
        btnTrack = (Button)viewfinder.findView(R.id.btTrackNow);
        btnBack = (ImageView)viewfinder.findView(R.id.btn_back);
        ivIcon = (ImageView)viewfinder.findView(R.id.ivEditImei);
        ivEdit = (ImageView)viewfinder.findView(R.id.ivEditEmail);
        bannerAdView = (NarayanBannerAdView)viewfinder.findView(R.id.bannerView);
        cbAgreeTerms = (CheckBox)viewfinder.findView(R.id.cbAgreeTerm);
        View ivInfo = viewfinder.findView(R.id.ivInfo);
        if (btnTrack != null)
            btnTrack.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    submitOrderRequest();
                }
            });
        if (ivIcon != null)
            ivIcon.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    openUnlockGuide();
                }
            });
        if (ivEdit != null)
            ivEdit.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    openTrackNow();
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
        initViews();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        InjectionHelper injectionhelper = InjectionHelper.swapCurrent(viewHelper);
        injectFields(bundle);
        super.onCreate(bundle);
        InjectionHelper.swapCurrent(injectionhelper);
        setContentView(R.layout.activity_unlock_usa_at_and_tactivity);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        viewHelper.notifyContentViewSet(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        viewHelper.notifyContentViewSet(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        viewHelper.notifyContentViewSet(this);
    }
}
