/*
 * Exercises the loan application flow along two paths. One goes from the loan tab's product list
 * through the product page and its amount popup. The other uses the apply button's popup on the
 * tab itself. Each path checks the empty-amount toast, the record written to the stub server's
 * loanUsers table and the success screen. It also checks that a second application for the same
 * product is refused. The helpers read the company's pending applications and tap the first
 * product's apply button, which the tests repeat to trigger the duplicate check.
 */
package com.galritra.ymt.ui.finance.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galritra.ymt.AppTestBase;
import com.galritra.ymt.R;
import com.galritra.ymt.ui.HomeActivity;
import com.galritra.ymt.ui.home.LoanTestBase;
import com.galritra.ymt.ui.home.ThreeFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import stubserver.Db;

/** Apply for a loan product, from its product page or from the home tab's popup. */
public class ApplyLoanTest extends LoanTestBase {

    @Test
    public void applyFromProductPageThenViewTheApplication() throws Exception {
        HomeActivity home = home(R.id.rbHomeThree);
        ThreeFragment three = fragment(home, R.id.fragmentThree);
        // Takes the product list of the loan tab's first sub-tab.
        ListView lv = productList(three, 0);
        waitFor(() -> lv.getAdapter() != null);
        click(row(lv, 0));
        // Kept so a result can later be delivered to home against the same request that opened the
        // product page.
        Intent toDetails = shadowOf(home).peekNextStartedActivity();
        ApplyBankDetailsActivity details = next(home, ApplyBankDetailsActivity.class);
        assertEquals("经营快贷", details.mBind.tvProductName.getText().toString());

        click(details.findViewById(R.id.rlBottom));
        View popup = details.popupWindow.getContentView();
        // Confirming with no amount only toasts, and nothing is stored.
        click(popup.findViewById(R.id.tvTwo));
        assertEquals("请填写意向金额", ShadowToast.getTextOfLatestToast());
        assertTrue(applications().isEmpty());
        type(popup.findViewById(R.id.etLoanMoney), "100000");
        click(popup.findViewById(R.id.tvTwo));
        // A started activity signals that the post has returned, so the stored record is read only
        // after this.
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);

        JsonObject app = applications().get(0);
        assertEquals("1", Db.s(app, "ProductId"));
        assertEquals("100000.00", Db.s(app, "LoanMoney"));
        // The product page answers its opener with RESULT_OK and finishes, then starts the success
        // screen.
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        assertTrue(details.isFinishing());
        ApplyPostSuccessActivity success = next(details, ApplyPostSuccessActivity.class);
        click(success.findViewById(R.id.tvNext));
        ApplyDetailsActivity view = next(success, ApplyDetailsActivity.class);
        waitFor(() -> view.mBind.tvMsg.length() > 0);
        assertTrue(view.mBind.tvMsg.getText().toString().startsWith("申请编号：" + Db.s(app, "Code") + "\n贷款产品：经营快贷"));
        assertTrue(view.mBind.tvApplyMsg.getText().toString().startsWith("申请金额：100000.00元"));

        // Back on the loan tab, the product now counts the application and refuses another.
        Object shown = lv.getItemAtPosition(lv.getHeaderViewsCount());
        // Delivering RESULT_OK for the product page request makes the tab reload. The row item
        // captured just above is then replaced by a new object.
        shadowOf(home).receiveResult(toDetails, Activity.RESULT_OK, null);
        // Compares by reference, since a reloaded item is a new object even when its fields are
        // equal.
        waitFor(() -> lv.getItemAtPosition(lv.getHeaderViewsCount()) != shown);
        clickApply(lv);
        assertEquals("您已提交申请，请勿重复提交", ShadowToast.getTextOfLatestToast());
        assertEquals(1, applications().size());
    }

    @Test
    public void homePopupChecksTheAmountBeforeApplying() throws Exception {
        HomeActivity home = home(R.id.rbHomeThree);
        ThreeFragment three = fragment(home, R.id.fragmentThree);
        ListView lv = productList(three, 0);
        waitFor(() -> lv.getAdapter() != null);
        clickApply(lv);
        // The popup is held in a field of the tab's first fragment that the test cannot reach
        // directly, so it is read by reflection.
        PopupWindow popup = ReflectionHelpers.getField(three.mFragment[0], "popupWindow");
        TextView amount = popup.getContentView().findViewById(R.id.etLoanMoney);
        View submit = popup.getContentView().findViewById(R.id.tvTwo);

        click(submit);
        assertEquals("请填写意向金额", ShadowToast.getTextOfLatestToast());
        // Zero passes the empty-field toast check but is then refused in an alert dialog with the
        // same message, and still nothing is stored.
        type(amount, "0");
        click(submit);
        waitFor(() -> AppTestBase.dialog() instanceof AlertDialog);
        AlertDialog refusal = (AlertDialog) AppTestBase.dialog();
        assertEquals("请填写意向金额", ((TextView) refusal.findViewById(android.R.id.message)).getText().toString());
        click(refusal.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(applications().isEmpty());

        // Typing more than the limit rewrites the field to the 500000.00 maximum and toasts that
        // limit. The clamped value is what the server stores.
        type(amount, "600000");
        assertEquals("500000.00", amount.getText().toString());
        assertEquals("您最大可以贷款:500000.0", ShadowToast.getTextOfLatestToast());
        click(submit);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent success = shadowOf(home).peekNextStartedActivity();
        assertEquals(ApplyPostSuccessActivity.class.getName(), success.getComponent().getClassName());
        JsonObject app = applications().get(0);
        assertEquals("500000.00", Db.s(app, "LoanMoney"));
        // The success screen receives the stored application's code in its "code" extra, and the
        // popup has been closed.
        assertEquals(Db.s(app, "Code"), success.getStringExtra("code"));
        assertFalse(popup.isShowing());
        clickApply(lv);
        assertEquals("您已提交申请，请勿重复提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void amountFieldsTakeALoneDecimalPoint() throws Exception {
        // Without this, seeded applications could make an apply button toast the duplicate refusal
        // instead of opening its popup.
        server.db.table("loanUsers").clear(); // no product applied for yet
        HomeActivity home = home(R.id.rbHomeThree);
        ThreeFragment three = fragment(home, R.id.fragmentThree);
        // Covers the first product on each of the four sub-tabs, dismissing each popup before
        // moving to the next tab.
        for (int t = 0; t < 4; t++) {
            ListView lv = productList(three, t);
            waitFor(() -> lv.getAdapter() != null);
            clickApply(lv);
            PopupWindow popup = ReflectionHelpers.getField(three.mFragment[t], "popupWindow");
            TextView amount = popup.getContentView().findViewById(R.id.etLoanMoney);
            // A lone decimal point must survive the amount field's input handling and not be
            // cleared.
            type(amount, ".");
            assertEquals(".", amount.getText().toString());
            popup.dismiss();
        }

        click(row(productList(three, 0), 0));
        ApplyBankDetailsActivity details = next(home, ApplyBankDetailsActivity.class);
        click(details.findViewById(R.id.rlBottom));
        TextView amount = details.popupWindow.getContentView().findViewById(R.id.etLoanMoney);
        type(amount, ".");
        assertEquals(".", amount.getText().toString());
    }

    /** The applications the company made in the app (state 待受理). */
    private List<JsonObject> applications() {
        // Only rows for company "1" in state "0" count, so seeded applications in other states do
        // not affect the empty and size checks.
        return server.db.where("loanUsers", a -> Db.eq(a, "CompanyId", "1") && Db.eq(a, "State", "0"));
    }

    /** Taps the apply button of the first product. */
    private void clickApply(ListView lv) {
        // The apply button is the first row's tvLoanCount view, because clicking the row itself
        // opens the product page instead.
        click(row(lv, 0).findViewById(R.id.tvLoanCount));
    }
}
