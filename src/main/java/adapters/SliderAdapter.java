package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.List;

import app.navigation.IntentNavigator;
import free.imei.unlock.samsung.R;
import free.imei.unlock.samsung.model.ImeiService;

/**
 * One banner page per service: its image and title. Tapping a page opens that service.
 */
public class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderHolder> {

    private final Context context;
    private final List<ImeiService> services;

    public SliderAdapter(Context context, List<ImeiService> services) {
        this.context = context;
        this.services = services;
    }

    @Override
    public int getCount() {
        return services.size();
    }

    @Override
    public SliderHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_item, parent, false);
        return new SliderHolder(view);
    }

    @Override
    public void onBindViewHolder(SliderHolder holder, int position) {
        ImeiService service = services.get(position);
        holder.tvSliderTitle.setText(service.title);
        Glide.with(context).load(service.banner_image).into(holder.ivSliderImage);
        holder.itemView.setOnClickListener(v -> IntentNavigator.openUnlockUsaAtAndT(context, service));
    }

    static class SliderHolder extends SliderViewAdapter.ViewHolder {
        final ImageView ivSliderImage;
        final TextView tvSliderTitle;

        SliderHolder(View itemView) {
            super(itemView);
            ivSliderImage = itemView.findViewById(R.id.ivSliderImage);
            tvSliderTitle = itemView.findViewById(R.id.tvSliderTitle);
        }
    }
}
