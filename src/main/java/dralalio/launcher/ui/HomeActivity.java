/*
 * Hosts the launcher's home screen: a RecyclerView whose adapter is a ScreenNavigator, a
 * StateHolder built from that navigator, and a back button. onCreate creates the navigator, then
 * the state holder, then the shared NavComponentArgs bundle, and only after that opens the first
 * screen with a DefaultLayoutDelegate built from those args. Back presses from the button and from
 * the system both go to whichever screen the navigator currently holds. On destroy, every delegate
 * still listed in the owner callbacks is detached before the activity itself goes away.
 */
package dralalio.launcher.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.purchase.AdaptiveInfo;
import app.purchase.BaseLayoutDelegate;
import app.purchase.ClipOutlineProvider;
import app.purchase.ComponentManager;
import app.purchase.DefaultLayoutDelegate;
import app.purchase.ImageLoaderFactory;
import app.purchase.ItemFactory;
import app.purchase.LazyValue;
import app.purchase.NavComponentArgs;
import app.purchase.OwnerCallbacks;
import app.purchase.PopupBinding;
import app.purchase.PopupLayout;
import app.purchase.ScopeConfigFactory;
import app.purchase.ScreenNavigator;
import app.purchase.StateHolder;
import dralalio.launcher.R;

public class HomeActivity extends Activity {
    public ScreenNavigator navigator;
    public StateHolder state;
    public OwnerCallbacks owner;
    public PopupBinding popupBinding;
    public PopupLayout popupLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        RecyclerView list = findViewById(R.id.home_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The navigator is also the list's adapter, so it must exist before setAdapter and before
        // anything that takes it as input.
        navigator = new ScreenNavigator(list);
        list.setAdapter(navigator);
        state = new StateHolder(navigator);
        owner = new OwnerCallbacks();
        // Navigator and state are handed over as LazyValue suppliers rather than as the objects
        // themselves. The application object is cast to ImageLoaderFactory, so onCreate throws
        // ClassCastException if the app class does not implement it.
        navigator.args = new NavComponentArgs(new LazyValue(() -> navigator), new LazyValue(() -> state), this,
                getSharedPreferences("launcher", MODE_PRIVATE), ((ImageLoaderFactory) getApplication()).newImageLoader(this).componentRegistry,
                owner, new ComponentManager(this), new ItemFactory(), new AdaptiveInfo(), new ScopeConfigFactory());
        View back = findViewById(R.id.home_back);
        back.setOutlineProvider(new ClipOutlineProvider(0));
        back.setOnClickListener(v -> navigator.current.handleBack());
        // Only an explicit Boolean.TRUE shows the button; false or a null value hides it with
        // GONE, so it also takes no layout space.
        state.backButtonVisible.observe(shown -> back.setVisibility(Boolean.TRUE.equals(shown) ? View.VISIBLE : View.GONE));
        // Must run after navigator.args is assigned, because the first delegate is constructed
        // from those args.
        navigator.open(new DefaultLayoutDelegate(navigator.args));
        popupBinding = new PopupBinding(this);
        popupLayout = new PopupLayout(this);
    }

    @Override
    public void onBackPressed() {
        navigator.current.handleBack();
    }

    @Override
    protected void onDestroy() {
        // Iterates a copy of owner.attached, so a delegate that removes itself from that list in
        // onDetach doesn't disturb the loop.
        for (BaseLayoutDelegate delegate : new ArrayList<>(owner.attached)) {
            delegate.onDetach();
        }
        super.onDestroy();
    }
}
