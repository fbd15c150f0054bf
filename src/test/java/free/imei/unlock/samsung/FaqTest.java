package free.imei.unlock.samsung;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import app.api.RestApi;
import free.imei.unlock.samsung.activities.FaqActivity_;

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
        whileBackendDown(() -> {
            FaqActivity_ faq = start(FaqActivity_.class, null);
            waitFor(() -> toast() != null);
            assertEquals("Oops, something went wrong", toast());
            assertEquals("", ((TextView) faq.findViewById(R.id.tvFaqContent)).getText().toString());
        });
    }
}
