/*
 * Builds a real HomeActivity under Robolectric and a DialogBuilder on it, then drives
 * FlowDispatcher and DialogActionHandler selectors. These configure dialog text, log "event
 * <name>" lines under the Launcher tag, and in some cases show the dialog straight away. Later
 * cases cover animation helpers, small string formatters, an authorized request, a click holder
 * and a screen factory that needs a component definition.
 */
package app.purchase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * setup() carries the activity through onCreate, so the navigator and popup bindings exist
     * before each case.
     */
    private final HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    private final DialogBuilder builder = new DialogBuilder(activity);

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static boolean logged(String event) {
        // Matches the whole message, so only the exact "event " plus name line counts.
        return ShadowLog.getLogsForTag("Launcher").stream().anyMatch(l -> l.msg.equals("event " + event));
    }

    @Test
    public void signOutDialogShowsAndButtonDismissesIt() {
        // Selector 1 both configures and shows the sign-out dialog, and the button click dismisses
        // it.
        new FlowDispatcher(1).dispatch(builder);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(logged("account_sign_out"));
        assertEquals("Are you sure?", text(dialog, R.id.message_title));
        assertEquals("Sign out", text(dialog, R.id.dialog_button));
        dialog.findViewById(R.id.dialog_button).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void verificationLoadingUpdatesTheShownDialog() {
        builder.setTitle("Account");
        // The dialog is shown before dispatching 3, so the check proves the selector changes a
        // dialog that is already visible, setting its title to Loading and revealing the progress
        // view.
        DialogBuilder.show(builder);
        new FlowDispatcher(3).dispatch(builder);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Loading", text(dialog, R.id.dialog_title));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_progress).getVisibility());
    }

    @Test
    public void paywallCongratsShowsOnlyWhenShown() {
        // Selector 12 only configures the builder, setting the analytics name, and nothing appears
        // until DialogBuilder.show.
        new FlowDispatcher(12).dispatch(builder);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("paywall_congrats", builder.state.analyticsName);
        DialogBuilder.show(builder);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_icon).getVisibility());
        assertEquals("Congratulations!", text(dialog, R.id.message_title));
        assertEquals("Let's go", text(dialog, R.id.dialog_button));
        dialog.findViewById(R.id.dialog_button).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void contactSupportIsConfiguredButNotShown() {
        // Handler 99 fills builder.dialog and logs its event but never shows it, so the text is
        // read from the unshown dialog.
        new DialogActionHandler(99).invoke(builder);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(logged("restore_purchase_contact_support"));
        assertEquals("Contact support", text(builder.dialog, R.id.message_title));
        assertEquals("OK", text(builder.dialog, R.id.dialog_button));
    }

    @Test
    public void restorePurchaseLinkOpensHelp() {
        new DialogActionHandler(28).invoke(builder);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Restore membership", text(dialog, R.id.dialog_title));
        TextView description = dialog.findViewById(R.id.dialog_description);
        ((Spanned) description.getText()).getSpans(0, 1, URLSpan.class)[0].onClick(description);
        assertEquals("https://help.app-support.example/article/138-restore-purchase",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void animationsReachTheirTargets() {
        AnimationHelper helper = new AnimationHelper();
        new FlowDispatcher(13).dispatch(helper);
        AnimatedView animated = new AnimatedView();
        new DialogActionHandler(25).invoke(animated);
        View view = new View(activity);
        View other = new View(activity);
        // The view from selector 13 ends at alpha 0.7 and scaleY 0.9 with scaleX untouched, and
        // handler 25 scales the other view's Y to 0.1.
        helper.applyTo(view);
        animated.applyTo(other);
        // Advancing the main looper by one second lets both animations reach their final values.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0.7f, view.getAlpha(), 1e-6f);
        assertEquals(0.9f, view.getScaleY(), 1e-6f);
        assertEquals(1f, view.getScaleX(), 1e-6f);
        assertEquals(0.1f, other.getScaleY(), 1e-6f);
    }

    @Test
    public void smallCases() {
        assertEquals("tok", new FlowDispatcher(17).dispatch(new PurchaseRecord("tok", "sku", 1, "o", null, 0)));
        SessionHelper.token = "abc";
        RequestSender sender = new RequestSender();
        new FlowDispatcher(5).dispatch(sender);
        assertEquals("refresh-session", sender.path);
        assertEquals("Bearer abc", sender.headers.get("Authorization"));
        // Selector 6 accepts null and returns the EmptyResult.INSTANCE singleton.
        assertSame(EmptyResult.INSTANCE, new FlowDispatcher(6).dispatch(null));
        // Selector 9 reports a set of duplicate block ids as a message.
        assertEquals("duplicate block ids in flow: [a]", new FlowDispatcher(9).dispatch(Collections.singleton("a")));
        ListItemHolder item = new ListItemHolder();
        item.position = 3;
        item.value = () -> "x";
        assertEquals("position 3: 'x'", new FlowDispatcher(15).dispatch(item));
        // Handler 23 prints the state as the half-open range "[2, 5)".
        assertEquals("[2, 5)", new DialogActionHandler(23).invoke(new ListItemState(2, 5)));
        try {
            // A dispatcher built from a FlowConfig rejects 7 with an IllegalStateException naming
            // the value.
            new FlowDispatcher(new FlowConfig()).dispatch(7);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Unexpected value: 7", e.getMessage());
        }
        int[] clicks = {0};
        ActionHolder holder = new ActionHolder();
        // The first invoke runs with no listener set and must not fail; only the invoke after a
        // listener is assigned clicks, so the count ends at 1.
        new DialogActionHandler(24).invoke(holder);
        holder.listener = new ClickListener(null, 0) {
            public void onClick() {
                clicks[0]++;
            }
        };
        new DialogActionHandler(24).invoke(holder);
        assertEquals(1, clicks[0]);
    }

    @Test
    public void screenFactoryNeedsADefinition() {
        ScreenInitArgs args = new ScreenInitArgs();
        args.values.put(Locators.locator, activity);
        // Without a DEF_KEY entry selector 14 returns null. Once ComponentDef(2, null) is present,
        // it builds a factory whose context is the located activity and whose kind is 2.
        assertNull(new FlowDispatcher(14).dispatch(args));
        args.values.put(ComponentKeys.DEF_KEY, new ComponentDef(2, null));
        ComponentFactory factory = (ComponentFactory) new FlowDispatcher(14).dispatch(args);
        assertSame(activity, factory.context);
        assertEquals(2, factory.kind);
    }
}
