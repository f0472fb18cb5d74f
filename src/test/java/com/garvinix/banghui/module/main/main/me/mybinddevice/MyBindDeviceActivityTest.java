/*
 * Drives the device binding screen through its two child screens: one for typing a device id and
 * one for entering an SMS code. Each child activity is built from the intent the parent started
 * and then used. Its result is passed back by returnResult, because activities built one by one do
 * not exchange results on their own. The Backend rule's server issues the codes, and the test
 * reads them with lastSmsCode by mobile and usage; usage 4 goes with binding and 5 with unbinding.
 */
package com.garvinix.banghui.module.main.main.me.mybinddevice;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garvinix.banghui.Backend;
import com.garvinix.banghui.R;
import com.garvinix.banghui.Ui;
import com.garvinix.banghui.common.api.BbrAPI;
import com.garvinix.banghui.common.api.body.BindDeviceBody;
import com.garvinix.banghui.common.api.body.GetSmscodeBody;
import com.garvinix.banghui.module.main.main.me.mybinddevice.inputdeviceid.InputDeviceIdActivity;
import com.garvinix.banghui.module.main.main.me.mybinddevice.verificationcode.BindDeviceVerificationCodeActivity;
import com.garvinix.baselibrary.bbrutil.AppStatusConstant;
import com.garvinix.baselibrary.bbrutil.AppStatusManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyBindDeviceActivityTest {
    private static final String MOBILE = "13800000077";
    private static final String DID = "BBR-20261217";

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void appStarted() {
        // Marks the app as running normally before each test builds its screens directly.
        AppStatusManager.getInstance().setAppStatus(AppStatusConstant.STATUS_NORMAL);
    }

    @Test
    public void bindsATypedDeviceIdWithTheSmsCodeAndUnbindsIt() {
        backend.logIn(MOBILE);
        MyBindDeviceActivity screen = Robolectric.buildActivity(MyBindDeviceActivity.class).setup().get();
        View bound = screen.findViewById(R.id.ll_havedevice);
        View unbound = screen.findViewById(R.id.ll_nodevice);
        // Nothing is bound at first, so the no-device panel must show before the manual-entry card
        // is tapped.
        Ui.await(() -> unbound.getVisibility() == View.VISIBLE);

        click(screen.findViewById(R.id.cv_hand_input));
        // The manual-entry card starts the id input for a result; its intent is taken so the input
        // screen can be built from it.
        ShadowActivity.IntentForResult typing = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(InputDeviceIdActivity.class.getName(), typing.intent.getComponent().getClassName());
        InputDeviceIdActivity input = Robolectric.buildActivity(InputDeviceIdActivity.class, typing.intent).setup().get();
        ((EditText) input.findViewById(R.id.et_id)).setText(DID);
        click(input.findViewById(R.id.bt_confirm));
        // Confirming a filled-in id finishes the input screen; once the id is handed back, the
        // bind screen opens the code screen.
        returnResult(screen, typing, input);

        // After the bind code is entered, the bound panel replaces the empty one and the server
        // reports the typed id for this user.
        enterSmsCode(screen, 4);
        Ui.await(() -> bound.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, unbound.getVisibility());
        assertEquals(DID, BbrAPI.getInstance().getDeviceAPI().getDeviceBindInfoFromUser().blockingFirst().getDid());

        // Unbinding goes through the same code screen with usage 5; afterwards the server reports
        // an empty device id.
        click(screen.findViewById(R.id.iv_unbind));
        enterSmsCode(screen, 5);
        Ui.await(() -> unbound.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, bound.getVisibility());
        assertEquals("", BbrAPI.getInstance().getDeviceAPI().getDeviceBindInfoFromUser().blockingFirst().getDid());
    }

    @Test
    public void aDeviceOfAnotherUserAsksItsOwnersCodeAndAWrongCodeLeavesItUnbound() {
        String owner = "13800000078";
        backend.logIn(owner);
        GetSmscodeBody sms = new GetSmscodeBody();
        sms.setCountry_code("86");
        sms.setMobile(owner);
        sms.setUsage(4);
        BbrAPI.getInstance().getSmsAPI().getSmscode(sms).blockingFirst();
        BindDeviceBody bind = new BindDeviceBody();
        bind.setDid(DID);
        bind.setCode(backend.server.lastSmsCode(owner, 4));
        BbrAPI.getInstance().getDeviceAPI().bindDevice(bind).blockingFirst();
        backend.logIn(MOBILE);

        MyBindDeviceActivity screen = Robolectric.buildActivity(MyBindDeviceActivity.class).setup().get();
        Ui.await(() -> screen.findViewById(R.id.ll_nodevice).getVisibility() == View.VISIBLE);
        click(screen.findViewById(R.id.cv_hand_input));
        ShadowActivity.IntentForResult typing = shadowOf(screen).getNextStartedActivityForResult();
        InputDeviceIdActivity input = Robolectric.buildActivity(InputDeviceIdActivity.class, typing.intent).setup().get();
        // Confirming with an empty id only shows the enter_device_id toast, and the input screen
        // stays open.
        click(input.findViewById(R.id.bt_confirm));
        assertEquals(input.getString(R.string.enter_device_id), ShadowToast.getTextOfLatestToast());
        assertFalse(input.isFinishing());
        ((EditText) input.findViewById(R.id.et_id)).setText(DID);
        click(input.findViewById(R.id.bt_confirm));
        returnResult(screen, typing, input);

        Ui.await(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        BindDeviceVerificationCodeActivity codeScreen =
                Robolectric.buildActivity(BindDeviceVerificationCodeActivity.class, asked.intent).setup().get();
        Ui.await(() -> backend.server.lastSmsCode(owner, 4) != null);
        // The code for an already bound device goes to its owner, and none is sent to the
        // logged-in user's own mobile.
        assertEquals(null, backend.server.lastSmsCode(MOBILE, 4));
        click(codeScreen.findViewById(R.id.bt_confirm));
        assertEquals(codeScreen.getString(R.string.enter_full_vcode), ShadowToast.getTextOfLatestToast());
        // Types a code certain to differ from the real one. If the sent code starts with 9, 000000
        // differs in its first digit; otherwise 999999 does. For example, a sent 912345 gets
        // 000000 and a sent 123456 gets 999999.
        type(codeScreen, backend.server.lastSmsCode(owner, 4).startsWith("9") ? "000000" : "999999");
        click(codeScreen.findViewById(R.id.bt_confirm));
        returnResult(screen, asked, codeScreen);
        // The code screen still finishes with RESULT_OK, so the rejection shows as a toast on the
        // bind screen, and the device stays unbound for this user.
        Ui.await(() -> "wrong SMS code".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_nodevice).getVisibility());
        assertEquals("", BbrAPI.getInstance().getDeviceAPI().getDeviceBindInfoFromUser().blockingFirst().getDid());
    }

    /** The code screen that the bind screen opened: asks for a code, types the one sent, confirms. */
    private void enterSmsCode(MyBindDeviceActivity screen, int usage) {
        Ui.await(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(BindDeviceVerificationCodeActivity.class.getName(), asked.intent.getComponent().getClassName());
        BindDeviceVerificationCodeActivity codeScreen =
                Robolectric.buildActivity(BindDeviceVerificationCodeActivity.class, asked.intent).setup().get();
        // The code screen's title tells which action it confirms: bind_device for usage 4 and
        // unbind_device for any other usage.
        assertEquals(screen.getString(usage == 4 ? R.string.bind_device : R.string.unbind_device),
                ((TextView) codeScreen.findViewById(R.id.tv_test)).getText().toString());
        Ui.await(() -> backend.server.lastSmsCode(MOBILE, usage) != null);
        type(codeScreen, backend.server.lastSmsCode(MOBILE, usage));
        click(codeScreen.findViewById(R.id.bt_confirm));
        returnResult(screen, asked, codeScreen);
    }

    /** Types the code into the code input's boxes, one digit each. */
    private static void type(BindDeviceVerificationCodeActivity codeScreen, String code) {
        // Each child of the input view is one digit box, so the code may not be longer than the
        // number of boxes.
        ViewGroup boxes = codeScreen.findViewById(R.id.verificationCodeInput);
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }

    /**
     * Checks that the child finished with RESULT_OK, then delivers its result to the parent
     * through receiveResult, which runs the parent's onActivityResult for the intent it started.
     */
    private static void returnResult(Activity screen, ShadowActivity.IntentForResult opened, Activity child) {
        assertTrue(child.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(child).getResultCode());
        shadowOf(screen).receiveResult(opened.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** A tap: ButterKnife's debounce lets the next click through only once the main looper ran. */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
