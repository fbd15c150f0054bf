package free.imei.unlock.samsung;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.navigation.AppUtils;
import free.imei.unlock.samsung.activities.ContactActivity_;
import free.imei.unlock.samsung.activities.ESimActivity;
import free.imei.unlock.samsung.activities.ExitActivity;
import free.imei.unlock.samsung.activities.FaqActivity_;
import free.imei.unlock.samsung.activities.InputImeiActivity_;
import free.imei.unlock.samsung.activities.MainActivity_;
import free.imei.unlock.samsung.activities.OrderStatusActivity_;
import free.imei.unlock.samsung.activities.PrivacyPolicyActivity;
import free.imei.unlock.samsung.activities.RequirementDataActivity_;
import free.imei.unlock.samsung.activities.ServiceUnlockActivity_;
import free.imei.unlock.samsung.activities.TermsConditionActivity_;
import free.imei.unlock.samsung.activities.UnlockActivity_;
import free.imei.unlock.samsung.activities.UnlockUsaAtAndTActivity_;
import free.imei.unlock.samsung.model.ImeiService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends JobTestBase {

    private MainActivity_ openMain(int serial) {
        return openMain(imei(serial), "main@example.org");
    }

    /** Robolectric draws no frames: step the drawer's slide animation as the frames would. */
    private static void animate(DrawerLayout drawer) {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    private static DrawerLayout openDrawer(Activity main) {
        DrawerLayout drawer = main.findViewById(R.id.dlMain);
        main.findViewById(R.id.ivDrawer).performClick();
        animate(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        return drawer;
    }

    private String started() {
        Intent next = nextStarted();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void mainShowsTitleVersionAndMenusAndKeepsTheSettings() {
        AppUtils.setSettings(null);
        MainActivity_ main = openMain(201);
        assertEquals("Free Samsung Unlock", ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Version : 3.3", ((TextView) main.findViewById(R.id.version)).getText().toString());
        assertEquals("USA AT&T Samsung Unlock", ((TextView) main.findViewById(R.id.tvSliderTitle)).getText().toString());
        waitFor(() -> AppUtils.getSetting() != null);
        assertEquals("IMEI service results are shown on the order and sent by e-mail.",
                AppUtils.getSetting().check_imei_status_node);
    }

    @Test
    public void drawerOpensFromItsIconAndEachItemClosesItAndOpensItsScreen() {
        MainActivity_ main = openMain(202);
        int[] items = {R.id.llNewRequest, R.id.llOrderStatus, R.id.llFaq, R.id.llContact, R.id.llPolicy};
        Class<?>[] screens = {RequirementDataActivity_.class, OrderStatusActivity_.class, FaqActivity_.class,
                ContactActivity_.class, PrivacyPolicyActivity.class};
        for (int i = 0; i < items.length; i++) {
            DrawerLayout drawer = openDrawer(main);
            main.findViewById(items[i]).performClick();
            animate(drawer);
            assertFalse(drawer.isDrawerVisible(GravityCompat.START));
            assertEquals(screens[i].getName(), started());
        }

        installApp("com.android.chrome");
        main.findViewById(R.id.llPolicy).performClick();
        Intent tab = nextStarted();
        assertEquals("com.android.chrome", tab.getPackage());
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertNotNull(tab.getData());
    }

    @Test
    public void pageItemsOpenTheirScreens() {
        MainActivity_ main = openMain(203);
        main.findViewById(R.id.ll_free).performClick();
        Intent free = nextStarted();
        assertEquals(UnlockActivity_.class.getName(), free.getComponent().getClassName());
        assertEquals("654", free.getStringExtra("ProductId"));

        main.findViewById(R.id.ll_paid).performClick();
        Intent paid = nextStarted();
        assertEquals(UnlockActivity_.class.getName(), paid.getComponent().getClassName());
        assertEquals("", paid.getStringExtra("ProductId"));

        main.findViewById(R.id.btnImeiUnlockService).performClick();
        assertEquals(ServiceUnlockActivity_.class.getName(), started());
        main.findViewById(R.id.btnESim).performClick();
        assertEquals(ESimActivity.class.getName(), started());
        main.findViewById(R.id.btnTC).performClick();
        assertEquals(TermsConditionActivity_.class.getName(), started());

        main.findViewById(R.id.ivEdit).performClick();
        Intent edit = nextStarted();
        assertEquals(InputImeiActivity_.class.getName(), edit.getComponent().getClassName());
        assertEquals(1, edit.getIntExtra("ISFrom", 0));
    }

    @Test
    public void offlineTheCheckingItemsToastTheConnectionErrorAndOpenNothing() {
        MainActivity_ main = openMain(204);
        setOnline(false);
        for (int id : new int[]{R.id.ll_free, R.id.btnImeiUnlockService, R.id.btnESim, R.id.llOrderStatus,
                R.id.llFaq, R.id.llContact, R.id.llNewRequest}) {
            int toasts = ShadowToast.shownToastCount();
            main.findViewById(id).performClick();
            assertEquals(app.getResources().getResourceEntryName(id), toasts + 1, ShadowToast.shownToastCount());
            assertEquals(app.getString(R.string.errors_connection), toast());
            assertNull(app.getResources().getResourceEntryName(id), started());
        }
    }

    @Test
    public void backClosesTheOpenDrawerElseAsksBeforeLeavingThroughExit() {
        MainActivity_ main = openMain(205);
        DrawerLayout drawer = openDrawer(main);
        Dialog before = ShadowDialog.getLatestDialog();
        main.onBackPressed();
        animate(drawer);
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));
        assertSame(before, ShadowDialog.getLatestDialog());

        main.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.want_exit), message(exit));
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());
        assertNull(started());

        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ExitActivity.class.getName(), started());
        assertTrue(main.isFinishing());
    }

    @Test
    public void sliderShowsOnePagePerMenuServiceCyclesAndOpensTheTappedService() {
        MainActivity_ main = openMain(208);
        View slider = main.findViewById(R.id.slider);
        TextView title = slider.findViewById(R.id.tvSliderTitle);
        assertEquals("USA AT&T Samsung Unlock", title.getText().toString());
        waitFor(() -> ((ImageView) slider.findViewById(R.id.ivSliderImage)).getDrawable() != null);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("Samsung Carrier & Warranty Info", ((TextView) slider.findViewById(R.id.tvSliderTitle)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        ((ViewGroup) slider).getChildAt(0).performClick();
        Intent next = nextStarted();
        assertEquals(UnlockUsaAtAndTActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals(5, ((ImeiService) next.getSerializableExtra("SERVICE")).id);
    }
}
