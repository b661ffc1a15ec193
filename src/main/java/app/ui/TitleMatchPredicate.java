/*
 * Matches a Highlight whose title equals the stored title, using null-safe equality, so two null
 * titles match. Any item that is not a Highlight throws ClassCastException.
 */
package app.ui;

import com.elvador.appinventer.activities.MainActivity;
import com.elvador.appinventer.models.Highlight;

import java.util.function.Predicate;

public final class TitleMatchPredicate implements Predicate {
    public final String title;

    @Override
    public final boolean test(Object item) {
        String title = this.title;
        Highlight highlight = (Highlight) item;
        return kotlin.jvm.internal.Intrinsics.areEqual(highlight.getTitle(), title);
    }

    public TitleMatchPredicate(String title) {
        this.title = title;
    }
}
