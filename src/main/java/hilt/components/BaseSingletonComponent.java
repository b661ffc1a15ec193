/*
 * Combines six callback interfaces from app.player with Hilt's fragment component and fragment
 * view model factory entry point; SingletonComponentImpl uses it as its fragment-level component.
 */
package hilt.components;

import app.player.ActionCallback;
import app.player.Callback;
import app.player.LoadCallback;
import app.player.PlaybackCallback;
import app.player.ReadyCallback;
import app.player.SearchCallback;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseSingletonComponent implements
        ReadyCallback, PlaybackCallback, ActionCallback, Callback, LoadCallback, SearchCallback,
        DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.android.components.FragmentComponent, GeneratedComponent{
}
