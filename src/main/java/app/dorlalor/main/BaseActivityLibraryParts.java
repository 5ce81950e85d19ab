/*
 * Construction calls y.b.c with the "androidx:appcompat" key and a new h.b_2 built from this
 * instance, then t with a new h.c_2 built from this instance; the activity argument is never read.
 */
package app.dorlalor.main;

// Library internals that R8 merged into BaseActivity's constructor: AppCompatActivity's own
// constructor body (its saved-state provider and context-available listener under shortened
// names). AppCompatActivity registers both itself; nothing in the app calls them.
final class BaseActivityLibraryParts {
    BaseActivityLibraryParts(BaseActivity activity) {
        // Registered in the constructor so it is in place before any state restore runs.
        y.b.c("androidx:appcompat", new h.b_2(this));
        t(new h.c_2(this));
    }
}
