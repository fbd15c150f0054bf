package free.imei.unlock.samsung;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import app.api.ApiService;
import app.api.RestApi;
import app.api.SingletonRestApi;
import free.imei.unlock.samsung.activities.FaqActivity_;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FaqTest extends JobTestBase {

    @Test
    @Config(qualifiers = "de")
    public void faqComesInTheDeviceLanguageAsText() {
        RestApi.cachedFaq = null;
        FaqActivity_ faq = start(FaqActivity_.class, null);
        TextView content = faq.findViewById(R.id.tvFaqContent);
        waitFor(() -> content.getText().length() > 0);
        assertTrue(content.getText().toString().startsWith("Wie finde ich meine IMEI?\n"));
        assertTrue(!content.getText().toString().contains("<"));
    }

    @Test
    public void unansweredRequestToasts() throws Exception {
        RestApi.cachedFaq = null;
        RestApi api = SingletonRestApi.getInstance(app);
        Field field = RestApi.class.getDeclaredField("apiService");
        field.setAccessible(true);
        Object backend = field.get(api);
        // Nothing listens on loopback port 1: the call fails as with an unreachable server.
        field.set(api, new Retrofit.Builder().baseUrl("http://127.0.0.1:1/api/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class));
        try {
            FaqActivity_ faq = start(FaqActivity_.class, null);
            waitFor(() -> toast() != null);
            assertEquals("Oops, something went wrong", toast());
            assertEquals("", ((TextView) faq.findViewById(R.id.tvFaqContent)).getText().toString());
        } finally {
            field.set(api, backend);
        }
    }
}
