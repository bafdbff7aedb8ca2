/*
 * Checks that the Hilt-generated application component is AppComponent and that screens built by
 * Robolectric receive what it injects. The login screen must get a LoginViewModel with a
 * repository, and the main screen's match page must get its injected user info provider and a
 * MatchViewModel whose repository loads the card deck from the server.
 */
package com.quatavex.hookupapp.fling.shared;

import static com.quatavex.hookupapp.fling.shared.SharedUiTest.startMain;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.quatavex.hookupapp.fling.App;
import com.quatavex.hookupapp.fling.Ui;
import com.quatavex.hookupapp.fling.Backend;
import com.quatavex.hookupapp.fling.R;
import com.quatavex.hookupapp.fling.ui.component.login.LoginActivity;
import com.quatavex.hookupapp.fling.ui.component.login.LoginViewModel;
import com.quatavex.hookupapp.fling.ui.component.main.MainActivity;
import com.quatavex.hookupapp.fling.ui.component.main.MatchFragment;
import com.quatavex.hookupapp.fling.ui.component.main.MatchViewModel;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.injection.AppComponent;
import dagger.hilt.internal.GeneratedComponentManager;

/** Issue 3: App builds AppComponent, whose factory hands screens their ViewModels and members. */
@RunWith(RobolectricTestRunner.class)
public class InjectionTest {
    @Test
    public void screensGetViewModelsAndMembersFromAppComponent() {
        Backend.start();
        App app = ApplicationProvider.getApplicationContext();
        // generatedComponent returns the application's root component; the instanceof check ties
        // it to AppComponent.
        assertTrue(((GeneratedComponentManager<?>) app).generatedComponent() instanceof AppComponent);

        // An Activity: `by viewModels()` gives LoginActivity a LoginViewModel built with its data source.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNotNull(new ViewModelProvider(login).get(LoginViewModel.class).getRepository());

        // A Fragment: MatchFragment gets its @Inject member and a MatchViewModel whose data source
        // reaches the backend (the deck loads).
        Backend.signIn("liam@example.com");
        MainActivity main = startMain(0);
        // The cast fails if a fragment other than MatchFragment holds the tag page0.
        MatchFragment match = (MatchFragment) main.getSupportFragmentManager().findFragmentByTag("page0");
        assertNotNull(match.getUserInfoProvider());
        assertNotNull(new ViewModelProvider(match).get(MatchViewModel.class).getRepository());
        // The deck loads asynchronously; reaching three cards shows the injected repository
        // actually got data from the server.
        Ui.await(() -> main.findViewById(R.id.cardStackView) != null
                && ((RecyclerView) main.findViewById(R.id.cardStackView)).getAdapter().getItemCount() == 3);
    }
}
